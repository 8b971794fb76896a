package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the views of ActivityDividedIntoRules and sends the clicks of its @OnClick ids to onViewClicked.
 */
public class ActivityDividedIntoRules_ViewBinding implements Unbinder {
  private ActivityDividedIntoRules target;

  private View tvBackView;

  public ActivityDividedIntoRules_ViewBinding(ActivityDividedIntoRules target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDividedIntoRules_ViewBinding(final ActivityDividedIntoRules target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.tvTeacherFen = Utils.findRequiredViewAsType(source, R.id.tv_teacher_fen, "field 'tvTeacherFen'", TextView.class);
    target.tvBossFen = Utils.findRequiredViewAsType(source, R.id.tv_boss_fen, "field 'tvBossFen'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityDividedIntoRules target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tvTeacherFen = null;
    target.tvBossFen = null;
    target.tvExplain = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
