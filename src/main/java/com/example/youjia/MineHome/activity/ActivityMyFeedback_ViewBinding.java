/*
 * Binds the feedback screen's views to the fields of an ActivityMyFeedback and sends back-button
 * taps to its onViewClicked, as a ButterKnife Unbinder. The constructor finds each view by id
 * under a root view and casts it. unbind clears those fields and the listener, and it may run only
 * once per binding.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityMyFeedback_ViewBinding implements Unbinder {
  /**
   * This field holds the activity until unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ActivityMyFeedback target;

  private View tvBackView;

  @UiThread
  public ActivityMyFeedback_ViewBinding(ActivityMyFeedback target) {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyFeedback_ViewBinding(final ActivityMyFeedback target, View source) {
    this.target = target;

    // This throws if no view has this id or the view is not a TextView. The quoted text names the
    // field in that error.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener collapses rapid repeated taps, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyFeedback target = this.target;
    // A second call fails here because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.rvData = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
