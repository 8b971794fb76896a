/*
 * Shows one store project's details and drives its workflow actions from a server response.
 * onResume requests the details for the store_project_id extra. onSuccess parses the reply with
 * Gson into ProjectDetailsEntity, fills the views and refreshes the scheduling and evaluation
 * lists. It then sets button labels and visibility from the project state, the settlement/refund
 * after_state and the user's ident. The click handlers read the shared fields state, after_state,
 * data and indent, and in places the current button label, to choose which screen to open. Edits
 * started with request code 33 either reload or close this screen in onActivityResult.
 */
package com.example.youjia.Project.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.MineHome.activity.ActivityShopInfo;
import com.example.youjia.Project.adapter.AdapterProjectEvauateList;
import com.example.youjia.Project.adapter.AdapterProjectSchedule;
import com.example.youjia.Project.adapter.AdapterSchedulingList;
import com.example.youjia.Project.bean.MyProjectListEntity;
import com.example.youjia.Project.bean.ProjectDetailsEntity;
import com.example.youjia.Project.bean.ProjectScheduleEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.ToastUtils;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.CustomLinearLayoutManager;
import com.example.youjia.activity.ActivityRegister;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityProjectDetails extends BaseActivity {
    /**
     * Request codes handed to RequestData and switched on in onSuccess to tell responses apart. 11
     * marks the details load; 123 marks an action reply whose success triggers another details
     * load.
     */
    private static final int requestGetProjectDetails = 11;
    private static final int requestActionServiceProject = 123;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_scheduling)
    RecyclerView rv_scheduling;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_remaining_days)
    TextView tvRemainingDays;
    @BindView(R.id.tv_final_takes)
    TextView tvFinalTakes;
    @BindView(R.id.tv_pointer)
    TextView tvPointer;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tv_pingtai)
    TextView tvPingtai;
    @BindView(R.id.tv_qianbao)
    TextView tvQianbao;
    @BindView(R.id.tv_NoServerCount)
    TextView tvNoServerCount;
    @BindView(R.id.tv_DayMoney)
    TextView tvDayMoney;
    @BindView(R.id.tv_NoDayCount)
    TextView tvNoDayCount;
    @BindView(R.id.tv_ShiDayCount)
    TextView tvShiDayCount;
    @BindView(R.id.tv_NodayCount)
    TextView tvNodayCount;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_button)
    LinearLayout ll_button;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_project_day)
    TextView tv_project_day;
    @BindView(R.id.ll_noShow)
    LinearLayout ll_noShow;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ServerPrice)
    TextView tvServerPrice;
    @BindView(R.id.tv_moneyCount)
    TextView tvMoneyCount;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.tv_dayCount)
    TextView tvDayCount;
    @BindView(R.id.tv_wu)
    TextView tvWu;
    @BindView(R.id.ll_Service_info)
    LinearLayout llServiceInfo;
    @BindView(R.id.ll_yongjin)
    LinearLayout llYongjin;
    @BindView(R.id.ll_remarks)
    LinearLayout ll_remarks;
    @BindView(R.id.ll_daoQian)
    LinearLayout llDaoQian;
    @BindView(R.id.ll_settle_accounts)
    LinearLayout llSettleAccounts;
    @BindView(R.id.view_line)
    View view_line;

    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_check_more)
    TextView tvCheckMore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.btn_browse)
    Button btnBrowse;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_lianxi)
    Button btn_lianxi;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_project_shop)
    TextView tvProjectShop;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_Schedule)
    TextView tvSchedule;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.rl_shop)
    RelativeLayout rl_shop;
    @BindView(R.id.tv_ShopState)
    TextView tv_ShopState;
    /**
     * Whole parsed response from the last details load. It is kept only so the failure branch can
     * read its message alongside the code.
     */
    private ProjectDetailsEntity detailsEntity;
    private Gson gson;
    private RequestData requestData=new RequestIntentData();
    /**
     * Payload of the last successful load. It is null until the first response arrives, and most
     * screens opened from here receive it as the dataBean extra.
     */
    private ProjectDetailsEntity.DataBean data;
    /**
     * Read once, when the activity object is constructed, so it is a snapshot of the stored user.
     * The login checks in onViewClicked call getIdent() again instead of using it. Branches
     * compare it with 10 and 20, and some treat every value other than 10 like 20.
     */
    private int indent= SPEngine.getSPEngine().getUserInfo().getIdent();
    private String store_project_id;
    private AdapterSchedulingList adapterSchedulingList;
    /**
     * Backing lists shared with the two adapters. onSuccess clears and refills these same
     * instances and then notifies, so the adapters must keep the references they were given rather
     * than copies.
     */
    private List<ProjectDetailsEntity.DataBean.CapGapBean> mSchedulingList=new ArrayList<>();
    private List<ProjectDetailsEntity.DataBean.CommentBean> mCommentList=new ArrayList<>();
    private AdapterProjectEvauateList adapterProjectEvauateList;
    /**
     * Project state from the last load. The click handlers branch on it, so it has to stay in step
     * with the labels onSuccess chose for the same value.
     */
    private int state;
    private String uid;
    private String avatar;
    private String realname;
    /**
     * Settlement/refund state from the last load. Before any load it is the int default 0, which
     * is also the only value that lets a schedule item open the start-time picker.
     */
    private int after_state;
    /**
     * Taken from store_info on load and sent to the shop screen. It stays 0 if no load has carried
     * store_info yet.
     */
    private int store_id;
    /**
     * Refund review state, copied only while after_state is 20 and refund_info is present.
     */
    private int mState;

    @Override
    public void init() {
        tvTitleName.setText("项目详情");
        // Only the id is read here. The request itself is sent from onResume, so the details
        // reload each time the screen comes back to the foreground.
        store_project_id = getIntent().getStringExtra("store_project_id");
    }

    @Override
    public void loadData() {
        super.loadData();
        showNetProgessDialog("",false);
        // onSuccess parses with this instance, so loadData must have run before the first details
        // response is handled.
        gson = new Gson();
        setSchedulingList();
        setProjectEvauateList();
        // For the account whose stored mobile equals this fixed number, the remarks row is hidden.
        // No other account is affected.
        if (SPEngine.getSPEngine().getUserInfo().getMobile().equals("13000000000")){
            ll_remarks.setVisibility(View.GONE);
        }

    }

    /**
     * Vertical list of evaluations over mCommentList. It starts empty and is filled by onSuccess.
     */
    private void setProjectEvauateList() {
        rvEvaluate.setLayoutManager(new LinearLayoutManager(ActivityProjectDetails.this));
        adapterProjectEvauateList = new AdapterProjectEvauateList(ActivityProjectDetails.this, mCommentList);
        rvEvaluate.setAdapter(adapterProjectEvauateList);


    }

    /**
     * Schedule rows use CustomLinearLayoutManager over mSchedulingList. The adapter is created
     * once and later refreshed in place by onSuccess.
     */
    private void setSchedulingList() {
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(ActivityProjectDetails.this);
        rv_scheduling.setLayoutManager(manager);
        adapterSchedulingList = new AdapterSchedulingList(ActivityProjectDetails.this, mSchedulingList);
        rv_scheduling.setAdapter(adapterSchedulingList);
        adapterSchedulingList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps do nothing for ident 20, or once the project has any settlement/refund
                // state. Otherwise the tapped CapGapBean goes to the start-time picker with type 1
                // and the whole details object.
                if (indent==20){
                    return;
                }
                if (after_state!=0){
                    return;
                }
                Intent intent = new Intent(ActivityProjectDetails.this, ActivityChooseServerStartTime.class);
                intent.putExtra("dataBean", data);
                intent.putExtra("type", 1);
                // The cast selects the putExtra(String, Serializable) overload, so the bean
                // travels as a Serializable extra.
                intent.putExtra("paiDan",(Serializable)mSchedulingList.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 进度条列表
     * @param proBarState
     */
    private void setProBarList(int proBarState) {
        // Rebuilt on every load as a fresh six-column grid and adapter over
        // Utils.getProjectScheduleList(). proBarState tells the adapter which step the project has
        // reached.
        rvData.setLayoutManager(new GridLayoutManager(ActivityProjectDetails.this,6));
        List<ProjectScheduleEntity> projectScheduleList = Utils.getProjectScheduleList();
        rvData.setAdapter(new AdapterProjectSchedule(ActivityProjectDetails.this,projectScheduleList,proBarState));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not once in init, means edits made on screens opened from this one show
        // up when the user returns.
        requestData.requestGetProjectDetails(requestGetProjectDetails,this,ActivityProjectDetails.this,store_project_id);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode){
            case requestGetProjectDetails:
                // A code of 1 means success. Any other code shows the server message and closes
                // the screen, so no half-filled view is left open.
                detailsEntity = gson.fromJson(response, ProjectDetailsEntity.class);
                if (detailsEntity.getCode() == 1) {
                    data = detailsEntity.getData();
                    // A success code without a data object still closes the screen, because every
                    // step below dereferences data.
                    if (data==null){
                        finish();
                        return;
                    }
                    tvProjectName.setText(data.getProject_name());
                    Glide.with(getApplicationContext())
                            .load(data.getAvatar())
                            .apply(new RequestOptions().transform(new GlideRoundTransform(ActivityProjectDetails.this, 5)))
                            .into(ivHead);
                    realname = data.getRealname();
                    uid = data.getUid();
                    avatar = data.getAvatar();
                    tvUserName.setText(realname);
                    tvServiceType.setText(data.getType_title());
                    tvMoney.setText(data.getBudget_price());
                    tvSchedule.setText(data.getSlot_time());
                    tvRemark.setText(data.getDescribe());
                    tvState.setText(data.getState_text());
                    tv_project_day.setText(data.getProject_day());
                    // For ident 20, the action row is hidden when the project's uid differs from
                    // the logged-in uid, so only the owner sees the buttons.
                    if (SPEngine.getSPEngine().getUserInfo().getIdent()==20 && !data.getUid().equals(SPEngine.getSPEngine().getUserInfo().getUid())){
                        ll_button.setVisibility(View.GONE);
                    }

                    // The section is shown only when there is at least one comment. With a null or
                    // empty list the old items stay in mCommentList, but the whole section is
                    // hidden.
                    if (data.getComment() != null && data.getComment().size() > 0) {
                        mCommentList.clear();
                        mCommentList.addAll(data.getComment());
                        adapterProjectEvauateList.notifyDataSetChanged();
                        llEvaluate.setVisibility(View.VISIBLE);
                    }else{
                        llEvaluate.setVisibility(View.GONE);
                    }

                     //店铺信息
                    ProjectDetailsEntity.DataBean.StoreInfoBean store_info = data.getStore_info();
                    if (store_info != null) {
                        tvProjectShop.setText(store_info.getStore_name());
                        // Province and city are joined with no separator; for example, province
                        // "A" and city "B" show as "AB".
                        tvProjectAddress.setText(store_info.getProvince() + store_info.getCity());
                        store_id = store_info.getStore_id();
                        tvBrand.setText(store_info.getStore_brand());//店铺品牌
                        // Only the first album image is loaded. With no album the previous
                        // picture, if any, is left in place.
                        if (store_info.getStore_album() != null && store_info.getStore_album().size() > 0) {
                            Glide.with(getApplicationContext())
                                    .load(store_info.getStore_album().get(0))
                                    .apply(new RequestOptions().transform(new GlideRoundTransform(ActivityProjectDetails.this,5)))
                                    .into(ivPicture);
                        }

                        if (store_info.getState() == 10) {
                            tv_ShopState.setVisibility(View.VISIBLE);
                        } else {
                            tv_ShopState.setVisibility(View.GONE);
                        }
                    }
                    // Both main buttons are made visible before the state switch hides what it
                    // does not need. Without this reset, a button hidden by an earlier load would
                    // stay hidden after onResume reloads. btn_lianxi and ll_button get no such
                    // reset, so a state they got from an earlier load carries over.
                    btnCommit.setVisibility(View.VISIBLE);
                    btnBrowse.setVisibility(View.VISIBLE);
                    //项目进度条
                    if (data.getState() == 30) {
                        setProBarList(20);
                    } else {
                        setProBarList(data.getState());
                    }

                    //排单信息
                    mSchedulingList.clear();
                    if (data.getCap_gap() != null) {
                        mSchedulingList.addAll(data.getCap_gap());
                    }
                    adapterSchedulingList.notifyDataSetChanged();
                    //项目状态
                    state = data.getState();

                    // Only sets the labels and visibility for each state; the matching actions
                    // live in onViewClicked. A state not listed here keeps both main buttons
                    // visible with whatever text they last had.
                    switch (state) {
                        case 10://项目发布
                            btnCommit.setVisibility(View.GONE);
                            btnBrowse.setText("修改项目");
                            break;
                        case 20://项目沟通
                            if (indent == 20) {
                                btnCommit.setVisibility(View.VISIBLE);
                                btnBrowse.setVisibility(View.VISIBLE);
                                btnBrowse.setText("修改项目");
                                btnCommit.setText("邀请老师");
                            }

                            // Under state 20, ident 10 keeps only btnCommit, labelled for project
                            // communication. That label leads to the chat branch in onViewClicked.
                            if (indent == 10) {
                                btnBrowse.setVisibility(View.GONE);
                                btnCommit.setText("项目沟通");
                            }

                            break;
                        case 30://项目招募
                            btnCommit.setVisibility(View.GONE);
                            btnBrowse.setText("修改项目");
                            break;
                        case 40://项目确认
                            if (indent == 20) {
                                btnBrowse.setVisibility(View.GONE);
                                btnCommit.setVisibility(View.VISIBLE);
                                btn_lianxi.setVisibility(View.VISIBLE);
                                btnCommit.setText("取消订单");
                                btn_lianxi.setText("联系老师");
                            }
                            if (indent == 10) {
                                btn_lianxi.setVisibility(View.VISIBLE);
                                // In state 40 the two idents get opposite roles for the same
                                // buttons: for ident 10, btnBrowse cancels and btnCommit starts
                                // service.
                                btnCommit.setText("开始服务");
                                btnBrowse.setText("取消订单");
                                btn_lianxi.setText("联系老板");
                            }
                            break;
                        case 50://服务中
                            if (indent == 20) {
                                btn_lianxi.setVisibility(View.VISIBLE);
                                btnBrowse.setText("结束服务");
                                btnCommit.setText("退款申请");
                                btn_lianxi.setText("联系老师");
                            }
                            if (indent == 10) {
                                btn_lianxi.setVisibility(View.VISIBLE);
                                btnBrowse.setText("结束服务");
                                // The label set here is what onViewClicked later compares to pick
                                // between adding a schedule and the settlement or refund screens.
                                // Changing this text changes that routing.
                                btnCommit.setText("新增档期");
                                btn_lianxi.setText("联系老板");
                            }
                            break;
                        case 60://待评价

                            if (indent == 20) {
                                btn_lianxi.setText("联系老师");
                                btnBrowse.setText("服务评价");
                                btn_lianxi.setVisibility(View.VISIBLE);
                                btnCommit.setVisibility(View.GONE);
                            }
                            if (indent == 10) {
                                // The label is set even though the button is hidden in the next
                                // line. The grey color and background are applied as well, so they
                                // are already in place if a later step shows it again.
                                btnBrowse.setText("等待客户评价");
                                btnBrowse.setVisibility(View.GONE);
                                btnCommit.setVisibility(View.GONE);
                                btnBrowse.setTextColor(getResources().getColor(R.color.color_b4b4b4));
                                btnBrowse.setBackground(getResources().getDrawable(R.drawable.shape_f5f5_dp18));
                            }
                            break;
                        case 70://已完成
                            btn_lianxi.setText("联系老板");
                            if (indent ==10) {
                                btnBrowse.setVisibility(View.GONE);
                                btnCommit.setVisibility(View.GONE);
                                btnBrowse.setTextColor(getResources().getColor(R.color.color_b4b4b4));
                                btnBrowse.setBackground(getResources().getDrawable(R.drawable.shape_f5f5_dp18));
                            }else {
                                btn_lianxi.setText("联系老师");

                                btnCommit.setText("再次发起");
                                btnBrowse.setVisibility(View.GONE);
                                btnCommit.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 99://已关闭
                            ll_button.setVisibility(View.GONE);
                            break;
                    }

                    // 项目完成款结算
                    after_state = data.getAfter_state();
                    // Runs after the state switch, so its labels and visibility override those
                    // chosen for the project state, for example the state 50 buttons once a
                    // settlement is pending.
                    switch (after_state) {
                        case 10://待结算
                            view_line.setVisibility(View.GONE);
                            llSettleAccounts.setVisibility(View.VISIBLE);
                            ProjectDetailsEntity.DataBean.SettleProjectInfoBean settle_project_info = data.getSettle_project_info();
                            if (settle_project_info != null) {
                                tvShiDayCount.setText(settle_project_info.getHas_service_days() + "天");
                                tvNodayCount.setText(settle_project_info.getNot_service_days() + "天");
                                tvDayMoney.setText("¥" + settle_project_info.getAmount());
                                tvNoServerCount.setText("¥" + settle_project_info.getRefund_amount());

                                // Ident 20 sees only days and amounts, with the refund as a
                                // positive figure. Any other ident sees the refund as a deduction
                                // plus the commission breakdown.
                                if (indent == 20){
                                    llDaoQian.setVisibility(View.GONE);
                                    llYongjin.setVisibility(View.GONE);
                                }else {
                                    tvNoServerCount.setText("-¥" + settle_project_info.getRefund_amount());
                                    // With final_takes "0.1", the label reads 平台佣金(10.0%). With 3
                                    // service days at a unit price of 200, aDouble is 600, the
                                    // commission is 60, and the wallet figure is 600 − 60 = 540,
                                    // both formatted by Utils.doubleToString.
                                    tvFinalTakes.setText("平台佣金("+(Utils.getDouble(data.getFinal_takes()).doubleValue()*100)+"%)");
                                    Double aDouble = Utils.getInteger(settle_project_info.getHas_service_days())*Utils.getDouble(data.getService_info().getUnit_price());
                                    Double aDouble_1 = aDouble * Utils.getDouble(data.getFinal_takes());
                                    tvPingtai.setText("-¥"+Utils.doubleToString(aDouble_1));
                                    tvQianbao.setText("¥"+Utils.doubleToString(aDouble - aDouble_1));
                                }
                            }
                            if (settle_project_info != null) {
                                rlTitle.setVisibility(View.VISIBLE);
                                // These locals shadow the fields state and uid, so the project
                                // state used by the click handlers is not overwritten by the
                                // settlement state.
                                int state = settle_project_info.getState();// 结算状态
                                String uid = settle_project_info.getUid();
                                btn_lianxi.setVisibility(View.VISIBLE);
                                switch (state) {
                                    case 10://待审核
                                        if (indent == 10) {
                                            btn_lianxi.setText("联系老板");
                                        } else {
                                            btn_lianxi.setText("联系老师");
                                        }
                                        // If the settlement was submitted by the current user,
                                        // they can only view it. The other party gets a button to
                                        // settle, and in both cases btnBrowse is hidden.
                                        if (uid.equals(SPEngine.getSPEngine().getUserInfo().getUid())) {
                                            btnCommit.setText("查看结算信息");
                                            btnBrowse.setVisibility(View.GONE);
                                            btnCommit.setVisibility(View.VISIBLE);
                                        } else {
                                            btnBrowse.setVisibility(View.GONE);
                                            btnCommit.setVisibility(View.VISIBLE);
                                            btnCommit.setText("去结算");
                                        }
                                        break;
                                    case 20://审核通过
                                        if (indent == 10) {
                                            btn_lianxi.setText("联系老板");
                                        } else {
                                            btn_lianxi.setText("联系老师");
                                        }

                                        break;
                                    case 30://审核驳回
                                        if (indent == 10) {
                                            btn_lianxi.setVisibility(View.VISIBLE);
                                            btn_lianxi.setText("联系老板");
                                        } else {
                                            btn_lianxi.setVisibility(View.VISIBLE);
                                            btn_lianxi.setText("联系老师");
                                        }
                                        break;
                                }
                                if (state == 10) {
                                    // end_time is taken as epoch seconds, so the current millis
                                    // are divided by 1000 first. For example, l = 200000 gives day
                                    // = 200000 / 86400 = 2 and hour = 200000 / 3600 − 48 = 55 − 48
                                    // = 7, shown as 剩余 2天7个小时.
                                    long l = settle_project_info.getEnd_time() - System.currentTimeMillis() / 1000;
                                    long day = l / (24 * 60 * 60);
                                    long hour = (l / (60 * 60)) - (day * 24);
                                    tvTitle.setText("剩余 " + day + "天" + hour + "个小时");
                                    tvContent.setText(settle_project_info.getTitle());
                                    tvCheckMore.setVisibility(View.GONE);
                                } else if (state == 20) {
                                    tvTitle.setText("结算成功");
                                    tvContent.setText(settle_project_info.getAudit_time());
                                    tvCheckMore.setVisibility(View.VISIBLE);
                                } else {
                                    tvTitle.setText(settle_project_info.getTitle());
                                    tvContent.setText(settle_project_info.getAudit_time());
                                    tvCheckMore.setVisibility(View.GONE);
                                }
                            }
                            break;
                        case 20://退款
                            // Same countdown and title logic as the settlement banner, but driven
                            // by refund_info. Without refund info the banner is hidden.
                            if (data.getRefund_info() != null) {
                                rlTitle.setVisibility(View.VISIBLE);
                                ProjectDetailsEntity.DataBean.RefundInfoBean refund_info = data.getRefund_info();
                                if (refund_info.getState() == 10) {
                                    long l = refund_info.getEnd_time() - System.currentTimeMillis() / 1000;
                                    long day = l / (24 * 60 * 60);
                                    long hour = (l / (60 * 60)) - (day * 24);
                                    tvTitle.setText("剩余 " + day + "天" + hour + "个小时");
                                    tvContent.setText(refund_info.getTitle());
                                    tvCheckMore.setVisibility(View.GONE);
                                } else if (refund_info.getState() == 20) {
                                    tvTitle.setText("退款成功");
                                    tvContent.setText(refund_info.getAudit_time());
                                    tvCheckMore.setVisibility(View.VISIBLE);
                                } else {
                                    tvTitle.setText(refund_info.getTitle());
                                    tvContent.setText(refund_info.getAudit_time());
                                    tvCheckMore.setVisibility(View.GONE);
                                }
                            } else {
                                rlTitle.setVisibility(View.GONE);
                            }

                            if (data.getRefund_info() != null){
                                mState = data.getRefund_info().getState();
                                // While the refund awaits review, ident 10 is offered handling of
                                // the refund and the other ident is offered editing it. These
                                // labels are matched again in the btn_commit handler.
                                if (mState==10){
                                    if (indent ==10){
                                        btn_lianxi.setText("联系老板");
                                        btn_lianxi.setVisibility(View.VISIBLE);
                                        btnCommit.setVisibility(View.VISIBLE);
                                        btnBrowse.setVisibility(View.GONE);
                                        btnCommit.setText("处理退款");
                                    }else{
                                        btn_lianxi.setVisibility(View.VISIBLE);
                                        btn_lianxi.setText("联系老师");
                                        btnCommit.setVisibility(View.VISIBLE);
                                        btnBrowse.setVisibility(View.GONE);
                                        btnCommit.setText("退款修改");
                                    }
                                }
                            }
                            // A refund hides the settlement block and its divider, even if an
                            // earlier load showed them.
                            view_line.setVisibility(View.GONE);
                            llSettleAccounts.setVisibility(View.GONE);
                            break;
                        default:
                            // With no settlement or refund, both the banner and the settlement
                            // block are hidden. The divider keeps its current visibility.
                            rlTitle.setVisibility(View.GONE);
                            llSettleAccounts.setVisibility(View.GONE);
                            break;
                    }

                    //服务信息
                    ProjectDetailsEntity.DataBean.ServiceInfoBean service_info = data.getService_info();
                    // The service block is shown only when someone has applied to serve. Otherwise
                    // it is hidden and the empty-state text tvWu is shown instead.
                    if (service_info != null) {
                        Glide.with(getApplicationContext())
                                .load(service_info.getAvatar())
                                .apply(new RequestOptions().transform(new GlideRoundTransform(ActivityProjectDetails.this,5)))
                                .into(ivUserHead);
                        tvMoneyCount.setText(service_info.getPayment_price());
                        tvDayCount.setText(service_info.getDays() + "天");
                        tvPointer.setText(service_info.getStar() + "");
                        tvInfoName.setText(service_info.getRealname());
                        tvServerPrice.setText(service_info.getUnit_price() + "元/天");
                        tvNoDayCount.setText(data.getRest_days() + "天");
                        tvWu.setVisibility(View.GONE);
                        // For ident 10, a user who is not the applicant loses the action row and
                        // ll_noShow, and sees tv_show in their place.
                        if (!SPEngine.getSPEngine().getUserInfo().getUid().equals(service_info.getApply_uid()) && indent == 10) {
                            ll_button.setVisibility(View.GONE);
                            ll_noShow.setVisibility(View.GONE);
                            tv_show.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llServiceInfo.setVisibility(View.GONE);
                        tvWu.setVisibility(View.VISIBLE);
                    }

                } else {
                    ShowToast(detailsEntity.getMsg());
                    finish();
                }
                break;
            // Handles action replies under request code 123. Code 1 shows a success toast and
            // reloads the details so the buttons follow the new state; any other code shows the
            // server message. A reply that is not valid JSON is only logged.
            case requestActionServiceProject:
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 1) {
                        ShowToast("操作成功");
                        requestData.requestGetProjectDetails(requestGetProjectDetails,this,ActivityProjectDetails.this,store_project_id);
                    } else {
                        ShowToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Each branch relies on state, indent and data from the last load. Taps before the first
     * response see state 0 and a null data object.
     */
    @OnClick({R.id.tv_back, R.id.btn_browse, R.id.btn_commit, R.id.ll_Service_info, R.id.btn_lianxi,R.id.rl_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_shop:
                Intent intent_3 = new Intent(ActivityProjectDetails.this, ActivityShopInfo.class);
                // Passes the store id captured during the last load, together with type 1.
                intent_3.putExtra("store_id", store_id);
                intent_3.putExtra("type", 1);
                startActivity(intent_3);
                break;
            case R.id.btn_browse:
                // Both action buttons first re-read the stored ident, and ident −10 is sent to
                // registration instead of acting.
                if (SPEngine.getSPEngine().getUserInfo().getIdent()==-10){
                    startActivity(new Intent(ActivityProjectDetails.this,ActivityRegister.class));
                    ToastUtils.showShortToast("请先完成登录");
                    return;
                }
                // For ident 20, states 10 and 30 open the project editor with request code 33.
                // onActivityResult then reloads the details or closes the screen, depending on the
                // result code.
                if (indent == 20 && state ==10){
                    Intent intent = new Intent(ActivityProjectDetails.this, ActivityAddProject.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("dataBean", data);
                    startActivityForResult(intent, 33);
                    break;
                }
                if (indent == 20 && state == 30){
                    Intent intent = new Intent(ActivityProjectDetails.this, ActivityAddProject.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("dataBean", data);
                    startActivityForResult(intent, 33);
                    break;
                }
                // In state 50, ident 10 goes to the teacher's finish screen and every other ident
                // goes to the general finish screen.
                if (state == 50) {
                    if (indent == 10){
                        Intent intent_1 = new Intent(ActivityProjectDetails.this, ActivityTeacherFisnhServerProject.class);
                        intent_1.putExtra("dataBean", data);
                        startActivity(intent_1);
                        break;
                    }
                    Intent intent_1 = new Intent(ActivityProjectDetails.this, ActivityFinishServerProject.class);
                    intent_1.putExtra("dataBean", data);
                    startActivity(intent_1);
                    break;
                }

                // Also reached in state 30 by any ident other than 20, and in state 20 by every
                // ident. State 10 with ident other than 20 matches no branch, so the tap does
                // nothing.
                if (state == 30 || state == 20) {
                    Intent intent_1 = new Intent(ActivityProjectDetails.this, ActivityAddProject.class);
                    intent_1.putExtra("type", 1);
                    intent_1.putExtra("dataBean", data);
                    startActivityForResult(intent_1, 33);
                    return;
                }
                if (state == 40 && indent == 10){
                    Intent intent_1 = new Intent(ActivityProjectDetails.this, ActivityCancellationOfOrder.class);
                    intent_1.putExtra("dataBean", data);
                    startActivity(intent_1);
                    break;
                }
                // Opens the evaluation screen in state 60 for any ident; the button is hidden for
                // ident 10 in that state.
                if (state == 60){//待评价
                    Intent intent_1 = new Intent(ActivityProjectDetails.this,ActivityAddingServiceEvaluation.class);
                    intent_1.putExtra("dataBean", data);
                    startActivity(intent_1);
                }
                break;
            case R.id.btn_commit:
                if (SPEngine.getSPEngine().getUserInfo().getIdent()==-10){
                    startActivity(new Intent(ActivityProjectDetails.this,ActivityRegister.class));
                    ToastUtils.showShortToast("请先完成登录");
                    return;
                }
                // uid, realname and avatar here are the project owner's, saved from the last load,
                // so the chat opens with the owner.
                if (indent == 10 && state == 20) {
                    Intent intent_2 = new Intent(ActivityProjectDetails.this, ChatActivity.class);
                    intent_2.putExtra("uid", uid);
                    intent_2.putExtra("realname", realname);
                    intent_2.putExtra("avatar", avatar);
                    startActivity(intent_2);

                    return;
                }
                if (indent == 20 && state == 20) {
                    // Copies the project and store fields into a list bean, with is_invite 0, for
                    // the invite list. The screen opens with an empty search string and type 1.
                    MyProjectListEntity.DataBean.ListBean bean = new MyProjectListEntity.DataBean.ListBean();
                    bean.setBudget_price(data.getBudget_price());
                    bean.setIs_invite(0);
                    bean.setArea(data.getStore_info().getArea());
                    bean.setCity(data.getStore_info().getCity());
                    bean.setDays("" + data.getDays());
                    bean.setDescribe(data.getDescribe());
                    bean.setLoctions(data.getStore_info().getLoctions());
                    bean.setProject_name(data.getProject_name());
                    bean.setProvince(data.getStore_info().getProvince());
                    bean.setRemark(data.getStore_info().getAudit_remark());
                    bean.setService_title(data.getType_title());
                    bean.setSlot_time(data.getSlot_time());
                    bean.setStore_album(data.getStore_info().getStore_album());
                    bean.setStore_brand(data.getStore_info().getStore_brand());
                    bean.setStore_name(data.getStore_info().getStore_name());
                    bean.setStore_project_id(data.getStore_project_id());
                    Intent intent_2 = new Intent(ActivityProjectDetails.this, ActivityInviteTeacherList.class);
                    intent_2.putExtra("search","");
                    intent_2.putExtra("listBean",bean);
                    intent_2.putExtra("type",1);
                    startActivity(intent_2);

                    return;
                }

                //选择档期
                if (state == 40 && indent == 10){
                    Intent intent_1 = new Intent(ActivityProjectDetails.this, ActivityChooseServerStartTime.class);
                    intent_1.putExtra("dataBean", data);
                    startActivity(intent_1);
                    break;
                }
                //取消订单
                if (state == 40 && indent == 20){
                    Intent intent_1 = new Intent(ActivityProjectDetails.this, ActivityCancellationOfOrder.class);
                    intent_1.putExtra("dataBean", data);
                    startActivity(intent_1);
                    break;
                }

                //服务中的按钮事件
                if (state == 50) {
                    // Shadows the field with the same value re-read from data. This inner switch
                    // has no default, so after_state values other than 0, 10 and 20 open nothing.
                    int after_state = data.getAfter_state();
                    switch (after_state) {
                        case 0://无
                            if (indent == 20){
                                Intent intent_1 = new Intent(ActivityProjectDetails.this, ActivityApplicationForDrawback.class);
                                intent_1.putExtra("dataBean", data);
                                startActivity(intent_1);
                                break;
                            }
                            Intent intent_1 = new Intent(ActivityProjectDetails.this, ActivityChooseServerStartTime.class);
                            intent_1.putExtra("dataBean", data);
                            startActivity(intent_1);
                            break;
                        case 10: {//待结算
                            if (indent == 10){
                                // Routing inside this case depends on the label onSuccess left on
                                // btnCommit. For a pending settlement, that label is overwritten
                                // by the settlement switch, so this branch leads to the finish
                                // screen.
                                if (btnCommit.getText().toString().equals("新增档期")){
                                    Intent intent_ = new Intent(ActivityProjectDetails.this, ActivityChooseServerStartTime.class);
                                    intent_.putExtra("dataBean", data);
                                    startActivity(intent_);
                                    break;
                                }
                                Intent intent_ = new Intent(ActivityProjectDetails.this, ActivityTeacherFisnhServerProject.class);
                                intent_.putExtra("dataBean", data);
                                startActivity(intent_);
                                break;
                            }
                            if (btnCommit.getText().toString().equals("退款申请")){
                                Intent intent_ = new Intent(ActivityProjectDetails.this, ActivityApplicationForDrawback.class);
                                intent_.putExtra("dataBean", data);
                                startActivity(intent_);
                                break;
                            }
                            Intent intent_ = new Intent(ActivityProjectDetails.this, ActivityFinishServerProject.class);
                            intent_.putExtra("dataBean", data);
                            startActivity(intent_);
                            break;
                        }
                        case 20://退款

                            if (indent == 10) {
                                if (btnCommit.getText().toString().equals("新增档期")){
                                    Intent intent_ = new Intent(ActivityProjectDetails.this, ActivityChooseServerStartTime.class);
                                    intent_.putExtra("dataBean", data);
                                    startActivity(intent_);
                                    return;
                                }
                                // Ident 10 goes to refund handling unless the button still reads
                                // as adding a schedule. The other ident edits or files the refund
                                // while the label says so, and goes to the finish screen
                                // otherwise.
                                Intent intent_ = new Intent(ActivityProjectDetails.this, ActivityDealWithARefund.class);
                                intent_.putExtra("dataBean", data);
                                startActivity(intent_);
                            } else {
                                if (btnCommit.getText().toString().equals("退款申请") || btnCommit.getText().toString().equals("退款修改")){
                                    Intent intent_ = new Intent(ActivityProjectDetails.this, ActivityApplicationForDrawback.class);
                                    intent_.putExtra("dataBean", data);
                                    startActivity(intent_);
                                    break;
                                }
                                Intent intent_ = new Intent(ActivityProjectDetails.this, ActivityFinishServerProject.class);
                                intent_.putExtra("dataBean", data);
                                startActivity(intent_);
                            }
                            break;
                    }
                }

                //已完成然后再次发起
                if (state ==70){
                    // A completed project is restarted as a new one: the editor opens with type 2
                    // and no result is expected, so this screen is not refreshed by
                    // onActivityResult.
                    Intent intent_ = new Intent(ActivityProjectDetails.this, ActivityAddProject.class);
                    intent_.putExtra("dataBean", data);
                    intent_.putExtra("type",2);
                    startActivity(intent_);
                }
                break;
            case R.id.ll_Service_info:
                // Opens the talent profile of the service applicant. It needs a loaded
                // service_info, since the block is hidden without one.
                Intent intent_1 = new Intent(ActivityProjectDetails.this, ActivityTalentForDetails.class);
                intent_1.putExtra("uid", data.getService_info().getApply_uid());
                startActivity(intent_1);

                break;
            case R.id.btn_lianxi:
                // Ident 10 chats with the project owner; every other ident chats with the service
                // applicant.
                if (indent==10){
                    Intent intent1 = new Intent(ActivityProjectDetails.this, ChatActivity.class);
                    intent1.putExtra("uid", data.getUid());
                    intent1.putExtra("realname", data.getRealname());
                    intent1.putExtra("avatar", data.getAvatar());
                    startActivity(intent1);
                }else {
                    Intent intent1 = new Intent(ActivityProjectDetails.this, ChatActivity.class);
                    intent1.putExtra("uid", data.getService_info().getApply_uid());
                    intent1.putExtra("realname", data.getService_info().getRealname());
                    intent1.putExtra("avatar", data.getService_info().getAvatar());
                    startActivity(intent1);

                }

                break;
        }
    }

    @OnClick(R.id.tv_check_more)
    public void onViewClicked() {
        // Reached only when a banner shows the link. A refund opens the refund information; any
        // other after_state opens the billing details.
        if (after_state==20){
            Intent intent_R = new Intent(ActivityProjectDetails.this,ActivityRefundInformation.class);
            intent_R.putExtra("dataBean", data);
            startActivity(intent_R);
        }else{
            Intent intent_R = new Intent(ActivityProjectDetails.this,ActivityBillingDetails.class);
            intent_R.putExtra("dataBean", data);
            startActivity(intent_R);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_project_details_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 33 from the editor is handled. Result 33 reloads the details in place;
        // result 34 closes this screen too.
        if (requestCode==33 && resultCode==33){
            requestData.requestGetProjectDetails(requestGetProjectDetails,ActivityProjectDetails.this,ActivityProjectDetails.this,store_project_id);
        }else if (requestCode ==33 && resultCode ==34){
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and @OnClick handlers are wired only after this call, so views must
        // not be touched before onCreate reaches it.
        ButterKnife.bind(this);
    }
}
