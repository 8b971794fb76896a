/*
 * Connects ActivityRefundInformation's annotated fields and its back-click handler to the views of
 * a layout. The constructor looks up each id in the source view, casts it to the field's type and
 * assigns it to the target. The back view gets a click listener that calls the target's
 * no-argument onViewClicked. unbind reverses this exactly once, nulling every bound field and
 * removing the back listener.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityRefundInformation_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as gone.
   */
  private ActivityRefundInformation target;

  /**
   * Held only so unbind can detach the back listener.
   */
  private View tvBackView;

  public ActivityRefundInformation_ViewBinding(ActivityRefundInformation target) {
    // The default source is the window's decor view, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRefundInformation_ViewBinding(final ActivityRefundInformation target, View source
      ) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The back view is both stored as a field and wired to a click method, so it is fetched
    // untyped and then cast.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // Debouncing drops rapid repeat taps, so finish is not called twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTuimoney = Utils.findRequiredViewAsType(source, R.id.tv_tuimoney, "field 'tvTuimoney'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityRefundInformation target = this.target;
    // A repeated unbind fails here rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rlTitle = null;
    target.tvTuimoney = null;
    target.rvData = null;
    target.rvPic = null;
    target.tv_remark = null;

    // Removing the listener drops the view's reference back to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
