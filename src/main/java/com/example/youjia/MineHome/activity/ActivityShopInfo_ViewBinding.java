/*
 * Wires ActivityShopInfo's annotated fields to views in its layout and routes clicks on the back,
 * edit and delete views to its onViewClicked(View). The constructor looks up each view once and
 * fails at once if one is missing or has the wrong type. unbind later clears those fields and
 * detaches the three click listeners. Binding must happen after the layout is set, and unbind may
 * run only once.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.youjia.R;

public class ActivityShopInfo_ViewBinding implements Unbinder {
  private ActivityShopInfo target;

  private View tvBackView;

  private View btnCommitView;

  private View btnResetView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ActivityShopInfo_ViewBinding(ActivityShopInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityShopInfo_ViewBinding(final ActivityShopInfo target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field in its message, when the id is absent or the
    // view has another type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Clickable views are also kept in their own fields so unbind can still reach them to remove
    // their listeners after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener drops repeat clicks that arrive too close together, so a fast double
    // tap does not open two editors or two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.cbHome = Utils.findRequiredViewAsType(source, R.id.cb_home, "field 'cbHome'", ConvenientBanner.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAddYinye = Utils.findRequiredViewAsType(source, R.id.iv_add_yinye, "field 'ivAddYinye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ll_yingye = Utils.findRequiredViewAsType(source, R.id.ll_yingye, "field 'll_yingye'", LinearLayout.class);
    target.ll_all_button = Utils.findRequiredViewAsType(source, R.id.ll_all_button, "field 'll_all_button'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onViewClicked'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityShopInfo target = this.target;
    // The first unbind nulls target, so a second call throws rather than clearing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.cbHome = null;
    target.tvShopName = null;
    target.tvBrand = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.ivAddYinye = null;
    target.btnCommit = null;
    target.tv_remark = null;
    target.ll_yingye = null;
    target.ll_all_button = null;
    target.btn_reset = null;
    target.tv_state = null;

    // Listeners are detached so the views no longer hold a reference back to the activity through
    // them.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
