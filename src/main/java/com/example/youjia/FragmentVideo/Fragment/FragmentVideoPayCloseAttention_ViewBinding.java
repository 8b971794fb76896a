/*
 * Connects the fragment's seven bound view fields to views found by id under a given root view,
 * and later clears them. The constructor fills every field at once; unbind may then be called only
 * once, since it nulls the stored target and a second call throws.
 */
package com.example.youjia.FragmentVideo.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentVideoPayCloseAttention_ViewBinding implements Unbinder {
  private FragmentVideoPayCloseAttention target;

  public FragmentVideoPayCloseAttention_ViewBinding(FragmentVideoPayCloseAttention target,
      View source) {
    this.target = target;

    // Each lookup is a required one, so a layout lacking any of these ids fails here rather than
    // leaving a field null; the typed variant also checks the view's class.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentVideoPayCloseAttention target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference before clearing the fields is what lets the check above detect
    // a repeated unbind.
    this.target = null;

    target.viewLine = null;
    target.rvData = null;
    target.mRefreshLayout = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;
    target.llAll = null;
  }
}
