/*
 * Shows only the recharge entries from the user's money records. loadData requests the full record
 * list. onSuccess then walks each month group, keeps the entries whose money_type equals
 * TYPE_RECHARGE, and adds a new group to mList with the same title and just those entries. A month
 * with no recharges is dropped entirely, so it gets no header. The adapter built in init reads
 * mList, which is changed in place and then refreshed, and the no-data view shows when nothing is
 * left.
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
import com.example.youjia.MineHome.adapter.AdapterMoneyRecordList;
import com.example.youjia.MineHome.bean.MoneyRecordListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录: the recharge entries (money_type 10) of the money records, grouped by month as in the
 * wallet; a row opens its bill details.
 */
public class Activity_Recharge_Record extends BaseActivity {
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

    /**
     * Compared in onSuccess to pick out the reply to this request.
     */
    private static final int requestGetMoneyRecord = 12;
    /**
     * money_type of a recharge.
     */
    private static final int TYPE_RECHARGE = 10;
    private RequestData requestData = new RequestIntentData();
    private List<MoneyRecordListEntity.DataBean> mList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_my_order_list_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("充值记录");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this same mList, so onSuccess must refill it rather than replace it.
        rvData.setAdapter(new AdapterMoneyRecordList(this, mList));
    }

    @Override
    public void loadData() {
        showNetProgessDialog("", true);
        requestData.requestGetMoneyRecord(requestGetMoneyRecord, this, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == requestGetMoneyRecord) {
            // Cleared first, so a failed or empty reply leaves no stale rows.
            mList.clear();
            MoneyRecordListEntity entity = new Gson().fromJson(response, MoneyRecordListEntity.class);
            if (entity.getCode() == 1 && entity.getData() != null) {
                // Example: a month with entries of money_type 10, -1 and 10 yields a group holding
                // the two type 10 entries in their original order; a month with none adds nothing.
                for (MoneyRecordListEntity.DataBean group : entity.getData()) {
                    List<MoneyRecordListEntity.DataBean.ContentBean> recharges = new ArrayList<>();
                    for (MoneyRecordListEntity.DataBean.ContentBean c : group.getContent()) {
                        if (c.getMoney_type() == TYPE_RECHARGE) {
                            recharges.add(c);
                        }
                    }
                    if (recharges.size() > 0) {
                        // A new group is built instead of trimming the server's group, and its
                        // shrink flag starts false whatever the source group had.
                        mList.add(new MoneyRecordListEntity.DataBean(group.getTitle(), recharges));
                    }
                }
            } else if (entity.getCode() != 1) {
                ShowToast(entity.getMsg());
            }
            rvData.getAdapter().notifyDataSetChanged();
            llNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
