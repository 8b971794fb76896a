/*
 * Shows a vertical, page-snapping feed of short videos that the caller passes in through the
 * Intent, opening at a chosen index. init reads the extras, wraps the passed list in
 * AdapterVideoList, attaches a PagerSnapHelper, and adds scroll listeners that hand the visible
 * range to AutoPlayUtils for release and playback. The starting index is used twice: to scroll to
 * it and, once, to start the first player attached. Item taps change follow and like state in the
 * shared list in place, refresh the affected rows with payloads, then send the matching request
 * through RequestData. The lifecycle overrides pause, resume and release the Jzvd players.
 */
package com.example.youjia.FragmentVideo.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.example.youjia.View.JZVideoPlayerStandardLoopVideo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class ActivityVideoList extends BaseActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ibBack)
    ImageView ibBack;
    /**
     * Kept as a field because the scroll listeners query the first and last visible positions from
     * it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * The adapter holds this same list object, so the in-place setIs_follow and setIs_like changes
     * below show once the row is notified.
     */
    ArrayList<VideoListEntity.DataBean.ListBean> mVideolist;
    private int type;
    /**
     * Starting index from the Intent; the attach listener also reads it as a one-shot flag and
     * resets it to 0.
     */
    private int position;
    private RequestData requestData = new RequestIntentData();
    /**
     * Set to 1 on pull-to-refresh and incremented on load-more.
     */
    private int page;
    /**
     * Request tags passed to RequestData so its callbacks can tell the two calls apart.
     */
    private static final int requestClickLikeVideo = 245;
    private static final int requestCancelOrFollw = 214;
    private VideoListEntity.DataBean.ListBean listBean;

    @Override
    public void init() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        type = intent.getIntExtra("type", 0);
        page = intent.getIntExtra("page", 0);
        // Unchecked cast: the "dataBean" extra must be an ArrayList of ListBean, and it is null if
        // the extra is absent.
        mVideolist = (ArrayList<VideoListEntity.DataBean.ListBean>) intent.getSerializableExtra("dataBean");
       //数据创建适配器
        layoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(layoutManager);
        AdapterVideoList adapterVideoList = new AdapterVideoList(this, mVideolist);
        rvData.setAdapter(adapterVideoList);
        rvData.setNestedScrollingEnabled(false);
        // Both overrides only call super, so snapping is the standard one-item-per-fling
        // behaviour.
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
            public void onChildViewAttachedToWindow(View view) {
                Log.e(TAG, "onChildViewAttachedToWindow: ");
                // Only the first attach after opening with a position above 0 starts a player;
                // resetting position to 0 keeps later attaches from starting videos while the user
                // scrolls. When the screen opens at index 0, nothing is started here.
                if (position > 0) {
                    position = 0;
                    JZVideoPlayerStandardLoopVideo mCurrentjzvd = view.findViewById(R.id.videoplayer);
                    mCurrentjzvd.startVideo();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Log.e(TAG, "onChildViewDetachedFromWindow: ");
            }
        });
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only once scrolling has stopped. It passes the first visible item's
                // short_video_id along with the visible range.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(),mVideolist.get(layoutManager.findFirstVisibleItemPosition()).getShort_video_id());
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll frame with vertical movement, so the release call runs
                // repeatedly during a drag, not once.
                if (dy != 0) {
                    // 滚动距离不为0，释放所有资源
                    AutoPlayUtils.onScrollReleaseAllVideos(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(), (float) 0.2);
                }
            }
        });

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes 2000 ms later; the list itself is not reloaded here.
                refreshlayout.finishRefresh(2000);

                page = 1;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                page++;
            }
        });
        /* 给子项中的控件添加点击事件*/
        adapterVideoList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position parameter shadows the field of the same name; here it is the tapped
                // adapter row.
                listBean = mVideolist.get(position);

                switch (view.getId()) {
                    case R.id.iv_head:
                       finish();
                        break;
                    // The new follow state comes from the tapped item and is written to every row
                    // with the same uid, because one author can appear several times. Example:
                    // rows 1 and 4 have uid "u" and is_follow 0, so both become 1 and rows 1 and 4
                    // are refreshed with the "attention" payload.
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
                                adapterVideoList.notifyItemChanged(i,"attention");
                            }
                        }
                        requestData.requestCancelOrFollw(requestCancelOrFollw, ActivityVideoList.this, ActivityVideoList.this, listBean.getUid());
                        break;
                    // Toggles the like locally before the request is sent. Example: with is_like 0
                    // and like_num 5, the row becomes is_like 1 with like_num 6 and is refreshed
                    // with the "collect" payload.
                    case R.id.iv_collect:
                        if (listBean.getIs_like() == 0) {
                            listBean.setIs_like(1);
                            listBean.setLike_num(listBean.getLike_num() + 1);

                        } else {
                            listBean.setIs_like(0);
                            listBean.setLike_num(listBean.getLike_num() - 1);

                        }
                        //刷新当前项
                        adapterVideoList.notifyItemChanged(position,"collect");
                        requestData.requestClickLikeVideo(requestClickLikeVideo, ActivityVideoList.this, ActivityVideoList.this, listBean.getShort_video_id(), 10);
                        break;
                    case R.id.iv_transmit:
                        // Sharing is allowed only when state equals 20; any other state shows a
                        // toast instead.
                        if (listBean.getState() == 20) {
                            ShareUtils.showShare(ActivityVideoList.this, listBean);
                        } else {
                            ShowToast("该视频暂不能分享");
                        }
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
       // Runs after the listeners are attached, and an offset of 0 puts the chosen item's top at
       // the top of the list.
       layoutManager.scrollToPositionWithOffset(position,0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Jzvd/JzvdStd calls are static and act on the current player, not on a particular row.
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

    @Override
    protected int getContentId() {
        return R.layout.activity_video_list_layout;
    }

    @OnClick(R.id.ibBack)
    public void onViewClicked() {
        finish();
    }
}
