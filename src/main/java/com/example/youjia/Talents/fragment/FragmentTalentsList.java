/*
 * Shows a paged, two-column grid of teachers filtered by the type given at creation. fetchData
 * requests the current page, pull-to-refresh requests page 1 again, and load-more requests the
 * next page. Every response comes back to onSuccess under one request code. Page 1 empties the
 * list, later pages add only entries whose uid is not listed yet, and the empty-state view appears
 * whenever the list ends up empty. The adapter holds mTalentList itself, so the list is changed in
 * place and never replaced.
 */
package com.example.youjia.Talents.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.youjia.Base.BaseNestPagerFragment;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Talents.Bean.TeacherListEntitiy;
import com.example.youjia.Talents.adapter.AdapterTalentsList;
import com.example.youjia.Utils.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentTalentsList extends BaseNestPagerFragment {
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
     * Read from the arguments in initData, with 0 as the default, and sent as the first filter
     * argument on every page request.
     */
    private int type;
    private List<TeacherListEntitiy.DataBean.ListBean> mTalentList = new ArrayList<>();
    private Gson gson;
    /**
     * Page of the latest request: refresh sets it to 1 and each load-more adds one, so two
     * load-mores after a refresh send pages 2 and 3.
     */
    private int page = 1;
    private RequestData requestData = new RequestIntentData();
    /**
     * Sent with each request and matched in onSuccess to route the response.
     */
    private static final int requestGetTeacherList = 11;
    /**
     * Snapshot of the list taken before a later page is merged; it is cleared on every response
     * and read only by isID.
     */
    private List<TeacherListEntitiy.DataBean.ListBean> mCountList = new ArrayList<>();

    public static FragmentTalentsList newInstance(int type) {
        FragmentTalentsList fragment = new FragmentTalentsList();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        type = getArguments().getInt("type", 0);
        gson = new Gson();
        initRefsh();
    }

    private void initRefsh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 2000 ms even without a response; onSuccess closes it as
                // soon as one arrives.
                refreshLayout.finishRefresh(2000);
                page = 1;
                requestData.requestGetTeacherList(requestGetTeacherList, FragmentTalentsList.this, getContext(), type + "", "", 0, "", "", "", "", "", page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                page++;
                requestData.requestGetTeacherList(requestGetTeacherList, FragmentTalentsList.this, getContext(), type + "", "", 0, "", "", "", "", "", page);
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_talents_list_layout;
    }

    @Override
    public void fetchData() {
        showNetProgessDialog("", false);
        requestData.requestGetTeacherList(requestGetTeacherList, FragmentTalentsList.this, getContext(), type + "", "", 0, "", "", "", "", "", page);
        // The adapter wraps the shared list, so onSuccess only has to fill that list and notify
        // this same adapter.
        setDataList();
    }


    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case requestGetTeacherList:
                TeacherListEntitiy listEntitiy = gson.fromJson(result, TeacherListEntitiy.class);
                // Page 1 means a first load or a refresh, so the old entries are dropped before
                // the new ones go in.
                if (page == 1) {
                    mTalentList.clear();
                    if (rvData != null) rvData.getAdapter().notifyDataSetChanged();
                }
                // The binding sets these view fields to null when it is cleared, so a late
                // response must check them before touching views.
                if (mRefreshLayout!=null) {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
                mCountList.clear();
                if (listEntitiy.getCode() == 1) {
                    TeacherListEntitiy.DataBean dataBean = listEntitiy.getData();
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {

                        // When the list is empty every entry is taken as it is; duplicates are
                        // filtered only when merging into existing entries.
                        if (mTalentList.size()==0){
                            mTalentList.addAll(dataBean.getList());
                        }else {
                            //先获取总条数
                            int size=mTalentList.size();
                            //把当前的数据添加到总list
                            mCountList.addAll(mTalentList);
                            //从新加载过来的数据中改为不一样的添加进总列表中
                            for (int i=0;i<dataBean.getList().size();i++){
                                // Each new entry is compared with the snapshot taken before this
                                // loop, not with entries added in it, so a uid repeated within one
                                // page is added twice.
                                if (isID(dataBean.getList().get(i).getUid())){
                                    mTalentList.add(dataBean.getList().get(i));
                                }
                            }
                        }
                        if (rvData != null) {
                            rvData.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        // An empty later page shows a no-more-data toast, but page keeps its
                        // increased value, so the next load-more asks for the page after it.
                        if (page > 1) {
                            ToastUtils.showShortToast("暂无更多数据");


                        }
                    }
                }
                // The empty-state view follows the list as it stands after the merge, including
                // when the response code is not 1.
                if (llNoData == null) break;
                if (mTalentList.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    // true when no entry of mCountList already has this uid
    private boolean isID(String uid) {
        // An empty snapshot makes this return false; onSuccess calls it only after filling the
        // snapshot from a non-empty list, so that case does not arise there.
        boolean is=!mCountList.isEmpty();
        for (int i=0;i<mCountList.size();i++){
            if (uid.equals(mCountList.get(i).getUid())){
                is=false;
                break;

            }
        }
        return is;
    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageEnd() {

    }

    private void setDataList() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvData.setLayoutManager(manager);
        AdapterTalentsList adapterTalentsList = new AdapterTalentsList(getActivity(), mTalentList);
        rvData.setAdapter(adapterTalentsList);
    }
}
