/*
 * Connects the feedback screen's views to the fields of an ActivityFeedbackAndSuggestions and
 * sends clicks on three of them to its onViewClicked. The constructor looks up each view by id
 * under a root view and fails if a view is missing or has the wrong type. It keeps the clickable
 * views so that unbind can remove their listeners later. unbind runs once after construction: it
 * nulls every bound field, drops the listeners, and throws if called a second time.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityFeedbackAndSuggestions_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings were already
   * released.
   */
  private ActivityFeedbackAndSuggestions target;

  /**
   * Kept only so unbind can remove this view's click listener. The next two fields serve the same
   * purpose for their views.
   */
  private View tvBackView;
  private View ivAddPicView;
  private View btnCommitView;

  @UiThread
  public ActivityFeedbackAndSuggestions_ViewBinding(ActivityFeedbackAndSuggestions target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFeedbackAndSuggestions_ViewBinding(final ActivityFeedbackAndSuggestions target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView. The quoted text names the field in
    // that error message.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to onViewClicked.
    // That method tells the three clickable views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names rv_pic, tv_title and tv_type are used exactly as the activity declares them.
    // The description strings are only used in error messages.
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityFeedbackAndSuggestions target = this.target;
    // Stops a second call, which would otherwise reach the listener views that were already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call hits the guard above.
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.etRemark = null;
    target.tvSize = null;
    target.tvPicCount = null;
    target.ivAddPic = null;
    target.rv_pic = null;
    target.btnCommit = null;
    target.tv_title = null;
    target.tv_type = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // the target activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
