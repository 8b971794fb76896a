/*
 * Shows a vertically paged list of short videos, ten per request, auto-playing the item where
 * scrolling stops and letting the user follow authors, like, share or open an author's home
 * screen. fetchData must run first: it creates the Gson parser, the adapter and all listeners, and
 * sends the page-1 request whose reply arrives in onSuccess. The shared page counter decides
 * whether a reply replaces the list (page 1, after pull-to-refresh) or is appended (load more).
 * The shared position field is written by the scroll listener and read by onPageStart.
 */
package com.example.youjia.FragmentVideo.Fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.youjia.Base.BaseNestPagerFragment;
import com.example.youjia.Bean.VideoListEntity;
import com.example.youjia.FragmentVideo.AdapterVideoList;
import com.example.youjia.FragmentVideo.activity.ActivityVideoHome;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.AutoPlayUtils;
import com.example.youjia.Utils.ShareUtils;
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

/**
 *查看短视频的关注界面
 */

public class FragmentVideoPayCloseAttention extends BaseNestPagerFragment {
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
    private List<String> mVideoList = new ArrayList<>();
    private int page = 1;
    private Gson gson;
    private LinearLayoutManager layoutManager;
    private AdapterVideoList adapterVideoList;
    private List<VideoListEntity.DataBean.ListBean> mVideolist = new ArrayList<>();
    // 当前播放位置
    private int position;
    // 当期播放视频在ItemView中的宿主
    private JzvdStd jzvdStd;
    private RequestData requestData = new RequestIntentData();
    /**
     * Request codes sent with each call and returned as what in onSuccess; only the list code is
     * handled in this class, so follow and like replies reach only the superclass.
     */
    private final static int requestAllVideoList = 124;//请求用户关注的视频列表
    private final static int requestCancelOrFollw = 234;//点击关注与取消关注的接口
    private final static int requestClickLikeVideo = 3456;//点击喜欢与取消喜欢的接口请求
    private VideoListEntity.DataBean.ListBean listBean;

    /**
     * 界面开始显示，标记并刷新当前位置的条目
     */
    @Override
    public void onPageStart() {
        // Both checks are needed because onPageStart can run before fetchData has built the
        // adapter or before the first page has arrived; position starts at 0, so before any scroll
        // the first item is marked.
        if (adapterVideoList != null && mVideolist.size() > 0) {
            mVideolist.get(position).setBo(true);
            adapterVideoList.notifyItemChanged(position);
            Log.e("print", "onPageStart: 关注" + position);

        }
    }

    /**
     * 界面停止显示，释放所有视频
     */
    @Override
    public void onPageEnd() {
        Log.e("print", "onPageEnd:关注 -------");
        Jzvd.releaseAllVideos();
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_talents_list_layout;
    }

