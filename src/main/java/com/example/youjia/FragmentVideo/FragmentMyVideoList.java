/*
 * Shows one user's videos in a three-column grid that loads pages through RequestData, with
 * pull-to-refresh and load-more. Every reply comes back through onSuccess, which branches on the
 * request code. For the list, the page-1 reply replaces mVideolist and later pages append to it.
 * When the uid is the logged-in user's, a notice banner (rlTitle) is also requested and filled
 * from the first returned entry. Tapping tvZhidao, or confirming the long-press dialog, sends a
 * delete request. A successful delete reloads page 1 and requests the banner again.
 */
package com.example.youjia.FragmentVideo;

import android.app.Dialog;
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
import butterknife.OnClick;

import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.Bean.VideoListEntity;
import com.example.youjia.FragmentVideo.activity.ActivityVideoList;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.CommomDialog;
import com.example.youjia.Utils.SPEngine;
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

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMyVideoList extends BasePagerFragment {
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_zhidao)
    TextView tvZhidao;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Read from the "uid" argument; used as the list request's user id and compared with the
     * logged-in user's uid to decide whether to request the banner.
     */
    private String uid;

    private Gson gson;
    /**
     * Request codes tell replies apart in onSuccess, so this one, requestMyVideoLikeList (1243)
     * and requestVideoDelete (123) must stay distinct.
     */
    private final static int requestGetVideoFail = 1234;
    /**
     * Set from the first entry of the banner reply and deleted by onViewClicked; it stays 0 until
     * such a reply arrives.
     */
    private int short_video_id;

    private RequestData requestData = new RequestIntentData();

    /**
     * Backs the grid adapter and is passed whole to ActivityVideoList on a tap; only a page-1
     * reply clears it.
     */
    private ArrayList<VideoListEntity.DataBean.ListBean> mVideolist = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.fragment_my_video_list_layout;
    }

    /**
     * Stores uid under the "uid" key that getData reads back.
     */
    public static FragmentMyVideoList newInstance(String uid) {
        FragmentMyVideoList fragmentMyVideoList = new FragmentMyVideoList();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragmentMyVideoList.setArguments(bundle);
        return fragmentMyVideoList;
    }

    @Override
    protected void getData(Bundle bundle) {
        super.getData(bundle);
        uid = bundle.getString("uid");
        // Created before the first request because onSuccess parses every reply with it.
        gson = new Gson();
        LoadData();
        setVideoListData();

        // The banner is requested only when the list being shown belongs to the logged-in user.
        if (SPEngine.getSPEngine().getUserInfo().getUid().equals(uid)) {
            requestData.requestGetVideoFail(requestGetVideoFail, this, getContext());
        }
    }

    /**
     * One-based page number: reset to 1 on refresh and after a delete, incremented on load-more,
     * and also handed to ActivityVideoList.
     */
    private int page = 1;

    private void setVideoListData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvData.setLayoutManager(gridLayoutManager);

        AdapterVideoTitle adapterVideoTitle = new AdapterVideoTitle(getContext(), mVideolist);
        rvData.setAdapter(adapterVideoTitle);

        adapterVideoTitle.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the player with type 0, the current page, the full loaded list and the
                // tapped position.
                Intent intent = new Intent(getContext(), ActivityVideoList.class);
                intent.putExtra("type", 0);
                intent.putExtra("page", page);
                intent.putExtra("dataBean", mVideolist);
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long-press offers deletion only for the user's own videos, and returns true
                // either way, so the long press is always consumed.
                if (mVideolist.get(position).getUid().equals(SPEngine.getSPEngine().getUserInfo().getUid())) {
                    CandelData("你确定要删除该视频吗？", mVideolist.get(position).getShort_video_id());
                }
                return true;
            }
        });

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation ends after 2000 ms whether or not a reply has arrived; the
                // list itself is replaced when the page-1 reply comes in.
                refreshlayout.finishRefresh(2000);
                page = 1;
                LoadData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // The page is advanced before the request and is not rolled back, so an empty page
                // still counts; for example, if page 3 returns nothing, the next load-more asks
                // for page 4.
                page++;
                LoadData();
            }
        });


    }

    /**
     * Confirm shows a progress dialog and deletes the given id; cancel only closes the dialog.
     */
    private void CandelData(String s, int short_video_id) {
        new CommomDialog(activity, R.style.dialog, s, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    showNetProgessDialog("", true);
                    requestData.requestVideoDelete(requestVideoDelete, FragmentMyVideoList.this, getContext(), short_video_id);
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("温馨提示").show();
    }


    /**
     * 请求视频数据
     */
    private void LoadData() {
        // Requests this uid's videos for the current page, with a fixed 0 argument.
        requestData.requestMyVideoLikeList(requestMyVideoLikeList, this, getContext(), uid, 0, page);
    }

    private final static int requestMyVideoLikeList = 1243;

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case requestMyVideoLikeList:
                VideoListEntity videoListEntity = gson.fromJson(response, VideoListEntity.class);
                // Clearing on page 1 is what makes refresh and post-delete reloads replace the
                // list instead of appending to it.
                if (page == 1) {
                    mVideolist.clear();
                    rvData.getAdapter().notifyDataSetChanged();
                }
                if (videoListEntity.getCode() == 1) {
                    VideoListEntity.DataBean data = videoListEntity.getData();
                    if (data != null) {
                        List<VideoListEntity.DataBean.ListBean> list = data.getList();
                        if (list != null) {
                            mVideolist.addAll(list);
                            rvData.getAdapter().notifyDataSetChanged();
                            // An empty reply for any page after the first means paging has run
                            // out, so the user is told and nothing is added.
                            if (page > 1 && list.size() == 0)
                                showToast("暂无更多数据");
                        }
                    }
                }
                // The empty placeholder follows the total list size, so it is updated even when
                // the reply code is not 1.
                if (mVideolist.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }

                break;

            case requestGetVideoFail:
                VideoListEntity videoListEntity2 = gson.fromJson(response, VideoListEntity.class);

                // Only index 0 fills the banner texts and short_video_id. A null data or list, or
                // an empty list, hides the banner; a code other than 1 leaves it as it was.
                if (videoListEntity2.getCode() == 1) {
                    VideoListEntity.DataBean data = videoListEntity2.getData();
                    if (data != null) {
                        if (data.getList() != null && data.getList().size() > 0) {
                            for (int i = 0; i < data.getList().size(); i++) {
                                if (i == 0) {
                                    tvTitle.setText("您" + data.getList().get(i).getCreate_time() + "上传的视频已被删除");
                                    tvRemark.setText("原因：" + data.getList().get(i).getAudit_remarks());
                                    short_video_id = data.getList().get(i).getShort_video_id();
                                }
                            }
                            rlTitle.setVisibility(View.VISIBLE);
                        } else {
                            rlTitle.setVisibility(View.GONE);
                        }
                    } else {
                        rlTitle.setVisibility(View.GONE);
                    }
                }


                break;

            case requestVideoDelete:
                try {
                    JSONObject jsonobj = new JSONObject(response);
                    // On success the list reloads from page 1 and the banner is requested again,
                    // so it reflects what remains. Otherwise the server's msg is shown.
                    if (jsonobj.getInt("code") == 1) {
                        showToast("删除成功");
                        page = 1;
                        LoadData();
                        requestData.requestGetVideoFail(requestGetVideoFail, this, getContext());
                    } else {
                        showToast(jsonobj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Deletes the video whose id was taken from the banner reply.
     */
    @OnClick(R.id.tv_zhidao)
    public void onViewClicked() {
        showNetProgessDialog("", true);
        requestData.requestVideoDelete(requestVideoDelete, this, getContext(), short_video_id);
    }

    private final static int requestVideoDelete = 123;

}
