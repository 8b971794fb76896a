/*
 * Shows one list that holds the user's orders or, when the launching intent carries type 1, the
 * user's projects. loadData picks the request and sets up the adapter. onSuccess parses either
 * response with the same MyProjectListEntity model, fills mProjectList in place and toggles the
 * empty-state layout.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Project.adapter.AdapterMyProjectList;
import com.example.youjia.Project.bean.MyProjectListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ActivityMyOrderList extends BaseActivity {

    /**
     * One request code serves both the order request and the project request, because each screen
     * sends only one of them.
     */
    private static final int requestGetOrderList = 11;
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

    private RequestData requestData = new RequestIntentData();

    private Gson gson;

    private List<MyProjectListEntity.DataBean.ListBean> mProjectList = new ArrayList<>();

    private AdapterMyProjectList myProjectList;

    @Override
    protected int getContentId() {
        return R.layout.activity_my_order_list_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("我的订单");
    }

    @Override
    public void loadData() {
        super.loadData();
        // gson must exist before any response arrives, because onSuccess parses with it.
        gson = new Gson();
        showNetProgessDialog("", true);
        // A missing "type" extra reads as 0, which falls back to the order list. Only 1 switches
        // the title and the request.
        if (getIntent().getIntExtra("type", 0) == 1) {
            tvTitleName.setText("我的项目");
            requestData.requestMyProjectList(requestGetOrderList, this, this, 0);
        }else {
            requestData.requestGetOrderList(requestGetOrderList, this, this , "");
        }
        // The adapter wraps mProjectList itself, so filling that list later is enough for the data
        // to appear.
        setProjectListData();
    }

    private void setProjectListData() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        myProjectList = new AdapterMyProjectList(this, mProjectList);
        rvData.setAdapter(myProjectList);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == requestGetOrderList) {
            // The list is cleared before the code check, so a failed or empty response ends with
            // no rows.
            mProjectList.clear();
            MyProjectListEntity listEntity = gson.fromJson(result, MyProjectListEntity.class);
            if (listEntity.getCode() == 1) {
                List<MyProjectListEntity.DataBean.ListBean> list = listEntity.getData().getList();
                if (list != null && list.size() > 0) {
                    mProjectList.addAll(list);
                    myProjectList.notifyDataSetChanged();
                }
            }
            // Visibility depends only on the list size. For example, two returned items hide the
            // no-data layout and zero items show it.
            if (mProjectList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
