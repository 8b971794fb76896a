/*
 * Lists the current user's commission records. init wires a RecyclerView to an adapter that reads
 * mList directly. loadData requests the records, and onSuccess refills mList, notifies the adapter
 * and shows the empty view when nothing is left. Tapping a row passes that record to
 * ActivityShowDetails.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.bean.ProjectDivdeIntoListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分成记录 (requestGetCommisMoney); a row opens ActivityShowDetails with type 2.
 */
public class ActivityProjectDivideIntoList extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;

    private static final int requestGetCommisMoney = 11;
    private RequestData requestData = new RequestIntentData();
    /**
     * Shared with the adapter and refilled in place, never replaced, so the adapter always sees
     * the current rows.
     */
    private List<ProjectDivdeIntoListEntity.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_my_order_list_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("分成记录");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(new CommonAdapter<ProjectDivdeIntoListEntity.DataBean.ListBean>(this, R.layout.item_money_record_layout, mList) {
            @Override
            protected void convert(ViewHolder holder, ProjectDivdeIntoListEntity.DataBean.ListBean s, int position) {
                // Two spaces separate the type text from the project name.
                holder.setText(R.id.tv_content, s.getTakes_type_text() + "  " + s.getProject_name());
                holder.setText(R.id.tv_order_number, s.getPrtakes_number());
                holder.setText(R.id.tv_time, s.getCreate_time());
                // Amounts are shown as incoming: a takes_amount of 12.50 becomes "+12.50".
                holder.setText(R.id.tv_money, "+" + s.getTakes_amount());
                // A new listener is set on each bind, because a recycled row would otherwise keep
                // the listener of the record it showed before.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ActivityShowDetails.class);
                        intent.putExtra("type", 2);
                        // putExtra with an object compiles only if ListBean is Serializable or
                        // Parcelable, so the whole record travels under "dataBean".
                        intent.putExtra("dataBean", s);
                        mContext.startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public void loadData() {
        showNetProgessDialog("", true);
        requestData.requestGetCommisMoney(requestGetCommisMoney, this, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == requestGetCommisMoney) {
            // Clearing before parsing means a failed or empty reply leaves the list empty rather
            // than showing stale rows.
            mList.clear();
            ProjectDivdeIntoListEntity entity = new Gson().fromJson(response, ProjectDivdeIntoListEntity.class);
            if (entity.getCode() == 1 && entity.getData() != null && entity.getData().getList() != null) {
                mList.addAll(entity.getData().getList());
            } else if (entity.getCode() != 1) {
                ShowToast(entity.getMsg());
            }
            rvData.getAdapter().notifyDataSetChanged();
            // Example: a reply with three records hides ll_no_data, and one with none shows it.
            llNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
