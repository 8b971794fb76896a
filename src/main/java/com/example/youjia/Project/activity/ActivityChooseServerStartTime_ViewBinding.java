/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor finds
 * each view by id under source, casts it to the field's type and stores it in the target. For the
 * five clickable views it also installs a listener that forwards to onViewClicked and keeps that
 * view so unbind can detach it later. unbind clears every field and listener and works only once.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityChooseServerStartTime_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is also how a second unbind call is detected.
   */
  private ActivityChooseServerStartTime target;

  /**
   * These references let unbind remove the listeners after the target's own fields have been
   * nulled.
   */
  private View viewTvBack;

  private View viewRlStartTime;

  private View viewBtnCommit;

  private View viewRlEndTime;

  private View viewBtnBrowse;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ActivityChooseServerStartTime_ViewBinding(ActivityChooseServerStartTime target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChooseServerStartTime_ViewBinding(final ActivityChooseServerStartTime target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Throws if the id is missing. The description string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    viewTvBack = view;
    // ButterKnife's debouncing listener delivers a rapid double tap only once before forwarding to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_Schedule, "field 'tvSchedule'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvPointer = Utils.findRequiredViewAsType(source, R.id.tv_pointer, "field 'tvPointer'", TextView.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
    target.tvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_moneyCount, "field 'tvMoneyCount'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_dayCount, "field 'tvDayCount'", TextView.class);
    target.tvRemainingDays = Utils.findRequiredViewAsType(source, R.id.tv_remaining_days, "field 'tvRemainingDays'", TextView.class);
    target.llServiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_Service_info, "field 'llServiceInfo'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    // The start-date row gets its own forwarding listener; onViewClicked separates it from the
    // others by id.
    view = Utils.findRequiredView(source, R.id.rl_startTime, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_startTime, "field 'rlStartTime'", RelativeLayout.class);
    viewRlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is bound the same way, so its taps reach the validation and submit branch.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.tvRestDay = Utils.findRequiredViewAsType(source, R.id.tv_rest_day, "field 'tvRestDay'", TextView.class);
    // The end-date row is forwarded like the start row; the activity opens the picker in end mode
    // for it.
    view = Utils.findRequiredView(source, R.id.rl_endTime, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = Utils.castView(view, R.id.rl_endTime, "field 'rlEndTime'", RelativeLayout.class);
    viewRlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.tvServerPrice = Utils.findRequiredViewAsType(source, R.id.tv_ServerPrice, "field 'tvServerPrice'", TextView.class);
    target.tvNoDayCount = Utils.findRequiredViewAsType(source, R.id.tv_NoDayCount, "field 'tvNoDayCount'", TextView.class);
    // The delete button is always bound and wired, even when init hides it.
    view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btn_browse' and method 'onViewClicked'");
    target.btn_browse = Utils.castView(view, R.id.btn_browse, "field 'btn_browse'", Button.class);
    viewBtnBrowse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityChooseServerStartTime target = this.target;
    // A second call finds target already null and fails here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tvProjectName = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvServiceType = null;
    target.tvMoney = null;
    target.tvSchedule = null;
    target.tvRemark = null;
    target.ivUserHead = null;
    target.tvPointer = null;
    target.tvInfoName = null;
    target.tvMoneyCount = null;
    target.tvDayCount = null;
    target.tvRemainingDays = null;
    target.llServiceInfo = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.btnCommit = null;
    target.tv_endTime = null;
    target.tvRestDay = null;
    target.rlEndTime = null;
    target.etTime = null;
    target.tvServerPrice = null;
    target.tvNoDayCount = null;
    target.btn_browse = null;
    target.ll_button = null;

    // Each listener is removed through the kept view, because the matching target fields are
    // already null at this point.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewRlStartTime.setOnClickListener(null);
    viewRlStartTime = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewRlEndTime.setOnClickListener(null);
    viewRlEndTime = null;
    viewBtnBrowse.setOnClickListener(null);
    viewBtnBrowse = null;
  }
}
