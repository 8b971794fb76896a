/*
 * Connects FragmentChitchatList's annotated fields to the views of its inflated layout and wires
 * the search label's click to onViewClicked. The constructor looks up each view by id in source,
 * casts it to the field's type and assigns it. unbind reverses this by nulling every field and
 * detaching the click listener. After unbind the fragment's view fields are null, which is why its
 * onSuccess checks llNoData before using it.
 */
package com.example.youjia.Chitchat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentChitchatList_ViewBinding implements Unbinder {
  private FragmentChitchatList target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View tvSeekView;

  public FragmentChitchatList_ViewBinding(final FragmentChitchatList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_Seek is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_Seek, "field 'tvSeek' and method 'onViewClicked'");
    target.tvSeek = Utils.castView(view, R.id.tv_Seek, "field 'tvSeek'", TextView.class);
    tvSeekView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so a
    // double tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentChitchatList target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeek = null;
    target.rvData = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;
    target.viewLine = null;
    target.mRefreshLayout = null;
    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;

    tvSeekView.setOnClickListener(null);
    tvSeekView = null;
  }
}
