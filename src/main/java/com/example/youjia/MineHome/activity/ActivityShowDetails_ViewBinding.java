/*
 * Binds ActivityShowDetails's annotated fields to views in its layout and sends back clicks to its
 * no-argument onViewClicked. The constructor finds each view once, throwing if one is missing or
 * has the wrong type. unbind clears the fields and the single click listener, and it may run only
 * once.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityShowDetails_ViewBinding implements Unbinder {
  private ActivityShowDetails target;

  private View tvBackView;

  /**
   * Searches from the window's decor view, so the content view must be set first.
   */
  public ActivityShowDetails_ViewBinding(ActivityShowDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityShowDetails_ViewBinding(final ActivityShowDetails target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // Debouncing drops repeat taps that arrive too close together, so the screen is not asked to
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityShowDetails target = this.target;
    // The first unbind nulls target, so a second call throws rather than clearing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tvType = null;
    target.tvMoney = null;
    target.rvData = null;
    target.tvState = null;
    target.ll_all = null;

    // Removing the listener stops the back view from keeping a reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
