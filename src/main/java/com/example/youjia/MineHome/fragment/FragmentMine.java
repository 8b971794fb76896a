/*
 * Fetches the signed-in user's details, shows them as a profile summary, and opens other screens
 * when its entries are tapped. On every onResume, and on every pull of the refresh layout, it asks
 * RequestIntentData for the details under request code 11. onSuccess parses the reply with Gson,
 * keeps the identity and invite values in fields, and fills the bound views. onViewClicked reads
 * those kept fields to build intents, so before the first reply it passes null, zero or empty
 * values. init must run before any reply arrives, because onSuccess uses the Gson instance that
 * init creates.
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
import com.example.youjia.MineHome.activity.ActivityMyOrderList;
import com.example.youjia.MineHome.activity.ActivityMyServerList;
import com.example.youjia.MineHome.activity.ActivityPay;
import com.example.youjia.MineHome.activity.ActivityRealNameAuthentication;
import com.example.youjia.MineHome.activity.ActivitySet;
import com.example.youjia.MineHome.activity.ActivityTask;
import com.example.youjia.MineHome.activity.ActivityWallet;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.activity.ActivityTheTeacherIn;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 我的，老板版个人主页
 */
public class FragmentMine extends BasePagerFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_project_count)
    TextView tvProjectCount;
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
    @BindView(R.id.ll_auction_calendar)
    LinearLayout llAuctionCalendar;
    @BindView(R.id.tv_lv_state)
    TextView tvLvState;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_name_state)
    TextView tvNameState;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_zhifu)
    LinearLayout llZhifu;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.ll_sever)
    LinearLayout ll_sever;
    /**
     * Created in init and used by onSuccess, so a reply that arrived before init would have no
     * parser.
     */
    private Gson gson;
    /**
     * Request code passed to requestGetUserDetails and compared in onSuccess, which tells this
     * reply apart from others reaching the same callback.
     */
    private static final int requestGetUserDetails = 11;
    private RequestData requestData = new RequestIntentData();
    /**
     * Holds the last parsed reply, or null until one arrives. The header taps pass its data, or
     * null, to ActivityTheTeacherIn.
     */
    private BossUserEntity userEntity;
    /**
     * These fields copy the last user_info received and supply the extras for the intents in
     * onViewClicked. Until then is_auth is 0 and the strings and list are null.
     */
    private String avatar;
    private String realname;
    private String inv_url;
    private int is_auth;
    private String id_name;
    private String id_number;
    private ArrayList<String> id_card_pic;
    private String invcode;

    @Override
    protected int getContentId() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    protected void loadDatas() {
        super.loadDatas();
        // Pull-to-refresh sends the same details request as onResume. Unlike onResume, it also
        // calls showNetProgessDialog first.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Asks the layout to end the refresh animation after 2000 ms, whatever the request
                // does. onSuccess may end it sooner if the reply comes while it is still
                // refreshing.
                refreshlayout.finishRefresh(2000);
                showNetProgessDialog("", false);
                requestData.requestGetUserDetails(requestGetUserDetails, FragmentMine.this, getContext());
            }
        });
    }

    @Override
    protected void init(View view) {
        gson = new Gson();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the fragment, so the profile is fetched again every time the
        // fragment resumes, not only on the first load.
        requestData.requestGetUserDetails(requestGetUserDetails, FragmentMine.this, getContext());
    }

    @Override
    public void onSuccess(int responseCode, String result) {
        // The base handler runs first, for every response code, before this one checks the code.
        super.onSuccess(responseCode, result);
        if(responseCode == requestGetUserDetails){
            // mRefreshLayout is null once the views are unbound, so a reply that arrives after
            // teardown skips this step.
            if (mRefreshLayout != null) {
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
            }
            userEntity = gson.fromJson(result, BossUserEntity.class);
            // Only a code of 1 changes anything. Any other code leaves the kept fields and the
            // shown text as they were.
            if(userEntity.getCode() == 1){
                BossUserEntity.DataBean.UserInfoBean user_info = userEntity.getData().getUser_info();
                // With no user_info, or once the views are unbound, every cached value and shown
                // text stays as it was.
                if(user_info != null && ivHead != null){
                    realname = user_info.getRealname();
                    avatar = user_info.getAvatar();
                    String state_text = user_info.getState_text();
                    String is_auth_text  = user_info.getIs_auth_text();
                    String money  = user_info.getMoney();
                    user_info.getCount_Project();
                    user_info.getCount_price();
                    String action_project = user_info.getAction_project();
                    inv_url = user_info.getInv_url();
                    is_auth = user_info.getIs_auth();
                    // Only an is_auth of 10 sets the label to color_FD7D18. Other values leave the
                    // color it already had, including one set by an earlier reply.
                    if(is_auth == 10){
                        tvNameState.setTextColor(getResources().getColor(R.color.color_FD7D18));
                    }
                    id_name = user_info.getId_name();
                    id_number = user_info.getId_number();
                    id_card_pic = user_info.getId_card_pic();
                    // Loads the avatar URL through GlideRoundTransform with argument 5. If the
                    // load fails, icon_moren is shown instead.
                    Glide.with(getContext()).load(avatar).apply(new RequestOptions().transform(new GlideRoundTransform(getContext(),5)).error(R.mipmap.icon_moren)).into(ivHead);
                    tvUserName.setText(realname);
                    tvState.setText(user_info.getIs_adopt());
                    tvNameState.setText(is_auth_text);
                    // Appending an empty string turns the value into text. setText then shows it
                    // rather than treating an int as a resource id. The same holds for the project
                    // count below.
                    tvXingji.setText(user_info.getStar()+"");
                    tvMoney.setText(user_info.getCount_price());
                    tvWalletMoney.setText(money);
                    // Adds a fixed suffix to the count. For example, an action_project of "3" is
                    // shown as "3个订单进行中".
                    tvOrder.setText(action_project+"个订单进行中");
                    tvProjectCount.setText(user_info.getCount_Project()+"");
                    tvLvState.setText(state_text);
                    // invcode and inv_url, saved here, are what the ll_renwu entry passes to
                    // ActivityTask.
                    invcode = user_info.getInvcode();
                }
            }
        }
    }

    /**
     * Every id listed here is routed to this method. ll_all, tv_order and ll_auction_calendar have
     * no case, so taps on them fall through the switch and do nothing.
     */
    @OnClick({R.id.iv_head, R.id.tv_user_name, R.id.rl_all, R.id.ll_sever, R.id.tv_state, R.id.iv_check, R.id.ll_all, R.id.tv_bug_ka, R.id.ll_wallet, R.id.tv_order, R.id.ll_order, R.id.ll_renwu, R.id.ll_auction_calendar, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_zhifu, R.id.ll_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bug_ka:
                startActivity(new Intent(activity, ActivityBuyChatAboutTheCard.class));
                break;
            case R.id.iv_head:
            case R.id.tv_user_name:
            case R.id.iv_check:
            case R.id.tv_state:
            case R.id.rl_all:
                // Five header entries share this branch. Each opens ActivityTheTeacherIn with type
                // 1 and the last reply's data, or null before any reply.
                Intent intent = new Intent(activity, ActivityTheTeacherIn.class);
                intent.putExtra("dataBean",userEntity == null ? null : userEntity.getData());
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.ll_1:
                //查看个人主页
                if(realname != null && realname.length() > 0 && avatar != null && avatar.length() > 0){
                    Intent intent1 = new Intent(activity, ActivityTalentForDetails.class);
                    intent1.putExtra("uid",SPEngine.getSPEngine().getUserInfo().getUid());
                    startActivity(intent1);
                }else{
                    showToast("请先完善个人资料");
                    Intent intent1 = new Intent(activity, ActivityTheTeacherIn.class);
                    intent1.putExtra("dataBean",userEntity == null ? null : userEntity.getData());
                    intent1.putExtra("type",1);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_2:
                //认证
                Intent intent2 = new Intent(activity, ActivityRealNameAuthentication.class);
                // Passes the auth values kept from the last reply. Before one arrives, is_auth is
                // 0 and the other three are null.
                intent2.putExtra("is_auth",is_auth);
                intent2.putExtra("id_name",id_name);
                intent2.putExtra("id_number",id_number);
                // An ArrayList is Serializable, so this call resolves to the Serializable overload
                // of putExtra.
                intent2.putExtra("id_card_pic",id_card_pic);
                startActivity(intent2);
                break;
            case R.id.ll_wallet:
                startActivity(new Intent(activity, ActivityWallet.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(activity, ActivityMyOrderList.class));
                break;
            case R.id.ll_zhifu:
                startActivity(new Intent(activity, ActivityPay.class));
                break;
            case R.id.ll_renwu:
                Intent intent4 = new Intent(activity, ActivityTask.class);
                // Both invite values come from the last reply and are null if none has arrived
                // yet.
                intent4.putExtra("invcode",invcode);
                intent4.putExtra("inv_url",inv_url);
                startActivity(intent4);
                break;
            case R.id.ll_3:
                startActivity(new Intent(activity, ActivityCustomerServiceAndHelps.class));
                break;
            case R.id.ll_4:
                startActivity(new Intent(activity, ActivitySet.class));
                break;
            case R.id.ll_sever:
                startActivity(new Intent(activity, ActivityMyServerList.class));
                break;
        }
    }
}
