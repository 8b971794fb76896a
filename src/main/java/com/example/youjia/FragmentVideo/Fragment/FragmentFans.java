/*
 * Shows a paged, pull-to-refresh list of users for the uid in its arguments, where a tap toggles
 * the follow state of that row. getData keeps the uid, sends the first request, creates the Gson
 * parser and only then builds the adapter and refresh listeners. List replies come back through
 * onSuccess by request code. mFanList is shared with AdapterFanList by reference and is always
 * mutated in place. The page field selects the requested page and decides whether a reply replaces
 * or extends the rows.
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

public class FragmentFans extends BasePagerFragment {
    /**
     * Only requestFansOrFollowList is matched in onSuccess; replies to the follow toggle under
     * 4444 go no further than the super call.
     */
    private static final int requestFansOrFollowList = 123;
    private static final int requestCancelOrFollw = 4444;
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
    private String uid;
    private RequestData requestData = new RequestIntentData();
    /**
     * 1-based page of the next request; refresh resets it to 1 and load-more raises it before
     * sending.
     */
    private int page = 1;
    /**
     * Same instance the adapter renders, so it is cleared and appended to, never reassigned.
     */
    private List<FansListEntiy.DataBean.ListBean> mFanList = new ArrayList<>();
    private AdapterFanList adapterFanList;
    private Gson gson;

    public static FragmentFans newInstance(String uid) {
        FragmentFans fragment = new FragmentFans();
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
        // The uid comes from newInstance's Bundle and must be set before loadData sends it.
        uid = bundle.getString("uid");
        loadData();
        gson = new Gson();
        setFanesListData();
    }
    private void loadData() {
        // The request carries uid, the flag 1, an empty string and page; FragmentAttention sends 0
        // for that flag.
        requestData.requestFansOrFollowList(requestFansOrFollowList, this, getContext(), uid, 1, "", page);
    }
    private void setFanesListData() {
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterFanList = new AdapterFanList(getContext(), mFanList);
        rvData.setAdapter(adapterFanList);
        adapterFanList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The flag is flipped optimistically: 0 becomes 1 and anything else becomes 0. The
                // row is redrawn before the server request goes out.
                if (mFanList.get(position).getIs_mutual_follow() == 0) {
                    mFanList.get(position).setIs_mutual_follow(1);
                } else {
                    mFanList.get(position).setIs_mutual_follow(0);
                }
                adapterFanList.notifyItemChanged(position);
                // Only the row's to_uid is sent; the server is not told which way the flag was
                // flipped.
                requestData.requestCancelOrFollw(requestCancelOrFollw, FragmentFans.this, getContext(),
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
                // The header closes after a fixed two seconds, not when the reply lands.
                refreshLayout.finishRefresh(2000);
                // Page 1 tells onSuccess to drop the old rows before adding the new ones.
                page = 1;
                loadData();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // The page is advanced before sending, whatever the reply holds. For example,
                // three load-mores after a refresh request pages 2, 3 and 4.
                page++;
                loadData();
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == requestFansOrFollowList) {
            // The list is emptied before parsing, so a failed first-page reply still shows the
            // no-data view.
            if (page == 1) {
                mFanList.clear();
                adapterFanList.notifyDataSetChanged();
            }
            FansListEntiy fansListEntiy = gson.fromJson(response, FansListEntiy.class);
            if (fansListEntiy.getCode() == 1) {
                FansListEntiy.DataBean data = fansListEntiy.getData();
                if (data != null) {
                    List<FansListEntiy.DataBean.ListBean> list = data.getList();
                    // Rows from later pages are appended; a null or empty list adds nothing but
                    // still triggers a redraw.
                    if (list != null && list.size() > 0) {
                        mFanList.addAll(list);
                    }
                    adapterFanList.notifyDataSetChanged();
                }
            }
            // The no-data view follows the total row count. For example, 15 rows kept from page 1
            // hide it even if page 2 is empty.
            if (mFanList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }
    }
}
