/*
 * Connects ActivityRegisterNumber's fields to views in its layout by id and sends clicks on four
 * of them to onViewClicked. The constructor does every lookup at once. unbind later reverses the
 * work by nulling the activity's twelve bound fields and detaching the listeners, and it may run
 * only once. The four clickable views are also kept here as plain View references so that unbind
 * can clear their listeners.
 */
package com.example.youjia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityRegisterNumber_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private ActivityRegisterNumber target;

  private View tvBackView;

  private View tvSendCodeView;

  private View btnRegisterView;

  private View tvSexView;

  @UiThread
  public ActivityRegisterNumber_ViewBinding(ActivityRegisterNumber target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegisterNumber_ViewBinding(final ActivityRegisterNumber target, View source) {
    this.target = target;

    View view;
    // Butter Knife's lookup throws an IllegalStateException that names the field if the id is
    // missing or the view has the wrong type, so a layout mismatch fails at bind time.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tvSendCode is also kept as a View field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhonePassword = Utils.findRequiredViewAsType(source, R.id.et_phone_password, "field 'etPhonePassword'", EditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_Invitation_code, "field 'etInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_sex is both bound and clickable; onViewClicked opens the sex picker for it.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onViewClicked'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRegisterNumber target = this.target;
    // The target is cleared before anything else, so a second call throws here instead of touching
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPhonePassword = null;
    target.etInvitationCode = null;
    target.btnRegister = null;
    target.tv_sex = null;

    // Removing the listeners drops their captured reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
  }
}
