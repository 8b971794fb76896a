/*
 * Shows the user's platform message list in a pull-to-refresh RecyclerView and opens the screen
 * that matches each message's type when it is tapped. Every request goes through RequestData with
 * this fragment as the callback, and onSuccess tells the replies apart by request code. The page
 * field is shared between request and reply, so a page-1 reply replaces the list and later pages
 * are appended. A tap on an unread item marks it read on the server and locally, and a long press
 * asks before deleting. The user-details reply fills the fields that some message types pass on to
 * the next screen.
 */
package com.example.youjia.Chitchat.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.Chitchat.adapter.AdapterMessageList;
import com.example.youjia.Chitchat.bean.MessageListEntity;
import com.example.youjia.MineHome.activity.ActivityCustomerContext;
import com.example.youjia.MineHome.activity.ActivityEditPersonalInformation;
import com.example.youjia.MineHome.activity.ActivityRealNameAuthentication;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.Project.activity.ActivityApplyForOrders;
import com.example.youjia.Project.activity.ActivityProjectDetails;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.CommomDialog;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.activity.ActivityStoreAt;
import com.example.youjia.activity.ActivityTheTeacherIn;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BasePagerFragment to inflate getContentId(), bind the annotated views and deliver
 * network replies to onSuccess.
 */
public class FragmentMessageList extends BasePagerFragment {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * Empty-state view shown when the list has no rows; onSuccess also checks it for null to know
     * whether the views are still bound.
     */
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Built over mMessageList itself, so changes to that list appear once a notify call is made.
     */
    private AdapterMessageList adapterMessageList;

    @Override
    protected int getContentId() {
        // The layout must hold every id bound above, or binding fails when the view is created.
        return R.layout.fragment_talents_list_layout;

    }

    private RequestData requestData = new RequestIntentData();
    private Gson gson;
    private Intent intent;
    /**
     * Page number sent with the next list request: reset to 1 by resume, refresh and deletion, and
     * raised by load more.
     */
    private int page = 1;
    /**
     * Request codes must differ from one another so that onSuccess can route each reply.
     */
    private static final int requestPlatformMessageList = 2234;//消息列表
    /**
     * Shared with the adapter; it is cleared only when a page-1 reply arrives.
     */
    private List<MessageListEntity.DataBean.ListBean> mMessageList = new ArrayList<>();
    private static final int requestMessageDel = 123;
    private static final int requestGetUserDetails = 1234;//用户信息
    private BossUserEntity userEntity;
    private String inv_url;
    /**
     * The id fields are filled from the user-details reply and passed on for message type 70;
     * until that reply arrives they hold 0 or null.
     */
    private int is_auth;
    private String id_name;
    private String id_number;
    private ArrayList<String> id_card_pic;
    private static final int requestReadMessage = 12367;
    /**
     * Sid buffer shared by the read and delete requests; each handler clears it first, so it holds
     * at most one sid.
     */
    private List<String> mId = new ArrayList<>();


    /**
     * The bundle is empty; the fragment takes no arguments.
     */
    public static FragmentMessageList newInstance() {
        FragmentMessageList fragmentMessageList = new FragmentMessageList();
        Bundle bundle = new Bundle();
        fragmentMessageList.setArguments(bundle);
        return fragmentMessageList;
    }


