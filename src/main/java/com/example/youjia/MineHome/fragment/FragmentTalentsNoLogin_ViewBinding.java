/*
 * Connects FragmentTalentsNoLogin to its inflated view. The constructor looks up each annotated id
 * inside source, casts the result into the fragment's fields and routes taps on the login button
 * to onViewClicked. unbind reverses this by clearing the fields and the listener. The binding
 * keeps both the fragment and the button so it can release them, and it can be unbound only once.
 */
package com.example.youjia.MineHome.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class FragmentTalentsNoLogin_ViewBinding implements Unbinder {
  private FragmentTalentsNoLogin target;

  /**
   * Holds the login button so unbind can still remove its click listener after the fragment's
   * fields are cleared.
   */
  private View view7f090089;

  @UiThread
  public FragmentTalentsNoLogin_ViewBinding(final FragmentTalentsNoLogin target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f090089 = view;
    // The debouncing listener forwards a tap to the fragment's handler while dropping quick
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTalentsNoLogin target = this.target;
    // A second unbind finds target already null and fails here, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.btnLogin = null;

    view7f090089.setOnClickListener(null);
    view7f090089 = null;
  }
}
