/*
 * Shows a paged list of teacher matches for filter criteria handed over in the launching Intent.
 * init copies the criteria into fields and requests page 1, then wires pull-to-refresh and
 * load-more; both change the shared page counter and call postData again. Replies come back
 * through onSuccess, which parses the JSON with Gson. It resets the list on page 1 and appends
 * non-empty pages to the list the adapter shares. It steps the counter back when a later page
 * fails, and shows the no-data panel whenever the accumulated list ends up empty.
 */
package com.example.youjia.Talents.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 智能搜索结果
 */
public class ActivitySearchResult extends BaseActivity {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Sends the list request; postData passes this activity and the code requestGetTeacherList so
     * the reply can be picked out in onSuccess.
     */
    private RequestData requestData=new RequestIntentData();

    /**
     * These defaults are overwritten in init; getStringExtra returns null for an absent extra, so
     * any of these strings can become null and is sent that way.
     */
    private String server_type_id="";
    private int gender=0;
    private String start_price="";
    private String end_price="";
    private String start_time="";
    private String end_time="";
    private String star="";
    private String search;
    /**
     * One-based page number sent with every request: refresh resets it to 1, load-more adds 1, and
     * onSuccess subtracts 1 when a later page fails.
     */
    private int page=1;
    private Gson gson;
    /**
     * Request code compared in onSuccess to recognise this request's reply.
     */
    private static final  int requestGetTeacherList=123;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<TeacherListEntitiy.DataBean.ListBean> mTalentList=new ArrayList<>();
    @Override
    public void init() {
        tvTitleName.setText("智能匹配");
        Intent intent=getIntent();
        server_type_id= intent.getStringExtra("server_type_id");
        // Gender falls back to 0 when the extra is absent.
        gender= intent.getIntExtra("gender",0);
        start_price= intent.getStringExtra("start_price");
        end_price= intent.getStringExtra("end_price");
        start_time= intent.getStringExtra("start_time");
        end_time = intent.getStringExtra("end_time");
        star= intent.getStringExtra("star");
        search= intent.getStringExtra("search");

        gson = new Gson();
        postData();

        initRefsh();
    }

    /**
     * 请求数据
     */
    private void postData(){
        showNetProgessDialog("",true);
        // Every filter goes out together with the current page; the argument order must match
        // requestGetTeacherList.
        requestData.requestGetTeacherList(requestGetTeacherList,this,this,server_type_id,search
            ,gender,start_price,end_price,start_time,end_time,star,page);
    }

    /**
     * 初始化刷新
     */
    private void initRefsh(){
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after 2000 ms even without a reply; onSuccess closes it sooner
                // when data arrives.
                refreshLayout.finishRefresh(2000);
                // Back to page 1 so onSuccess clears the old rows before adding new ones.
                page=1;
                postData();
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                 // Asks for the next page; onSuccess appends its rows to the existing ones.
                 page++;
                 postData();
            }
        });

        rvData.setLayoutManager(new LinearLayoutManager(this));
        Adapter_Match_result_layout adapterMatchResultLayout=new Adapter_Match_result_layout(this,mTalentList,0);
        rvData.setAdapter(adapterMatchResultLayout);
    }

    @Override
    public void onSuccess(int what, String response) {
        super.onSuccess(what, response);
        // Replies to any other request code are ignored here.
        if(what==requestGetTeacherList){
            TeacherListEntitiy teacherListEntitiy=gson.fromJson(response,TeacherListEntitiy.class);
            // Page 1 replaces the list, so a refresh does not duplicate rows already shown.
            if(page==1){
                mTalentList.clear();
                rvData.getAdapter().notifyDataSetChanged();
            }
            // Both indicators are ended whatever the reply says.
            if(null!=mRefreshLayout){
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            //1->成功
            if(teacherListEntitiy.getCode()==1){
                TeacherListEntitiy.DataBean dataBean=teacherListEntitiy.getData();
                // An empty or null page adds nothing: past page 1 the user gets a no-more-data
                // toast, on page 1 the empty list brings up the no-data panel. The counter is not
                // stepped back here, so after an empty page 3 the next load-more asks for page 4.
                if(null!=dataBean.getList()&&dataBean.getList().size()>0){
                    mTalentList.addAll(dataBean.getList());
                    if(null!=rvData){
                        rvData.getAdapter().notifyDataSetChanged();
                    }
                }else {
                    if(page>1){
                        ToastUtils.showShortToast("暂无更多数据");
                    }
                }
            }else if(page>1){
                // A failed later page is undone so a retry asks for it again: page 3 fails, page
                // returns to 2, the next load-more requests 3.
                page--;
            }
            // Checks the whole list, so a failed load-more keeps earlier rows visible and hides
            // the panel.
            if(mTalentList.size()==0){
                llNoData.setVisibility(View.VISIBLE);
            }else {
                llNoData.setVisibility(View.GONE);
            }



        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_recyclview_data_layout;
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
