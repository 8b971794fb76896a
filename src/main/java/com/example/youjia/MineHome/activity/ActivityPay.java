/*
 * Shows the payment settings screen and decides which password flow to start. Each onResume asks
 * for the user details. onSuccess reads pay_password from them and relabels the set-password row.
 * The click handler turns that same value into the "type" extra for ActivitySetPayPassword.
 * Because the request repeats on every resume, coming back from a set or change screen refreshes
 * the label.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;

/**
 * 支付设置: set the payment password the first time (ActivitySetPayPassword type 0), change it after
 * entering the old one (type 1), or reset it through an SMS code (ActivityForgetPaymentPassword).
 */
public class ActivityPay extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_set_password)
    TextView tvSetPassword;

    /**
     * Request code that tags the user-details call, so onSuccess can tell its reply apart from
     * others.
     */
    private static final int requestGetUserDetails = 11;
    private RequestData requestData = new RequestIntentData();
    /**
     * -10 = no payment password yet.
     */
    private int pay_password = -10;

    @Override
    protected int getContentId() {
        return R.layout.activity_pay_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("支付设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only once in init, so the label follows a
        // password that was set or changed elsewhere.
        requestData.requestGetUserDetails(requestGetUserDetails, this, this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == requestGetUserDetails) {
            BossUserEntity entity = new Gson().fromJson(result, BossUserEntity.class);
            // Only a code of 1 with user info updates the state; any other reply leaves
            // pay_password and the label as they were.
            if (entity.getCode() == 1 && entity.getData().getUser_info() != null) {
                pay_password = entity.getData().getUser_info().getPay_password();
                tvSetPassword.setText(pay_password == -10 ? "设置支付密码" : "修改支付密码");
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.ll_set_password, R.id.ll_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_set_password:
                Intent intent = new Intent(this, ActivitySetPayPassword.class);
                // Until the first reply arrives, pay_password is still -10, so an early tap opens
                // the first-time flow (type 0); any other value gives type 1.
                intent.putExtra("type", pay_password == -10 ? 0 : 1);
                startActivity(intent);
                break;
            case R.id.ll_forget_password:
                startActivity(new Intent(this, ActivityForgetPaymentPassword.class));
                break;
        }
    }
}
