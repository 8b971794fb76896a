package com.example.youjia.Chitchat.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.youjia.R;

public class ActivitySearchRecordList_ViewBinding implements Unbinder {
  private ActivitySearchRecordList target;

  private View viewTvBack;

  private View viewTvSearch;

  @UiThread
  public ActivitySearchRecordList_ViewBinding(ActivitySearchRecordList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySearchRecordList_ViewBinding(final ActivitySearchRecordList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearchRecordList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.xTablayout = null;
    target.viewPager = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
