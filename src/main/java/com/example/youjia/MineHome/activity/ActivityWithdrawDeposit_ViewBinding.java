/*
 * Wires ActivityWithdrawDeposit to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields. It also attaches a listener to each of four clickable views, and
 * each listener calls the activity's onViewClicked with the clicked view. Those four views are
 * kept here as well, so unbind can detach their listeners after it clears the activity's fields.
 * unbind works only once and throws if it is called again.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the views of ActivityWithdrawDeposit and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class ActivityWithdrawDeposit_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ActivityWithdrawDeposit target;

  private View tvBackView;
  private View tvBankCardView;
  private View tvAllView;
  private View btnCommitView;

  public ActivityWithdrawDeposit_ViewBinding(ActivityWithdrawDeposit target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWithdrawDeposit_ViewBinding(final ActivityWithdrawDeposit target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the description string is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the same onViewClicked(View) serves all four ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard' and method 'onViewClicked'");
    target.tvBankCard = Utils.castView(view, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    tvBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // tv_all has no field in the activity, only a click handler, so the view is kept here only so
    // its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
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
    ActivityWithdrawDeposit target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvBankCard = null;
    target.tvBalance = null;
    target.etMoney = null;
    target.btnCommit = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvBankCardView.setOnClickListener(null);
    tvBankCardView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
