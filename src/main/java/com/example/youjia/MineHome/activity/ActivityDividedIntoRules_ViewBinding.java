/*
 * Assigns the four text views of ActivityDividedIntoRules and sends back-button taps, through a
 * DebouncingOnClickListener, to its no-argument onViewClicked. unbind nulls the fields and removes
 * that listener, and it may run once.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the views of ActivityDividedIntoRules and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class ActivityDividedIntoRules_ViewBinding implements Unbinder {
  private ActivityDividedIntoRules target;

  /**
   * The only view given a listener, kept so unbind can remove it.
   */
  private View tvBackView;

  public ActivityDividedIntoRules_ViewBinding(ActivityDividedIntoRules target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDividedIntoRules_ViewBinding(final ActivityDividedIntoRules target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTeacherFen = Utils.findRequiredViewAsType(source, R.id.tv_teacher_fen, "field 'tvTeacherFen'", TextView.class);
    target.tvBossFen = Utils.findRequiredViewAsType(source, R.id.tv_boss_fen, "field 'tvBossFen'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityDividedIntoRules target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvTeacherFen = null;
    target.tvBossFen = null;
    target.tvExplain = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
