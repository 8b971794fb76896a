/*
 * Shows a user profile page: each resume and each pull-to-refresh sends the user-details request,
 * and onSuccess parses the JSON reply to fill the avatar, name, state, counts, wallet and order
 * texts. onSuccess also keeps a few reply values in fields for later navigation. Every bound
 * clickable view reports to onViewClicked, which opens the matching screen and passes the kept
 * invite and verification values as intent extras. Those values are null, or 0 for is_auth, until
 * a reply with code 1 and non-null user info has been handled, so a screen opened before then gets
 * empty extras.
 */
package com.example.youjia.MineHome.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.MineHome.activity.ActivityBuyChatAboutTheCard;
import com.example.youjia.MineHome.activity.ActivityCustomerServiceAndHelps;
import com.example.youjia.MineHome.activity.ActivityEditPersonalInformation;
import com.example.youjia.MineHome.activity.ActivityMyOrderList;
import com.example.youjia.MineHome.activity.ActivityPay;
import com.example.youjia.MineHome.activity.ActivityRealNameAuthentication;
import com.example.youjia.MineHome.activity.ActivitySet;
import com.example.youjia.MineHome.activity.ActivityTask;
import com.example.youjia.MineHome.activity.ActivityWallet;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.Project.activity.ActivityChooseShop;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class FragmentBossMine extends BasePagerFragment {


    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_xingji)
    TextView tvXingji;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_bug_ka)
    TextView tvBugKa;
    @BindView(R.id.tv_wallet_money)
    TextView tvWalletMoney;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_renwu)
    LinearLayout llRenwu;
    @BindView(R.id.tv_lv_state)
    TextView tvLvState;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_name_state)
    TextView tvNameState;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_zhifu)
    LinearLayout llZhifu;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    /**
     * Sends the requests; the integer code given with each call comes back as the request argument
     * of onSuccess.
     */
    private RequestData requestData = new RequestIntentData();
    /**
     * Assigned in loadDatas and used by onSuccess to parse the reply, so it has to be set before
     * the first reply is handled.
     */
    private Gson gson;
    /**
     * Sent with every user-details call and compared in onSuccess to pick this reply out from
     * other request codes.
     */
    private static final int requestGetUserDetails = 11;

    @Override
    protected int getContentId() {
        return R.layout.fragment_boss_mine;
    }

    @Override
    protected void loadDatas() {
        super.loadDatas();
        showNetProgessDialog("", true);
        gson = new Gson();
        //设置 Header 为 贝塞尔雷达 样式
        mRefreshLayout.setRefreshHeader(new BezierRadarHeader(getContext()).setEnableHorizontalDrag(true));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after a fixed 2000 ms delay, whether or not the new
                // request has replied by then.
                refreshLayout.finishRefresh(2000);
                // This is the same call as in onResume, so a pull just repeats the resume-time
                // reload.
                requestData.requestGetUserDetails(requestGetUserDetails, FragmentBossMine.this, getContext());
            }
        });

        // When the stored account's mobile equals this fixed number, the ll2 row, whose click
        // opens real-name verification, is hidden, and that screen can't be reached from this
        // page.
        if (SPEngine.getSPEngine().getUserInfo().getMobile().equals("13800000000")) {
            ll2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the edit, wallet or verification screens
        // reloads the shown values.
        requestData.requestGetUserDetails(requestGetUserDetails, this, getContext());
    }

    /**
     * Kept from the last handled reply and read only in onViewClicked to fill intent extras.
     */
    private String invcode;
    private String inv_url;
    private int is_auth;
    private String id_name;
    private String id_number;
    private ArrayList<String> id_card_pic;

    @Override
    public void onSuccess(int request, String msg) {
        super.onSuccess(request, msg);
        // Replies to other request codes fall through without touching this page.
        if (request == requestGetUserDetails) {
            BossUserEntity entity = gson.fromJson(msg, BossUserEntity.class);
            // Only a reply with code 1 changes anything; any other code leaves the views and the
            // kept fields as they were.
            if (entity.getCode() == 1) {
                BossUserEntity.DataBean.UserInfoBean user_info = entity.getData().getUser_info();
                // Once the views are unbound (the app closed before the reply), nothing is touched.
                if (user_info != null && ivHead != null) {
                    String realname = user_info.getRealname();
                    String avatar = user_info.getAvatar();
                    user_info.getState_text();
                    String is_auth_text = user_info.getIs_auth_text();
                    String money = user_info.getMoney();
                    String count_Project = user_info.getCount_Project();
                    String count_price = user_info.getCount_price();
                    String action_project = user_info.getAction_project();
                    inv_url = user_info.getInv_url();
                    is_auth = user_info.getIs_auth();
                    // Only an is_auth of exactly 10 sets the verification text to
                    // R.color.color_FD7D18; any other value leaves its color as it is.
                    if (is_auth == 10) {
                        tvNameState.setTextColor(getResources().getColor(R.color.color_FD7D18));
                    }
                    id_name = user_info.getId_name();
                    id_number = user_info.getId_number();
                    id_card_pic = user_info.getId_card_pic();
                    // Loads the avatar into ivHead, passing 5 to GlideRoundTransform, and shows
                    // icon_moren if the load fails.
                    Glide.with(getContext())
                            .load(avatar)
                            .apply(new RequestOptions().transform(new GlideRoundTransform(getContext(), 5)).error(R.mipmap.icon_moren))
                            .into(ivHead);
                    tvUserName.setText(realname);
                    tvState.setText(user_info.getIs_adopt());
                    tvNameState.setText(is_auth_text);
                    // The mapping goes by the getters, not the view names: tvXingji gets
                    // count_price and tvMoney gets count_Project.
                    tvXingji.setText(count_price);
                    tvMoney.setText(count_Project);
                    tvWalletMoney.setText(money);
                    // Example: an action_project of "3" shows "3个订单进行中"; string concatenation
                    // turns a null value into "null个订单进行中".
                    tvOrder.setText(action_project + "个订单进行中");
                    invcode = user_info.getInvcode();
                }
            }
        }
    }

    /**
     * All fifteen ids listed here share this one handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.iv_check, R.id.rl_all, R.id.iv_head, R.id.ll_all, R.id.tv_bug_ka, R.id.ll_wallet, R.id.ll_order, R.id.ll_project,
            R.id.ll_renwu, R.id.ll_2, R.id.ll_zhifu, R.id.ll_3, R.id.ll_4, R.id.ll_1, R.id.tv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // These four cases have no break until the last one, so tapping the check icon, the
            // avatar, rl_all or the state text all open the profile editor.
            case R.id.iv_check:
                //个人信息管理
            case R.id.iv_head:
                //个人信息管理
            case R.id.rl_all:
                //个人信息管理
            case R.id.tv_state:
                //个人信息管理
                startActivity(new Intent(activity, ActivityEditPersonalInformation.class));

                break;
            case R.id.ll_renwu:
                //任务
                Intent intent = new Intent(activity, ActivityTask.class);
                // invcode and inv_url come from the last handled reply and are null if none has
                // arrived yet.
                intent.putExtra("invcode",invcode);
                intent.putExtra("inv_url",inv_url);
                startActivity(intent);
                break;
            case R.id.ll_2:
                //实名
                Intent authIntent = new Intent(activity, ActivityRealNameAuthentication.class);
                // Passes the verification status and ID details kept from the reply; id_card_pic
                // goes in as the ArrayList itself.
                authIntent.putExtra("is_auth", is_auth);
                authIntent.putExtra("id_name", id_name);
                authIntent.putExtra("id_number", id_number);
                authIntent.putExtra("id_card_pic", id_card_pic);
                startActivity(authIntent);
                break;
            case R.id.tv_bug_ka:
                //聊天卡
                startActivity(new Intent(activity, ActivityBuyChatAboutTheCard.class));
                break;
            case R.id.ll_project:
                //项目
                Intent 项目 = new Intent(activity, ActivityMyOrderList.class);
                项目.putExtra("type", 1);
                startActivity(项目);

                break;
            case R.id.ll_order:
                //订单
                startActivity(new Intent(activity, ActivityMyOrderList.class));

                break;
            case R.id.ll_wallet:
                //wallet
                startActivity(new Intent(activity, ActivityWallet.class));
                break;
            case R.id.ll_zhifu:
                //支付
                startActivity(new Intent(activity, ActivityPay.class));

                break;
            case R.id.ll_3:
                //客服与帮助
                startActivity(new Intent(activity, ActivityCustomerServiceAndHelps.class));

                break;
            case R.id.ll_4:
                //设置
                startActivity(new Intent(activity, ActivitySet.class));
                break;
            case R.id.ll_1:
                //选择店铺
                Intent project = new Intent(activity, ActivityChooseShop.class);
                // The shop chooser also receives type = 1.
                project.putExtra("type", 1);
                startActivity(project);
                break;
            // ll_all has a click listener, but its case does nothing.
            case R.id.ll_all:
                break;
        }
    }
}
