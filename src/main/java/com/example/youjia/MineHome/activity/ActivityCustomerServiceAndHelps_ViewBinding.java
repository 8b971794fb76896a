package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomerServiceAndHelps_ViewBinding(final ActivityCustomerServiceAndHelps target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_feedback, "field 'tvMyFeedback' and method 'onViewClicked'");
    target.tvMyFeedback = Utils.castView(view, R.id.tv_my_feedback, "field 'tvMyFeedback'", TextView.class);
    tvMyFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_report, "field 'tvMyReport' and method 'onViewClicked'");
    target.tvMyReport = Utils.castView(view, R.id.tv_my_report, "field 'tvMyReport'", TextView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.rvData = null;
    target.tvFeedback = null;
    target.tvMyFeedback = null;
    target.tvMyReport = null;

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
