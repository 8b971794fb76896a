package com.example.youjia.Chitchat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.Chitchat.widget.KJChatKeyboard;
import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View viewTvBack;

  private View viewTvTitleRight;

  private View viewTvIncome;

  private View viewTvProject;

  private View viewTvIndex;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.box = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_box, "field 'box'", KJChatKeyboard.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    viewTvIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    viewTvProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index, "method 'onViewClicked'");
    viewTvIndex = view;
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
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.actionbar = null;
    target.mRefreshLayout = null;
    target.rvData = null;
    target.tvBack = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ll_all = null;
    target.tvIncome = null;
    target.tvProject = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewTvIncome.setOnClickListener(null);
    viewTvIncome = null;
    viewTvProject.setOnClickListener(null);
    viewTvProject = null;
    viewTvIndex.setOnClickListener(null);
    viewTvIndex = null;
  }
}
