package com.example.youjia.Chitchat.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityMessage_ViewBinding implements Unbinder {
  private ActivityMessage target;

  @UiThread
  public ActivityMessage_ViewBinding(ActivityMessage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMessage_ViewBinding(ActivityMessage target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.fragmentLayout = null;
  }
}
