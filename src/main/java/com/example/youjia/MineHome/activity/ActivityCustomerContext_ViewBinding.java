/*
 * Binds the views of ActivityCustomerContext's layout onto its fields and forwards clicks on the
 * back view to the activity's no-argument onViewClicked. The constructor looks up each required
 * view and checks its type. unbind clears the fields and removes the one listener, and may run
 * only once.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scrat.app.richtext.RichEditText;

public class ActivityCustomerContext_ViewBinding implements Unbinder {
  private ActivityCustomerContext target;

  /**
   * Kept here so unbind can remove the listener after the activity's tvBack field has been nulled.
   */
  private View tvBackView;

  public ActivityCustomerContext_ViewBinding(ActivityCustomerContext target) {
    // Searches from the window's decor view, so the layout must already be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws IllegalStateException naming the field, and binding
   * stops at that point.
   */
  public ActivityCustomerContext_ViewBinding(final ActivityCustomerContext target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    // The content view is bound as RichEditText, so the layout must declare that type at
    // tv_content.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", RichEditText.class);
  }

  /**
   * A null target shows bindings were already cleared, so a second call throws.
   */
  @Override
  public void unbind() {
    ActivityCustomerContext target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tvContent = null;

    // Removing the listener drops its hold on the activity after the bound fields are cleared.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
