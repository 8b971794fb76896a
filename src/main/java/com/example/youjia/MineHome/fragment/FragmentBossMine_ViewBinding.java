/*
 * Connects FragmentBossMine to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's matching field and, for the clickable ones, attaches a debouncing
 * listener that forwards the click to target.onViewClicked. It keeps its own reference to each
 * clickable view so unbind can detach the listeners later. unbind clears every view field on the
 * fragment and every listener; the null ivHead this leaves is what FragmentBossMine.onSuccess
 * checks before it touches the UI.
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

public class FragmentBossMine_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set by the constructor and cleared first in unbind, so a null here
     * means the bindings are already gone.
     */
    private FragmentBossMine target;

    /**
     * One field per view that gets a click listener, kept only so unbind can remove that listener
     * and drop the reference.
     */
    private View headClickView;
    private View stateClickView;
    private View checkClickView;
    private View allClickView;
    private View bugKaClickView;
    private View walletClickView;
    private View orderClickView;
    private View renwuClickView;
    private View ll1ClickView;
    private View ll2ClickView;
    private View zhifuClickView;
    private View ll3ClickView;
    private View ll4ClickView;
    private View rlAllClickView;
    private View projectClickView;

    /**
     * Each lookup throws, naming the field, if the layout lacks the id or the view has another
     * type, so the inflated layout must contain every id used here with a matching class.
     */
    public FragmentBossMine_ViewBinding(final FragmentBossMine target, View source) {
        this.target = target;

        // Display-only views go through findRequiredViewAsType, which finds and casts in one step;
        // no listener is attached to them.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        View view;
        // Clickable views are first found as a plain View so that the same object can be cast into
        // the fragment field and also kept here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        headClickView = view;
        // doClick passes the tapped view itself, so onViewClicked can branch on v.getId(); the
        // debouncing base class drops a repeat tap that arrives before the main thread has handled
        // the last one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the fragment through target, so the fragment
                // stays referenced as long as the listener stays set.
                target.onViewClicked(v);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
        stateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
        target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        checkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvXingji = Utils.findRequiredViewAsType(source, R.id.tv_xingji, "field 'tvXingji'", TextView.class);
        // ll_all is wired like the other rows even though its case in onViewClicked does nothing.
        view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
        target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        allClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bug_ka, "field 'tvBugKa' and method 'onViewClicked'");
        target.tvBugKa = Utils.castView(view, R.id.tv_bug_ka, "field 'tvBugKa'", TextView.class);
        bugKaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
        target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
        walletClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
        target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        orderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_renwu, "field 'llRenwu' and method 'onViewClicked'");
        target.llRenwu = Utils.castView(view, R.id.ll_renwu, "field 'llRenwu'", LinearLayout.class);
        renwuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvLvState is only bound for display; nothing in this code attaches a listener to it.
        target.tvLvState = Utils.findRequiredViewAsType(source, R.id.tv_lv_state, "field 'tvLvState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
        ll1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNameState = Utils.findRequiredViewAsType(source, R.id.tv_name_state, "field 'tvNameState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
        target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
        ll2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhifu, "field 'llZhifu' and method 'onViewClicked'");
        target.llZhifu = Utils.castView(view, R.id.ll_zhifu, "field 'llZhifu'", LinearLayout.class);
        zhifuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
        target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
        ll3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
        target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
        ll4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The refresh layout is bound here, and loadDatas later attaches the header and refresh
        // listener to it, so binding has to happen before loadDatas runs.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // rl_all is cast to RelativeLayout, unlike the LinearLayout rows; the class given here
        // must match the view in the layout, or the cast throws.
        view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onViewClicked'");
        target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
        rlAllClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_project, "field 'll_project' and method 'onViewClicked'");
        target.ll_project = Utils.castView(view, R.id.ll_project, "field 'll_project'", LinearLayout.class);
        projectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the method clear this.target at once and still null the
        // fragment's fields through the local.
        FragmentBossMine target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that reads these fields gets null, so a reply arriving after
        // unbind skips its UI work at the ivHead check in onSuccess.
        target.ivBg = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.tvState = null;
        target.ivCheck = null;
        target.tvMoney = null;
        target.tvXingji = null;
        target.llAll = null;
        target.tvBugKa = null;
        target.tvWalletMoney = null;
        target.llWallet = null;
        target.tvOrder = null;
        target.llOrder = null;
        target.llRenwu = null;
        target.tvLvState = null;
        target.ll1 = null;
        target.tvNameState = null;
        target.ll2 = null;
        target.llZhifu = null;
        target.ll3 = null;
        target.ll4 = null;
        target.mRefreshLayout = null;
        target.rl_all = null;
        target.ll_project = null;

        // Removing each listener breaks the link from the view back to the fragment; dropping the
        // view reference then releases the view from this object too.
        headClickView.setOnClickListener(null);
        headClickView = null;
        stateClickView.setOnClickListener(null);
        stateClickView = null;
        checkClickView.setOnClickListener(null);
        checkClickView = null;
        allClickView.setOnClickListener(null);
        allClickView = null;
        bugKaClickView.setOnClickListener(null);
        bugKaClickView = null;
        walletClickView.setOnClickListener(null);
        walletClickView = null;
        orderClickView.setOnClickListener(null);
        orderClickView = null;
        renwuClickView.setOnClickListener(null);
        renwuClickView = null;
        ll1ClickView.setOnClickListener(null);
        ll1ClickView = null;
        ll2ClickView.setOnClickListener(null);
        ll2ClickView = null;
        zhifuClickView.setOnClickListener(null);
        zhifuClickView = null;
        ll3ClickView.setOnClickListener(null);
        ll3ClickView = null;
        ll4ClickView.setOnClickListener(null);
        ll4ClickView = null;
        rlAllClickView.setOnClickListener(null);
        rlAllClickView = null;
        // Last of the fifteen click views; each field cleared here was set by the constructor, so
        // none is null when unbind runs once.
        projectClickView.setOnClickListener(null);
        projectClickView = null;
    }
}
