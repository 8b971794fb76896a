/*
 * Shows search results as the same page-snapping video feed, loaded page by page from the server.
 * init keeps the "search" query, and loadData then builds the list and sends the first
 * requestAllVideoList. onSuccess parses the JSON with Gson, clears the list on page 1, appends new
 * items and toggles the empty view. Refresh resets page to 1 and load-more increments it, and each
 * sends a new request that goes back through onSuccess. Item taps work as in the feed screen,
 * except that tapping the avatar opens ActivityVideoHome and sharing is not gated on state.
 */
package com.example.youjia.FragmentVideo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.VideoListEntity;
import com.example.youjia.FragmentVideo.AdapterVideoList;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.AutoPlayUtils;
import com.example.youjia.Utils.ShareUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityVideoSearch extends BaseActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private VideoListEntity.DataBean.ListBean listBean;
    private Gson gson;
    private JzvdStd jzvdStd;
    private AdapterVideoList adapterVideoList;
    /**
     * Starts at 1; onSuccess treats page 1 as a fresh result set and clears the list first.
     */
    private int page = 1;
    /**
     * Written by the scroll listener with the first visible item; the click callback's parameter
     * of the same name shadows it.
     */
    private int position;
    private LinearLayoutManager layoutManager;
    private static final int requestClickLikeVideo = 23;
    private static final int requestCancelOrFollw = 1234;
    private static final int requestAllVideoList = 124;
    private RequestData requestData = new RequestIntentData();
    /**
     * Starts empty and is shared with the adapter, so addAll and clear here change what the
     * adapter shows.
     */
    private List<VideoListEntity.DataBean.ListBean> mVideolist = new ArrayList<>();
    private String search;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;

    @Override
    public void init() {
        Intent intent = getIntent();
        search = intent.getStringExtra("search");
        setTitleTextColor(false);
    }

    /**
     * LoadData uses search, which init sets, so init has to have run before this.
     */
    @Override
    public void loadData() {
        super.loadData();
        LoadData();
    }

    private void LoadData() {
        // onSuccess depends on gson and adapterVideoList, both of which are created in this
        // method.
        gson = new Gson();
        requestData.requestAllVideoList(requestAllVideoList, this, this, 0, search, page);

        layoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(layoutManager);
        adapterVideoList = new AdapterVideoList(this, mVideolist);
        rvData.setAdapter(adapterVideoList);
        rvData.setNestedScrollingEnabled(false);
        new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                return super.findSnapView(layoutManager);
            }
        }.attachToRecyclerView(rvData);

        rvData.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Read on every state change, but only used when idle and a row is visible; the
                // NO_POSITION check keeps mVideolist.get from getting -1.
                position = layoutManager.findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION) {
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, position, layoutManager.findLastVisibleItemPosition(), mVideolist.get(position).getShort_video_id());

                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    // 滚动距离不为0，释放所有资源
                    AutoPlayUtils.onScrollReleaseAllVideos(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(), (float) 0.2);
                }
            }
        });
        // Refresh resets page before requesting, so onSuccess clears and replaces the list; the
        // header closes after 2000 ms whether or not a response has arrived.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                page = 1;
                requestData.requestAllVideoList(requestAllVideoList, ActivityVideoSearch.this, ActivityVideoSearch.this, 0, search, page);
            }
        });
        // Load-more increments page first, so the request asks for the next page. Example: after
        // page 1 the request is for page 2, and onSuccess appends to the list.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                page++;
                requestData.requestAllVideoList(requestAllVideoList, ActivityVideoSearch.this, ActivityVideoSearch.this, 0, search, page);
            }
        });
        /* 给子项中的控件添加点击事件*/
        adapterVideoList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                listBean = mVideolist.get(position);
                switch (view.getId()) {
                    case R.id.iv_head:
                        // Opens the author's page, passing uid as the "uid" extra.
                        Intent intent = new Intent(ActivityVideoSearch.this, ActivityVideoHome.class);
                        intent.putExtra("uid", listBean.getUid());
                        startActivity(intent);
                        break;
                    // Same follow toggle as the feed: the tapped item's state is flipped on every
                    // row sharing its uid, then one request is sent for that uid.
                    case R.id.iv_Focus_on:
                        String uid = listBean.getUid();
                        int is_follow = listBean.getIs_follow();
                        for (int i = 0; i < mVideolist.size(); i++) {
                            if (uid.equals(mVideolist.get(i).getUid())) {
                                if (is_follow == 0) {
                                    mVideolist.get(i).setIs_follow(1);
                                } else {
                                    mVideolist.get(i).setIs_follow(0);
                                }
                                //刷新当前项
                                adapterVideoList.notifyItemChanged(i, "attention");
                            }
                        }
                        requestData.requestCancelOrFollw(requestCancelOrFollw, ActivityVideoSearch.this, ActivityVideoSearch.this, listBean.getUid());

                        break;
                    // Optimistic like toggle: is_like flips and like_num moves by one in the same
                    // direction before the request is sent.
                    case R.id.iv_collect:
                        if (listBean.getIs_like() == 0) {
                            listBean.setIs_like(1);
                            listBean.setLike_num(listBean.getLike_num() + 1);

                        } else {
                            listBean.setIs_like(0);
                            listBean.setLike_num(listBean.getLike_num() - 1);

                        }
                        //刷新当前项
                        adapterVideoList.notifyItemChanged(position, "collect");
                        requestData.requestClickLikeVideo(requestClickLikeVideo, ActivityVideoSearch.this, ActivityVideoSearch.this, listBean.getShort_video_id(), 10);
                        break;
                    case R.id.iv_transmit:
                        ShareUtils.showShare(ActivityVideoSearch.this, listBean);
                        break;
                    default:

                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        ((DefaultItemAnimator) rvData.getItemAnimator()).setSupportsChangeAnimations(false); //去除动画
    }

    @Override
    public void onSuccess(int tag, String state) {
        super.onSuccess(tag, state);
        // Only the list request is handled here; the follow and like tags fall through with no
        // local handling.
        if (tag == requestAllVideoList) {
            VideoListEntity videoListEntity = gson.fromJson(state, VideoListEntity.class);
            // The clear happens before the response code is checked, so a refresh that returns
            // code other than 1 leaves an empty list and shows the empty view.
            if (page == 1) {
                mVideolist.clear();
                adapterVideoList.notifyDataSetChanged();
            }
            // Items are appended only when code is 1 and data and its list are non-empty. Example:
            // if the list holds 10 items and page 2 returns 10 more, it grows to 20, while an
            // empty page leaves it unchanged.
            if (videoListEntity.getCode() == 1) {

                VideoListEntity.DataBean data = videoListEntity.getData();
                if (data != null) {

                    List<VideoListEntity.DataBean.ListBean> newList = data.getList();

                    if (newList != null && newList.size() > 0) {
                        mVideolist.addAll(newList);
                        adapterVideoList.notifyDataSetChanged();
                    }

                }
            }
            // Visibility is decided from the whole accumulated list, not from this page alone.
            if (mVideolist.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }

        }
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_video_search_layout;
    }


    /**
     * Both the query field and the back icon close this screen.
     */
    @OnClick({R.id.et_content, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_content:
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }
}
