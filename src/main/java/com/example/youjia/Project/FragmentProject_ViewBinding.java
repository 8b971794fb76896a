/*
 * Connects FragmentProject to its layout. The constructor finds the search field, create-project
 * button, toolbar, tab layout and pager in source and assigns them to the fragment. Taps on the
 * first two call onViewClicked with the tapped view. unbind clears the fragment's fields, removes
 * both click listeners and may run only once.
 */
package com.example.youjia.Project;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.youjia.R;

public class FragmentProject_ViewBinding implements Unbinder {
  private FragmentProject target;

  /**
   * Kept, like the next field, so unbind can detach each clickable view's listener after the
   * fragment's fields are nulled.
   */
  private View view7f09010a;

  private View view7f09036b;

  @UiThread
  public FragmentProject_ViewBinding(final FragmentProject target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler tell the two views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_originate, "field 'tvOriginate' and method 'onViewClicked'");
    target.tvOriginate = Utils.castView(view, R.id.tv_originate, "field 'tvOriginate'", TextView.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPagers = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPagers'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProject target = this.target;
    // Fails on a second call, since target is cleared just below on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvOriginate = null;
    target.actionbar = null;
    target.xTablayout = null;
    target.viewPagers = null;

    // Removing the listeners stops the anonymous classes, which capture target, from calling into
    // the fragment after unbind.
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
  }
}
