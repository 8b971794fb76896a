package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPay_ViewBinding(final ActivityPay target, View source) {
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
    view = Utils.findRequiredView(source, R.id.ll_set_password, "field 'llSetPassword' and method 'onViewClicked'");
    target.llSetPassword = Utils.castView(view, R.id.ll_set_password, "field 'llSetPassword'", LinearLayout.class);
    llSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSetPassword = Utils.findRequiredViewAsType(source, R.id.tv_set_password, "field 'tvSetPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_forget_password, "field 'llForgetPassword' and method 'onViewClicked'");
    target.llForgetPassword = Utils.castView(view, R.id.ll_forget_password, "field 'llForgetPassword'", LinearLayout.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.llSetPassword = null;
    target.tvSetPassword = null;
    target.llForgetPassword = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llSetPasswordView.setOnClickListener(null);
    llSetPasswordView = null;
    llForgetPasswordView.setOnClickListener(null);
    llForgetPasswordView = null;
  }
}
