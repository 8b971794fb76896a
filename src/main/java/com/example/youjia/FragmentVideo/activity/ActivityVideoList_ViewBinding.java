/*
 * Binds ActivityVideoList's views the ButterKnife way. The constructor looks up each id in the
 * source view (the window's decor view by default) and assigns it to the activity's fields,
 * failing if a required view is missing. It routes ibBack clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind clears those fields and the listener, and
 * calling it a second time throws.
 */
package com.example.youjia.FragmentVideo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityVideoList_ViewBinding implements Unbinder {
  private ActivityVideoList target;

  private View ibBackView;

  @UiThread
  public ActivityVideoList_ViewBinding(ActivityVideoList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVideoList_ViewBinding(final ActivityVideoList target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, so a layout change
    // surfaces here rather than as a later null.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ibBack, "field 'ibBack'", ImageView.class);
    // ibBackView is kept so unbind can remove the click listener.
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVideoList target = this.target;
    // A null target means unbind already ran; this guard makes a second call fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.mRefreshLayout = null;
    target.ibBack = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
