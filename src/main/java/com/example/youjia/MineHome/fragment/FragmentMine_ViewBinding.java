/*
 * Connects FragmentMine's annotated fields to views in its layout and sends taps on eighteen of
 * those views to onViewClicked. The constructor looks up each id under source and casts the view
 * into the fragment's field. For each clickable view it also keeps the view in a private field and
 * attaches a DebouncingOnClickListener that forwards the tapped view. unbind may be called once.
 * It nulls every field on the fragment first, then removes each listener through the views it
 * kept. Because the fragment's fields become null, FragmentMine checks ivHead and mRefreshLayout
 * before using them.
 */
package com.example.youjia.MineHome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so that a second call is rejected.
   */
  private FragmentMine target;

  /**
   * Each ClickView field holds a view that has a listener. unbind can then detach the listener
   * without reading the fragment, whose fields it has already nulled.
   */
  private View ivHeadClickView;
  private View tvUserNameClickView;
  private View tvStateClickView;
  private View ivCheckClickView;
  private View llAllClickView;
  private View tvBugKaClickView;
  private View llWalletClickView;
  private View tvOrderClickView;
  private View llOrderClickView;
  private View llRenwuClickView;
  private View llAuctionCalendarClickView;
  private View ll1ClickView;
  private View ll2ClickView;
  private View ll3ClickView;
  private View ll4ClickView;
  private View llZhifuClickView;
  private View rlAllClickView;
  private View llSeverClickView;

  public FragmentMine_ViewBinding(FragmentMine target, View source) {
    this.target = target;

    // Reused for each clickable view in four steps: look up the view, cast it into the fragment's
    // field, store it in its ClickView field, then give it a listener.
    View view;
    // findRequiredView throws if the layout has no view with this id. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so a layout change of view type fails
    // here at bind time rather than later in FragmentMine.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClickView = view;
    // The listener reaches the fragment through the constructor parameter, not through
    // this.target. Clearing this.target in unbind therefore does not stop it; only removing the
    // listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view so that onViewClicked can switch on its id.
        // DebouncingOnClickListener filters out rapid repeat taps before they get here.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step. They get no ClickView
    // field and no listener.
    target.tvProjectCount = Utils.findRequiredViewAsType(source, R.id.tv_project_count, "field 'tvProjectCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvXingji = Utils.findRequiredViewAsType(source, R.id.tv_xingji, "field 'tvXingji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bug_ka, "field 'tvBugKa' and method 'onViewClicked'");
    target.tvBugKa = Utils.castView(view, R.id.tv_bug_ka, "field 'tvBugKa'", TextView.class);
    tvBugKaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvWalletMoney only displays text; taps on the wallet go to llWallet, the clickable view
    // bound next.
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    llWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renwu, "field 'llRenwu' and method 'onViewClicked'");
    target.llRenwu = Utils.castView(view, R.id.ll_renwu, "field 'llRenwu'", LinearLayout.class);
    llRenwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_auction_calendar gets a listener even though onViewClicked has no case for its id, so its
    // taps reach the method and are ignored there.
    view = Utils.findRequiredView(source, R.id.ll_auction_calendar, "field 'llAuctionCalendar' and method 'onViewClicked'");
    target.llAuctionCalendar = Utils.castView(view, R.id.ll_auction_calendar, "field 'llAuctionCalendar'", LinearLayout.class);
    llAuctionCalendarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLvState = Utils.findRequiredViewAsType(source, R.id.tv_lv_state, "field 'tvLvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only here. onSuccess sets its text and, for an is_auth of 10, its color.
    target.tvNameState = Utils.findRequiredViewAsType(source, R.id.tv_name_state, "field 'tvNameState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivBg is looked up and checked for type but gets no listener. FragmentMine does not set it in
    // the code shown.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhifu, "field 'llZhifu' and method 'onViewClicked'");
    target.llZhifu = Utils.castView(view, R.id.ll_zhifu, "field 'llZhifu'", LinearLayout.class);
    llZhifuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Must be present in the layout. loadDatas attaches the header and refresh listener to it
    // without a null check.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // rl_all and ll_sever keep their underscore names in the fragment. Both the field assignment
    // and the error description use those same names.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onViewClicked'");
    target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    rlAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last clickable view. Every view that gets a listener here needs a matching detach step
    // in unbind.
    view = Utils.findRequiredView(source, R.id.ll_sever, "field 'll_sever' and method 'onViewClicked'");
    target.ll_sever = Utils.castView(view, R.id.ll_sever, "field 'll_sever'", LinearLayout.class);
    llSeverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMine target = this.target;
    // The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed. A details reply that arrives after
    // this point finds ivHead and mRefreshLayout null, and onSuccess skips its view updates.
    target.ivHead = null;
    target.tvUserName = null;
    target.tvState = null;
    target.ivCheck = null;
    target.tvProjectCount = null;
    target.tvMoney = null;
    target.tvXingji = null;
    target.llAll = null;
    target.tvBugKa = null;
    target.tvWalletMoney = null;
    target.llWallet = null;
    target.tvOrder = null;
    target.llOrder = null;
    target.llRenwu = null;
    target.llAuctionCalendar = null;
    target.tvLvState = null;
    target.ll1 = null;
    target.tvNameState = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ivBg = null;
    target.llZhifu = null;
    target.mRefreshLayout = null;
    target.rl_all = null;
    target.ll_sever = null;

    // Removing the listeners stops taps from reaching onViewClicked after the fragment's views are
    // gone. Nulling the ClickView fields releases the views themselves.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    tvUserNameClickView.setOnClickListener(null);
    tvUserNameClickView = null;
    tvStateClickView.setOnClickListener(null);
    tvStateClickView = null;
    ivCheckClickView.setOnClickListener(null);
    ivCheckClickView = null;
    llAllClickView.setOnClickListener(null);
    llAllClickView = null;
    tvBugKaClickView.setOnClickListener(null);
    tvBugKaClickView = null;
    llWalletClickView.setOnClickListener(null);
    llWalletClickView = null;
    tvOrderClickView.setOnClickListener(null);
    tvOrderClickView = null;
    llOrderClickView.setOnClickListener(null);
    llOrderClickView = null;
    llRenwuClickView.setOnClickListener(null);
    llRenwuClickView = null;
    llAuctionCalendarClickView.setOnClickListener(null);
    llAuctionCalendarClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
    ll4ClickView.setOnClickListener(null);
    ll4ClickView = null;
    llZhifuClickView.setOnClickListener(null);
    llZhifuClickView = null;
    rlAllClickView.setOnClickListener(null);
    rlAllClickView = null;
    // Each ClickView field set in the constructor is detached here. A clickable view added to the
    // constructor without a matching pair here would keep calling onViewClicked after unbind.
    llSeverClickView.setOnClickListener(null);
    llSeverClickView = null;
  }
}
