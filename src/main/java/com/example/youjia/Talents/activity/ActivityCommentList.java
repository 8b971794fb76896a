/*
 * Shows one of two server-backed lists in a pull-to-refresh RecyclerView, chosen by the "type"
 * intent extra: a paged comment list when it is 0, otherwise a sign-contract record list. init
 * reads the type and sets the title, then loadData wires the refresh layout and adapter for that
 * mode and issues the first request. Every response comes back through onSuccess, which parses it
 * with Gson, fills the shared backing list the adapter renders and toggles the empty-state view.
 * The request-code constants let that one callback tell the two responses apart.
 */
package com.example.youjia.Talents.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Talents.Bean.CommentListEntity;
import com.example.youjia.Talents.Bean.ContratciListEntity;
import com.example.youjia.Talents.adapter.AdapterCommentList;
import com.example.youjia.Talents.adapter.AdapterContratctProjectList;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityCommentList extends BaseActivity {
    /**
     * Request codes passed with each request and matched in onSuccess to route the response to the
     * comment or contract branch.
     */
    private static final int requestProjectCommentList = 12;
    private static final int requestSignContractList = 13;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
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
     * Comment-list page to request next; reset to 1 on refresh and incremented on load-more, and 1
     * also tells onSuccess to discard earlier rows.
     */
    private int page = 1;
    private Gson gson;
    private RequestData requestData = new RequestIntentData();
    private AdapterCommentList adapterCommentList;
    private AdapterContratctProjectList contratctProjectList;
    /**
     * Backing lists are handed to the adapters by reference, so onSuccess mutates them in place
     * and then notifies the adapter.
     */
    private List<ContratciListEntity.DataBean> mContratciList = new ArrayList<>();
    private List<CommentListEntity.DataBean.ListBean> mCommentList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_recyclview_data_layout;
    }

    @Override
    public void init() {

        // Anything other than 0, including a missing extra that defaults to 0 only when absent,
        // selects the contract mode.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitleName.setText("评价列表");
        } else {
            tvTitleName.setText("签约记录");
        }

    }

    private int type;

    @Override
    public void loadData() {
        super.loadData();


        // Relies on init having already set type, since the field defaults to 0 and would
        // otherwise always choose the comment mode.
        if (type == 0) {
            initRelash();
            setCommentListData();
            LoodData();
        } else {
            requestData.requestSignContractList(requestSignContractList, this, ActivityCommentList.this);
            setContractList();
        }

        // onSuccess parses both response kinds with this instance.
        gson = new Gson();
    }

    /**
     * Contract mode has a refresh header but no footer or load-more listener, so every refresh
     * refetches the whole list.
     */
    private void setContractList() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header is closed after a 2000 ms delay at the latest; onSuccess closes it
                // sooner if the response arrives first.
                refreshLayout.finishRefresh(2000);
                requestData.requestSignContractList(requestSignContractList, ActivityCommentList.this, ActivityCommentList.this);
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(this));
        contratctProjectList = new AdapterContratctProjectList(this, mContratciList);
        rvData.setAdapter(contratctProjectList);
    }

    private void initRelash() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(2000);
                // For example, after two load-mores page is 3; refresh sets it back to 1, so the
                // next success clears the list before adding the first page.
                page=1;
                LoodData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // page is advanced before the request, so the following success appends rows for
                // the new page rather than replacing them.
                page++;
                LoodData();
            }
        });
    }

    /**
     * Shows the progress dialog and requests the current page, tagged with
     * requestProjectCommentList.
     */
    private void LoodData() {
        showNetProgessDialog("", true);
        requestData.requestProjectCommentList(requestProjectCommentList, this, this, page);
    }

    private void setCommentListData() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        adapterCommentList = new AdapterCommentList(this, mCommentList);
        rvData.setAdapter(adapterCommentList);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (mRefreshLayout != null){
            // Ends whichever refresh or load-more animation is still running so the indicator does
            // not wait for its 2000 ms delay.
            if (mRefreshLayout.isRefreshing()||mRefreshLayout.isLoading()){
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }

        if (requestCode == requestProjectCommentList) {
            // Clearing happens before parsing, so a first-page response with a code other than 1
            // leaves the list empty and the empty view shown.
            if (page==1){
                mCommentList.clear();
                adapterCommentList.notifyDataSetChanged();
            }
            CommentListEntity commentListEntity = gson.fromJson(result, CommentListEntity.class);
            // Rows are appended only when the response code is 1 and the list is non-empty;
            // otherwise existing rows are kept.
            if (commentListEntity.getCode() == 1) {
                List<CommentListEntity.DataBean.ListBean> data = commentListEntity.getData().getList();
                if (data != null) {
                    if (data.size() > 0) {
                        mCommentList.addAll(data);
                        adapterCommentList.notifyDataSetChanged();
                    }
                }
            }
            // Skips the empty-state toggle when the view field is null.
            if (llNoData == null) {
                return;
            }
            if (mCommentList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        } else if (requestCode == requestSignContractList) {
            // Contract responses always replace the whole list, since this mode has no paging.
            mContratciList.clear();
            contratctProjectList.notifyDataSetChanged();
            ContratciListEntity contratciListEntity = gson.fromJson(result, ContratciListEntity.class);
            if (contratciListEntity.getCode() == 1) {
                List<ContratciListEntity.DataBean> data = contratciListEntity.getData();
                if (data != null) {
                    if (data.size() > 0) {
                        mContratciList.addAll(data);
                        contratctProjectList.notifyDataSetChanged();
                    }
                }
            }

            if (llNoData == null) {
                return;
            }
            if (mContratciList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Back arrow closes the activity.
     */
    @OnClick({R.id.tv_back})
    public void onViewClicked() {
        finish();
    }
}
