/*
 * Butter Knife binding for ActivitySetPayPassword. The constructor fills each view field from the
 * source view and wires the back button to onViewClicked, and unbind reverses both, so it may run
 * only once.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.example.youjia.View.PasswordView;

public class ActivitySetPayPassword_ViewBinding implements Unbinder {
  private ActivitySetPayPassword target;

  /**
   * This view is kept so that unbind can detach its click listener.
   */
  private View tvBackView;

  @UiThread
  public ActivitySetPayPassword_ViewBinding(ActivitySetPayPassword target) {
    // The activity constructor binds against the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySetPayPassword_ViewBinding(final ActivitySetPayPassword target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener drops taps that arrive too quickly after one another before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySetPayPassword target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tvState = null;
    target.tvType = null;
    target.password = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
