/*
 * Connects ActivityInSuccess to its layout: the two text views are found and stored on the
 * activity, and back and commit get debouncing listeners that pass the view to onViewClicked. The
 * back and commit views are kept here only so unbind can remove those listeners.
 */
package com.example.youjia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the ActivityInSuccess fields and routes back and commit to onViewClicked.
 */
public class ActivityInSuccess_ViewBinding implements Unbinder {
  private ActivityInSuccess target;

  private View tvBackView;

  private View btnCommitView;

  public ActivityInSuccess_ViewBinding(ActivityInSuccess target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityInSuccess_ViewBinding(final ActivityInSuccess target, View source) {
    this.target = target;

    View view;
    // Throws if tv_back is missing from the layout; the description names the method in the error.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // Debouncing lets only the first of several quick taps through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityInSuccess target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvContent = null;

    // Listener removal breaks the link from the views back to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
