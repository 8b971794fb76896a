package com.example.youjia.Chitchat.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.activity.ActivityFeedbackAndSuggestions;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报：列出举报原因，选择后进入举报证据（ActivityFeedbackAndSuggestions type=1）
 */
public class ActivityToReportComplaints extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private static final int requestGetReport = 11;// 举报原因列表
    private RequestData requestData = new RequestIntentData();
    private String uid;
    private List<String> mReportList = new ArrayList<>();
    private ReportAdapter adapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_to_report_complaints_layout;
    }

    @Override
    public void init() {
        uid = getIntent().getStringExtra("uid");
        tvTitleName.setText("举报");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportAdapter(this, mReportList);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ActivityToReportComplaints.this, ActivityFeedbackAndSuggestions.class);
                intent.putExtra("type", 1);
                intent.putExtra("uid", uid);
                intent.putExtra("title", mReportList.get(position));
                startActivity(intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        showNetProgessDialog("", true);
        requestData.requestGetReport(requestGetReport, this, this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == requestGetReport) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getInt("code") == 1) {
                    mReportList.clear();
                    JSONArray array = jsonObject.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        mReportList.add(array.getJSONObject(i).getString("title"));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    private static class ReportAdapter extends CommonAdapter<String> {
        ReportAdapter(Context context, List<String> datas) {
            super(context, R.layout.adapter_report_list_layout, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String title, int position) {
            holder.setText(R.id.tv_title, title);
        }
    }
}
