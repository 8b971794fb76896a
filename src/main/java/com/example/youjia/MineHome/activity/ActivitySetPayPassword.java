/*
 * Collects a payment password through a PasswordView and, depending on the "type" intent extra,
 * either sets a new password after it is entered twice or verifies the old one before moving on to
 * a new-password screen. init reads the mode, adjusts the labels and registers the activity as the
 * view's listener. passwordComplete drives the flow, keeping the entry count in count and the
 * first entry in pass_word. Server replies come back to onSuccess, where they are told apart by
 * the two request codes. A successful verify relaunches this activity in mode 2 and forwards the
 * result, so the mode-2 screen's result code 33 reaches the original caller.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.View.PasswordView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:设置支付密码
 */
public class ActivitySetPayPassword extends BaseActivity implements PasswordView.PasswordListener {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.password)
    PasswordView password;
    //设置支付密码
    private static final int requestSetPayPassword = 123;
    //编辑支付密码验证
    private static final int requestAuthPayPassword = 234;
    /**
     * Number of completed entries in modes 0 and 2. It only ever increases, so after the first
     * entry every later entry is compared against the stored first one.
     */
    private int count;
    /**
     * First entry in modes 0 and 2. It is the value compared against later entries and the one
     * sent to the server.
     */
    private String pass_word;
    private int type;//0 设置新密码 1编辑旧密码确认 2 编辑新密码
    private RequestData requestData=new RequestIntentData();
    @Override
    public void init() {
        // A missing extra defaults to 0, the set-new mode, which keeps the layout's own labels
        // because no branch below touches them.
        type=getIntent().getIntExtra("type",0);
        if(type==1){
            tvState.setText("输入旧密码");
            tvType.setText("请输入支付密码已验证身份");
        }else if(type==2){
            tvState.setText("设置新密码");
            tvType.setText("请输入新密码，用于支付验证");
        }
        // Without this registration, passwordComplete is never called and nothing is submitted.
        password.setPasswordListener(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_set_the_payment_password_layout;
    }


    @OnClick({R.id.tv_back})
    public void onViewClicked() {
        this.finish();
    }


    @Override
    public void passwordChange(String password) {

    }

    @Override
    public void passwordComplete(String pass_word) {
        // In modes 0 and 2 the first completed entry is stored and the view is cleared for a
        // confirmation entry; the server call goes out only when a later entry equals it.
        if (type == 0) {
            count++;
            if (count == 1) {
                ShowToast("在输入一遍支付密码");
                tvType.setText("在输入一遍支付密码");
                this.pass_word = pass_word;
                password.cleanData();
            } else {
                // On a mismatch, count stays above 1 and pass_word is not replaced. For example,
                // entries 1111, 2222, 1111 submit on the third entry, because it is compared with
                // the first.
                if (!this.pass_word.equals(pass_word)) {
                    ShowToast("两次密码不一样，请重新输入");
                    password.cleanData();
                } else {
                    showNetProgessDialog("",false);
                    // Mode 0 sends the confirmed password with 10 and mode 2 with 20; both replies
                    // arrive under requestSetPayPassword.
                    requestData.requestSetPayPassword(requestSetPayPassword,ActivitySetPayPassword.this,ActivitySetPayPassword.this,this.pass_word,10);
                }
            }
        } else if (type == 2) {
            count++;
            if (count == 1) {
                ShowToast("在输入一遍支付密码");
                tvType.setText("请再次输入新密码已确认设置");
                tvState.setText("确认新密码");
                this.pass_word = pass_word;
                password.cleanData();
            } else {
                if (!this.pass_word.equals(pass_word)) {
                    ShowToast("两次密码不一样，请重新输入");
                    password.cleanData();
                } else {
                    showNetProgessDialog("",false);
                    requestData.requestSetPayPassword(requestSetPayPassword,ActivitySetPayPassword.this,ActivitySetPayPassword.this,this.pass_word,20);
                }
            }
        } else if (type == 1) {
            // Verifying the old password takes a single entry and goes straight to the server
            // under requestAuthPayPassword.
            requestData.requestAuthPayPassword(requestAuthPayPassword,ActivitySetPayPassword.this,ActivitySetPayPassword.this,pass_word);
        }

    }

    @Override
    public void keyEnterPress(String pass_word, boolean isEnd) {

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case requestSetPayPassword:
                try {
                    // The reply is parsed as JSON with an int "code" and a string "msg". Code 1 is
                    // success, any other code shows msg, and a parse error is only printed, which
                    // leaves the screen as it is.
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        ShowToast("设置成功");
                        // The caller sees 33 as the result code.
                        setResult(33);
                        finish();
                    } else ShowToast(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestAuthPayPassword:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        Intent intent=new Intent(this,ActivitySetPayPassword.class);
                        intent.putExtra("type",2);
                        // This instance finishes right after, so forwarding makes the mode-2
                        // screen's setResult(33) go to whoever started this one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(intent);
                        finish();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                        // Clearing the view lets the user retry the old password.
                        password.cleanData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }

    }
}
