/*
 * Resets a login password by SMS code. A send-code tap validates the phone and requests a code,
 * and a successful reply starts a 60-second countdown on the send button. A commit tap validates
 * phone, code and new password and submits all three, and a successful reply closes the screen.
 * Both requests report to the one onSuccess, which tells them apart by request code and shows the
 * server message for any reply whose "code" isn't 1. The countdown timer lives from init until
 * onDestroy cancels it.
 */
package com.example.youjia.activity;

import android.os.CountDownTimer;
import android.view.View;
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
 * 找回/修改登录密码：手机号收短信验证码，再设置新密码。
 * 登录页打开时不带参数（忘记密码）；设置页打开时 "type"=1（修改密码，手机号为当前账号）。
 */
public class ActivityForgetThePassword extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * The two request codes are how onSuccess tells a send-code reply from a reset reply, so they
     * must stay distinct.
     */
    private static final int requestSendCodeForgetPass = 11;
    private static final int requestForgetUserPass = 12;
    private RequestData requestData = new RequestIntentData();
    private TimeCount time;

    @Override
    protected int getContentId() {
        return R.layout.activity_forget_the_password_layout;
    }

    @Override
    public void init() {
        // With type 1 the phone is prefilled with the current account's mobile, but the field
        // stays editable, so send and commit use whatever it holds at tap time.
        if (getIntent().getIntExtra("type", 0) == 1) {
            tvTitleName.setText("修改登录密码");
            etPhone.setText(SPEngine.getSPEngine().getUserInfo().getMobile());
        } else {
            tvTitleName.setText("忘记密码");
        }
        // One timer instance is reused for every send: 60,000 ms in total, ticking every 1,000 ms,
        // and start() restarts it after it finishes.
        time = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.tv_back, R.id.tv_send_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Read and trimmed before the switch so send and commit check the same value, for example
        // " 13000000000 " becomes "13000000000".
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send_code:
                if (!checkPhone(phone)) {
                    return;
                }
                showNetProgessDialog("", true);
                requestData.requestSendCodeForgetPass(requestSendCodeForgetPass, this, this, phone);
                break;
            case R.id.btn_commit:
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (!checkPhone(phone)) {
                    return;
                }
                // Checks run in the order phone, code, password; the first failure shows its toast
                // and returns, so no request is sent.
                if (code.length() == 0) {
                    ShowToast("请输入验证码");
                    return;
                }
                if (password.length() == 0) {
                    ShowToast("请输入新密码");
                    return;
                }
                showNetProgessDialog("", false);
                requestData.requestForgetUserPass(requestForgetUserPass, this, this, phone, password, code);
                break;
        }
    }

    private boolean checkPhone(String phone) {
        if (phone.length() == 0) {
            ShowToast("请输入手机号码");
            return false;
        }
        // Accepts exactly 11 digits whose first digit is 1 and whose second is 2 to 9, so
        // "13000000000" passes while "10000000000" and a 10-digit number fail.
        if (!phone.matches("[1][23456789]\\d{9}")) {
            ShowToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A non-1 code is handled the same for both requests: the server "msg" is shown, the
            // timer isn't started and the screen stays open.
            if (jsonObject.getInt("code") != 1) {
                ShowToast(jsonObject.getString("msg"));
            } else if (requestCode == requestSendCodeForgetPass) {
                ShowToast("验证码发送成功");
                // The timer starts only after the server confirms the send, so a failed send
                // leaves the button usable.
                time.start();
            } else if (requestCode == requestForgetUserPass) {
                ShowToast("密码修改成功");
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enabled only at the end of the countdown, so another code can't be requested
            // until the 60 seconds are up.
            tvSendCode.setEnabled(true);
            tvSendCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button dead for the whole countdown; integer
            // division shows 59,400 ms left as "59秒".
            tvSendCode.setEnabled(false);
            tvSendCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            // Cancelling stops further ticks and onFinish, which would otherwise keep updating
            // tvSendCode after the activity is destroyed.
            time.cancel();
            time = null;
        }
    }
}
