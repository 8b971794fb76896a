/*
 * Searches for teachers, shows the results page by page in a RecyclerView with pull-to-refresh and
 * load-more, and opens a chat when a teacher is tapped. init reads the search term and type from
 * the intent (and, for type 1, a project item that is passed on to the chat), sends the first
 * request and sets up the list. Every request goes through postData using the current page and the
 * filter fields. onSuccess parses the reply with Gson, clears the list when page is 1, appends new
 * rows and shows the empty view when nothing is left. The keyboard search action and the search
 * button both reset page to 1 before requesting.
 */
package com.example.youjia.Project.activity;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.Project.bean.MyProjectListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Talents.Bean.TeacherListEntitiy;
import com.example.youjia.Talents.adapter.Adapter_Match_result_layout;
import com.example.youjia.Utils.ToastUtils;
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

//邀请老师
public class ActivityInviteTeacherList extends BaseActivity {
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
    private String search;
    private int type;
    private MyProjectListEntity.DataBean.ListBean mListBean;
    /**
     * Sends the list request; its reply comes back through onSuccess tagged with
     * requestGetTeacherList.
     */
    private RequestData requestData = new RequestIntentData();
    private String server_type_id = "";//老师类型
    private int gender = 0;//性别 0=不限
    private String start_price = "";//起始价格
    private String end_price = "";//结束价格
    private String start_time = "";//选择时间段的开始时间
    private String end_time = "";//选择时间段的结束时间
    private String star = "";//老师星级
    /**
     * Refresh and search set it back to 1, and load-more increments it before requesting.
     */
    private int page = 1;//页码
    /**
     * Request code that onSuccess uses to recognise the teacher-list reply.
     */
    private static final int requestGetTeacherList = 123;
    /**
     * The adapter is given this same list, so rows added or cleared here appear once
     * notifyDataSetChanged is called.
     */
    private List<TeacherListEntitiy.DataBean.ListBean> mTalentList = new ArrayList<>();
    private Gson gson;

    @Override
    public void init() {
        Intent intent = getIntent();
        search = intent.getStringExtra("search");
        // Defaults to 0 when the extra is absent. Only type 1 reads listBean, so for other types
        // mListBean stays null and the chat receives a null listBean.
        type = intent.getIntExtra("type", 0);
        if (type == 1) {
            mListBean = (MyProjectListEntity.DataBean.ListBean) intent.getSerializableExtra("listBean");
        }
        gson = new Gson();
        postData();
        initRefsh();
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; returning false for other actions leaves them to
                // the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etContent.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    search = etContent.getText().toString().trim();
                    // An empty term only shows a toast: no request is sent and page is unchanged.
                    if (search.length() == 0) {
                        ShowToast("请输入搜索的内容");
                    } else {
                        page = 1;
                        postData();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    private void postData() {
        showNetProgessDialog("", true);
        // Sends the current page and the fixed filter fields; search may be null when the intent
        // carried no "search" extra.
        requestData.requestGetTeacherList(requestGetTeacherList, ActivityInviteTeacherList.this, ActivityInviteTeacherList.this
                , server_type_id, search, gender, start_price, end_price, start_time, end_time, star, page);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_invation_teacher_layout;
    }

    private void initRefsh() {
        // 初始化头布局和尾布局
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //设置刷新监听事件
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after at most 2 seconds; onSuccess closes it sooner when a
                // reply arrives.
                refreshLayout.finishRefresh(2 * 1000);
                page = 1;
                postData();
            }
        });
        //设置加载监听事件
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            //加载回调接口：在手指上拉的时候调用
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2 * 1000);
                // Moving to the next page means onSuccess appends instead of clearing; for example
                // page 1 becomes 2 and the second page is added below the first.
                page++;
                postData();
            }
        });

        rvData.setLayoutManager(new LinearLayoutManager(this));
        // type is passed so the adapter can vary its rows; the list instance is shared with this
        // activity.
        Adapter_Match_result_layout match_result_layout = new Adapter_Match_result_layout(this, mTalentList, type);
        rvData.setAdapter(match_result_layout);

        match_result_layout.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mTalentList directly, since that list backs the adapter.
                TeacherListEntitiy.DataBean.ListBean listBean = mTalentList.get(position);
                //跳转聊天
                Intent intent = new Intent(ActivityInviteTeacherList.this, ChatActivity.class);
                intent.putExtra("uid", listBean.getUid());
                intent.putExtra("realname", listBean.getRealname());
                intent.putExtra("avatar", listBean.getAvatar());
                intent.putExtra("type", 1);
                // Null unless the screen was opened with type 1.
                intent.putExtra("listBean", mListBean);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == requestGetTeacherList) {
            TeacherListEntitiy entitiy = gson.fromJson(result, TeacherListEntitiy.class);
            // The list is cleared for any page-1 reply, even one whose code is not 1. A failed
            // first page therefore ends with an empty list and the empty view.
            if (page == 1) {
                mTalentList.clear();
                if (rvData != null) {
                    rvData.getAdapter().notifyDataSetChanged();
                }
            }
            // Both are finished because the reply may belong to either a refresh or a load-more
            // gesture.
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            // Only code 1 adds rows; any other code leaves the list as it is after the page-1
            // clearing above.
            if (entitiy.getCode() == 1) {
                TeacherListEntitiy.DataBean data = entitiy.getData();
                if (data.getList() != null && data.getList().size() > 0) {
                    mTalentList.addAll(data.getList());
                    if (rvData != null) {
                        rvData.getAdapter().notifyDataSetChanged();
                    }
                } else {
                    // An empty reply on a later page, say page 3, shows a "no more data" toast and
                    // leaves the list unchanged.
                    if (page > 1) {
                        ToastUtils.showShortToast("暂无更多数据");
                    }
                }
            }
            // The empty view follows the final list size, so a load-more that adds nothing keeps
            // the existing rows visible.
            if (mTalentList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_Seek})
    public void onViewClicked(View view) {
        // Both views share this handler, so the id decides between closing the screen and
        // searching.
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
}
