/*
 * Binds the views of an ActivityFinishServerProject screen to its fields, sends clicks on the back
 * image and the commit and browse buttons to the activity's onViewClicked, and undoes all of this
 * in unbind. The one-argument constructor looks views up under the window's decor view, and the
 * two-argument one does every lookup under the given root. The three clickable views are also kept
 * in this object's own fields so that unbind can detach their listeners. Each instance can be
 * unbound once: unbind clears target first and throws on any later call.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityFinishServerProject_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private ActivityFinishServerProject target;

  /**
   * The back view, kept only so unbind can remove its click listener.
   */
  private View view92a;

  private View view1349;

  private View view1344;

  /**
   * Uses the decor view as the lookup root, so the activity's content must already be set when
   * this runs, or the required lookups below fail.
   */
  public ActivityFinishServerProject_ViewBinding(ActivityFinishServerProject target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityFinishServerProject_ViewBinding(final ActivityFinishServerProject target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view has another type,
    // so removing or retyping any of these ids in the layout breaks opening the screen.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view92a = view;
    // The debouncing listener filters out rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler, so onViewClicked must tell the views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvProjectShop = Utils.findRequiredViewAsType(source, R.id.tv_project_shop, "field 'tvProjectShop'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_dayCount, "field 'tvDayCount'", TextView.class);
    target.tvJisuanMoney = Utils.findRequiredViewAsType(source, R.id.tv_jisuanMoney, "field 'tvJisuanMoney'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvTuimoney = Utils.findRequiredViewAsType(source, R.id.tv_tuimoney, "field 'tvTuimoney'", TextView.class);
    // The commit view is both stored as a Button on the activity and kept here for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view1349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'onViewClicked'");
    target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", Button.class);
    view1344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dangJia = Utils.findRequiredViewAsType(source, R.id.tv_dangJia, "field 'tv_dangJia'", TextView.class);
    target.tv_noDay = Utils.findRequiredViewAsType(source, R.id.tv_noDay, "field 'tv_noDay'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  /**
   * Nulls every bound field on the activity and detaches the three click listeners.
   */
  @Override
  public void unbind() {
    ActivityFinishServerProject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above instead of touching views
    // again.
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.viewLine = null;
    target.tvRemark = null;
    target.ivPicture = null;
    target.tvProjectShop = null;
    target.tvProjectAddress = null;
    target.tvBrand = null;
    target.etDay = null;
    target.tvDayCount = null;
    target.tvJisuanMoney = null;
    target.tvOrderMoney = null;
    target.tvTuimoney = null;
    target.btnCommit = null;
    target.btnBrowse = null;
    target.tv_dangJia = null;
    target.tv_noDay = null;
    target.llButton = null;

    // The anonymous listeners capture the activity, so they are removed to keep the views from
    // holding it after unbinding.
    view92a.setOnClickListener(null);
    view92a = null;
    view1349.setOnClickListener(null);
    view1349 = null;
    view1344.setOnClickListener(null);
    view1344 = null;
  }
}
