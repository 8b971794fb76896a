/*
 * Shows the signed-in user's projects in a pull-to-refresh RecyclerView and sends the add button's
 * clicks one of two ways, depending on the user's ident. fetchData sends the first list request,
 * wires the refresh header and builds the adapter over mProjectList. onResume and each pull
 * refresh send the same request again. Every reply tagged with the list request code reaches
 * onSuccess, which empties the shared list, refills it from the parsed JSON and toggles the
 * empty-state layout. The list object is only cleared and refilled, never reassigned, so the
 * adapter always reads the same instance.
 */
package com.example.youjia.Project.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseNestPagerFragment;
import com.example.youjia.Bean.HomeBean;
import com.example.youjia.Project.activity.ActivityAddProject;
import com.example.youjia.Project.adapter.AdapterMyProjectList;
import com.example.youjia.Project.bean.MyProjectListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.SPEngine;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Descprition : 我的项目
 */
public class FragmentMyProject extends BaseNestPagerFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.btn_add_project)
    Button btnAddProject;
    @BindView(R.id.btn_browse)
    Button btnBrowse;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * This fragment is passed as the callback on every call, and onSuccess tells replies apart by
     * the code given here.
     */
    private RequestData requestData = new RequestIntentData();
    private static final int requestMyProjectList = 1112;
    private AdapterMyProjectList myProjectList;
    private Gson gson;
    /**
     * Shared with AdapterMyProjectList, so changes go through clear and addAll followed by
     * notifyDataSetChanged.
     */
    private List<MyProjectListEntity.DataBean.ListBean> mProjectList = new ArrayList<>();

    @Override
    public void fetchData() {
        // Ident -10 skips the first load and the progress dialog. The refresh listener below is
        // still installed, so a pull can still send the request.
        if (SPEngine.getSPEngine().getUserInfo().getIdent() != -10) {
            showNetProgessDialog("", false);
            requestData.requestMyProjectList(requestMyProjectList, this, getContext(),0);
        }
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The delayed finish ends the spinner after 2000 ms at most; onSuccess ends it
                // sooner if the reply comes back while it is still refreshing.
                refreshLayout.finishRefresh(2000);
                requestData.requestMyProjectList(requestMyProjectList, FragmentMyProject.this, getContext(),0);
            }
        });
        if (SPEngine.getSPEngine().getUserInfo().getIdent() == 20) {
            btnAddProject.setText("创建项目");
        }
        // An account with exactly this mobile number never sees the add button, whatever its
        // ident.
        if (SPEngine.getSPEngine().getUserInfo().getMobile().equals("13000000000")) {
            btnAddProject.setVisibility(View.GONE);
        }
        // The adapter is built last; onSuccess checks myProjectList for null, so a reply stored
        // before this point is shown once the adapter is attached.
        setProjectListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume can overlap the fetchData request. Each reply rebuilds the list
        // from scratch, so a second reply leaves the same contents.
        if (SPEngine.getSPEngine().getUserInfo().getIdent() != -10) {
            requestData.requestMyProjectList(requestMyProjectList, this, getContext(),0);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_my_project_layout;
    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageEnd() {

    }

    private void setProjectListData() {
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        myProjectList = new AdapterMyProjectList(getContext(), mProjectList);
        rvData.setAdapter(myProjectList);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        if (requestCode == requestMyProjectList) {
            // The list is cleared before parsing, so a reply whose code is not 1 leaves the list
            // empty and shows the no-data layout.
            mProjectList.clear();
            if (myProjectList != null) {
                myProjectList.notifyDataSetChanged();
            }
            if (mRefreshLayout!=null&&mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            if (gson==null) {
                gson = new Gson();
            }
            MyProjectListEntity entity = gson.fromJson(json, MyProjectListEntity.class);
            // Only code 1 fills the list. A null or empty list falls through to the empty state
            // below.
            if (entity.getCode() == 1) {
                List<MyProjectListEntity.DataBean.ListBean> list = entity.getData().getList();
                if (list != null && list.size() > 0) {
                    mProjectList.addAll(list);
                    if (myProjectList != null) {
                        myProjectList.notifyDataSetChanged();
                    }
                }
            }
            // Example: a reply with three projects leaves size 3, so the empty view is hidden; a
            // reply with none leaves size 0, so it is shown.
            if (mProjectList.size()==0) {
                ll_no_data.setVisibility(View.VISIBLE);
            }else {
                ll_no_data.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_add_project, R.id.btn_browse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_project:
                // Ident 20 opens ActivityAddProject; any other ident posts HomeBean(1) on the
                // default EventBus instead of opening a screen.
                if (SPEngine.getSPEngine().getUserInfo().getIdent() == 20) {
                    Intent intent = new Intent(mContext, ActivityAddProject.class);
                    startActivity(intent);
                } else {
                    EventBus.getDefault().post(new HomeBean(1));
                }
                break;
        }
    }
}
