/*
 * Shows a bill's detail as a money header plus a list of label and value rows, in one of three
 * modes chosen by the type extra. Types 1 and 2 build the rows locally from a Serializable bean in
 * the dataBean extra, a withdrawal record and a profit share record respectively. Any other type
 * takes the amount and title from extras and asks the server for the rows by money_record_id.
 * Every mode ends in setListData, which shows mList in a non-scrolling RecyclerView, so rows
 * appear in the order they are added.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.adapter.AdapterDetails;
import com.example.youjia.MineHome.bean.DetailsEntity;
import com.example.youjia.MineHome.bean.ProjectDivdeIntoListEntity;
import com.example.youjia.MineHome.bean.WithdrawalRecordListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityShowDetails extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Rows in display order; the network mode clears it before filling, so only the server's rows
     * remain.
     */
    private List<DetailsEntity> mList = new ArrayList<>();//详情列表
    private final static int requestMoneyRecordDetails = 122;
    private RequestData requestData = new RequestIntentData();

    @Override
    public void init() {
        tvTitleName.setText("账单详情");
    }

    @Override
    public void loadData() {
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        // Withdrawal mode; the ll_all container is made visible only in this branch.
        if (type==1) {
            ll_all.setVisibility(View.VISIBLE);
            tvTitleName.setText("提现详情");
            WithdrawalRecordListEntity.DataBean.ListBean bean= (WithdrawalRecordListEntity.DataBean.ListBean) intent.getSerializableExtra("dataBean");
            tvMoney.setText(bean.getMoney());
            mList.add(new DetailsEntity("提现单号",bean.getWithdraw_number()));
            mList.add(new DetailsEntity("到账银行",bean.getBank_name()));
            mList.add(new DetailsEntity("银行卡号",bean.getBank_number()));
            mList.add(new DetailsEntity("余额",bean.getUser_money()));
            mList.add(new DetailsEntity("提现时间",bean.getCreate_time()));
            // For state 30 an arrival time and a net amount are added before the fee rows; for
            // example money "100" and fee "2" give 100 - 2 = 98, formatted by Utils.doubleToString
            // and prefixed with ¥.
            if (bean.getState()==30) {
                mList.add(new DetailsEntity("到账时间",bean.getAudit_time()));
                double aDouble = Utils.getDouble(bean.getMoney());
                double round = Utils.getDouble(bean.getFee_price());
                mList.add(new DetailsEntity("到账金额", "¥"+Utils.doubleToString(aDouble-round)));
            }
            mList.add(new DetailsEntity("手续费", "¥"+bean.getFee_price()));
            mList.add(new DetailsEntity("费率",bean.getRate()));
            tvState.setText(bean.getState_text());
            // States 10 and 20 each get their own label color and every other state shares a
            // third; state 20 also appends the audit remark as the last row.
            if (bean.getState()==10) {
                tvState.setTextColor(Color.parseColor("#2b7bff"));
            }else if (bean.getState()==20){
                tvState.setTextColor(Color.parseColor("#B3143C"));
                mList.add(new DetailsEntity("审批备注",bean.getAudit_remarks()));
            }else {
                tvState.setTextColor(Color.parseColor("#01b063"));
            }
            setListData();
        }else if (type==2) {
            // Profit share mode; a null bean leaves the list empty, but setListData still runs and
            // shows no rows.
            ProjectDivdeIntoListEntity.DataBean.ListBean dataBean = (ProjectDivdeIntoListEntity.DataBean.ListBean) intent.getSerializableExtra("dataBean");
            tvType.setText("分成金额");
            tvTitleName.setText("分成详情");
            if (dataBean!=null) {
                tvMoney.setText("+"+dataBean.getTakes_amount());
                mList.add(new DetailsEntity("分成单号",dataBean.getPrtakes_number()));
                // Takes type 10 adds a row with getTo_realname right after the share number; other
                // types skip it.
                if (dataBean.getTakes_type()==10) {//邀请老师
                    mList.add(new DetailsEntity("邀请老师",dataBean.getTo_realname()));
                }
                mList.add(new DetailsEntity("分成类型",dataBean.getTakes_type_text()));
                mList.add(new DetailsEntity("项目名称",dataBean.getProject_name()));
                mList.add(new DetailsEntity("项目订单号",dataBean.getOrder_number()));
                // Prop is shown as it is with a percent sign, so a value of 15 reads 15%.
                mList.add(new DetailsEntity("分成比例",dataBean.getProp()+"%"));
                mList.add(new DetailsEntity("当前状态","已存入到钱包"));
                mList.add(new DetailsEntity("到账时间",dataBean.getCreate_time()));
            }

            setListData();
        }else {
            // Network mode: the header fields come straight from the extras, and the rows wait for
            // the response handled in onSuccess.
            showNetProgessDialog("",true);
            String money_record_id = intent.getStringExtra("money_record_id");
            String money = intent.getStringExtra("money");
            String title = intent.getStringExtra("title");
            tvMoney.setText(money);
            tvType.setText(title);
            requestData.requestMoneyRecordDetails(requestMoneyRecordDetails, this, this, money_record_id);
        }

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode==requestMoneyRecordDetails){
            mList.clear();
            try {
                JSONObject jsonObject=new JSONObject(response);
                // A code other than 1 adds no rows and shows no message, leaving the list empty
                // after the clear above.
                if (1==jsonObject.getInt("code")) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject1 = data.getJSONObject(i);
                        mList.add(new DetailsEntity(jsonObject1.getString("title"),jsonObject1.getString("content")));
                    }
                    setListData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setListData() {

        // A new layout manager and adapter are made on every call, and scrolling is turned off so
        // the list itself does not scroll.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(ActivityShowDetails.this);
        linearLayoutManager.setScrollEnabled(false);
        rvData.setLayoutManager(linearLayoutManager);
        AdapterDetails adapterDetails = new AdapterDetails(ActivityShowDetails.this, mList);
        rvData.setAdapter(adapterDetails);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_show_details_layout;
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {

        finish();
    }
}
