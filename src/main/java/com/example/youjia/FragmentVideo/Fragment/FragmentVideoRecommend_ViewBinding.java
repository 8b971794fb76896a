/*
 * Binds the fragment's annotated view fields to views found in the inflated layout and clears them
 * again on unbind.
 */
package com.example.youjia.FragmentVideo.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentVideoRecommend_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the binding as already cleared.
   */
  private FragmentVideoRecommend target;

  @UiThread
  public FragmentVideoRecommend_ViewBinding(FragmentVideoRecommend target, View source) {
    this.target = target;

    // Each id is looked up in source; the string names the field in the error raised when the view
    // is missing.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The AsType lookups also cast the view to the given class.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVideoRecommend target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views after unbind.
    target.viewLine = null;
    target.rvData = null;
    target.mRefreshLayout = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;
    target.llAll = null;
  }
}
