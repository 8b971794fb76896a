/*
 * Looks up every view ActivityWallet needs from its window, writes each into the activity's fields
 * and routes clicks on eight of them to onViewClicked(View); unbind clears all of it. A view that
 * is both a field and a click target is found once with findRequiredView and cast with castView,
 * so one lookup serves both uses. Views that are only displayed are fetched with
 * findRequiredViewAsType and get no listener.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the views of ActivityWallet and sends the clicks of its @OnClick ids to onViewClicked.
 * tv_expenditure and tv_income are the views behind the literal ids 2131297089 and 2131297100.
 */
public class ActivityWallet_ViewBinding implements Unbinder {
  private ActivityWallet target;
  /**
   * The eight click targets are kept here only so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View view_tv_back;
  private View view_tv_income;
  private View view_tv_expenditure;
  private View view_btn_recharge;
  private View view_btn_embody;
  private View view_tv_bank_card;
  private View view_btn_recharge_record;
  private View view_btn_Withdrawal_record;

  @UiThread
  public ActivityWallet_ViewBinding(ActivityWallet target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWallet_ViewBinding(final ActivityWallet target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing tv_back reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, naming tvBack in the error.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view_tv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Balance text is displayed only, so it gets no listener.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Income and expenditure share onViewClicked with every other target; the handler tells them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view_tv_income = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenditure, "field 'tvExpenditure' and method 'onViewClicked'");
    target.tvExpenditure = Utils.castView(view, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    view_tv_expenditure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recharge and withdraw buttons follow the same find, cast, keep and listen sequence.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view_btn_recharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_embody, "field 'btnEmbody' and method 'onViewClicked'");
    target.btnEmbody = Utils.castView(view, R.id.btn_embody, "field 'btnEmbody'", Button.class);
    view_btn_embody = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAll and tv1 are bound as plain fields without listeners.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard' and method 'onViewClicked'");
    target.tvBankCard = Utils.castView(view, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    view_tv_bank_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge_record, "field 'btnRechargeRecord' and method 'onViewClicked'");
    target.btnRechargeRecord = Utils.castView(view, R.id.btn_recharge_record, "field 'btnRechargeRecord'", Button.class);
    view_btn_recharge_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvData is bound between the two record buttons; the order of lookups has no effect, since
    // each one is independent.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_Withdrawal_record, "field 'btnWithdrawalRecord' and method 'onViewClicked'");
    target.btnWithdrawalRecord = Utils.castView(view, R.id.btn_Withdrawal_record, "field 'btnWithdrawalRecord'", Button.class);
    view_btn_Withdrawal_record = view;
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
    ActivityWallet target = this.target;
    // A second unbind fails here; target is nulled first, so a repeat call cannot reach the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve activity fields are nulled, so the activity no longer references the views.
    target.tvBack = null;
    target.tvMoney = null;
    target.tvIncome = null;
    target.tvExpenditure = null;
    target.btnRecharge = null;
    target.btnEmbody = null;
    target.llAll = null;
    target.tv1 = null;
    target.tvBankCard = null;
    target.btnRechargeRecord = null;
    target.rvData = null;
    target.btnWithdrawalRecord = null;

    // Each of the eight listeners is removed before its reference is dropped, so the views stop
    // holding callbacks into the activity.
    view_tv_back.setOnClickListener(null);
    view_tv_back = null;
    view_tv_income.setOnClickListener(null);
    view_tv_income = null;
    view_tv_expenditure.setOnClickListener(null);
    view_tv_expenditure = null;
    view_btn_recharge.setOnClickListener(null);
    view_btn_recharge = null;
    view_btn_embody.setOnClickListener(null);
    view_btn_embody = null;
    view_tv_bank_card.setOnClickListener(null);
    view_tv_bank_card = null;
    view_btn_recharge_record.setOnClickListener(null);
    view_btn_recharge_record = null;
    view_btn_Withdrawal_record.setOnClickListener(null);
    view_btn_Withdrawal_record = null;
  }
}
