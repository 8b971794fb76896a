/*
 * Runs the sign-up form: one button asks the server to text a verification code to the phone, and
 * another sends name, phone, code, password, invitation code and sex to create the account. Both
 * replies arrive in onSuccess and are told apart by request code. A successful code request starts
 * the 60-second TimeCount, which keeps the send button disabled. A successful registration stores
 * uid, token and phone in SPEngine and opens role selection. The sex value comes from a two-item
 * picker built in ChooseSexType over the list that init fills.
 */
package com.example.youjia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.SPEngine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRegisterNumber extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_phone_password)
    EditText etPhonePassword;
    @BindView(R.id.et_Invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Picker labels; the index the user picks is turned into the sex value in ChooseSexType.
     */
    private List<String> mSexList = new ArrayList<>();
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    /**
     * 10 or 20 once the picker is used; it stays 0, the int default, if it never is, and 0 is then
     * sent on register.
     */
    private int sex;
    /**
     * Created in init, started only after the server confirms the code was sent, and cancelled in
     * onDestroy.
     */
    private TimeCount time;
    private RequestData requestData = new RequestIntentData();
    private String phone;
    /**
     * Different codes let onSuccess tell the send-code reply (0x000B) from the register reply
     * (0x000D).
     */
    private static final int requestSendCodeRegister = 0x000B;
    private static final int requestRegisterUser = 0x000D;
    private String name;

    @Override
    protected int getContentId() {
        return R.layout.activity_register_layout;
    }


    @Override
    public void init() {
        // Clearing first keeps the list at exactly two entries if init runs again.
        mSexList.clear();
        mSexList.add("男");
        mSexList.add("女");
        // 60 seconds in total, one tick per second.
        time = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.tv_back, R.id.tv_send_code, R.id.btn_register,R.id.tv_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // Same phone rule as login. The timer is not started here, so the send button
                // stays enabled until the server replies with success.
                phone = etPhone.getText().toString().trim();
                if (phone.length() == 0) {
                    ShowToast("请输入手机号码");
                    return;
                }
                if (!phone.matches("[1][23456789]\\d{9}")) {
                    ShowToast("请输入正确的手机号码");
                    return;
                }

                showNetProgessDialog("",true);
                requestData.requestSendCodeRegister(requestSendCodeRegister,this,this,phone,"uplus_register");

                break;
            case R.id.btn_register:
                // Name and invitation code are not checked and may be sent empty; phone, code and
                // password are checked in that order.
                name = etName.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                //验证码
                String code = etCode.getText().toString().trim();
                //邀请码
                String invitationCode = etInvitationCode.getText().toString().trim();
                //密码
                String password = etPhonePassword.getText().toString().trim();
                if (phone.length() == 0) {
                    ShowToast("请输入手机号码");
                    return;
                }
                if (!phone.matches("[1][23456789]\\d{9}")) {
                    ShowToast("请输入正确的手机号码");
                    return;
                }
                if (code.length() == 0) {
                    ShowToast("请输入验证码");
                    return;
                }
                if (password.length() == 0) {
                    ShowToast("请输入密码");
                    return;
                }
                showNetProgessDialog("",false);
                // sex is the value the picker last set, or 0 if it was never opened.
                requestData.requestRegisterUser(requestRegisterUser,this,this,phone,code,password,invitationCode,"",name,sex);
                break;
            case R.id.tv_sex:
                ChooseSexType(mSexList, tv_sex);
                break;
        }
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables sending and replaces the countdown with the retry label; the grey colour
            // set in onTick stays.
            tvSendCode.setEnabled(true);
            tvSendCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button and shows whole seconds left; integer division turns
            // 45500 ms into 45.
            tvSendCode.setTextColor(getResources().getColor(R.color.color_99));
            tvSendCode.setEnabled(false);
            tvSendCode.setText(millisUntilFinished / 1000 + "秒");

        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == requestSendCodeRegister) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The timer starts only on code 1; any other code shows the server message and
                // leaves the button usable.
                if (jsonObject.getInt("code") == 1) {
                    ShowToast("验证码发送成功");
                    time.start();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(requestCode==requestRegisterUser){
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("code") == 1) {
                    // On success uid, token and phone are saved; unlike login, no identity or user
                    // type is stored here.
                    JSONObject object = jsonObject.getJSONObject("data");
                    String uid = object.getString("uid");
                    String token = object.getString("token");
                    SPEngine.getSPEngine().getUserInfo().setUid(uid);
                    SPEngine.getSPEngine().setToken(token);
                    SPEngine.getSPEngine().getUserInfo().setMobile(phone);

                    // finish() only asks for the activity to close, so the toasts and
                    // startActivity after it still run from this context.
                    finish();


                    ShowToast("注册成功");
                    //跳选择身份
                    Intent intent = new Intent(this, ActivitySelectRole.class);
                    intent.putExtra("name", name);
                    intent.putExtra("sex",sex);
                    startActivity(intent);
                    ShowToast("请选择角色");
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }

            } catch (JSONException e) {
                // A parsing failure is logged and a registration-failed toast is shown.
                e.printStackTrace();
                ShowToast("注册失败");
            }

        }
    }


    /**
     * 选择性别
     *
     * @param sexList
     * @param textView
     */
    private void ChooseSexType(final List<String> sexList, final TextView textView) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the tapped index into sexList: 0 gives sex 10 and 1 gives 20, and
                // the chosen label is shown in dark text.
                textView.setText(sexList.get(options1));
                textView.setTextColor(Color.parseColor("#333333"));
                if (options1 == 0) {
                    sex = 10;
                } else if (options1 == 1) {
                    sex = 20;
                }
            }
        }).build();
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would keep updating tvSendCode after the screen is gone; the
        // null check covers a second destroy call.
        if(time!=null){
            time.cancel();
            time=null;
        }
    }
}
