/*
 * Runs the phone-and-password login screen: the id of the tapped view picks between checking the
 * input and sending a login request, opening the privacy or user-agreement web page, entering as a
 * guest, and opening the code, sign-up or password-reset screens. A login request carries the
 * request code requestlogOnType, and onSuccess handles only a reply with that code. It parses the
 * JSON and writes uid, token, identity and phone into the shared SPEngine user record. The phone
 * saved as the mobile number is the value captured at the last login click. An identity of -10
 * leads to role selection, and any other identity goes to the main screen.
 */
package com.example.youjia.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MainActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.SPEngine;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRegister extends BaseActivity {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.et_phone_password)
    EditText etPhonePassword;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_zhengce)
    TextView tvZhengce;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_tourist)
    TextView tvTourist;
    @BindView(R.id.cb_eye)
    CheckBox cbEye;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_the_password)
    TextView tvForgetThePassword;
    private String phone;
    private RequestData requestData = new RequestIntentData();
    /**
     * Request code that tags login calls; onSuccess ignores replies carrying any other code.
     */
    private static final int requestlogOnType = 0x000B;

    @Override
    protected int getContentId() {
        return R.layout.activity_login_layout;
    }


    @Override
    public void init() {
        super.init();
        // The eye checkbox switches the password field between shown and masked input types each
        // time it is toggled.
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Checked: the visible-password variation, so the typed characters are
                    // displayed.
                    etPhonePassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    // Unchecked: the text class combined with the password variation masks the
                    // characters again.
                    etPhonePassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                }
            }
        });
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key calls removeAll() before the default handling, and returning super's result
        // keeps the normal back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            removeAll();
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_register, R.id.tv_zhengce, R.id.tv_user, R.id.tv_code, R.id.tv_tourist,R.id.tv_forget_the_password,R.id.tv_register})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_register:
                // Checks run in order and the first failure shows its toast and returns, so while
                // the agreement box is unticked no other field is checked.
                phone = etPhone.getText().toString().trim();
                String password = etPhonePassword.getText().toString().trim();
                if(!checkbox.isChecked()){
                    ShowToast("请勾选用户协议和隐私政策");
                    return;
                }
                if (phone.length() == 0) {
                    ShowToast("请输入手机号码");
                    return;
                }
                if (password.length() == 0) {
                    ShowToast("请输入密码");
                    return;
                }
                // Whole-string match: 11 digits, first 1, second 2 to 9; "13812345678" passes,
                // while "10812345678" and any 10-digit number fail.
                if (!phone.matches("[1][23456789]\\d{9}")) {
                    ShowToast("请输入正确的手机号码");
                    return;
                }
                showNetProgessDialog("",false);
                // The trimmed phone is kept in the field so that onSuccess can save it as the
                // mobile number once the reply arrives.
                requestData.requestlogOnType(requestlogOnType,this,this,phone,20,password,"");
                break;
            case R.id.tv_zhengce:
                intent = new Intent(this, ActivityWedView.class);
                intent.putExtra("type", 0);
                intent.putExtra("url", "https://api.sample-host.example/index/index/ujiaprivacy");
                startActivity(intent);
                break;
            case R.id.tv_user:
                intent = new Intent(this, ActivityWedView.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://api.sample-host.example/index/index/ujiauser");
                startActivity(intent);
                break;
            case R.id.tv_code:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
                case R.id.tv_tourist:
                    // Guest entry sets identity -10, empty uid, token and mobile, and user type 0,
                    // then opens the main screen without finishing this one.
                    SPEngine.getSPEngine().getUserInfo().setIdent(-10);
                    SPEngine.getSPEngine().getUserInfo().setUid("");
                    SPEngine.getSPEngine().setToken("");
                    SPEngine.getSPEngine().getUserInfo().setMobile("");
                    SPEngine.getSPEngine().getUserInfo().setUserType(0);

                    startActivity(new Intent(this, MainActivity.class));
                    break;
            case R.id.tv_register:
                startActivity(new Intent(this, ActivityRegisterNumber.class));
                break;
            case R.id.tv_forget_the_password:
                startActivity(new Intent(this, ActivityForgetThePassword.class));
                break;

        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // Only login replies are handled here; a reply with another request code gets the base
        // handling only.
        if (requestCode == requestlogOnType) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Code 1 means success; data must hold uid, ident, gender and realname, and a
                // missing key throws a JSONException into the catch below.
                if (jsonObject.getInt("code") == 1) {
                    JSONObject object = jsonObject.getJSONObject("data");
                    String uid = object.getString("uid");
                    int ident = object.getInt("ident");
                    int gender = object.getInt("gender");
                    String realname = object.getString("realname");
                    // Identity -10, the same value the guest button sets, sends the user to role
                    // selection with the server's name and gender; user type is left as it was and
                    // this screen stays open.
                    if(ident==-10){
                        SPEngine.getSPEngine().getUserInfo().setIdent(ident);
                        SPEngine.getSPEngine().getUserInfo().setUid(uid);
                        SPEngine.getSPEngine().setToken(object.getString("token"));
                        SPEngine.getSPEngine().getUserInfo().setMobile(phone);
                        //跳选择身份
                        Intent intent = new Intent(this, ActivitySelectRole.class);
                        intent.putExtra("name", realname);
                        intent.putExtra("sex",gender);
                        startActivity(intent);
                        ShowToast("请选择角色");
                    }else{
                        //跳首页
                        SPEngine.getSPEngine().getUserInfo().setIdent(ident);
                        SPEngine.getSPEngine().getUserInfo().setUid(uid);
                        SPEngine.getSPEngine().setToken(object.getString("token"));
                        SPEngine.getSPEngine().getUserInfo().setMobile(phone);
                        SPEngine.getSPEngine().getUserInfo().setUserType(1);
                        ShowToast("登录成功");
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }



                } else if (jsonObject.getInt("code") == 104) {
                    etPhonePassword.setText("");
                    ShowToast(jsonObject.getString("msg"));
                } else {
                    ShowToast(jsonObject.getString("msg"));

                }

            } catch (JSONException e) {
                // Malformed JSON is only logged and the user sees no toast.
                e.printStackTrace();
            }
        }

    }


}
