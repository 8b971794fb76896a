package com.example.youjia.Chitchat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityToReportComplaints_ViewBinding implements Unbinder {
  private ActivityToReportComplaints target;

  private View viewTvBack;

  @UiThread
  public ActivityToReportComplaints_ViewBinding(ActivityToReportComplaints target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityToReportComplaints_ViewBinding(final ActivityToReportComplaints target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityToReportComplaints target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.rvData = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
