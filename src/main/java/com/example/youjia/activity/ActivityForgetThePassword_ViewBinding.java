/*
 * Connects ActivityForgetThePassword to its layout: it finds the five views the activity keeps as
 * fields and gives back, send-code and commit a debouncing click listener that passes the clicked
 * view to onViewClicked. The three clickable views are also held here so unbind can detach their
 * listeners. unbind clears the target first, so a second call fails.
 */
package com.example.youjia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the ActivityForgetThePassword fields and routes back, send-code and commit to onViewClicked.
 */
public class ActivityForgetThePassword_ViewBinding implements Unbinder {
  private ActivityForgetThePassword target;

  private View tvBackView;

  private View tvSendCodeView;

  private View btnCommitView;

  public ActivityForgetThePassword_ViewBinding(ActivityForgetThePassword target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityForgetThePassword_ViewBinding(final ActivityForgetThePassword target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id isn't under source; the description string names the
    // member in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted
    // re-enable, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the listener; castView fails if the view isn't a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityForgetThePassword target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPassword = null;

    // Removing the listeners drops the views' references to the anonymous listeners, and through
    // them to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
