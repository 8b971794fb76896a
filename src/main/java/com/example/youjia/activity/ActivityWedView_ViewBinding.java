/*
 * Connects ActivityWedView to its layout: it stores the title and the WebView on the activity and
 * gives back a debouncing listener that calls onViewClicked. unbind clears both fields and the
 * listener, and fails if called twice.
 */
package com.example.youjia.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the ActivityWedView fields and routes back to onViewClicked.
 */
public class ActivityWedView_ViewBinding implements Unbinder {
  private ActivityWedView target;

  private View tvBackView;

  public ActivityWedView_ViewBinding(ActivityWedView target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWedView_ViewBinding(final ActivityWedView target, View source) {
    this.target = target;

    View view;
    // Throws if tv_back is missing; the description names the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The WebView must be a WebView in the layout, or this type-checked lookup fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ActivityWedView target = this.target;
    // A second unbind throws instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.webView = null;

    // Drops the listener so the back view no longer references the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
