/*
 * Binds the views of ActivityChooseShop to its annotated fields and routes the back and commit
 * views to its onViewClicked, then undoes all of it in unbind. The constructor looks up each id
 * under the given root, casts the view to the field's type and stores it on the target. The two
 * clickable views are also kept here so their listeners can be removed later. unbind may run only
 * once and clears both the target's fields and those listeners.
 */
package com.example.youjia.Project.activity;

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

public class ActivityChooseShop_ViewBinding implements Unbinder {
  private ActivityChooseShop target;

  private View view7f09031a;

  private View view7f090081;

  @UiThread
  public ActivityChooseShop_ViewBinding(ActivityChooseShop target) {
    // Uses the activity's decor view as the root, so every bound id must be found inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityChooseShop_ViewBinding(final ActivityChooseShop target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when its id is missing, and the quoted text names the field or
    // method in that error.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view7f09031a = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityChooseShop target = this.target;
    // The first unbind nulls target, so a second call fails fast here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.rvData = null;
    target.btnCommit = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;

    // Removing the listeners stops these views from keeping references to the activity after
    // unbinding.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
