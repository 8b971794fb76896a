/*
 * Looks up the order-list screen's views by id under a root view and stores them in the
 * ActivityMyOrderList fields. It also puts a debounced listener on the back button that calls
 * onViewClicked. unbind undoes both and may be called only once.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityMyOrderList_ViewBinding implements Unbinder {
  /**
   * This is non-null while bound. unbind copies it to a local and then nulls it, so a repeated
   * unbind is detected.
   */
  private ActivityMyOrderList target;

  private View tvBackView;

  @UiThread
  public ActivityMyOrderList_ViewBinding(ActivityMyOrderList target) {
    // Rooting lookups at the decor view means any view in the activity's window can be matched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyOrderList_ViewBinding(final ActivityMyOrderList target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    // The back button is found as a plain View first because it is needed both as the field value
    // and as the listener host.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    // Each of these lookups fails immediately, naming the field, if the layout lacks the id or
    // holds a different view type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyOrderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.rvData = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;

    // The anonymous listener captures target, so it is removed to release the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
