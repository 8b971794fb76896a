/*
 * Shows a paged pool of projects with pull-to-refresh and load-more, and hides the add button for
 * every ident except 20. initData creates the Gson parser and wires the refresh layout. fetchData
 * requests the current page and builds the adapter over mProjectList. The page field is shared by
 * every path: refresh resets it to 1, load-more increments it before requesting, and onFailure
 * steps it back so a failed page is asked for again. onSuccess replaces the list only for page 1
 * and appends for later pages, then toggles the empty-state layout.
 */
package com.example.youjia.Project.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseNestPagerFragment;
import com.example.youjia.Project.activity.ActivityAddProject;
import com.example.youjia.Project.adapter.AdapterProjectPoolList;
import com.example.youjia.Project.bean.ProjectPoolListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.ToastUtils;
import com.example.youjia.activity.ActivityRegister;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Descprition : 项目池
 */
public class FragmentProjectPool extends BaseNestPagerFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.btn_add_project)
    Button btnAddProject;
    @BindView(R.id.btn_browse)
    Button btnBrowse;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private RequestData requestData = new RequestIntentData();
    private static final int requestProjectPondList = 911;
    private AdapterProjectPoolList projectPoolList;
    /**
     * Created in initData, before any request is sent; onSuccess parses with it without a null
     * check.
     */
    private Gson gson;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based number of the page most recently requested. Only a refresh resetting it to 1 or
     * onFailure's decrement lowers it, and the decrement never takes it below 1.
     */
    private int page = 1;

    /**
     * Shared with AdapterProjectPoolList; pages are appended in place and notified, so the adapter
     * keeps the same list object.
     */
    private List<ProjectPoolListEntity.DataBean.ListBean> mProjectList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        gson = new Gson();
        initRefsh();
        Log.e("------", "initData: 911");
    }

    private void setProjectDataList() {
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        projectPoolList = new AdapterProjectPoolList(getContext(), mProjectList);
        rvData.setAdapter(projectPoolList);
    }

    @Override
    public void onPageStart() {
        Log.e("------", "onPageStart: 911");
    }

    @Override
    public void onPageEnd() {
        Log.e("------", "onPageEnd: 911");
    }

    @Override
    public void fetchData() {
        // Sends the page currently held, which is 1 on first entry.
        requestData.requestProjectPondList(requestProjectPondList, this, getContext(), "", page);
        if (SPEngine.getSPEngine().getUserInfo().getIdent() != 20) {
            //隐藏添加按钮
            btnAddProject.setVisibility(View.GONE);
        }
        Log.e("------", "fetchData: 911");
        // The adapter is built after the request is sent; onSuccess checks projectPoolList for
        // null, so a reply that arrives first is still shown once the adapter is attached.
        setProjectDataList();
    }

    @Override
    protected int getContentId() {
        return R.layout.frgament_project_pool_layout;
    }

    private void initRefsh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(2000);
                // page is reset before the request so that onSuccess treats the reply as page 1
                // and replaces the list instead of appending.
                page = 1;
                getLaodData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Example: with pages 1 and 2 loaded, page is 2. Load-more sets it to 3 and
                // requests page 3. If that fails, onFailure puts it back to 2, so the next
                // load-more asks for page 3 again.
                page++;
                getLaodData();
            }
        });
    }

    @Override
    public void onFailure(int requestCode, int errorCode, String message) {
        super.onFailure(requestCode, errorCode, message);
        // The page > 1 check keeps a failed first page at 1.
        if (requestCode == requestProjectPondList && page > 1) {
            page--;
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        if (requestCode == requestProjectPondList) {
            // Only a first-page reply clears the list; later pages are appended after the items
            // already shown.
            if (page == 1) {
                mProjectList.clear();
                if (projectPoolList != null) {
                    projectPoolList.notifyDataSetChanged();
                }
            }
            ProjectPoolListEntity entity = gson.fromJson(json, ProjectPoolListEntity.class);
            if (entity.getCode() == 1) {
                // An empty later page shows a no-more-data toast and leaves the list as it is; an
                // empty first page leaves the list cleared.
                if (entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                    mProjectList.addAll(entity.getData().getList());
                    if (projectPoolList != null) {
                        projectPoolList.notifyDataSetChanged();
                    }
                } else if (page > 1) {
                    ToastUtils.showShortToast("暂无更多数据");
                }
            }
            // Checked after every reply, so an appended page never brings the empty view back once
            // items exist.
            if (mProjectList.size() == 0) {
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_add_project, R.id.btn_browse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_project:
                // Ident -10 is sent to ActivityRegister with a prompt to log in first; a boss (the
                // only ident that sees the button) opens the publish form.
                if (SPEngine.getSPEngine().getUserInfo().getIdent() == -10) {
                    startActivity(new Intent(getContext(), ActivityRegister.class));
                    ToastUtils.showShortToast("请先完成登录");
                } else {
                    startActivity(new Intent(getContext(), ActivityAddProject.class));
                }
                break;
        }
    }

    /**
     * Shared by refresh and load-more; which page is requested depends only on the current value
     * of page.
     */
    private void getLaodData() {
        requestData.requestProjectPondList(requestProjectPondList, this, getContext(), "", page);
    }
}
