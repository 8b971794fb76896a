/*
 * Connects ActivityShareList to its layout views through ButterKnife. The two-argument constructor
 * looks up each required view by id, assigns it to the matching activity field, and puts a
 * DebouncingOnClickListener on the four clickable views that forwards to onViewClicked. Those four
 * views are also kept here so unbind can detach their listeners. unbind then nulls every bound
 * field, and a second call throws.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.example.youjia.View.CircleImageView;

public class ActivityShareList_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private ActivityShareList target;

  /**
   * Views that got click listeners, held only so unbind can remove the listeners and drop the
   * references.
   */
  private View view7f09031a;

  private View view7f0903b2;

  private View view7f0903c1;

  private View view7f090092;

  /**
   * Uses the window's decor view as the lookup root, so every id must be in the activity's
   * content.
   */
  public ActivityShareList_ViewBinding(ActivityShareList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityShareList_ViewBinding(final ActivityShareList target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is missing or of
    // another type, so a layout change fails here rather than later.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view7f09031a = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked with the
    // clicked view, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
    target.tvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'tvWeixin'", ImageView.class);
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_share_pic = Utils.findRequiredViewAsType(source, R.id.iv_share_pic, "field 'iv_share_pic'", ImageView.class);
    target.ivShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'ivShareCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivBottomHead = Utils.findRequiredViewAsType(source, R.id.iv_bottomHead, "field 'ivBottomHead'", CircleImageView.class);
    target.tvBottomName = Utils.findRequiredViewAsType(source, R.id.tv_BottomName, "field 'tvBottomName'", TextView.class);
    target.ivCodeBottom = Utils.findRequiredViewAsType(source, R.id.iv_codeBottom, "field 'ivCodeBottom'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.ivCodeCentre = Utils.findRequiredViewAsType(source, R.id.iv_code_centre, "field 'ivCodeCentre'", ImageView.class);
    target.tvNameCentre = Utils.findRequiredViewAsType(source, R.id.tv_name_centre, "field 'tvNameCentre'", TextView.class);
    target.llCentre = Utils.findRequiredViewAsType(source, R.id.ll_centre, "field 'llCentre'", LinearLayout.class);
    target.scale = Utils.findRequiredViewAsType(source, R.id.scale, "field 'scale'", ScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityShareList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.llAll = null;
    target.viewPager = null;
    target.tvWeixin = null;
    target.btnShare = null;
    target.iv_share_pic = null;
    target.ivShareCode = null;
    target.tvName = null;
    target.llLeft = null;
    target.ivBottomHead = null;
    target.tvBottomName = null;
    target.ivCodeBottom = null;
    target.rlBottom = null;
    target.ivCodeCentre = null;
    target.tvNameCentre = null;
    target.llCentre = null;
    target.scale = null;
    target.llBottom = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
