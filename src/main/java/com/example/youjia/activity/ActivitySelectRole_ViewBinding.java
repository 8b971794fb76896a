package com.example.youjia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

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
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySelectRole_ViewBinding(final ActivitySelectRole target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher' and method 'onViewClicked'");
    target.llTeacher = Utils.castView(view, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    llTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_boss, "field 'llBoss' and method 'onViewClicked'");
    target.llBoss = Utils.castView(view, R.id.ll_boss, "field 'llBoss'", LinearLayout.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.llTeacher = null;
    target.llBoss = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llTeacherView.setOnClickListener(null);
    llTeacherView = null;
    llBossView.setOnClickListener(null);
    llBossView = null;
  }
}
