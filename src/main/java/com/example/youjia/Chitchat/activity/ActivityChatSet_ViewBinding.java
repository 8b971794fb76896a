/*
 * Binds ActivityChatSet's views and click handling. It finds each annotated view in the root and
 * stores it in the activity's field. The back, delete and report views are wired to onViewClicked
 * through debouncing listeners. unbind clears the fields, detaches those three listeners and drops
 * the references. It may be called only once.
 */
package com.example.youjia.Chitchat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityChatSet_ViewBinding implements Unbinder {
  private ActivityChatSet target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f09031a;

  private View view7f09033d;

  private View view7f09034e;

  /**
   * With no root given, the window's decor view is used, so the activity's content must already be
   * set.
   */
  public ActivityChatSet_ViewBinding(ActivityChatSet target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChatSet_ViewBinding(final ActivityChatSet target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The description string names both the field and the handler method, so a failure to find the
    // view reports what needed it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view7f09031a = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession and forwards the
    // accepted click to the activity's single handler. That handler then tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    // The two switches are bound only as fields. Their click listeners are attached by the
    // activity's init, not here.
    target.switchZhiding = Utils.findRequiredViewAsType(source, R.id.switch_zhiding, "field 'switchZhiding'", Switch.class);
    target.switchHei = Utils.findRequiredViewAsType(source, R.id.switch_hei, "field 'switchHei'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_name, "field 'tvDeleteName' and method 'onViewClicked'");
    target.tvDeleteName = Utils.castView(view, R.id.tv_delete_name, "field 'tvDeleteName'", TextView.class);
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inform, "field 'tvInform' and method 'onViewClicked'");
    target.tvInform = Utils.castView(view, R.id.tv_inform, "field 'tvInform'", TextView.class);
    view7f09034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityChatSet target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvUserType = null;
    target.switchZhiding = null;
    target.switchHei = null;
    target.tvDeleteName = null;
    target.tvInform = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers pointing back into the activity.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
  }
}
