/*
 * Binds views and clicks for ActivityApplicationForDrawback with Butter Knife. The constructor
 * looks up each view by id under a root view, casts it and stores it in the activity's field. The
 * four views that call onViewClicked also get a debouncing click listener. unbind may run only
 * once after binding: it clears the activity's fields, detaches those listeners and drops its own
 * references.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityApplicationForDrawback_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ActivityApplicationForDrawback target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View viewTvBack;
  private View viewBtnBrowse;
  private View viewBtnCommit;
  private View viewIvPic;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole activity layout.
   */
  @UiThread
  public ActivityApplicationForDrawback_ViewBinding(ActivityApplicationForDrawback target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if the id is missing or the view has the wrong
   * type, so the layout and the activity's fields must match.
   */
  @UiThread
  public ActivityApplicationForDrawback_ViewBinding(final ActivityApplicationForDrawback 
      target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, 
        "field 'tvTitleName'", TextView.class);
    // Clickable views are fetched as plain View and then cast, keeping the uncast reference for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    viewTvBack = view;
    // The listener drops rapid repeat clicks and passes the tapped view to onViewClicked, whose
    // switch tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, 
        "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", 
        Toolbar.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", 
        ImageView.class);
    target.tvProjectShop = Utils.findRequiredViewAsType(source, R.id.tv_project_shop, 
        "field 'tvProjectShop'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, 
        "field 'tvProjectAddress'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", 
        TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, 
        "field 'tvOrderNumber'", TextView.class);
    target.tvOrderReimburseNumber = Utils.findRequiredViewAsType(source, 
        R.id.tv_order_reimburse_number, "field 'tvOrderReimburseNumber'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, 
        "field 'tvOrderMoney'", TextView.class);
    target.tvTuimoney = Utils.findRequiredViewAsType(source, R.id.tv_tuimoney, "field 'tvTuimoney'", 
        TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", 
        RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", 
        EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", 
        TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", 
        RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'onViewClicked'");
    target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", Button.class);
    viewBtnBrowse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_message = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'fl_message'", 
        RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onViewClicked'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    viewIvPic = view;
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
    ActivityApplicationForDrawback target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the activity is null, so code running after unbind must not
    // touch them.
    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.ivPicture = null;
    target.tvProjectShop = null;
    target.tvProjectAddress = null;
    target.tvBrand = null;
    target.tvOrderNumber = null;
    target.tvOrderReimburseNumber = null;
    target.viewLine = null;
    target.tvOrderMoney = null;
    target.tvTuimoney = null;
    target.rvData = null;
    target.etRemark = null;
    target.tvSize = null;
    target.rvPic = null;
    target.btnBrowse = null;
    target.btnCommit = null;
    target.fl_message = null;
    target.iv_pic = null;

    // Removing the listeners ends the views' references to the activity through the anonymous
    // click handlers.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewBtnBrowse.setOnClickListener(null);
    viewBtnBrowse = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
  }
}
