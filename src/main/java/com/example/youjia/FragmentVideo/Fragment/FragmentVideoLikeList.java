/*
 * Shows the liked videos for the uid in its arguments as a three-column grid with pull-to-refresh
 * and load-more, and opens a video list screen on tap. getData stores the uid, creates the parser,
 * sends the first request and then sets up the grid. Replies come back through onSuccess, keyed by
 * request code. mVideolist is shared with AdapterVideoTitle and changed in place. The adapter is
 * not kept in a field, so each change is announced through rvData.getAdapter(). The page field
 * controls the request and whether a reply replaces or extends the grid.
 */
package com.example.youjia.FragmentVideo.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.Bean.VideoListEntity;
import com.example.youjia.FragmentVideo.AdapterVideoTitle;
import com.example.youjia.FragmentVideo.activity.ActivityVideoList;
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

public class FragmentVideoLikeList extends BasePagerFragment {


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
    /**
     * Created in the no-argument constructor; the uid arrives separately through newInstance's
     * Bundle.
     */
    private RequestData requestData;
    /**
     * Request code that routes the liked-video reply to the branch in onSuccess.
     */
    private final static int requestMyVideoLikeList = 12443;
    /**
     * Declared as ArrayList so the whole list can be placed in the Intent extra; the adapter reads
     * this same instance.
     */
    private ArrayList<VideoListEntity.DataBean.ListBean> mVideolist = new ArrayList<>();
    /**
     * 1-based page of the next request; refresh resets it and load-more raises it before sending.
     */
    private int page = 1;
    private Gson gson;

    @Override
    protected int getContentId() {
        return R.layout.fragment_talents_list_layout;
    }

    public static FragmentVideoLikeList newInstance(String uid) {
        FragmentVideoLikeList fragment = new FragmentVideoLikeList();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FragmentVideoLikeList() {
        requestData = new RequestIntentData();
    }

    @Override
    protected void getData(Bundle bundle) {
        super.getData(bundle);
        // The uid must be stored before LoadData sends it.
        uid = bundle.getString("uid");
        gson = new Gson();
        LoadData();
        setVideoListData();
    }

    private void setVideoListData() {
        rvData.setLayoutManager(new GridLayoutManager(getContext(), 3));
        AdapterVideoTitle adapterVideoTitle = new AdapterVideoTitle(getContext(), mVideolist);
        rvData.setAdapter(adapterVideoTitle);
        adapterVideoTitle.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), ActivityVideoList.class);
                // The activity receives type 1, the current page, the full loaded list and the
                // tapped index. For example, tapping the fifth tile after two pages passes page 2
                // and position 4.
                intent.putExtra("type", 1);
                intent.putExtra("page", page);
                intent.putExtra("dataBean", mVideolist);
                intent.putExtra("position", position);
                startActivity(intent);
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
                // The header closes after a fixed two seconds, regardless of when the reply
                // arrives.
                refreshLayout.finishRefresh(2000);
                // Page 1 makes onSuccess clear the grid before filling it again.
                page = 1;
                LoadData();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // The page is advanced before sending, so pages 2, 3 and so on are requested in
                // turn whatever earlier replies contained.
                page++;
                LoadData();
            }
        });
    }

    private void LoadData() {
        // Sends uid, the flag 1 and the page; the request code brings the reply back to onSuccess.
        requestData.requestMyVideoLikeList(requestMyVideoLikeList, this, getContext(), uid, 1, page);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == requestMyVideoLikeList) {
            // Parsing comes before the page-1 clear; a first-page reply with a code other than 1
            // still leaves the grid empty.
            VideoListEntity videoListEntity = gson.fromJson(response, VideoListEntity.class);
            if (page == 1) {
                mVideolist.clear();
                rvData.getAdapter().notifyDataSetChanged();
            }
            if (videoListEntity.getCode() == 1) {
                VideoListEntity.DataBean data = videoListEntity.getData();
                if (data != null) {
                    List<VideoListEntity.DataBean.ListBean> list = data.getList();
                    // An empty list is still appended and redrawn. On a later page it also shows a
                    // no-more-data toast: page 3 with 0 rows gives the toast, while page 1 with 0
                    // rows shows the no-data view.
                    if (list != null) {
                        mVideolist.addAll(list);
                        rvData.getAdapter().notifyDataSetChanged();
                        if (page > 1 && list.size() == 0) {
                            showToast("暂无更多数据");
                        }
                    }

                }
            }
            // Depends on the total loaded count, so an empty later page keeps the grid visible.
            if (mVideolist.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }
    }
}
