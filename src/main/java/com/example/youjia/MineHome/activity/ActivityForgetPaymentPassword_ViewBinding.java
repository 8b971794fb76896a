/*
 * Connects the identity-check screen's views to an ActivityForgetPaymentPassword by id and sends
 * clicks on the back icon, the send-code link and the commit button to its onViewClicked. The
 * constructor fails if a view is missing or has the wrong type. It keeps the three clickable views
 * so unbind can detach their listeners. unbind nulls every bound field, and a second call throws.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityForgetPaymentPassword_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. It acts as the marker for whether bindings are still live.
   */
  private ActivityForgetPaymentPassword target;

  /**
   * These three views are held only so their listeners can be removed in unbind.
   */
  private View tvBackView;
  private View tvSendCodeView;
  private View btnCommitView;

  @UiThread
  public ActivityForgetPaymentPassword_ViewBinding(ActivityForgetPaymentPassword target) {
    // Uses the decor view as the lookup root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityForgetPaymentPassword_ViewBinding(final ActivityForgetPaymentPassword target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // One lookup serves both the field and the click listener. The description names both, for the
    // error raised if the view is missing.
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
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // Debounced clicks here reach the same onViewClicked as the other two views. The activity's
    // switch on the view id decides what happens.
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
    // This container is bound but has no listener, so unbind only nulls its field.
    target.llAllButton = Utils.findRequiredViewAsType(source, R.id.ll_all_button, "field 'llAllButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityForgetPaymentPassword target = this.target;
    // A repeated unbind throws here instead of reaching the listener fields, which are null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tvUserPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.btnCommit = null;
    target.llAllButton = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the activity
    // can be released after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
