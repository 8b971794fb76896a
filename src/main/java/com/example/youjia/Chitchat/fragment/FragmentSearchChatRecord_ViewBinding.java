/*
 * Binds FragmentSearchChatRecord's views for Butter Knife: the constructor finds each id in the
 * inflated view and writes it into the fragment's field, and unbind sets those same fields back to
 * null.
 */
package com.example.youjia.Chitchat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentSearchChatRecord_ViewBinding implements Unbinder {
  private FragmentSearchChatRecord target;

  @UiThread
  public FragmentSearchChatRecord_ViewBinding(FragmentSearchChatRecord target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or has
    // the wrong type, so the layout must contain all seven views.
    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tv_Seek, "field 'tvSeek'", TextView.class);
    // viewLine is declared as a plain View, so no type check is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSearchChatRecord target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment would meet null.
    target.tvSeek = null;
    target.viewLine = null;
    target.rvData = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;
    target.mRefreshLayout = null;
  }
}
