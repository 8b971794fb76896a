/*
 * Binds the activity's views to its fields and routes clicks on seven views to onViewClicked. The
 * constructor looks up each view by id and stores the clickable ones so that unbind() can detach
 * their listeners. unbind() clears every field it set and can run only once.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityAddProject_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which marks the bindings as cleared.
   */
  private ActivityAddProject target;

  /**
   * The clickable views are kept here, even those without an activity field, so that unbind() can
   * remove their listeners.
   */
  private View viewTvBack;

  private View viewTvRequire;

  private View viewBtnReset;

  private View viewBtnCommit;

  private View viewRlChooseServerType;

  private View viewRlChooseShop;

  private View viewLlChooseTime;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  public ActivityAddProject_ViewBinding(ActivityAddProject target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is missing or the view
   * has the wrong type, so a layout without one of these ids fails here rather than later.
   */
  public ActivityAddProject_ViewBinding(final ActivityAddProject target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    viewTvBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from running
    // onViewClicked twice, for example sending two commits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.tvChooseProjectType = Utils.findRequiredViewAsType(source, R.id.tv_chooseProjectType, "field 'tvChooseProjectType'", TextView.class);
    target.tvChooseShop = Utils.findRequiredViewAsType(source, R.id.tv_chooseShop, "field 'tvChooseShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_require, "field 'tvRequire' and method 'onViewClicked'");
    target.tvRequire = Utils.castView(view, R.id.tv_require, "field 'tvRequire'", TextView.class);
    viewTvRequire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etProjectPrice = Utils.findRequiredViewAsType(source, R.id.et_project_price, "field 'etProjectPrice'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_project_day = Utils.findRequiredViewAsType(source, R.id.et_project_day, "field 'et_project_day'", EditText.class);
    // These three views have no activity field; they are looked up only to attach the click
    // forwarding.
    view = Utils.findRequiredView(source, R.id.rl_chooseServerType, "method 'onViewClicked'");
    viewRlChooseServerType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chooseShop, "method 'onViewClicked'");
    viewRlChooseShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chooseTime, "method 'onViewClicked'");
    viewLlChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAddProject target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.etProjectName = null;
    target.tvChooseProjectType = null;
    target.tvChooseShop = null;
    target.tvRequire = null;
    target.etProjectPrice = null;
    target.etRemark = null;
    target.tvSize = null;
    target.btnReset = null;
    target.btnCommit = null;
    target.et_project_day = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvRequire.setOnClickListener(null);
    viewTvRequire = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewRlChooseServerType.setOnClickListener(null);
    viewRlChooseServerType = null;
    viewRlChooseShop.setOnClickListener(null);
    viewRlChooseShop = null;
    viewLlChooseTime.setOnClickListener(null);
    viewLlChooseTime = null;
  }
}
