/*
 * Assigns the six view fields of ActivityEdiPhoneNumber and gives the back, send-code and commit
 * views a DebouncingOnClickListener. Each listener passes the clicked view to onViewClicked, where
 * the id chooses the action. The three clickable views are kept so unbind can remove their
 * listeners; unbind also nulls the fields and may run once.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the views of ActivityEdiPhoneNumber and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class ActivityEdiPhoneNumber_ViewBinding implements Unbinder {
  private ActivityEdiPhoneNumber target;

  private View tvBackView;
  private View tvSendCodeView;
  private View btnCommitView;

  public ActivityEdiPhoneNumber_ViewBinding(ActivityEdiPhoneNumber target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityEdiPhoneNumber_ViewBinding(final ActivityEdiPhoneNumber target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // This view is both a field and a click source, so it is found once, type-checked by castView,
    // and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener drops repeated taps until the first is handled, so one tap cannot
    // send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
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
    ActivityEdiPhoneNumber target = this.target;
    // The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvUserPhone = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.btnCommit = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    // Removing the listeners drops their references to the activity.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
