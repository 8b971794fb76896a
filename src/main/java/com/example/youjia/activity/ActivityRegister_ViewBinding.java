/*
 * Connects ActivityRegister to its layout. Twelve views are stored on the activity, and seven of
 * them (code, user, zhengce, register button, tourist, register text, forget-password) also get
 * debouncing listeners that all call the one onViewClicked, which has to branch on the view id.
 * Each clickable view is looked up once and used for both the field and the listener, and it is
 * kept here so unbind can detach it. unbind nulls the twelve fields, then removes the seven
 * listeners, and refuses a second call.
 */
package com.example.youjia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the ActivityRegister fields and routes the seven clicks to onViewClicked; unbind reverses both.
 */
public class ActivityRegister_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the binding as cleared.
   */
  private ActivityRegister target;

  /**
   * These seven view fields exist only for unbind; the activity's own fields are cleared
   * separately, so both references have to be dropped.
   */
  private View tvCodeView;

  private View tvUserView;

  private View tvZhengceView;

  private View btnRegisterView;

  private View tvTouristView;

  private View tvRegisterView;

  private View tvForgetThePasswordView;

  public ActivityRegister_ViewBinding(ActivityRegister target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRegister_ViewBinding(final ActivityRegister target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if tv_code is absent; castView also
    // fails if the view isn't a TextView.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // Debouncing stops a double tap from running onViewClicked twice, for example two code
    // requests from one quick gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling get a type-checked lookup and no listener.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.etPhonePassword = Utils.findRequiredViewAsType(source, R.id.et_phone_password, "field 'etPhonePassword'", EditText.class);
    // Both check boxes (checkbox and, below, cbEye) are bound as CheckBox with no listener
    // attached here.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengce, "field 'tvZhengce' and method 'onViewClicked'");
    target.tvZhengce = Utils.castView(view, R.id.tv_zhengce, "field 'tvZhengce'", TextView.class);
    tvZhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    // The register control is cast to Button, not TextView, so the layout must declare a Button or
    // a subclass of it.
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tourist, "field 'tvTourist' and method 'onViewClicked'");
    target.tvTourist = Utils.castView(view, R.id.tv_tourist, "field 'tvTourist'", TextView.class);
    tvTouristView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'cbEye'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every clickable control in this file is routed to the same onViewClicked, so that method
    // must include a case for each of the seven ids.
    view = Utils.findRequiredView(source, R.id.tv_forget_the_password, "field 'tvForgetThePassword' and method 'onViewClicked'");
    target.tvForgetThePassword = Utils.castView(view, R.id.tv_forget_the_password, "field 'tvForgetThePassword'", TextView.class);
    tvForgetThePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityRegister target = this.target;
    // A null target means this binding was already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these twelve fields by the activity finds null.
    target.tvCode = null;
    target.etPhone = null;
    target.rlPassword = null;
    target.etPhonePassword = null;
    target.checkbox = null;
    target.tvUser = null;
    target.tvZhengce = null;
    target.btnRegister = null;
    target.tvTourist = null;
    target.cbEye = null;
    target.tvRegister = null;
    target.tvForgetThePassword = null;

    // Each listener is removed before its reference is dropped, so no view still points at the
    // activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvZhengceView.setOnClickListener(null);
    tvZhengceView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvTouristView.setOnClickListener(null);
    tvTouristView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetThePasswordView.setOnClickListener(null);
    tvForgetThePasswordView = null;
  }
}
