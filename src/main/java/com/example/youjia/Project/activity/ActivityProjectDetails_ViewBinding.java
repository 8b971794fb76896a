/*
 * Connects ActivityProjectDetails to its large details layout. The constructor finds every view in
 * source, stores it in the activity's fields, and puts click listeners on tv_back,
 * ll_Service_info, tv_check_more, btn_browse, btn_commit, btn_lianxi and rl_shop, each clickable
 * view kept in its own field. unbind reverses this once: it nulls the activity's fields, then
 * removes each listener. Any id here missing from the layout fails at construction rather than
 * later.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the project details views into the activity's fields. tv_back has no field, so only its click is
 * bound. tv_check_more calls the no-argument onViewClicked(); the other clicks pass the view.
 */
public class ActivityProjectDetails_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value here means the bindings are gone.
     */
    private ActivityProjectDetails target;

    /**
     * One field per clickable view, so unbind can remove exactly the listeners set in the
     * constructor.
     */
    private View viewTvBack;

    private View viewLlServiceInfo;

    private View viewTvCheckMore;

    /**
     * btn_browse, btn_commit and btn_lianxi each get their own kept view, even though all route to
     * the same handler.
     */
    private View viewBtnBrowse;

    private View viewBtnCommit;

    private View viewBtnLianxi;

    private View viewRlShop;

    public ActivityProjectDetails_ViewBinding(ActivityProjectDetails target) {
        // Looks up views from the window's decor view, so it works only after the activity has set
        // its content.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityProjectDetails_ViewBinding(final ActivityProjectDetails target, View source) {
        this.target = target;

        View view;
        // The listener passes p0 on, so onViewClicked can tell tv_back from the other bound views
        // by id.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The following lookups fill fields only; each throws if the id is missing or the view is
        // of another type, naming the field in the message.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // None of the RecyclerViews gets an adapter or a layout manager here.
        target.rv_scheduling = Utils.findRequiredViewAsType(source, R.id.rv_scheduling, "field 'rv_scheduling'", RecyclerView.class);
        target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvRemainingDays = Utils.findRequiredViewAsType(source, R.id.tv_remaining_days, "field 'tvRemainingDays'", TextView.class);
        target.tvFinalTakes = Utils.findRequiredViewAsType(source, R.id.tv_final_takes, "field 'tvFinalTakes'", TextView.class);
        target.tvPointer = Utils.findRequiredViewAsType(source, R.id.tv_pointer, "field 'tvPointer'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        // Containers such as ll_evaluate are bound as LinearLayout, so changing their class in the
        // layout makes this check fail.
        target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
        target.tvPingtai = Utils.findRequiredViewAsType(source, R.id.tv_pingtai, "field 'tvPingtai'", TextView.class);
        target.tvQianbao = Utils.findRequiredViewAsType(source, R.id.tv_qianbao, "field 'tvQianbao'", TextView.class);
        target.tvNoServerCount = Utils.findRequiredViewAsType(source, R.id.tv_NoServerCount, "field 'tvNoServerCount'", TextView.class);
        target.tvDayMoney = Utils.findRequiredViewAsType(source, R.id.tv_DayMoney, "field 'tvDayMoney'", TextView.class);
        // tv_NoDayCount and tv_NodayCount differ only in letter case; they are distinct ids bound
        // to distinct fields, so they must not be merged or swapped.
        target.tvNoDayCount = Utils.findRequiredViewAsType(source, R.id.tv_NoDayCount, "field 'tvNoDayCount'", TextView.class);
        target.tvShiDayCount = Utils.findRequiredViewAsType(source, R.id.tv_ShiDayCount, "field 'tvShiDayCount'", TextView.class);
        target.tvNodayCount = Utils.findRequiredViewAsType(source, R.id.tv_NodayCount, "field 'tvNodayCount'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
        target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
        target.tv_project_day = Utils.findRequiredViewAsType(source, R.id.tv_project_day, "field 'tv_project_day'", TextView.class);
        target.ll_noShow = Utils.findRequiredViewAsType(source, R.id.ll_noShow, "field 'll_noShow'", LinearLayout.class);
        // actionbar must be an androidx Toolbar in the layout, since the type check uses that
        // class.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // Field names in mixed styles, such as tvServerPrice and tv_project_day, are used exactly
        // as declared in the activity; renaming one needs the same change here and in unbind.
        target.tvServerPrice = Utils.findRequiredViewAsType(source, R.id.tv_ServerPrice, "field 'tvServerPrice'", TextView.class);
        target.tvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_moneyCount, "field 'tvMoneyCount'", TextView.class);
        target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
        target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_dayCount, "field 'tvDayCount'", TextView.class);
        target.tvWu = Utils.findRequiredViewAsType(source, R.id.tv_wu, "field 'tvWu'", TextView.class);
        // findRequiredView gets the view once, castView types it for the field, and the same
        // instance is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_Service_info, "field 'llServiceInfo' and method 'onViewClicked'");
        target.llServiceInfo = Utils.castView(view, R.id.ll_Service_info, "field 'llServiceInfo'", LinearLayout.class);
        viewLlServiceInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These LinearLayout sections get fields only; no listener or visibility is set on them
        // here.
        target.llYongjin = Utils.findRequiredViewAsType(source, R.id.ll_yongjin, "field 'llYongjin'", LinearLayout.class);
        target.ll_remarks = Utils.findRequiredViewAsType(source, R.id.ll_remarks, "field 'll_remarks'", LinearLayout.class);
        target.llDaoQian = Utils.findRequiredViewAsType(source, R.id.ll_daoQian, "field 'llDaoQian'", LinearLayout.class);
        target.llSettleAccounts = Utils.findRequiredViewAsType(source, R.id.ll_settle_accounts, "field 'llSettleAccounts'", LinearLayout.class);
        // view_line is typed as plain View, so any view class under that id passes the check.
        target.view_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view_line'", View.class);
        // tv_title is a different id from tv_title_name above; both are bound.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_more, "field 'tvCheckMore' and method 'onViewClicked'");
        target.tvCheckMore = Utils.castView(view, R.id.tv_check_more, "field 'tvCheckMore'", TextView.class);
        viewTvCheckMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
        // btn_browse, btn_commit and btn_lianxi follow the same pattern: field, kept view and a
        // debouncing listener that passes the view.
        view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'onViewClicked'");
        target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", Button.class);
        viewBtnBrowse = view;
        // A quick second tap on any bound view is dropped until the main thread has handled the
        // first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_commit binds a field and a click here just as on the evaluation screen, but into
        // ActivityProjectDetails.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lianxi, "field 'btn_lianxi' and method 'onViewClicked'");
        target.btn_lianxi = Utils.castView(view, R.id.btn_lianxi, "field 'btn_lianxi'", Button.class);
        viewBtnLianxi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvProjectAddress, tvProjectShop and ivPicture use the same ids as on the evaluation
        // screen, but bind into this activity.
        target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
        target.tvProjectShop = Utils.findRequiredViewAsType(source, R.id.tv_project_shop, "field 'tvProjectShop'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        // rl_data and rl_title are RelativeLayouts; rl_shop further down is also a RelativeLayout
        // but carries a click.
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
        target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_Schedule, "field 'tvSchedule'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // iv_head, iv_user_head and iv_picture are three separate ImageViews, each with its own
        // field.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        // rl_shop is a whole RelativeLayout made clickable; the same view is both the field and
        // the listener's source.
        view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rl_shop' and method 'onViewClicked'");
        target.rl_shop = Utils.castView(view, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
        viewRlShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last lookup; a failure anywhere above stops construction and leaves the fields bound
        // so far set on the activity.
        target.tv_ShopState = Utils.findRequiredViewAsType(source, R.id.tv_ShopState, "field 'tv_ShopState'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityProjectDetails target = this.target;
        // Throws on a second call, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the order they were bound, so a newly added binding needs a
        // matching line here.
        target.tvTitleName = null;
        target.rv_scheduling = null;
        target.rvEvaluate = null;
        target.rvData = null;
        target.tvRemainingDays = null;
        target.tvFinalTakes = null;
        target.tvPointer = null;
        target.tvProjectName = null;
        target.llEvaluate = null;
        target.tvPingtai = null;
        target.tvQianbao = null;
        target.tvNoServerCount = null;
        target.tvDayMoney = null;
        target.tvNoDayCount = null;
        target.tvShiDayCount = null;
        target.tvNodayCount = null;
        target.tvRemark = null;
        target.ll_button = null;
        target.tv_show = null;
        target.tv_project_day = null;
        target.ll_noShow = null;
        target.actionbar = null;
        target.tvMoney = null;
        target.tvServerPrice = null;
        target.tvMoneyCount = null;
        target.tvInfoName = null;
        target.tvDayCount = null;
        target.tvWu = null;
        // llServiceInfo is nulled with the other fields, but its listener is removed only below
        // through viewLlServiceInfo.
        target.llServiceInfo = null;
        target.llYongjin = null;
        target.ll_remarks = null;
        target.llDaoQian = null;
        target.llSettleAccounts = null;
        target.view_line = null;
        target.tvTitle = null;
        target.tvContent = null;
        // tvCheckMore and viewTvCheckMore refer to the same view; both references are cleared.
        target.tvCheckMore = null;
        target.rlTitle = null;
        target.ivUserHead = null;
        target.btnBrowse = null;
        target.btnCommit = null;
        target.btn_lianxi = null;
        target.tvProjectAddress = null;
        target.tvProjectShop = null;
        target.tvTitleRight = null;
        target.rlData = null;
        target.tvServiceType = null;
        target.tvSchedule = null;
        target.tvState = null;
        target.tvUserName = null;
        target.ivHead = null;
        target.tvBrand = null;
        target.ivPicture = null;
        target.rl_shop = null;
        target.tv_ShopState = null;

        // Listeners go last; each is removed before its kept view is released, and skipping one
        // would leave that view holding the activity through target.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewLlServiceInfo.setOnClickListener(null);
        viewLlServiceInfo = null;
        viewTvCheckMore.setOnClickListener(null);
        viewTvCheckMore = null;
        viewBtnBrowse.setOnClickListener(null);
        viewBtnBrowse = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewBtnLianxi.setOnClickListener(null);
        viewBtnLianxi = null;
        // rl_shop's listener is removed last, matching its place as the last click bound in the
        // constructor.
        viewRlShop.setOnClickListener(null);
        viewRlShop = null;
    }
}
