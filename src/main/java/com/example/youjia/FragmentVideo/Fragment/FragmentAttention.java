/*
 * Shows a paged, pull-to-refresh list of users for the uid in its arguments, where tapping a row
 * toggles that user's follow state. getData stores the uid, sends the first list request, then
 * builds the adapter and refresh listeners. Responses return through onSuccess, matched by request
 * code. mFanList is the same list object AdapterFanList reads, so it is changed in place and
 * followed by notify calls rather than replaced. The page field decides both which page is
 * requested and whether a response replaces the list or extends it.
 */
package com.example.youjia.FragmentVideo.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.FragmentVideo.FansListEntiy;
import com.example.youjia.FragmentVideo.adapter.AdapterFanList;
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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAttention extends BasePagerFragment {
    /**
     * Request codes let onSuccess tell the list reply from the follow toggle reply; only
     * requestFansOrFollowList is handled in this class.
     */
    private static final int requestFansOrFollowList = 123;
    private static final int requestCancelOrFollw = 1234;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Sends the list and follow requests, naming this fragment as the receiver so replies arrive
     * in onSuccess.
     */
    private RequestData requestData = new RequestIntentData();
    private String uid;

    /**
     * 1-based page of the next list request; refresh sets it back to 1 and load-more advances it
     * before sending.
     */
    private int page = 1;
    /**
     * Owned by this fragment and read directly by AdapterFanList, so it must stay the same
     * instance for the adapter to see changes.
     */
    private List<FansListEntiy.DataBean.ListBean> mFanList = new ArrayList<>();
    private AdapterFanList adapterFanList;
    private Gson gson;

    public static FragmentAttention newInstance(String uid) {
        FragmentAttention fragment = new FragmentAttention();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_talents_list_layout;
    }

    @Override
    protected void getData(Bundle bundle) {
        super.getData(bundle);
        // The uid comes from the Bundle written by newInstance; loadData reads it, so it has to be
        // set before that call.
        uid = bundle.getString("uid");
        loadData();
        setFanesListData();
        gson = new Gson();
    }
    private void loadData() {
        // Sends uid, 0, an empty string and the current page; FragmentFans sends the same request
        // with 1 in place of the 0.
        requestData.requestFansOrFollowList(requestFansOrFollowList, this, getContext(), uid, 0, "", page);
    }
    private void setFanesListData() {
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterFanList = new AdapterFanList(getContext(), mFanList);
        rvData.setAdapter(adapterFanList);
        adapterFanList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The mutual-follow flag is flipped locally before the server is told: 0 becomes 1
                // and any other value becomes 0, then notifyItemChanged redraws just that row.
                if (mFanList.get(position).getIs_mutual_follow() == 0) {
                    mFanList.get(position).setIs_mutual_follow(1);
                } else {
                    mFanList.get(position).setIs_mutual_follow(0);
                }
                adapterFanList.notifyItemChanged(position);
                // The follow/cancel request carries only the row's to_uid; its reply comes back
                // under requestCancelOrFollw, which onSuccess passes to the super call alone.
                requestData.requestCancelOrFollw(requestCancelOrFollw, FragmentAttention.this, getContext(),
                        mFanList.get(position).getTo_uid());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the header after a fixed two-second delay, whenever
                // the list reply actually arrives.
                refreshLayout.finishRefresh(2000);
                // Going back to page 1 makes onSuccess empty the list before adding the new rows.
                page = 1;
                loadData();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // The page is advanced before the request is sent. For example, after pages 1 and
                // 2 the next load-more asks for page 3, whatever page 2 returned.
                page++;
                loadData();
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == requestFansOrFollowList) {
            // The list is cleared before the reply is parsed, so a first-page reply with a code
            // other than 1, or with no data, still leaves the list empty.
            if (page == 1) {
                mFanList.clear();
                adapterFanList.notifyDataSetChanged();
            }
            FansListEntiy fansListEntiy = gson.fromJson(response, FansListEntiy.class);
            if (fansListEntiy.getCode() == 1) {
                FansListEntiy.DataBean data = fansListEntiy.getData();
                if (data != null) {
                    List<FansListEntiy.DataBean.ListBean> list = data.getList();
                    // Later pages are appended, for example 10 rows from page 1 plus 10 from page
                    // 2 give 20 rows.
                    if (list != null && list.size() > 0) {
                        mFanList.addAll(list);
                    }
                    adapterFanList.notifyDataSetChanged();
                }
            }
            // Visibility depends on the whole list, not on this reply: an empty page 2 after a
            // full page 1 keeps the no-data view hidden.
            if (mFanList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }
    }
}
