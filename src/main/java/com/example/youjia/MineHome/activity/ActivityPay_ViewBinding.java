/*
 * Looks up the required views of an ActivityPay in its window, writes them into the activity's
 * fields and routes clicks on three rows to onViewClicked. unbind later clears the fields and
 * listeners so the views no longer point back into the activity. The click views are kept in
 * fields only so unbind can detach their listeners.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the views of ActivityPay and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class ActivityPay_ViewBinding implements Unbinder {
  private ActivityPay target;

  private View tvBackView;
  private View llSetPasswordView;
  private View llForgetPasswordView;

  public ActivityPay_ViewBinding(ActivityPay target) {
    // With no source view given, the lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPay_ViewBinding(final ActivityPay target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_password, "method 'onViewClicked'");
    llSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSetPassword = Utils.findRequiredViewAsType(source, R.id.tv_set_password, "field 'tvSetPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_forget_password, "method 'onViewClicked'");
    llForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityPay target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvSetPassword = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llSetPasswordView.setOnClickListener(null);
    llSetPasswordView = null;
    llForgetPasswordView.setOnClickListener(null);
    llForgetPasswordView = null;
  }
}
