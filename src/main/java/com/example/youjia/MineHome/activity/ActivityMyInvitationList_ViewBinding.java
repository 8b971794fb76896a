/*
 * Binds the invitation screen's title, back button and two RecyclerViews to an
 * ActivityMyInvitationList, and routes back-button taps to onViewClicked. unbind clears those
 * references and the listener, and throws if called a second time.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityMyInvitationList_ViewBinding implements Unbinder {
  private ActivityMyInvitationList target;

  private View tvBackView;

  @UiThread
  public ActivityMyInvitationList_ViewBinding(ActivityMyInvitationList target) {
    // Lookups are rooted at the decor view, so they cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyInvitationList_ViewBinding(final ActivityMyInvitationList target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    // One view object serves as both the tvBack field value and the click-listener host. It is
    // found once as a View and then cast.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeacherList'", RecyclerView.class);
    target.rvBossList = Utils.findRequiredViewAsType(source, R.id.rv_boss_list, "field 'rvBossList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyInvitationList target = this.target;
    // this.target is nulled on the first call, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.rvTeacherList = null;
    target.rvBossList = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
