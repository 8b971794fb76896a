/*
 * Takes a phone number from the intent and starts a 60-second resend countdown. Once the user has
 * typed the full verification code into the PasswordView, it sends a login request. The login
 * reply either opens role selection for an account with ident -10 or stores the session and opens
 * the main screen. Replies to the send-code and login requests both arrive in onSuccess and are
 * told apart by request code. The countdown is owned by this activity and cancelled in onDestroy.
 */
package com.example.youjia.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MainActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.View.PasswordView;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCodeLogIn extends BaseActivity implements PasswordView.PasswordListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_code)
    PasswordView etCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_zhengce)
    TextView tvZhengce;
    //验证码
    boolean timeSwitch = true;
    /**
     * Created in loadData and set to null in onDestroy, which is why onSuccess checks it before
     * restarting.
     */
    TimeCount time;

    private String phone;

    /**
     * Request codes that tie each network call to its branch in onSuccess.
     */
    private static final int requestlogOnType = 11;
    private static final int requestSendMessage = 12;
    private RequestData requestData = new RequestIntentData();

    @Override
    public void init() {
        phone = getIntent().getStringExtra("phone");
        tv2.setText("验证码已发送到 " + phone);
    }

    @Override
    public void loadData() {
        super.loadData();
        // 60000 ms in 1000 ms ticks, so the shown seconds count down from about 59 while the send
        // link stays disabled.
        time = new TimeCount(60000, 1000);
        time.start();

        // From here on, editing the code calls passwordChange and filling it calls
        // passwordComplete.
        etCode.setPasswordListener(this);

    }


    @OnClick({R.id.tv_user, R.id.tv_zhengce, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user:
                Intent intent1 = new Intent(ActivityCodeLogIn.this, ActivityWedView.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("url", "https://api.service.example/index/index/user");
                startActivity(intent1);
                break;
            case R.id.tv_zhengce:
                Intent intent = new Intent(ActivityCodeLogIn.this, ActivityWedView.class);
                intent.putExtra("type", 0);
                intent.putExtra("url", "https://api.service.example/index/index/privacy");
                startActivity(intent);
                break;
            case R.id.tv_send:
                // Asks for a new code; the countdown restarts only when the reply carries code 1.
                requestData.requestSendCodeRegister(requestSendMessage, this, this, phone, "logon_code");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case requestSendMessage:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any other code leaves the timer idle; a reply that is not JSON or lacks
                    // "code" throws, and the exception is only logged.
                    if (jsonObject.getInt("code") == 1) {
                        if (time != null) {
                            time.start();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestlogOnType:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 1) {
                        // getString and getInt throw on missing keys, so a success reply lacking
                        // any of these fields ends in the catch with nothing stored or opened.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String uid = jsonObject1.getString("uid");
                        int ident = jsonObject1.getInt("ident");
                        int gender = jsonObject1.getInt("gender");
                        String realName = jsonObject1.getString("realname");
                        SPEngine.getSPEngine().getUserInfo().setMobile(phone);
                        // For ident -10 the session (uid, token, ident) is saved as the password
                        // login does, so the role choice that follows is sent with this account's
                        // token. This screen stays open underneath ActivitySelectRole.
                        if (ident == -10) {
                            SPEngine.getSPEngine().getUserInfo().setIdent(ident);
                            SPEngine.getSPEngine().getUserInfo().setUid(uid);
                            SPEngine.getSPEngine().setToken(jsonObject1.getString("token"));
                            //选择我的角色
                            Intent intent = new Intent(this, ActivitySelectRole.class);
                            intent.putExtra("name", realName);
                            intent.putExtra("sex", gender);
                            startActivity(intent);
                            ShowToast("请选择角色");
                        } else {
                            SPEngine.getSPEngine().getUserInfo().setIdent(ident);
                            SPEngine.getSPEngine().getUserInfo().setUid(uid);
                            SPEngine.getSPEngine().setToken(jsonObject1.getString("token"));
                            SPEngine.getSPEngine().getUserInfo().setMobile(phone);
                            // Only this branch sets user type 1 and finishes the screen, so
                            // pressing back on the main screen does not return here.
                            SPEngine.getSPEngine().getUserInfo().setUserType(1);
                            ShowToast("登录成功");
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        }
                    } else {
                        // On failure the server's message is shown and the code field switches to
                        // line style 1; passwordChange puts style 2 back on the next edit.
                        ShowToast(jsonObject.getString("msg"));
                        etCode.showLine(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void passwordChange(String str) {
        etCode.showLine(2);
    }

    @Override
    public void passwordComplete(String str) {
        // Fires as soon as the full code is entered, sending it with the phone and the fixed
        // arguments shown.
        requestData.requestlogOnType(requestlogOnType, this, this, phone, 10, "", str);
    }

    @Override
    public void keyEnterPress(String str, boolean keyEnter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching this activity's views after it is gone.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_enter_verification_code_layout;
    }

    /**
     * Drives the resend link: each tick keeps it disabled and shows the remaining seconds;
     * finishing re-enables it with new text and hides the seconds.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

        }

        /**
         * 计时过程显示
         */

        @Override

        public void onTick(long millisUntilFinished) {
            tvSend.setTextColor(getResources().getColor(R.color.color_99));
            tvSend.setEnabled(false);
            tvTime.setVisibility(View.VISIBLE);
            // Integer division drops the fraction, so 59400 ms left shows 59 followed by the
            // seconds suffix.
            tvTime.setText(millisUntilFinished / 1000 + "秒");
            timeSwitch = false;
        }


        /**
         * 计时完毕时触发
         */

        @Override

        public void onFinish() {

            // Re-enabling the link lets onViewClicked request another code.
            tvSend.setEnabled(true);
            tvSend.setText("重新获取");
            tvTime.setVisibility(View.GONE);
            tvSend.setTextColor(getResources().getColor(R.color.chuchai));
            timeSwitch = true;

        }

    }
}
