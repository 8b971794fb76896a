/*
 * Binds the views of ActivityBuyChatAboutTheCard's layout onto its fields and routes clicks on
 * nine of them to the activity's single onViewClicked(View) handler. The constructor looks up
 * every required view, checks its type and stores it on the activity. For each clickable view it
 * keeps its own reference and attaches a debouncing listener. unbind reverses this: it clears the
 * activity's fields, then detaches each stored listener. It must be called at most once per
 * binding.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Holds the bound activity and a private reference to each view that got a click listener, so
 * unbind can detach those listeners after the activity's own fields are cleared.
 */
public class ActivityBuyChatAboutTheCard_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ActivityBuyChatAboutTheCard target;

  private View tvBackView;

  private View tvTitleRightView;

  private View btnCommitView;

  private View ivZhifubaoView;

  private View llZhifubaoView;

  private View ivWeixinView;

  private View llWeixinView;

  private View llQianbaoView;

  private View ivBaoView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present in the
   * activity's content by the time this runs, or the lookup throws.
   */
  public ActivityBuyChatAboutTheCard_ViewBinding(ActivityBuyChatAboutTheCard target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType throws IllegalStateException if the id is
   * missing, with the quoted description in the message; castView and findRequiredViewAsType also
   * fail if the view has a different type. Binding stops at the first missing view, leaving
   * earlier fields set.
   */
  public ActivityBuyChatAboutTheCard_ViewBinding(final ActivityBuyChatAboutTheCard target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The same View is kept in tvBackView as well as cast into the activity's field, because
    // unbind nulls the field before it needs the view to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops a click that arrives while another click is still pending,
    // so a double tap on back does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view below passes itself as v, so the one shared handler receives which
        // view was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both the Alipay icon and its surrounding row are clickable, so a tap on either reaches the
    // handler with a different view.
    view = Utils.findRequiredView(source, R.id.iv_zhifubao, "field 'ivZhifubao' and method 'onViewClicked'");
    target.ivZhifubao = Utils.castView(view, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    ivZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao' and method 'onViewClicked'");
    target.llZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_remark and tv_yue are bound for display only and get no listener, so unbind only nulls
    // them.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qianbao, "field 'll_qianbao' and method 'onViewClicked'");
    target.ll_qianbao = Utils.castView(view, R.id.ll_qianbao, "field 'll_qianbao'", LinearLayout.class);
    llQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bao, "field 'iv_bao' and method 'onViewClicked'");
    target.iv_bao = Utils.castView(view, R.id.iv_bao, "field 'iv_bao'", ImageView.class);
    ivBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
  }

  /**
   * Clears target first so a repeat call throws instead of touching half-cleared state. Fields are
   * nulled before listeners are removed, which works because the views are still held here.
   */
  @Override
  public void unbind() {
    ActivityBuyChatAboutTheCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.rvList = null;
    target.btnCommit = null;
    target.ivZhifubao = null;
    target.llZhifubao = null;
    target.ivWeixin = null;
    target.llWeixin = null;
    target.tv_remark = null;
    target.ll_qianbao = null;
    target.iv_bao = null;
    target.tv_yue = null;

    // Removing each listener drops the anonymous listener's hold on the activity, letting it be
    // collected while the views still exist.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivZhifubaoView.setOnClickListener(null);
    ivZhifubaoView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llQianbaoView.setOnClickListener(null);
    llQianbaoView = null;
    ivBaoView.setOnClickListener(null);
    ivBaoView = null;
  }
}
