/*
 * Binds the service-list screen's nine views to an ActivityMyServerList. Taps on the back and
 * commit buttons go to the same onViewClicked(View), which switches on the view's id. Each
 * clickable view is kept in its own field so unbind can detach its listener. unbind then clears
 * every bound field and throws if the binding was already cleared.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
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

public class ActivityMyServerList_ViewBinding implements Unbinder {
  private ActivityMyServerList target;

  private View tvBackView;

  /**
   * This second clickable view is held separately so both listeners can be removed.
   */
  private View btnCommitView;

  @UiThread
  public ActivityMyServerList_ViewBinding(ActivityMyServerList target) {
    // The decor view root lets lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyServerList_ViewBinding(final ActivityMyServerList target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed along so the shared handler can tell by its id which button
        // was pressed.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    // The local view variable is reused for the second clickable view after the first has been
    // stored in tvBackView.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyServerList target = this.target;
    // This fails on a second call because the first call nulled this.target.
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
    target.btnCommit = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    // Each listener captures target, so both must be removed to release the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
