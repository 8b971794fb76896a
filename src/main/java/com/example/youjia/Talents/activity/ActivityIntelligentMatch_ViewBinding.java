/*
 * Connects ActivityIntelligentMatch's view fields and click handler to its layout, and disconnects
 * them again. The constructor looks up each bound id in source, casts it to the field's type and
 * assigns it. For the nine clickable ids it also installs a debouncing listener that forwards to
 * onViewClicked, and it keeps each of those views so unbind can detach it. unbind may be called at
 * most once; afterwards the activity's fields are null and none of the views call back into it.
 */
package com.example.youjia.Talents.activity;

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

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.example.youjia.R;

public class ActivityIntelligentMatch_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private ActivityIntelligentMatch target;

  /**
   * Views that received click listeners, remembered only so unbind can remove those listeners.
   */
  private View backClickView;
  private View chooseServerTypeClickView;
  private View sexClickView;
  private View areaClickView;
  private View xingjiClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View resetClickView;
  private View commitClickView;

  /**
   * Searches the activity's window decor view, so the content view must already be set when this
   * is created.
   */
  public ActivityIntelligentMatch_ViewBinding(ActivityIntelligentMatch target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field when the id is missing from source or the
   * view has another type, so the layout and the fields must stay in step.
   */
  public ActivityIntelligentMatch_ViewBinding(final ActivityIntelligentMatch target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The description names both the field and the handler, so the error message covers both if
    // this view is absent.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a click that comes too soon after a previous one. Otherwise
    // it passes the view to onViewClicked, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.tvChooseServerType = Utils.findRequiredViewAsType(source, R.id.tv_chooseServerType, "field 'tvChooseServerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chooseServerType, "field 'rlChooseServerType' and method 'onViewClicked'");
    target.rlChooseServerType = Utils.castView(view, R.id.rl_chooseServerType, "field 'rlChooseServerType'", RelativeLayout.class);
    chooseServerTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowLabel = Utils.findRequiredViewAsType(source, R.id.flow_label, "field 'flowLabel'", FlowLayout.class);
    target.rlBudget = Utils.findRequiredViewAsType(source, R.id.rl_Budget, "field 'rlBudget'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_Sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_Sex, "field 'rlSex'", RelativeLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXingji = Utils.findRequiredViewAsType(source, R.id.tv_xingji, "field 'tvXingji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xingji, "field 'rlXingji' and method 'onViewClicked'");
    target.rlXingji = Utils.castView(view, R.id.rl_xingji, "field 'rlXingji'", RelativeLayout.class);
    xingjiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_startTime, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_startTime, "field 'rlStartTime'", RelativeLayout.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_endTime, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = Utils.castView(view, R.id.rl_endTime, "field 'rlEndTime'", RelativeLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two price inputs are only bound to fields and get no click handler.
    target.etXiaomoney = Utils.findRequiredViewAsType(source, R.id.et_Xiaomoney, "field 'etXiaomoney'", EditText.class);
    target.etDamoney = Utils.findRequiredViewAsType(source, R.id.et_Damoney, "field 'etDamoney'", EditText.class);
  }

  @Override
  public void unbind() {
    ActivityIntelligentMatch target = this.target;
    // A second call throws instead of silently repeating the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds on to its views after unbinding.
    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tvChooseServerType = null;
    target.rlChooseServerType = null;
    target.flowLabel = null;
    target.rlBudget = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvArea = null;
    target.rlArea = null;
    target.tvXingji = null;
    target.rlXingji = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.btnReset = null;
    target.btnCommit = null;
    target.etXiaomoney = null;
    target.etDamoney = null;

    // Listeners are removed so the views stop calling onViewClicked on the released activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    chooseServerTypeClickView.setOnClickListener(null);
    chooseServerTypeClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    xingjiClickView.setOnClickListener(null);
    xingjiClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
