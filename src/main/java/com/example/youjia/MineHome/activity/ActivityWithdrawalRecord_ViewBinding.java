/*
 * Wires ActivityWithdrawalRecord to its layout. It fills the title, list and no-data fields by id
 * and attaches a debounced listener to the back view, which calls the activity's no-argument
 * onViewClicked. The back view has no field in the activity, so it is kept here only so unbind can
 * remove its listener.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the views of ActivityWithdrawalRecord and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class ActivityWithdrawalRecord_ViewBinding implements Unbinder {
  private ActivityWithdrawalRecord target;

  private View tvBackView;

  public ActivityWithdrawalRecord_ViewBinding(ActivityWithdrawalRecord target) {
    // Searches under the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWithdrawalRecord_ViewBinding(final ActivityWithdrawalRecord target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityWithdrawalRecord target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.rvData = null;
    target.llNoData = null;

    // Detaching the listener drops the view's reference to the listener, which holds the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
