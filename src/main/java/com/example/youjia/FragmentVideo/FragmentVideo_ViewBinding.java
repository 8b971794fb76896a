/*
 * Butter Knife binding for FragmentVideo. It assigns the pager, tab layout, toolbar and three
 * clickable views from the inflated layout. The search, add-video and avatar views all call the
 * single onViewClicked(View), which branches on view id. unbind nulls the fields and detaches the
 * listeners.
 */
package com.example.youjia.FragmentVideo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.youjia.R;
import com.example.youjia.View.CircleImageView;

public class FragmentVideo_ViewBinding implements Unbinder {
  private FragmentVideo target;

  private View ivSearchView;

  private View ivAddVideoView;

  private View ivHeadView;

  /**
   * Each findRequired call throws if its id is missing from the layout or the view has the wrong
   * type.
   */
  public FragmentVideo_ViewBinding(final FragmentVideo target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not open two
    // screens or popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_addVideo, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_addVideo, "field 'ivAddVideo'", ImageView.class);
    ivAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentVideo target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivSearch = null;
    target.xTablayout = null;
    target.ivAddVideo = null;
    target.actionbar = null;
    target.iv_head = null;

    // Removing listeners stops the views from keeping the fragment reachable after unbinding.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