    //请求数据
    private void postData() {
        // The reply arrives later through onSuccess under requestPlatformMessageList.
        requestData.requestPlatformMessageList(requestPlatformMessageList, this, getContext(), page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts over at page 1, so the next reply replaces the list rather than
        // appending to it.
        page = 1;
        postData();
    }

    @Override
    protected void init(View view) {
        super.init(view);
        view_line.setVisibility(View.VISIBLE);
        gson = new Gson();
        setListData();
        ll_all.setBackground(activity.getResources().getDrawable(R.color.white));
        // User details are fetched once here; the reply sets userEntity and the id fields used by
        // message types 60 and 70.
        requestData.requestGetUserDetails(requestGetUserDetails, this, getContext());
    }

    /**
     * 设置消息列表的刷新、加载和点击
     */
    private void setListData() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh animation after 2000 ms whether or not the reply has come
                // back.
                refreshLayout.finishRefresh(2000);
                page = 1;
                postData();
            }
        });
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Example: after the first load page is 1; a pull-up sends page 2, and its reply
                // is appended because onSuccess clears only on page 1.
                page++;
                postData();
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterMessageList = new AdapterMessageList(getContext(), mMessageList);
        rvData.setAdapter(adapterMessageList);

        adapterMessageList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position indexes mMessageList directly, the same list the adapter shows.
                MessageListEntity.DataBean.ListBean listBean = mMessageList.get(position);
                String sid = listBean.getSid();
                int message_type = listBean.getMessage_type();
                mId.clear();
                // 未读消息标记为已读
                if (listBean.getState() == 10) {
                    // Sends a one-element JSON array holding this sid, then sets the state to 20
                    // at once so the row redraws without waiting for the reply.
                    mId.add(sid);
                    requestData.requestReadMessage(requestReadMessage, FragmentMessageList.this, activity, gson.toJson(mId));
                    listBean.setState(20);
                    adapterMessageList.notifyItemChanged(position);
                }
                // Types not listed below do nothing beyond the read marking above.
                switch (message_type) {
                    case 10:
                    case 15:
                    case 20:
                        // Types 10, 15 and 20 show only the title and content text.
                        intent = new Intent(activity, ActivityCustomerContext.class);
                        intent.putExtra("title", listBean.getTitle());
                        intent.putExtra("content", listBean.getContent());
                        startActivity(intent);
                        break;
                    case 25:
                    case 30:
                    case 40:
                    case 45:
                    case 50:
                    case 55:
                    case 80:
                    case 85:
                    case 90:
                    case 95:
                        intent = new Intent(activity, ActivityProjectDetails.class);
                        // Uses store_project_id when present and falls back to relation_id when it
                        // is null.
                        if (listBean.getData_json().getStore_project_id() == null) {
                            intent.putExtra("store_project_id", listBean.getData_json().getRelation_id());
                        } else {
                            intent.putExtra("store_project_id", listBean.getData_json().getStore_project_id());
                        }
                        startActivity(intent);
                        break;
                    case 35:
                        // Opens the order with type 2, taking the order id and number from
                        // data_json.
                        intent = new Intent(activity, ActivityApplyForOrders.class);
                        intent.putExtra("order_id", listBean.getData_json().getOrder_id());
                        intent.putExtra("order_number", listBean.getData_json().getOrder_number());
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        break;
                    case 60:
                        // Ident comes from the stored user info: ident 10 opens the teacher screen
                        // with the loaded details, and any other ident opens profile editing.
                        if (SPEngine.getSPEngine().getUserInfo().getIdent() == 10) {
                            if (userEntity == null) {
                                // If the details have not arrived yet, they are requested again
                                // and nothing opens; a later tap navigates once userEntity is set.
                                requestData.requestGetUserDetails(requestGetUserDetails, FragmentMessageList.this, getContext());
                                break;
                            }
                            intent = new Intent(activity, ActivityTheTeacherIn.class);
                            intent.putExtra("dataBean", userEntity.getData());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        } else {
                            intent = new Intent(activity, ActivityEditPersonalInformation.class);
                            startActivity(intent);
                        }
                        break;
                    case 65:
                        // Only ident 20 navigates here; for any other ident the tap does nothing.
                        if (SPEngine.getSPEngine().getUserInfo().getIdent() == 20) {
                            intent = new Intent(activity, ActivityStoreAt.class);
                            startActivity(intent);
                        }
                        break;
                    case 70:
                        // Passes the id fields stored from the user-details reply, which are still
                        // defaults if that reply never succeeded.
                        intent = new Intent(activity, ActivityRealNameAuthentication.class);
                        intent.putExtra("is_auth", is_auth);
                        intent.putExtra("id_name", id_name);
                        intent.putExtra("id_number", id_number);
                        intent.putExtra("id_card_pic", id_card_pic);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                MessageListEntity.DataBean.ListBean listBean = mMessageList.get(position);
                // The long press puts only this sid in mId and asks for confirmation; nothing is
                // sent until the user confirms.
                mId.clear();
                mId.add(listBean.getSid());
                CandelData("确定要删除该消息吗");
                return true;
            }
        });
    }

    /**
     * Shows a confirmation dialog with the given text; confirming sends a delete request for the
     * sids currently in mId, and cancelling only closes the dialog.
     */
    private void CandelData(String str) {
        CommomDialog commomDialog = new CommomDialog(activity, R.style.dialog, str, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    // The progress dialog opens before the delete request; nothing in this class
                    // closes it.
                    showNetProgessDialog("", true);
                    //------------------------删除----------------------
                    requestData.requestMessageDel(requestMessageDel, FragmentMessageList.this, activity, gson.toJson(mId));
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("温馨提示");
        commomDialog.show();

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case requestPlatformMessageList:
                // Page 1 replaces the list; any other page appends to it.
                if (page == 1) {
                    mMessageList.clear();
                }
                MessageListEntity messageListEntity = gson.fromJson(result, MessageListEntity.class);
                // A reply with a code other than 1 adds nothing, so a page-1 reply of that kind
                // leaves the list empty.
                if (messageListEntity.getCode() == 1) {
                    MessageListEntity.DataBean data = messageListEntity.getData();
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        mMessageList.addAll(data.getList());
                    }
                }
                // llNoData becomes null once unbind clears the bindings; in that case the adapter
                // and empty state are left alone.
                if (llNoData != null) {
                    adapterMessageList.notifyDataSetChanged();
                    if (mMessageList.size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }
                }
                break;
            case requestMessageDel:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // After a successful delete the list reloads from page 1 so the removed item
                    // disappears; otherwise the server's msg text is shown.
                    if (jsonObject.getInt("code") == 1) {
                        showToast("删除成功");
                        page = 1;
                        postData();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestGetUserDetails://用户信息
                // Stored even when the code is not 1; message type 60 only checks userEntity for
                // null before calling getData.
                userEntity = gson.fromJson(result, BossUserEntity.class);
                if (userEntity.getCode() == 1) {//成功
                    BossUserEntity.DataBean userData = userEntity.getData();
                    BossUserEntity.DataBean.UserInfoBean user_info = userData.getUser_info();//用户信息
                    // A null user_info leaves the id fields as they were.
                    if (user_info != null) {
                        user_info.getRealname();
                        user_info.getState_text();
                        user_info.getIs_auth_text();
                        user_info.getMoney();
                        user_info.getCount_Project();
                        user_info.getCount_price();
                        user_info.getAction_project();
                        inv_url = user_info.getInv_url();
                        is_auth = user_info.getIs_auth();
                        id_name = user_info.getId_name();
                        id_number = user_info.getId_number();
                        id_card_pic = user_info.getId_card_pic();
                    }
                }
                break;
        }
    }
}
