/*
 * Binds the video search screen's views into the activity's fields, starting from the window's
 * decor view or a given root. It wires the back icon and the content text view to the activity's
 * onViewClicked(View). The constructor must run before unbind. unbind releases everything and may
 * run only once per binding.
 */
package com.example.youjia.FragmentVideo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityVideoSearch_ViewBinding implements Unbinder {
  private ActivityVideoSearch target;

  /**
   * Keeps the back view so unbind can detach its click listener after the target field has been
   * cleared.
   */
  private View view7f09031a;

  /**
   * Keeps the content text view for the same reason, so its listener can be removed in unbind.
   */
  private View view7f0900fc;

  public ActivityVideoSearch_ViewBinding(ActivityVideoSearch target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityVideoSearch_ViewBinding(final ActivityVideoSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing tv_back fails here rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view7f09031a = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs, so a double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", TextView.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener; they are only assigned, each with a type check against the
    // class given.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityVideoSearch target = this.target;
    // The target is cleared first, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.etContent = null;
    target.rvData = null;
    target.mRefreshLayout = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
  }
}
