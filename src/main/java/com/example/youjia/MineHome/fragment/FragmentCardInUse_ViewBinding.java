/*
 * Looks up six views of a card-in-use layout and stores them in FragmentCardInUse's fields, then
 * empties them again on unbind. The constructor fails if an id is missing from source or the view
 * has the wrong type. unbind may run only once.
 */
package com.example.youjia.MineHome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class FragmentCardInUse_ViewBinding implements Unbinder {
  private FragmentCardInUse target;

  public FragmentCardInUse_ViewBinding(FragmentCardInUse target, View source) {
    this.target = target;

    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tv_Seek, "field 'tvSeek'", TextView.class);
    // viewLine is stored as a plain View, so no type check is done on it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCardInUse target = this.target;
    // A second call finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeek = null;
    target.viewLine = null;
    target.rvData = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;
  }
}
