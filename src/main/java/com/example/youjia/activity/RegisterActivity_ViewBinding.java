/*
 * Connects RegisterActivity's annotated fields to views in its layout and routes clicks on six of
 * them to onViewClicked. The one-argument constructor searches from the window's decor view. The
 * two-argument one looks up each id under source, fails if a required view is missing or has the
 * wrong type, and keeps each clickable view so its listener can be removed later. unbind undoes
 * all of this exactly once: it nulls the activity's fields, clears the listeners and drops the
 * stored views, and a second call throws.
 */
package com.example.youjia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each clickable view is kept in its own field only so that unbind can remove its listener.
   * etPhone and checkbox get no listener, so they have no such field.
   */
  private View view7f090086;

  private View view7f090135;

  private View view7f090136;

  private View view7f090139;

  private View view7f090150;

  private View view7f090151;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the activity's decor view as the root, so any view in the window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists or if it is not an EditText. The description string
    // names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The description names both the field and the handler, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view7f090086 = view;
    // The debouncing listener filters out repeat clicks that arrive in quick succession, so a
    // double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor, "field 'tvVisitor' and method 'onViewClicked'");
    target.tvVisitor = Utils.castView(view, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passWord_login, "field 'tvPassWordLogin' and method 'onViewClicked'");
    target.tvPassWordLogin = Utils.castView(view, R.id.tv_passWord_login, "field 'tvPassWordLogin'", TextView.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengce, "field 'tvZhengce' and method 'onViewClicked'");
    target.tvZhengce = Utils.castView(view, R.id.tv_zhengce, "field 'tvZhengce'", TextView.class);
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind has already run, and a repeated call is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else so that a later call is caught by the check
    // above.
    this.target = null;

    target.etPhone = null;
    target.btnRegister = null;
    target.tvVisitor = null;
    target.tvPassWordLogin = null;
    target.tvRegister = null;
    target.tvUser = null;
    target.tvZhengce = null;
    target.checkbox = null;

    // Removing each listener stops the retained views from calling back into an activity whose
    // fields are already null.
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
  }
}
