/*
 * Shows the chat conversation list. The list is fetched through RequestData with the request code
 * requestGetChatUser. The reply comes back through onSuccess, which refills mChartList, refreshes
 * the adapter and shows or hides the empty-state view. The same fetch starts from four places: the
 * first load in init, every onResume, a pull-to-refresh, and any WebSocketEvent posted on
 * EventBus. Registration with EventBus in init is undone in onDestroyView, and tapping the search
 * label opens a separate search screen.
 */
package com.example.youjia.Chitchat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.Chitchat.activity.ActivitySearchRecordList;
import com.example.youjia.Chitchat.adapter.AdapterChartRecordList;
import com.example.youjia.Chitchat.bean.ChartRecordListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Socket.WebSocketEvent;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：消息
 */

public class FragmentChitchatList extends BasePagerFragment {
    private RequestData requestData = new RequestIntentData();
    private AdapterChartRecordList adapterChartRecordList;
    /**
     * Request code sent with each fetch and matched in onSuccess, so this reply is told apart from
     * any other request that reaches the same callback.
     */
    private final static int requestGetChatUser = 0x0B;
    /**
     * Backing list shared with the adapter by reference; onSuccess changes it in place rather than
     * replacing it, so the adapter shows the new rows after notifyDataSetChanged.
     */
    private List<ChartRecordListEntity.DataBean> mChartList = new ArrayList<>();
    private Gson gson;

    @BindView(R.id.tv_back)
    ImageView tvBack;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_Seek)
    TextView tvSeek;

    public static FragmentChitchatList newInstance() {
        FragmentChitchatList fragment = new FragmentChitchatList();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread for every non-null WebSocketEvent; nothing in the event is read, it
     * only triggers a full reload of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(WebSocketEvent event) {
        if (event == null) {
            return;
        }
        requestData.requestGetChatUser(requestGetChatUser, this, getContext(),"");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so the list picks up messages that arrived while
        // another screen was in front.
        requestData.requestGetChatUser(requestGetChatUser, this, getContext(),"");
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_chart_centent_layout;
    }

    @Override
    protected void init(View view) {

        // Subscribes this fragment so onGetMessage receives socket events; the matching unregister
        // is in onDestroyView.
        EventBus.getDefault().register(this);


        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        //刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) ends the spinner 2000 ms later whatever the reply; onSuccess
                // ends it sooner if the response arrives while it is still refreshing.
                refreshLayout.finishRefresh(2000);
                requestData.requestGetChatUser(requestGetChatUser, FragmentChitchatList.this, getContext(),"");
            }
        });

        // The progress dialog is shown only for this first load; pull-to-refresh, resume and
        // event-driven reloads show none.
        showNetProgessDialog("", true);
        requestData.requestGetChatUser(requestGetChatUser, this, getContext(),"");

        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterChartRecordList = new AdapterChartRecordList(getContext(), mChartList);
        rvData.setAdapter(adapterChartRecordList);
        gson = new Gson();

        tvTitleName.setText("消息");
        tvBack.setVisibility(View.GONE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops socket events from starting fetches for a fragment whose views
        // have been torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(int requestCode, String value) {
        super.onSuccess(requestCode, value);
        switch (requestCode) {
            case requestGetChatUser:
                // The list is cleared before parsing, so a reply whose code is not 1 leaves it
                // empty and shows the no-data view instead of keeping old rows.
                mChartList.clear();
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }

                ChartRecordListEntity recordListEntity = gson.fromJson(value, ChartRecordListEntity.class);
                // Only code 1 counts as success; for example, a reply with code 0 adds nothing and
                // the empty-state view appears.
                if (recordListEntity.getCode() == 1) {
                    List<ChartRecordListEntity.DataBean> data = recordListEntity.getData();
                    mChartList.addAll(data);
                }
                adapterChartRecordList.notifyDataSetChanged();

                // A reply can arrive after the view is destroyed and the bound fields are nulled;
                // in that case the empty-state toggle is skipped.
                if (llNoData == null) {
                    break;
                }
                if (mChartList.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                }else {
                    llNoData.setVisibility(View.GONE);
                }
                break;

        }
    }

    @OnClick(R.id.tv_Seek)
    public void onViewClicked() {
        // Uses the activity field inherited from the base fragment as the Intent's context.
        startActivity(new Intent(activity, ActivitySearchRecordList.class));

    }
}
