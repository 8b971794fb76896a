/*
 * Connects ActivitySelectRole to its layout: it stores the title view and gives back and the two
 * role cards debouncing listeners that pass the view to onViewClicked. The three clickable views
 * are kept here so unbind can detach them, and unbind fails on a second call.
 */
package com.example.youjia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the ActivitySelectRole fields and routes back and the two role cards to onViewClicked.
 */
public class ActivitySelectRole_ViewBinding implements Unbinder {
  private ActivitySelectRole target;

  private View tvBackView;

  private View llTeacherView;

  private View llBossView;

  public ActivitySelectRole_ViewBinding(ActivitySelectRole target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySelectRole_ViewBinding(final ActivitySelectRole target, View source) {
    this.target = target;

    View view;
    // Back is bound by method only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // Debouncing means a quick double tap on a card starts its activity once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The card containers are bound only for clicks and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_teacher, "method 'onViewClicked'");
    llTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_boss, "method 'onViewClicked'");
    llBossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySelectRole target = this.target;
    // Refuses a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;

    // Listener removal lets the activity be collected once these views are gone.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llTeacherView.setOnClickListener(null);
    llTeacherView = null;
    llBossView.setOnClickListener(null);
    llBossView = null;
  }
}
