/*
 * Binds FragmentTalents' annotated fields to views in the inflated layout and routes taps on three
 * of them to onViewClicked, then undoes all of it in unbind. The constructor looks up each id in
 * source, and the Utils lookups fail when a required view is missing or of the wrong type. The
 * three clickable views are kept so unbind can detach their listeners. unbind works once; a second
 * call throws because target is cleared first.
 */
package com.example.youjia.Talents;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.youjia.R;
import com.example.youjia.View.MarqueeView;

public class FragmentTalents_ViewBinding implements Unbinder {
  private FragmentTalents target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View etSearchBoundView;

  private View tvMatchingBoundView;

  private View tvCheckMoreBoundView;

  public FragmentTalents_ViewBinding(final FragmentTalents target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised if the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchBoundView = view;
    // Each tap is passed to onViewClicked, which switches on the view id, so all three views share
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_matching, "field 'tv_matching' and method 'onViewClicked'");
    target.tv_matching = Utils.castView(view, R.id.tv_matching, "field 'tv_matching'", TextView.class);
    tvMatchingBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbHome = Utils.findRequiredViewAsType(source, R.id.cb_home, "field 'cbHome'", ConvenientBanner.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_check_more, "field 'tvCheckMore' and method 'onViewClicked'");
    target.tvCheckMore = Utils.castView(view, R.id.tv_check_more, "field 'tvCheckMore'", TextView.class);
    tvCheckMoreBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  public void unbind() {
    FragmentTalents target = this.target;
    // target is nulled before anything else, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment holding views from a destroyed layout.
    target.etSearch = null;
    target.actionbar = null;
    target.tv_matching = null;
    target.cbHome = null;
    target.xTablayout = null;
    target.viewPager = null;
    target.tvCheckMore = null;
    target.rvEvaluate = null;
    target.ll_data = null;
    target.ll_all = null;
    target.marqueeView = null;

    // Removing the listeners drops their references to target so the views no longer keep the
    // fragment reachable.
    etSearchBoundView.setOnClickListener(null);
    etSearchBoundView = null;
    tvMatchingBoundView.setOnClickListener(null);
    tvMatchingBoundView = null;
    tvCheckMoreBoundView.setOnClickListener(null);
    tvCheckMoreBoundView = null;
  }
}
