/*
 * Butter Knife binding for FragmentMyVideoList. The constructor looks up each bound view by id in
 * the inflated layout and assigns it to the fragment's fields. It also routes clicks on tvZhidao
 * to onViewClicked. unbind reverses all of this.
 */
package com.example.youjia.FragmentVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMyVideoList_ViewBinding implements Unbinder {
  private FragmentMyVideoList target;

  private View tvZhidaoView;

  /**
   * Each findRequired call fails with an exception if the id is missing from the layout or the
   * view has the wrong type.
   */
  public FragmentMyVideoList_ViewBinding(final FragmentMyVideoList target, View source) {
    this.target = target;

    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The view is kept in tvZhidaoView so unbind can detach its listener after the fragment field
    // has been cleared.
    View view = Utils.findRequiredView(source, R.id.tv_zhidao, "field 'tvZhidao' and method 'onViewClicked'");
    target.tvZhidao = Utils.castView(view, R.id.tv_zhidao, "field 'tvZhidao'", TextView.class);
    tvZhidaoView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap sends only one delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMyVideoList target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.rvData = null;
    target.mRefreshLayout = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;
    target.llAll = null;
    target.tvTitle = null;
    target.tvRemark = null;
    target.tvZhidao = null;
    target.rlTitle = null;

    // Detaching the listener drops the view's reference to the fragment through the anonymous
    // class.
    tvZhidaoView.setOnClickListener(null);
    tvZhidaoView = null;
  }
}
