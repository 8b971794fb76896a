/*
 * Binds FragmentMessageList's views for Butter Knife: the constructor finds each id in the
 * inflated view and writes it into the fragment's field, and unbind sets those same fields back to
 * null.
 */
package com.example.youjia.Chitchat.fragment;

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

public class FragmentMessageList_ViewBinding implements Unbinder {
  private FragmentMessageList target;

  @UiThread
  public FragmentMessageList_ViewBinding(FragmentMessageList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or has
    // the wrong type, so the layout must contain all seven views.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    // view_line is declared as a plain View, so no type check is needed.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMessageList target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, llNoData is null, which FragmentMessageList.onSuccess checks before touching the
    // list.
    target.rvData = null;
    target.mRefreshLayout = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;
    target.view_line = null;
    target.ll_all = null;
  }
}
