/*
 * Butter Knife binding that fills FragmentVideoLikeList's view fields from the inflated layout and
 * clears them on unbind. The constructor resolves every id; unbind is allowed once per binding.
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

public class FragmentVideoLikeList_ViewBinding implements Unbinder {
  private FragmentVideoLikeList target;

  public FragmentVideoLikeList_ViewBinding(FragmentVideoLikeList target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent; the AsType calls also cast the view to the
    // field type.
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
    FragmentVideoLikeList target = this.target;
    // Because target is nulled first, calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with their hierarchy while the fragment
    // object lives on.
    target.viewLine = null;
    target.rvData = null;
    target.mRefreshLayout = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;
    target.llAll = null;
  }
}
