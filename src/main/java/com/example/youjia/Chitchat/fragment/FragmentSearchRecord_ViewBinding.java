/*
 * ButterKnife view binding for FragmentSearchRecord. The constructor looks up each view by id
 * inside source and assigns it to the matching fragment field, failing when a required view is
 * absent. unbind sets those fields back to null and drops the target reference, so a binding can
 * be cleared only once.
 */
package com.example.youjia.Chitchat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentSearchRecord_ViewBinding implements Unbinder {
  private FragmentSearchRecord target;

  public FragmentSearchRecord_ViewBinding(FragmentSearchRecord target, View source) {
    this.target = target;

    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tv_Seek, "field 'tvSeek'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentSearchRecord target = this.target;
    // A second unbind finds target already null and throws, because the fields were cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeek = null;
    target.viewLine = null;
    target.rvData = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;
    target.mRefreshLayout = null;
  }
}
