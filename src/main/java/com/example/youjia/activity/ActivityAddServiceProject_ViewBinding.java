/*
 * Binds the add-service-project screen's views to the activity's fields. Clicks on the back icon,
 * the service-type row and the reset and confirm buttons all go to the activity's single
 * onViewClicked handler. The constructor looks up every view once, and unbind reverses that work
 * by clearing those fields and detaching the four listeners. Only one unbind call per binding is
 * allowed, because the first call clears the target reference.
 */
package com.example.youjia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityAddServiceProject_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks this binding as spent.
   */
  private ActivityAddServiceProject target;

  /**
   * This view and the three below are kept here so unbind can still reach them to remove their
   * click listeners after the target's matching fields are nulled.
   */
  private View tvBackView;

  private View rlChooseServerTypeView;

  private View btnResetView;

  private View btnAffirmView;

  public ActivityAddServiceProject_ViewBinding(ActivityAddServiceProject target) {
    // Searches the whole window's decor view, so the activity's content layout must already be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAddServiceProject_ViewBinding(final ActivityAddServiceProject target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, and the cast throws if the view
    // has another type; the quoted description names the field in that error.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener ignores further clicks until its re-enable step has run on the main
    // thread, so a fast double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so the activity tells the four sources
        // apart by switching on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.tvChooseServerType = Utils.findRequiredViewAsType(source, R.id.tv_chooseServerType, "field 'tvChooseServerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chooseServerType, "field 'rlChooseServerType' and method 'onViewClicked'");
    target.rlChooseServerType = Utils.castView(view, R.id.rl_chooseServerType, "field 'rlChooseServerType'", RelativeLayout.class);
    rlChooseServerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.etProjectPrice = Utils.findRequiredViewAsType(source, R.id.et_project_price, "field 'etProjectPrice'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'btnAffirm' and method 'onViewClicked'");
    target.btnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'btnAffirm'", Button.class);
    btnAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAddServiceProject target = this.target;
    // A second unbind call fails here instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tvChooseServerType = null;
    target.rlChooseServerType = null;
    target.etProjectName = null;
    target.etProjectPrice = null;
    target.etRemark = null;
    target.tvSize = null;
    target.btnReset = null;
    target.btnAffirm = null;

    // Clearing each listener drops the anonymous class that captured target, so the views no
    // longer hold the activity through it.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlChooseServerTypeView.setOnClickListener(null);
    rlChooseServerTypeView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnAffirmView.setOnClickListener(null);
    btnAffirmView = null;
  }
}
