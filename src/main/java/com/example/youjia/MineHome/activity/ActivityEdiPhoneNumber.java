/*
 * The user enters a new number, tv_send_code checks it and requests an SMS code of type
 * "update_mobile", and btn_commit sends the number and code through requestUpdateAccount.
 * onSuccess splits replies by request code. A code-sent reply starts the 60-second TimeCount that
 * locks the send button. An update reply saves the new number in the stored user info and closes
 * the screen. The number shown at the top comes from the "mobile" extra and is never changed here.
 */
package com.example.youjia.MineHome.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.SPEngine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换手机号. Started by ActivityEditPersonalInformation with the current "mobile". An SMS code is
 * sent to the new number, and requestUpdateAccount binds the new number with that code.
 */
public class ActivityEdiPhoneNumber extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Request codes that let onSuccess tell the two replies apart.
     */
    private static final int requestSendCodeRegister = 11;
    private static final int requestUpdateAccount = 12;
    private RequestData requestData = new RequestIntentData();
    /**
     * Created in init and started only after the server confirms the code was sent; onDestroy
     * cancels it.
     */
    private TimeCount time;
    /**
     * Taken at commit time so onSuccess saves the number that was actually submitted, even if the
     * field changes while the request runs.
     */
    private String phone;

    @Override
    protected int getContentId() {
        return R.layout.activity_edi_phone_number_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("更换手机号");
        btnCommit.setText("确定");
        tvUserPhone.setText(getIntent().getStringExtra("mobile"));
        // Runs 60 seconds and ticks once per second.
        time = new TimeCount(60 * 1000, 1000);
    }

    @OnClick({R.id.tv_back, R.id.tv_send_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send_code: {
                String s = etPhone.getText().toString().trim();
                if (s.length() == 0) {
                    ShowToast("请输入手机号码");
                } else if (!s.matches("[1][23456789]\\d{9}")) {
                    ShowToast("请输入正确的手机号码");
                } else {
                    showNetProgessDialog("", true);
                    requestData.requestSendCodeRegister(requestSendCodeRegister, this, this, s, "update_mobile");
                }
            }
            break;
            case R.id.btn_commit: {
                // An empty number also fails the pattern below, so it gets "请输入正确的手机号码" rather
                // than a separate message.
                phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (!phone.matches("[1][23456789]\\d{9}")) {
                    ShowToast("请输入正确的手机号码");
                } else if (code.length() == 0) {
                    ShowToast("请输入验证码");
                } else {
                    showNetProgessDialog("", false);
                    requestData.requestUpdateAccount(requestUpdateAccount, this, this, phone, code);
                }
            }
            break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any code other than 1 shows the server's msg and stops here, so the timer does not
            // start and the number is not saved.
            if (jsonObject.getInt("code") != 1) {
                ShowToast(jsonObject.getString("msg"));
                return;
            }
            if (requestCode == requestSendCodeRegister) {
                ShowToast("验证码发送成功");
                time.start();
            } else if (requestCode == requestUpdateAccount) {
                ShowToast("手机号修改成功");
                // The stored number is what later SMS checks (e.g. forgotten payment password) use.
                SPEngine.getSPEngine().getUserInfo().setMobile(phone);
                finish();
            }
        } catch (JSONException e) {
            // A reply that is not JSON or has no "code" is only logged, and no toast appears.
            e.printStackTrace();
        }
    }

    /**
     * Counts down on tv_send_code: each tick disables it and shows the remaining whole seconds,
     * e.g. 42500 ms left shows "42秒". At the end the button is enabled again with the text "重新获取".
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvSendCode.setEnabled(true);
            tvSendCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setTextColor(getResources().getColor(R.color.color_99));
            tvSendCode.setEnabled(false);
            tvSendCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after the activity is gone.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }
}
