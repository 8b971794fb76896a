/*
 * Attaches FragmentToUseThe's six view fields to the inflated layout and detaches them again. The
 * constructor resolves each id inside source and fails if a required view is absent or of the
 * wrong type. unbind clears the same fields so the fragment stops holding views once its layout is
 * gone.
 */
package com.example.youjia.MineHome.fragment;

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

public class FragmentToUseThe_ViewBinding implements Unbinder {
  private FragmentToUseThe target;

  @UiThread
  public FragmentToUseThe_ViewBinding(FragmentToUseThe target, View source) {
    this.target = target;

    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tv_Seek, "field 'tvSeek'", TextView.class);
    // viewLine is only needed as a plain View, so it is looked up without a type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentToUseThe target = this.target;
    // Guards against a double unbind. The target is nulled before the fields, so a repeat call
    // fails here.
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
