/*
 * Shows help articles in a RecyclerView and links to the feedback screens. init binds
 * AdapterCusetomerList to mList, and loadData shows a progress dialog and starts the help-list
 * request. onSuccess refills that same list in place and refreshes the adapter, using request code
 * 11 to recognise the reply. Clicks wired by the ViewBinding arrive in onViewClicked, where the
 * view id picks the action.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.adapter.AdapterCusetomerList;
import com.example.youjia.MineHome.bean.CustomeServiceListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服与帮助: the help articles (requestGetHelpLilst, a row opens ActivityCustomerContext), and the
 * ways to feedback: send feedback, my feedback, my reports.
 */
public class ActivityCustomerServiceAndHelps extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Passed with the request and compared in onSuccess to pick out this reply.
     */
    private static final int requestGetHelpLilst = 11;
    private RequestData requestData = new RequestIntentData();
    /**
     * Shared with the adapter by reference, so it must be changed in place with clear and addAll,
     * never reassigned.
     */
    private List<CustomeServiceListEntity.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_customer_service_and_helps_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("客服与帮助");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds mList itself, so the list starts empty and fills when the reply
        // arrives.
        rvData.setAdapter(new AdapterCusetomerList(this, mList));
    }

    @Override
    public void loadData() {
        showNetProgessDialog("", true);
        requestData.requestGetHelpLilst(requestGetHelpLilst, this, this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == requestGetHelpLilst) {
            // Cleared before parsing, so a failed or empty reply leaves the screen empty instead
            // of showing old rows.
            mList.clear();
            CustomeServiceListEntity entity = new Gson().fromJson(result, CustomeServiceListEntity.class);
            // Code 1 with data fills the list, code 1 without a list just leaves it empty, and any
            // other code shows the server's msg.
            if (entity.getCode() == 1 && entity.getData() != null && entity.getData().getList() != null) {
                mList.addAll(entity.getData().getList());
            } else if (entity.getCode() != 1) {
                ShowToast(entity.getMsg());
            }
            // Runs in every branch, so the cleared list is shown even when the request failed.
            rvData.getAdapter().notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_feedback, R.id.tv_my_feedback, R.id.tv_my_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(this, ActivityFeedbackAndSuggestions.class));
                break;
            case R.id.tv_my_feedback:
                startActivity(new Intent(this, ActivityMyFeedback.class));
                break;
            case R.id.tv_my_report:
                // Opens the same screen as "my feedback"; the only difference is the "type" extra
                // set to 1.
                Intent intent = new Intent(this, ActivityMyFeedback.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }
}
