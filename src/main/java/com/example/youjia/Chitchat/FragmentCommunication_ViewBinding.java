/*
 * Binds FragmentCommunication's tab layout, toolbar and pager fields to their views in a given
 * root view, and clears them again on unbind. The constructor must run before the fields are used,
 * and unbind may run only once.
 */
package com.example.youjia.Chitchat;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.youjia.R;

public class FragmentCommunication_ViewBinding implements Unbinder {
  private FragmentCommunication target;

  public FragmentCommunication_ViewBinding(FragmentCommunication target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentCommunication target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.actionbar = null;
    target.view_pager = null;
  }
}
