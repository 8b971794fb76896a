/*
 * Shows a phone-number screen that asks the server to send a login code, and opens the code-entry
 * screen once the server accepts. The click handler checks the agreement checkbox and the number,
 * shows a progress dialog and sends the request tagged with requestSendMessage. The reply comes
 * back through onSuccess, which matches that tag and reads the JSON "code" field. The number is
 * kept in the phone field so that onSuccess can pass the same value on. The other links enter
 * visitor mode after overwriting the stored user data, close this screen, open a registration
 * screen, or open the two agreement pages in a web view.
 */
package com.example.youjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MainActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.SPEngine;

import org.json.JSONException;
import org.json.JSONObject;

//注册和验证码登录界面
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R.id.tv_passWord_login)
    TextView tvPassWordLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_zhengce)
    TextView tvZhengce;

    /**
     * Requests go out through this object, and the tag passed with each request is the value
     * onSuccess switches on.
     */
    private RequestData requestData=new RequestIntentData();

    /**
     * Tag for the send-code request. onSuccess matches on it, so it must differ from any other tag
     * this screen uses.
     */
    private static final int requestSendMessage=11;

    /**
     * Set from the input on each register tap and read later in onSuccess, so it holds the number
     * that was last submitted.
     */
    private String phone;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @Override
    public void init() {
        super.init();
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_verification_code_login_layout;
    }

    @OnClick({R.id.btn_register, R.id.tv_visitor, R.id.tv_passWord_login, R.id.tv_register,R.id.tv_user,R.id.tv_zhengce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Trimming keeps leading or trailing spaces from failing the length and pattern
                // checks below.
                phone=etPhone.getText().toString().trim();
                // The agreement check comes first: with the box unticked, even an empty number
                // only gets the agreement toast.
                if (checkbox.isChecked()){
                    if (phone.length()==0){
                        ShowToast("请输入手机号码");
                    }else {
                        // matches() must match the whole string: eleven digits, a leading 1, then
                        // 2–9. For example "13812345678" passes, while "10812345678" and
                        // "1381234567" (ten digits) fail.
                        if (phone.matches("[1][23456789]\\d{9}")){
                            showNetProgessDialog("",false);
                            // The dialog is shown before sending, and the reply is handled in
                            // onSuccess under requestSendMessage.
                            requestData.requestSendCodeRegister(requestSendMessage,this,this,phone,"logon_code");
                        }else {
                            ShowToast("请输入正确的手机号码");
                        }
                    }
                }else {
                    ShowToast("请勾选用户协议和隐私政策");
                }

                break;
            case R.id.tv_visitor:
                // Visitor mode overwrites the stored identity before opening the main screen:
                // ident -10, an empty uid, token and mobile, and user type 0.
                SPEngine.getSPEngine().getUserInfo().setIdent(-10);
                SPEngine.getSPEngine().getUserInfo().setUid("");
                SPEngine.getSPEngine().setToken("");
                SPEngine.getSPEngine().getUserInfo().setMobile("");
                SPEngine.getSPEngine().getUserInfo().setUserType(0);
                startActivity(new Intent(RegisterActivity.this,MainActivity.class));
                break;
            case R.id.tv_passWord_login:
                finish();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this,ActivityRegisterNumber.class));
                break;
            case R.id.tv_user:
                // One web view screen serves both the user agreement and the privacy page. The two
                // are told apart by the "type" extra (1 here, 0 below) and the "url" extra.
                Intent intent=new Intent(this,ActivityWedView.class);
                intent.putExtra("type",1);
                intent.putExtra("url","https://api.service.example/index/index/user");
                startActivity(intent);
                break;
            case R.id.tv_zhengce:
                Intent intent2=new Intent(this,ActivityWedView.class);
                intent2.putExtra("type",0);
                intent2.putExtra("url","https://api.service.example/index/index/privacy");
                startActivity(intent2);
                break;
        }

    }

    @Override
    public void onSuccess(int i, String s) {
        super.onSuccess(i, s);
        switch (i){
            case requestSendMessage:
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // A code of 1 opens the code-entry screen with the submitted number. Any other
                    // code shows the server's "msg". A reply that fails to parse is only printed,
                    // so the user sees nothing.
                    if (jsonObject.getInt("code")==1){
                        Intent intent=new Intent(this,ActivityCodeLogIn.class);
                        intent.putExtra("phone",phone);
                        startActivity(intent);
                    }else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and attaches the click handlers, so those fields stay
        // null until this line has run.
        ButterKnife .bind(this);
    }
}
