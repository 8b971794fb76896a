/*
 * Displays the settlement details of a project handed over in the launching intent. init reads the
 * ProjectDetailsEntity.DataBean, and only when it carries settlement info fills the date, remark
 * and amount views and builds an ordered list of label/value DetailsEntity rows for
 * AdapterProjectData. Users whose ident is 10 get extra rows splitting the earned amount into
 * wallet credit and commission. The back icon simply finishes the screen.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.bean.DetailsEntity;
import com.example.youjia.Project.adapter.AdapterProjectData;
import com.example.youjia.Project.bean.ProjectDetailsEntity;
import com.example.youjia.R;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：结算详情
 */
public class ActivityBillingDetails extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_tuimoney)
    TextView tvTuimoney;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Rows appear in the order they are added in init; the list is filled once and then handed to
     * the adapter.
     */
    private List<DetailsEntity> mDataList = new ArrayList<>();
    /**
     * Read from the intent in init; everything on the screen is derived from it.
     */
    private ProjectDetailsEntity.DataBean data; //结算 基本数据

    @Override
    protected int getContentId() {
        return R.layout.activity_billing_details_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("结算详情");

        // The launching intent must carry a ProjectDetailsEntity.DataBean under the key
        // "dataBean"; if the extra is absent, data is null and the next line cannot proceed.
        data = (ProjectDetailsEntity.DataBean) getIntent().getSerializableExtra("dataBean");
        // Without settlement info nothing is filled and no adapter is set, so the views keep their
        // layout defaults.
        if (data.getSettle_project_info() != null) {
            ProjectDetailsEntity.DataBean.SettleProjectInfoBean settle_project_info = data.getSettle_project_info();
            tvContent.setText(settle_project_info.getAudit_time());
            // A remark that is null or empty hides the view entirely instead of showing blank
            // text.
            if (settle_project_info.getRemarks() != null && settle_project_info.getRemarks().length() > 0) {
                tvRemark.setText(settle_project_info.getRemarks());
            } else {
                tvRemark.setVisibility(View.GONE);
            }
            tvTuimoney.setText("¥" + settle_project_info.getAmount());
            mDataList.add(new DetailsEntity("订单总金额", data.getService_info().getPayment_price()));
            mDataList.add(new DetailsEntity("实际服务天数", settle_project_info.getHas_service_days() + "天"));
            mDataList.add(new DetailsEntity("未服务天数", settle_project_info.getNot_service_days() + "天"));
            mDataList.add(new DetailsEntity("结算金额", "¥" + settle_project_info.getAmount()));

            // Only ident 10 gets the commission breakdown, and its refund row carries a minus
            // sign; every other ident sees the refund without one.
            if (SPEngine.getSPEngine().getUserInfo().getIdent() == 10) {
                // The rate is scaled by 100 as a double before concatenation, so a final_takes of
                // 0.1 yields the label 平台佣金(10.0%).
                String mhour = "平台佣金(" + Utils.getDouble(data.getFinal_takes()) * 100 + "%)";
                // Gross is served days times unit price; for example 3 days at 200 gives 600, a
                // rate of 0.1 makes the commission 60, and the wallet row shows 600 minus 60,
                // which is 540.
                Double sumPriceMoney = Utils.getInteger(settle_project_info.getHas_service_days()) * Utils.getDouble(data.getService_info().getUnit_price());
                Double sumRealPriceMoney = sumPriceMoney * Utils.getDouble(data.getFinal_takes());
                mDataList.add(new DetailsEntity("实际到账金额(存入钱包)", "¥" + Utils.doubleToString(sumPriceMoney - sumRealPriceMoney)));
                mDataList.add(new DetailsEntity(mhour, "-¥" + Utils.doubleToString(sumRealPriceMoney)));
                mDataList.add(new DetailsEntity("退回金额", "-¥" + settle_project_info.getRefund_amount()));
            } else {
                mDataList.add(new DetailsEntity("退回金额", "¥" + settle_project_info.getRefund_amount()));
            }
            mDataList.add(new DetailsEntity("状态", "已存到账户钱包"));
            mDataList.add(new DetailsEntity("申请时间", settle_project_info.getCreate_time()));
            mDataList.add(new DetailsEntity("到账时间", settle_project_info.getAudit_time()));
            mDataList.add(new DetailsEntity("订单编号", data.getService_info().getOrder_number()));
            // Scrolling is switched off on the custom layout manager, and the adapter is created
            // only after every row is added, so it receives the complete list.
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(ActivityBillingDetails.this);
            layoutManager.setScrollEnabled(false);
            rvData.setLayoutManager(layoutManager);
            rvData.setAdapter(new AdapterProjectData(ActivityBillingDetails.this, mDataList));
        }

    }


    /**
     * Bound to the back icon only; it closes this screen without returning a result.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
