/*
 * Lists chat-record search results for a query that arrives over EventBus. onGetMessage stores the
 * query in mData, resets the page to 1 and sends the request; load more asks for the next page of
 * the same query. onSuccess clears the list on page 1, appends otherwise, and stamps every row
 * with the query. The EventBus registration in init and the unregistration in onDestroyView must
 * stay paired.
 */
package com.example.youjia.Chitchat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.Chitchat.adapter.AdapterChatRecordList;
import com.example.youjia.Chitchat.bean.ChatMessage;
import com.example.youjia.Chitchat.bean.ChatMessageListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentSearchChatRecord extends BasePagerFragment {


    /**
     * 标题
     */
    @BindView(R.id.tv_Seek)
    TextView tvSeek;
    /**
     * 下划线
     */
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
    private AdapterChatRecordList adapterChatRecordList;

    @Override
    protected int getContentId() {
        return R.layout.fragment_chitchat_list_layout;
    }

    private RequestData requestData = new RequestIntentData();
    private Gson gson;
    private static final int requestChatRecord = 111;
    private List<ChatMessageListEntity.DataBean.ListBean> mChatList = new ArrayList<>();
    private int page = 1;
    private String mData;

    @Override
    protected void init(View view) {
        gson = new Gson();
        // The search title is hidden in this screen.
        tvSeek.setVisibility(View.GONE);
        // EventBus throws if this fragment is registered twice without an unregister in between,
        // so this call relies on onDestroyView running before init runs again.
        EventBus.getDefault().register(this);
        setRecordList();
    }

    private void setRecordList() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down only closes after 100 ms; it does not run the search again.
                refreshLayout.finishRefresh(100);
            }
        });
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mData == null) {
                    // No search has arrived yet, so there is nothing to page through.
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Example: after a search has loaded page 1, a pull-up sends page 2 for the same
                // mData query.
                refreshLayout.finishLoadMore(2000);
                page++;
                requestData.requestChatRecord(requestChatRecord, FragmentSearchChatRecord.this, getContext(), mData, page);
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterChatRecordList = new AdapterChatRecordList(activity, mChatList);
        rvData.setAdapter(adapterChatRecordList);
    }

    /**
     * Delivered on the main thread, so the request below and the later list update start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ChatMessage message) {
        this.mData = message.getMessage();
        // A new query restarts at page 1 so that its reply replaces the earlier results.
        page = 1;
        requestData.requestChatRecord(requestChatRecord, FragmentSearchChatRecord.this, getContext(), message.getMessage(), page);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case requestChatRecord:
                if (page == 1) {
                    mChatList.clear();
                }
                ChatMessageListEntity chatMessageListEntity = gson.fromJson(result, ChatMessageListEntity.class);
                if (chatMessageListEntity.getCode() == 1) {
                    ChatMessageListEntity.DataBean data = chatMessageListEntity.getData();
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        mChatList.addAll(data.getList());
                        // The loop sets the query on every row, including rows from earlier pages,
                        // not only the rows just added.
                        for (int i = 0; i < mChatList.size(); i++) {
                            mChatList.get(i).setData(mData);
                        }
                    }
                }
                adapterChatRecordList.notifyDataSetChanged();
                // The empty-state view shows whenever the list ends up empty, including after a
                // failed first page.
                if (mChatList.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init; without it EventBus would keep this fragment as a
        // subscriber after its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
