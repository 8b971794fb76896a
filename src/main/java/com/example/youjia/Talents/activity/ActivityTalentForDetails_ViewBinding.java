/*
 * Connects the widgets of the talent details activity to the activity's fields and routes clicks
 * on seven of them to a single handler, target.onViewClicked. The constructor looks up every view
 * by id under one root view, assigns it to the matching field on the target, and attaches a click
 * listener to the clickable ones. It also keeps those seven clickable views in fields of its own,
 * so unbind can still reach them after the target's fields are cleared. Call the constructor once
 * the layout exists, then call unbind once; a second unbind throws.
 */
package com.example.youjia.Talents.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.example.youjia.R;
import com.example.youjia.View.CalendarView.GridCalendarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ActivityTalentForDetails_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays set until unbind, and null here means the bindings were already
   * cleared.
   */
  private ActivityTalentForDetails target;

  /**
   * These seven fields hold the same View instances that were given click listeners, so unbind can
   * detach the listeners without reading the target's fields.
   */
  private View btnInviteView;
  private View btnProjectCommunicationView;
  private View ivShareView;
  private View ivBianjiView;
  private View ivLeftView;
  private View tvDayView;
  private View ivRightView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window; the activity's content view must already be set or the required lookups fail.
   */
  public ActivityTalentForDetails_ViewBinding(ActivityTalentForDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityTalentForDetails_ViewBinding(final ActivityTalentForDetails target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error, so binding stops at the first bad view.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.flowLabel = Utils.findRequiredViewAsType(source, R.id.flow_label, "field 'flowLabel'", FlowLayout.class);
    target.rvServe = Utils.findRequiredViewAsType(source, R.id.rv_serve, "field 'rvServe'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // For clickable views the plain View is found first and then cast, so one instance is both
    // stored on the target and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    btnInviteView = view;
    // The debouncing listener suppresses rapid repeat clicks before doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this handler, so onViewClicked has to tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_project_communication, "field 'btnProjectCommunication' and method 'onViewClicked'");
    target.btnProjectCommunication = Utils.castView(view, R.id.btn_project_communication, "field 'btnProjectCommunication'", Button.class);
    btnProjectCommunicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bianji, "field 'ivBianji' and method 'onViewClicked'");
    target.ivBianji = Utils.castView(view, R.id.iv_bianji, "field 'ivBianji'", ImageView.class);
    ivBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.ToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ToolbarLayout, "field 'ToolbarLayout'", CollapsingToolbarLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'NestedScrollView'", NestedScrollView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.tvProfessionalTitle = Utils.findRequiredViewAsType(source, R.id.tv_professional_title, "field 'tvProfessionalTitle'", TextView.class);
    target.tvXingji = Utils.findRequiredViewAsType(source, R.id.tv_xingji, "field 'tvXingji'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last four views are bound without click handling, like the other plain fields.
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
    target.GridCalendarView = Utils.findRequiredViewAsType(source, R.id.GridCalendarView, "field 'GridCalendarView'", GridCalendarView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still clear its views.
    ActivityTalentForDetails target = this.target;
    // A second unbind finds target already null and fails here, instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.xTablayout = null;
    target.appBar = null;
    target.flowLabel = null;
    target.rvServe = null;
    target.coordinatorLayout = null;
    target.btnInvite = null;
    target.btnProjectCommunication = null;
    target.ivShare = null;
    target.ivBianji = null;
    target.actionbar = null;
    target.ToolbarLayout = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.rvEvaluate = null;
    target.ll5 = null;
    target.NestedScrollView = null;
    target.ll4 = null;
    target.tvProfessionalTitle = null;
    target.tvXingji = null;
    target.tvUserInfo = null;
    target.ivLeft = null;
    target.tvDay = null;
    target.ivRight = null;
    target.ll_data = null;
    target.iv_head = null;
    target.tv_pingjia = null;
    target.GridCalendarView = null;

    // Removing each listener stops the views from keeping the anonymous listeners alive, since
    // those listeners capture the target.
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    btnProjectCommunicationView.setOnClickListener(null);
    btnProjectCommunicationView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBianjiView.setOnClickListener(null);
    ivBianjiView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
