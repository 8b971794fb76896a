/*
 * Shows a paged, one-item-per-screen feed of short videos and starts playback on the item a swipe
 * settles on. fetchData requests page 1 and sets up the list, the snap helper and the scroll,
 * refresh, load-more and click listeners. onSuccess parses each page into mVideolist, which the
 * adapter renders. The shared field page links refresh (reset to 1) and load-more (incremented) to
 * onSuccess, which clears the list only for page 1. onSuccess uses gson and the adapter that
 * fetchData builds, so fetchData must run before any response is handled.
 */
package com.example.youjia.FragmentVideo.Fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.example.youjia.View.JZVideoPlayerStandardLoopVideo;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentVideoRecommend extends BaseNestPagerFragment {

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
     * Request codes passed to requestData and returned as requestId in onSuccess; only
     * requestAllVideoList is handled there.
     */
    private static final int requestClickLikeVideo = 23;
    private JzvdStd jzvdStd;
    private List<String> mVideoList = new ArrayList<>();
    private RequestData requestData = new RequestIntentData();
    private static final int requestAllVideoList = 124;
    private static final int requestCancelOrFollw = 1234;
    /**
     * Page number for the list request; 1 means a fresh load, so onSuccess replaces the list
     * instead of appending.
     */
    private int page=1;
    private List<VideoListEntity.DataBean.ListBean> mVideolist=new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Index of the first visible item, recorded on each scroll state change; onPageStart re-marks
     * this item when the page becomes visible again.
     */
    private int position;
    private AdapterVideoList adapterVideoList;
    private Gson gson;
    /**
     * Item from the last click, shared by the branches of the click handler.
     */
    private VideoListEntity.DataBean.ListBean listBean;

    @Override
    public void onPageStart() {

        // Skipped before fetchData has built the adapter or while the list is empty; otherwise the
        // item at position is flagged with setBo(true) and rebound.
        if (adapterVideoList != null) {
            if (mVideolist.size() > 0) {
                mVideolist.get(position).setBo(true);
                adapterVideoList.notifyItemChanged(position);
            }
        }

    }

    // 当不是当前Fragment的时候如果播放视频就关闭
    @Override
    public void onPageEnd(){
        Log.e("print", "onPageEnd:推荐 -------" );
        JZVideoPlayerStandardLoopVideo.releaseAllVideos();

    }
    @Override
    public void fetchData() {
        gson=new Gson();
        // Loads page 1, the initial value of page, with the same fixed arguments that refresh and
        // load-more pass.
        requestData.requestAllVideoList(requestAllVideoList,this,getContext(),0,"",page);
        layoutManager=new LinearLayoutManager(getContext());
        rvData.setLayoutManager(layoutManager);
        adapterVideoList=new AdapterVideoList(mContext,mVideolist);
        rvData.setAdapter(adapterVideoList);
        // Nested scrolling is off, so the list scrolls by itself and does not pass scroll deltas
        // to a nesting parent.
        rvData.setNestedScrollingEnabled(false);



        // Makes each fling settle on exactly one item, which gives one video per screen; both
        // overrides just return the default result.
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper(){
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                return targetSnapPosition;
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                return super.findSnapView(layoutManager);
            }
        };
        pagerSnapHelper.attachToRecyclerView(rvData);
        // Both callbacks are empty, so attaching or detaching items does nothing extra here.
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
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Updated on every state change, not only on idle, so position tracks the latest
                // first visible item.
                position = layoutManager.findFirstVisibleItemPosition();
                // Playback is attempted only once scrolling stops and a first visible item exists;
                // NO_POSITION (-1) would otherwise index outside the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION) {
                    // Passes the visible range and the first visible item's video id to
                    // AutoPlayUtils, which finds players by R.id.videoplayer.
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, position, layoutManager.findLastVisibleItemPosition(), mVideolist.get(position).getShort_video_id());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement (dy != 0) calls the release step, with the visible range
                // and 0.2f.
                if (dy != 0)
                    AutoPlayUtils.onScrollReleaseAllVideos(layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition(), 0.2f);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner ends after 2000 ms whenever the response comes back; resetting page
                // to 1 makes onSuccess replace the list.
                refreshLayout.finishRefresh(2000);
                page = 1;
                requestData.requestAllVideoList(requestAllVideoList,FragmentVideoRecommend.this,getContext(),0,"",page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Incrementing before the request makes onSuccess append; e.g. after two
                // load-mores page is 3 and the list holds pages 1 to 3.
                page++;
                requestData.requestAllVideoList(requestAllVideoList,FragmentVideoRecommend.this,getContext(),0,"",page);

            }
        });
        adapterVideoList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Uses the callback's own position parameter, not the field, to pick the clicked
                // item.
                listBean = mVideolist.get(position);

                switch (view.getId()){
                    case R.id.iv_Focus_on:  //关注
                        String uid = listBean.getUid();
                        int is_follow = listBean.getIs_follow();
                        // Every item by the same uid is flipped and partly rebound with the
                        // "attention" payload, so all of that author's videos show one follow
                        // state.
                        for (int i = 0; i < mVideolist.size(); i++) {
                            if (uid.equals(mVideolist.get(i).getUid())){
                                // Uses the old value from the clicked item for every match, e.g. 0
                                // sets all matching items to 1.
                                if (is_follow==0){
                                    mVideolist.get(i).setIs_follow(1);
                                }else{
                                    mVideolist.get(i).setIs_follow(0);
                                }

                                adapterVideoList.notifyItemChanged(i,"attention");
                            }
                        }
                        // Sent after the local toggle; onSuccess does not process its response.
                        requestData.requestCancelOrFollw(requestCancelOrFollw,FragmentVideoRecommend.this,getContext(),listBean.getUid());

                        break;
                    case R.id.iv_collect:  //点赞
                        // Toggles the like, e.g. is_like 0 and like_num 5 become 1 and 6, and a
                        // second tap goes back to 0 and 5.
                        if (listBean.getIs_like()==0){
                            listBean.setIs_like(1);
                            listBean.setLike_num(listBean.getLike_num()+1);
                        }else{
                            listBean.setIs_like(0);
                            listBean.setLike_num(listBean.getLike_num()-1);
                        }
                        adapterVideoList.notifyItemChanged(position,"collect");
                        // The "collect" payload limits the rebind to that item before the like
                        // request carries the video id.
                        requestData.requestClickLikeVideo(requestClickLikeVideo,FragmentVideoRecommend.this,getContext(),listBean.getShort_video_id(),10);

                        break;
                    case R.id.iv_transmit: //分享
                        ShareUtils.showShare(getActivity(),listBean);
                        break;


                    case R.id.iv_head: //用户主页
                        Intent intent=new Intent(mContext, ActivityVideoHome.class);
                        // The author's uid goes to ActivityVideoHome under the key "uid".
                        intent.putExtra("uid", listBean.getUid());
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });

        //关闭item更新时的闪烁动画
        ((DefaultItemAnimator)rvData.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_talents_list_layout;
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        if (requestId==requestAllVideoList){
            // Parsing happens before the code check, so a page-1 response with an error code still
            // clears the list.
            VideoListEntity videoListEntity = gson.fromJson(result, VideoListEntity.class);
            // Page 1 (first load or refresh) drops the old items before new ones are added.
            if (page==1){
                mVideolist.clear();
                adapterVideoList.notifyDataSetChanged();
            }
            if (videoListEntity.getCode()==1){
                VideoListEntity.DataBean data = videoListEntity.getData();
                if (data!=null){
                    List<VideoListEntity.DataBean.ListBean> list = data.getList();
                    // A missing or empty list adds nothing, so loading past the last page leaves
                    // the list as it was.
                    if (list!=null&&list.size()>0){
                        mVideolist.addAll(list);
                        adapterVideoList.notifyDataSetChanged();
                    }
                }
            }
            // The empty-state view shows only when no items remain, e.g. after a page-1 response
            // with no data.
            if (mVideolist.size()==0){
                llNoData.setVisibility(View.VISIBLE);
            }else{
                llNoData.setVisibility(View.GONE);
            }
        }
    }
}
