/*
 * Binds the ActivityEdiUserName layout's views to the activity's fields and sends clicks on the
 * back icon and the commit button to its onViewClicked. unbind reverses all of it. The constructor
 * looks up every view; ButterKnife's required lookups throw if a view is missing or has the wrong
 * type. unbind may run only once: a second call throws because target has already been set to
 * null.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityEdiUserName_ViewBinding implements Unbinder {
  private ActivityEdiUserName target;

  /**
   * Holds the back view so that unbind can detach its click listener after the activity's own
   * field has been cleared.
   */
  private View tvBackViewRef;

  private View btnCommitViewRef;

  /**
   * With no root given, the search covers the window's whole decor view, so any view in the
   * activity's content can be found.
   */
  public ActivityEdiUserName_ViewBinding(ActivityEdiUserName target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityEdiUserName_ViewBinding(final ActivityEdiUserName target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackViewRef = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitViewRef = view;
    // The commit button shares onViewClicked with the back icon; the activity tells the two apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityEdiUserName target = this.target;
    // Clearing target first makes this check fail on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.etName = null;
    target.btnCommit = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable.
    tvBackViewRef.setOnClickListener(null);
    tvBackViewRef = null;
    btnCommitViewRef.setOnClickListener(null);
    btnCommitViewRef = null;
  }
}
