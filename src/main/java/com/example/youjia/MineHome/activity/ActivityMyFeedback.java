/*
 * Shows the user's feedback list, or the report history when started with type 1. loadData sends
 * one request, passing 20 for type 1 or 10 otherwise. onSuccess parses the reply with Gson, fills
 * mFeedBackList, and attaches an AdapterFeedBackList. It shows the no-data view when nothing came
 * back. The list loads only once per loadData call, with no refresh on resume.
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
import com.example.youjia.MineHome.adapter.AdapterFeedBackList;
import com.example.youjia.MineHome.bean.MyFeedBackListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ActivityMyFeedback extends BaseActivity {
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
    /**
     * Only replies carrying this code are handled in onSuccess. Replies with any other code are
     * ignored here.
     */
    private static final int requestFeedbackList = 112;
    private List<MyFeedBackListEntity.DataBean.ListBean> mFeedBackList = new ArrayList<>();
    private Gson gson;

    @Override
    public void init() {
        tvTitleName.setText("我的反馈");
    }

    @Override
    public void loadData() {
        super.loadData();
        // Any value other than 1, including the default of 0, falls through to the plain feedback
        // list.
        int type = getIntent().getIntExtra("type", 0);
        showNetProgessDialog("", true);
        if (type == 1) {
            tvTitleName.setText("我的举报记录");
            requestData.requestFeedbackList(requestFeedbackList, this, this, 20);
        } else {
            requestData.requestFeedbackList(requestFeedbackList, this, this, 10);
        }
        // onSuccess parses with this instance, so it must be set before any reply is handled.
        gson = new Gson();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_my_order_list_layout;
    }


    /**
     * A new adapter is created and set on each non-empty successful reply, rather than notifying
     * an existing one.
     */
    private void setFeedBackListData() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        AdapterFeedBackList adapterFeedBackList = new AdapterFeedBackList(this, mFeedBackList);
        rvData.setAdapter(adapterFeedBackList);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == requestFeedbackList) {
            // Cleared first, so a failed or empty reply leads to the no-data view below.
            mFeedBackList.clear();
            MyFeedBackListEntity myFeedBackListEntity = gson.fromJson(response, MyFeedBackListEntity.class);
            if (myFeedBackListEntity.getCode() == 1) {
                MyFeedBackListEntity.DataBean data = myFeedBackListEntity.getData();
                // Each level is null-checked, because a successful code can still come with a
                // missing data or list.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    mFeedBackList.addAll(data.getList());
                    // The adapter is set only when items arrived. With an empty reply the
                    // RecyclerView has no adapter, and only llNoData is shown.
                    setFeedBackListData();
                }
            }
            if (mFeedBackList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }
    }
}
