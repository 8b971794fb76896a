/*
 * Checks the user's identity before a payment password reset. It shows the stored mobile number,
 * sends a verification code to it, and submits the code the user types in. Clicks in onViewClicked
 * start requests through RequestData, and the shared onSuccess callback tells the replies apart by
 * request code. A successful send starts a 60-second countdown that disables the send link. A
 * successful check opens ActivitySetPayPassword with type 2 and closes this screen, and onDestroy
 * cancels the countdown.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.SPEngine;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityForgetPaymentPassword extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_all_button)
    LinearLayout llAllButton;

    private RequestData requestData = new RequestIntentData();
    /**
     * Request codes 11 and 12 decide which branch of onSuccess handles a reply, so the two values
     * must stay different.
     */
    private static final int requestSendCodeRegister = 11;

    private TimeCount time;
    /**
     * Holds the send link's original text colour, captured in init, so that onFinish can restore
     * it after onTick has greyed the link.
     */
    private int sendCodeColor;
    private static final int requestretRievePayPassword = 12;
    private String mobile;

    @Override
    public void init() {
        btnCommit.setText("下一步");
        tvTitleName.setText("验证本人身份");

        // Shown for display only. The send-code click reads the number again from the same stored
        // user info, not from this view.
        tvUserPhone.setText(SPEngine.getSPEngine().getUserInfo().getMobile());

        // Runs for 60,000 ms and ticks every 1,000 ms. The timer is built here but only started
        // after a successful send.
        time = new TimeCount(60 * 1000, 1000);
        // Must be read before the timer first runs, because onTick replaces the colour.
        sendCodeColor = tvSendCode.getCurrentTextColor();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_forget_your_payment_password_layout;
    }


    @OnClick({R.id.tv_back, R.id.tv_send_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // The number comes from stored user info rather than a text field, so the "enter
                // phone number" toast appears only when the stored mobile is blank.
                String s = SPEngine.getSPEngine().getUserInfo().getMobile();
                // The pattern needs exactly 11 digits, a leading 1, and a second digit from 2 to
                // 9. For example, "13812345678" passes and "10012345678" fails on its second
                // digit.
                if (s.length() == 0) {
                    ShowToast("请输入手机号码");
                } else if (!s.matches("[1][23456789]\\d{9}")) {
                    ShowToast("请输入正确的手机号码");
                } else {
                    showNetProgessDialog("", true);
                    // The "forget_pay_pass" value is sent along with the number. The reply comes
                    // back through onSuccess under requestSendCodeRegister.
                    requestData.requestSendCodeRegister(requestSendCodeRegister, this, this, s, "forget_pay_pass");
                }
                break;
            case R.id.btn_commit:
                // Only an empty code is rejected here. The code's length and format are not
                // checked locally.
                String trim = etCode.getText().toString().trim();
                if (trim.length() == 0) {
                    ShowToast("请输入验证码");
                } else {
                    showNetProgessDialog("", false);
                    requestData.requestretRievePayPassword(requestretRievePayPassword, this, this, trim);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case requestSendCodeRegister:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A code of 1 means success. Any other code shows the reply's msg text.
                    // Malformed JSON is only logged, which leaves the countdown unstarted.
                    if (jsonObject.getInt("code") == 1) {
                        ShowToast("验证码发送成功");
                        // The countdown starts only on success, so a failed send leaves the link
                        // clickable for an immediate retry.
                        time.start();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestretRievePayPassword:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 1) {
                        ShowToast("身份验证成功，请重新设置密码");
                        Intent intent = new Intent(ActivityForgetPaymentPassword.this, ActivitySetPayPassword.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        // Finishing after startActivity takes this screen off the back stack, so
                        // pressing back from the new screen does not return here.
                        finish();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /*
     * 计时器
     * */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables sending and restores the text colour that was greyed in onTick.
            tvSendCode.setEnabled(true);
            tvSendCode.setTextColor(sendCodeColor);
            tvSendCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Grey colour and the disabled state are reapplied on every tick. Integer division
            // drops the fraction, so 45,800 ms left shows "45秒".
            tvSendCode.setTextColor(getResources().getColor(R.color.color_99));
            tvSendCode.setEnabled(false);
            tvSendCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks or onFinish from touching tvSendCode after the activity
        // is gone. The null check lets this run even if init never created the timer.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }
}
