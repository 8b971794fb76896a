/*
 * Shows a paged list of projects matching a keyword and lets the user search again from the same
 * screen. The first keyword comes from the "search" intent extra. A keyboard search action or the
 * search button replaces it, as long as the input is non-empty. Each trigger (new search,
 * pull-to-refresh, load-more) first sets the shared page field and then calls postData, which
 * sends the keyword and page under one request code. onSuccess reads the same page field to decide
 * whether to replace or extend the shared list, then shows the empty view when the list has no
 * items.
 */
package com.example.youjia.Project.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Project.adapter.AdapterProjectPoolList;
import com.example.youjia.Project.bean.ProjectPoolListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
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

public class ActivityProjectSearchResult extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_Seek)
    TextView tvSeek;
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
     * Keyword sent with every request; a non-empty search entry overwrites it, so refresh and
     * load-more reuse the last searched term.
     */
    private String search;
    private Gson gson;
    private RequestData requestData = new RequestIntentData();
    /**
     * Request code that onSuccess compares against, so it only handles responses to project list
     * requests.
     */
    private static final int requestProjectPondList = 123;
    /**
     * Page number for the next request; onSuccess treats 1 as a fresh result set and clears the
     * list before adding items.
     */
    private int page = 1;
    private AdapterProjectPoolList projectPoolList;
    /**
     * Backing list shared with the adapter instance; it is changed in place and followed by
     * notifyDataSetChanged rather than being reassigned.
     */
    private List<ProjectPoolListEntity.DataBean.ListBean> mProjectList = new ArrayList<>();

    @Override
    public void init() {
        etContent.setHint("请输入项目关键字进行搜索");
        search = getIntent().getStringExtra("search");
        gson = new Gson();
        // The adapter is attached before the first request, so a response can be shown as soon as
        // it arrives.
        setProjectDataList();
        postData();
        initRefsh();
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etContent.getContext().getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    search = etContent.getText().toString().trim();
                    // Input that is empty after trimming only shows a toast; the previous
                    // keyword's page and list are left untouched.
                    if (search.length() == 0) {
                        ShowToast("请输入搜索的内容");
                    } else {
                        // Resetting to page 1 makes onSuccess clear the old results instead of
                        // appending the new search's items after them.
                        page = 1;
                        postData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    //二级页面配置RecyclerView的方法
    private void setProjectDataList() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        projectPoolList = new AdapterProjectPoolList(this, mProjectList);
        rvData.setAdapter(projectPoolList);

    }

    //发起请求的方法，根据参数
    private void postData() {
        requestData.requestProjectPondList(requestProjectPondList, this, this, search, page);
    }

    //实现下拉刷新和上拉加载的方法
    private void initRefsh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header animation is closed after a fixed 2000 ms delay, independent of when
                // the response arrives.
                refreshLayout.finishRefresh(2000);
                page = 1;
                postData();
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Page is advanced before the request, so postData sends the next page number; for
                // example, two load-mores after a search request page 3.
                page++;
                postData();
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        if (requestCode == requestProjectPondList) {
            //请求第一页时先清空列表
            if (page == 1) {
                mProjectList.clear();
                if (projectPoolList != null) {
                    projectPoolList.notifyDataSetChanged();
                }
            }
            ProjectPoolListEntity tmpEntity = gson.fromJson(json, ProjectPoolListEntity.class);
            // Items are only added when the response code is 1; any other code adds nothing.
            if (tmpEntity.getCode() == 1) {
                if (tmpEntity.getData() != null && tmpEntity.getData().getList() != null && tmpEntity.getData().getList().size() > 0) {
                    mProjectList.addAll(tmpEntity.getData().getList());
                    if (projectPoolList != null) {
                        projectPoolList.notifyDataSetChanged();
                    }
                } else {
                    //判断是否是上拉加载更多操作
                    if (page > 1) {
                        ToastUtils.showShortToast("暂无更多数据");
                    }
                }
            }
            // Visibility depends on the whole accumulated list, not on this response, so an empty
            // later page keeps the existing items visible.
            if (mProjectList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView are filled here, after the superclass onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_back, R.id.tv_Seek})
    public void onViewClicked(View view) {
        // The back and search views both route here and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Seek:
                search = etContent.getText().toString().trim();
                if (search.length() == 0) {
                    ShowToast("请输入搜索的内容");
                } else {
                    page = 1;
                    postData();
                }
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_invation_teacher_layout;
    }
}
