/*
 * Shows the wallet. loadData requests the user details, for the balance, and the money record
 * list; onResume asks for user details again, and onSuccess routes each response by its request
 * code. The buttons only open the recharge, withdrawal, bank card and record screens. gson is
 * assigned in loadData after both requests are sent and is used by both response branches, so
 * neither response may be handled before loadData has run.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.adapter.AdapterMoneyRecordList;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.MineHome.bean.MoneyRecordListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ActivityWallet extends BaseActivity {
    /**
     * Request codes used only to route responses in onSuccess; they must differ from each other.
     */
    private static final int requestGetUserDetails = 11;
    private static final int requestGetMoneyRecord = 12;
    private RequestData requestData = new RequestIntentData();
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.btn_embody)
    Button btnEmbody;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.btn_recharge_record)
    Button btnRechargeRecord;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.btn_Withdrawal_record)
    Button btnWithdrawalRecord;

    /**
     * Backing list for the record adapter; entries from each successful non-empty response are
     * appended to it.
     */
    private List<MoneyRecordListEntity.DataBean> mMoneyList = new ArrayList<>();
    private Gson gson;

    @Override
    public void init() {
        setTitleTextColor(false);
    }

    @Override
    public void loadData() {
        super.loadData();
        showNetProgessDialog("", true);
        requestData.requestGetUserDetails(requestGetUserDetails, this, this);
        requestData.requestGetMoneyRecord(requestGetMoneyRecord, this, this);
        gson = new Gson();
    }


    /**
     * Installs a new layout manager and adapter over mMoneyList each time it runs, rather than
     * notifying an existing adapter.
     */
    private void setMoneyList() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(new AdapterMoneyRecordList(this, mMoneyList));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == requestGetUserDetails) {
            BossUserEntity bossUserEntity = gson.fromJson(response, BossUserEntity.class);
            int code = bossUserEntity.getCode();
            if (code == 1) {
                BossUserEntity.DataBean dataBean = bossUserEntity.getData();
                BossUserEntity.DataBean.UserInfoBean user_info = dataBean.getUser_info();
                // Only the balance is taken from the user details; a code other than 1 leaves the
                // shown amount unchanged.
                tvMoney.setText(user_info.getMoney());
            }
        } else if (requestCode == requestGetMoneyRecord) {
            MoneyRecordListEntity recordListEntity = gson.fromJson(response, MoneyRecordListEntity.class);
            int code = recordListEntity.getCode();
            if (code == 1) {
                List<MoneyRecordListEntity.DataBean> data = recordListEntity.getData();
                // A null or empty list skips setMoneyList, so no adapter is attached and the list
                // stays blank. With 3 records the list shows 3 rows; a second successful response
                // of 2 would show 5, since entries are added rather than replaced.
                if (data != null && data.size() > 0) {
                    mMoneyList.addAll(data);
                    setMoneyList();
                }
            }
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_wallet_layout;
    }

    @OnClick({R.id.tv_back, R.id.btn_recharge, R.id.btn_embody, R.id.tv_bank_card, R.id.btn_recharge_record,
            R.id.btn_Withdrawal_record, 2131297089, 2131297100})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_recharge:
                Intent it = new Intent(this, ActivityRecharge.class);
                startActivity(it);
                break;
            case R.id.btn_embody:
                Intent it2 = new Intent(this, ActivityWithdrawDeposit.class);
                startActivity(it2);
                break;
            case R.id.tv_bank_card:
                Intent intent = new Intent(this, ActivityMyBankList.class);
                startActivity(intent);
                break;
            case R.id.btn_recharge_record:
                Intent intent2 = new Intent(this, Activity_Recharge_Record.class);
                startActivity(intent2);
                break;
            case R.id.btn_Withdrawal_record:
                Intent intent3 = new Intent(this, ActivityWithdrawalRecord.class);
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requested on each resume, so the balance is read again whenever this screen returns
        // to the front.
        requestData.requestGetUserDetails(requestGetUserDetails, this, this);
    }
}
