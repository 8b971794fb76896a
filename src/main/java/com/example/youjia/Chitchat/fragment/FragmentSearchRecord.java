/*
 * Shows the one-to-one chat records matching the text carried by each ChatMessage event. init
 * hides the tvSeek view, registers with EventBus and creates the Gson parser. loadDatas then wires
 * the refresh header and a RecyclerView whose adapter shares mChartList. onGetMessage keeps the
 * event text and sends a request. onSuccess rebuilds mChartList from the JSON reply, so loadDatas
 * must have run before a reply arrives because onSuccess uses the adapter it creates. The EventBus
 * registration made in init is released in onDestroyView.
 */
package com.example.youjia.Chitchat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.Chitchat.adapter.AdapterChatUser;
import com.example.youjia.Chitchat.bean.ChartRecordListEntity;
import com.example.youjia.Chitchat.bean.ChatMessage;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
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

public class FragmentSearchRecord extends BasePagerFragment {
    @BindView(R.id.tv_Seek)
    TextView tvSeek;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The adapter holds this same list, so it is changed in place rather than replaced; replacing
     * it would leave the adapter showing the old list.
     */
    private List<ChartRecordListEntity.DataBean> mChartList = new ArrayList<>();
    private AdapterChatUser adapterChatUser;
    private RequestData requestData = new RequestIntentData();
    /**
     * Request code that onSuccess uses to pick out replies to requestGetChatUser from other
     * replies.
     */
    private static final int requestGetChatUser = 1123;
    private Gson gson;
    /**
     * Latest event text, copied into every kept record when the reply is handled.
     */
    private String data;

    @Override
    protected void init(View view) {
        tvSeek.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        gson = new Gson();
    }


    @Override
    protected int getContentId() {
        return R.layout.fragment_chitchat_list_layout;
    }

    @Override
    protected void loadDatas() {
        super.loadDatas();
        setListData();
    }

    private void setListData() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh ends at once and fetches nothing; the rows change only when a
                // ChatMessage event arrives.
                refreshlayout.finishRefresh();
            }

        });
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterChatUser = new AdapterChatUser(getContext(), mChartList);
        rvData.setAdapter(adapterChatUser);
    }

    /**
     * MAIN thread mode makes EventBus deliver on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ChatMessage message) {
        data = message.getMessage();
        requestData.requestGetChatUser(requestGetChatUser,this, getContext(),message.getMessage());
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode==requestGetChatUser){
            // Clearing first means a failed or empty reply leaves the empty view showing, not rows
            // from the previous search.
            mChartList.clear();
            ChartRecordListEntity listEntity = gson.fromJson(result, ChartRecordListEntity.class);
            if (listEntity.getCode()==1&&listEntity.getData()!=null
                    &&listEntity.getData()!=null
                    &&listEntity.getData().size()>0){
                // Keep only one-to-one chat records
                for (int i = 0; i <listEntity.getData().size() ; i++) {
                    // For example, if the reply has three records and only one has chat_type
                    // "chat", mChartList ends with that one record.
                    if (listEntity.getData().get(i).getChat_type().equals("chat")) {
                        mChartList.add(listEntity.getData().get(i));
                    }
                }
                for (int i = 0; i <mChartList.size() ; i++) {
                    mChartList.get(i).setData(data);
                }
            }
            adapterChatUser.notifyDataSetChanged();
            // Zero kept records, whether from a non-1 code, no data or no "chat" entries, shows
            // the no-data layout.
            if (mChartList.size()==0){
                llNoData.setVisibility(View.VISIBLE);
            }else{
                llNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