    /**
     * Must run before any reply arrives and before onPageStart can act: it builds the parser,
     * layout manager, adapter, snap helper and listeners, and at its end turns off change
     * animations on the default item animator so the payload-based notifyItemChanged calls redraw
     * rows without a crossfade.
     */
    @Override
    public void fetchData() {


        gson = new Gson();
        // 第一页，每页10条
        requestData.requestAllVideoList(requestAllVideoList, this, getContext(), 10, "", page);
        layoutManager = new LinearLayoutManager(getContext());
        rvData.setLayoutManager(layoutManager);
        // The adapter holds the same mVideolist instance, so onSuccess and the click handlers
        // change the list in place and then only need notify calls.
        adapterVideoList = new AdapterVideoList(mContext, mVideolist);
        rvData.setAdapter(adapterVideoList);
        // 禁用嵌套滑动
        rvData.setNestedScrollingEnabled(false);
        // Item按页滚动
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                return super.findSnapView(layoutManager);
            }
        };
        // Attaching the snap helper makes each fling stop with one item aligned, which lets the
        // idle handler below treat the first visible item as the one to play.
        pagerSnapHelper.attachToRecyclerView(rvData);
        rvData.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement counts; on each step the first and last visible positions
                // and a 0.2f ratio are handed to AutoPlayUtils.
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // position is refreshed on every state change, not only at idle, and
                // findFirstVisibleItemPosition gives -1 when no item is laid out (empty list),
                // which the >= 0 check filters out before mVideolist.get is called.
                position = layoutManager.findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position >= 0) {
                    Log.e("print", "onScrollStateChanged: "+position);
                    //滑动停止后播放可见的第一条
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, position, layoutManager.findLastVisibleItemPosition(),mVideolist.get(position).getShort_video_id());

                }
            }
        });
        //添加 刷新头部  经典
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //添加 加载底部  经典
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the header animation after two seconds whatever the
                // reply; resetting page to 1 makes onSuccess clear the list before adding the new
                // first page.
                refreshLayout.finishRefresh(2000);
                page = 1;
                requestData.requestAllVideoList(requestAllVideoList, FragmentVideoPayCloseAttention.this, getContext(), 10, "", page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // page is advanced before the request, so the reply is appended; after page 1 the
                // next pull asks for page 2.
                page++;
                requestData.requestAllVideoList(requestAllVideoList, FragmentVideoPayCloseAttention.this, getContext(), 10, "", page);
            }
        });
        adapterVideoList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // This listener's position parameter shadows the field of the same name, so the
                // tapped item is read here, not the playing one.
                listBean = mVideolist.get(position);
                switch (view.getId()) {
                    case R.id.iv_Focus_on://关注
                        // is_follow is read once from the tapped item and its inverse is written
                        // to every item with the same uid, so all of that author's videos flip
                        // together: a tapped 0 makes each match 1, otherwise each becomes 0; the
                        // "attention" payload lets the adapter redraw only that part.
                        String uid = listBean.getUid();
                        int is_follow = listBean.getIs_follow();
                        for (int i = 0; i < mVideolist.size(); i++) {
                            if (uid.equals(mVideolist.get(i).getUid())) {
                                //是否关注，1 已关注 否则未关注
                                if (is_follow == 0) {
                                    mVideolist.get(i).setIs_follow(1);
                                } else {
                                    mVideolist.get(i).setIs_follow(0);
                                }
                                adapterVideoList.notifyItemChanged(i, "attention");
                            }
                        }
                        /**
                         * 关注与取消关注接口
                         */
                        requestData.requestCancelOrFollw(requestCancelOrFollw, FragmentVideoPayCloseAttention.this, getContext(), listBean.getUid());
                        break;
                    case R.id.iv_collect://点赞
                        // Toggles the like and keeps the count in step: is_like 0 with like_num 5
                        // becomes 1 and 6, and tapping again returns to 0 and 5; only the tapped
                        // row is refreshed, with the "collect" payload.
                        if (listBean.getIs_like() == 0) {
                            listBean.setIs_like(1);
                            listBean.setLike_num(listBean.getLike_num() + 1);

                        } else {
                            listBean.setIs_like(0);
                            listBean.setLike_num(listBean.getLike_num() - 1);

                        }
                        adapterVideoList.notifyItemChanged(position, "collect");
                        /**
                         * 喜欢与取消喜欢接口
                         */

                        requestData.requestClickLikeVideo(requestClickLikeVideo, FragmentVideoPayCloseAttention.this, getContext(), listBean.getShort_video_id(), 10);
                        break;
                    case R.id.iv_transmit://转发
                        //本地分享
                        ShareUtils.showShare(getActivity(), listBean);
                        break;
                    case R.id.iv_head://头像
                        // Opens the author's home screen, passing the tapped item's uid under the
                        // key "uid".
                        Intent intent = new Intent(mContext, ActivityVideoHome.class);
                        intent.putExtra("uid",listBean.getUid());
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        ((DefaultItemAnimator) rvData.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Only list replies are handled. The page-1 clear happens before the code check, so a
     * first-page reply whose code is not 1, or that has no list, leaves the list empty and shows
     * the no-data view; later pages only append, and the empty view always follows the final list
     * size.
     */
    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        if (what == requestAllVideoList) {
            VideoListEntity videoListEntity = gson.fromJson(result, VideoListEntity.class);
            if (page == 1) {
                mVideolist.clear();
                adapterVideoList.notifyDataSetChanged();
            }

            if (videoListEntity.getCode() == 1) {
                VideoListEntity.DataBean data = videoListEntity.getData();
                if (data != null) {
                    List<VideoListEntity.DataBean.ListBean> list = data.getList();
                    if (list != null && list.size() > 0) {
                        mVideolist.addAll(list);
                        adapterVideoList.notifyDataSetChanged();
                    }
                }
            }
            if (mVideolist.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }
    }

}
