/*
 * Connects ActivityCustomerServiceAndHelps to its layout. The constructor assigns the two view
 * fields and gives four clickable views a DebouncingOnClickListener that passes the clicked view
 * to onViewClicked. The clickable views are stored so unbind can detach their listeners. unbind
 * clears everything and may be called only once.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the views of ActivityCustomerServiceAndHelps and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class ActivityCustomerServiceAndHelps_ViewBinding implements Unbinder {
  private ActivityCustomerServiceAndHelps target;

  private View tvBackView;
  private View tvFeedbackView;
  private View tvMyFeedbackView;
  private View tvMyReportView;

  public ActivityCustomerServiceAndHelps_ViewBinding(ActivityCustomerServiceAndHelps target) {
    // With no explicit root, views are looked up under the window's decor view, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomerServiceAndHelps_ViewBinding(final ActivityCustomerServiceAndHelps target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, naming the field in
    // its message.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_feedback, "method 'onViewClicked'");
    tvMyFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_report, "method 'onViewClicked'");
    tvMyReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCustomerServiceAndHelps target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.rvData = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // classes.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvMyFeedbackView.setOnClickListener(null);
    tvMyFeedbackView = null;
    tvMyReportView.setOnClickListener(null);
    tvMyReportView = null;
  }
}
