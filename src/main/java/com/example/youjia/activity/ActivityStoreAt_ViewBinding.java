/*
 * Connects ActivityStoreAt's annotated view fields to the views in a source hierarchy and routes
 * taps on eight of those views to its onViewClicked. Each required lookup fails with an exception
 * naming the field if the id is missing from the layout, so a layout change must keep every id.
 * The constructor stores each clickable view so that unbind can detach its listener. unbind clears
 * the activity's view fields and may run only once.
 */
package com.example.youjia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityStoreAt_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ActivityStoreAt target;

  /**
   * Kept only so unbind can remove the listener set on each view.
   */
  private View tvBackClickView;
  private View tvTitleRightClickView;
  private View ivAddPicClickView;
  private View llChooseSiteClickView;
  private View llAddPhotoClickView;
  private View btnCommitClickView;
  private View ivAddYinyeClickView;
  private View btnResetClickView;

  public ActivityStoreAt_ViewBinding(ActivityStoreAt target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityStoreAt_ViewBinding(final ActivityStoreAt target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Views that also get a listener are found with findRequiredView and then passed to castView.
    // castView checks the type and names the field if it does not match.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackClickView = view;
    // DebouncingOnClickListener suppresses a repeat tap that arrives before it re-enables itself,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click binding use findRequiredViewAsType, which finds and casts in one
    // step.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_site, "field 'llChooseSite' and method 'onViewClicked'");
    target.llChooseSite = Utils.castView(view, R.id.ll_choose_site, "field 'llChooseSite'", LinearLayout.class);
    llChooseSiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addPhoto, "field 'llAddPhoto' and method 'onViewClicked'");
    target.llAddPhoto = Utils.castView(view, R.id.ll_addPhoto, "field 'llAddPhoto'", RelativeLayout.class);
    llAddPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_yinye, "field 'iv_add_yinye' and method 'onViewClicked'");
    target.iv_add_yinye = Utils.castView(view, R.id.iv_add_yinye, "field 'iv_add_yinye'", ImageView.class);
    ivAddYinyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onViewClicked'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    btnResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'etShopName'", EditText.class);
    target.tvShopBrand = Utils.findRequiredViewAsType(source, R.id.tv_shopBrand, "field 'tvShopBrand'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    ActivityStoreAt target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on. Any later
    // use of these fields in the activity will find null.
    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.ivAddPic = null;
    target.llChooseSite = null;
    target.llAddPhoto = null;
    target.etRemark = null;
    target.tvSize = null;
    target.btnCommit = null;
    target.iv_add_yinye = null;
    target.tv_count = null;
    target.rv_pic = null;
    target.tv_address = null;
    target.btn_reset = null;
    target.etShopName = null;
    target.tvShopBrand = null;
    target.etAddress = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity.
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    tvTitleRightClickView.setOnClickListener(null);
    tvTitleRightClickView = null;
    ivAddPicClickView.setOnClickListener(null);
    ivAddPicClickView = null;
    llChooseSiteClickView.setOnClickListener(null);
    llChooseSiteClickView = null;
    llAddPhotoClickView.setOnClickListener(null);
    llAddPhotoClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    ivAddYinyeClickView.setOnClickListener(null);
    ivAddYinyeClickView = null;
    btnResetClickView.setOnClickListener(null);
    btnResetClickView = null;
  }
}
