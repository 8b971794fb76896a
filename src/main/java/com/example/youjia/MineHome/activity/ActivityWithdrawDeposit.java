/*
 * Runs a withdrawal from the wallet balance to a chosen bank card. onResume loads the balance into
 * money and the password state into pay_password. The bank row starts ActivityMyBankList for a
 * result that fills user_bank_id. The commit button checks the form and opens a password popup,
 * and a completed entry verifies the password first; only a success reply to that triggers the
 * withdrawal request, and its success closes the popup and the screen. Any failed reply shows its
 * message and clears the entered password.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.EditTextJudgeNumberWatcher;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.PasswordView;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现: pick one of my bank cards (ActivityMyBankList as a picker), enter the amount, confirm with
 * the payment password (requestAuthPayPassword), then requestGetWithDraw.
 */
public class ActivityWithdrawDeposit extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private static final int requestGetUserDetails = 11;
    private static final int requestAuthPayPassword = 12;
    private static final int requestGetWithDraw = 13;
    /**
     * Request and result code of the bank-card picker (ActivityMyBankList sets 11).
     */
    private static final int requestChooseBank = 11;
    private RequestData requestData = new RequestIntentData();
    /**
     * Null until a card is picked, which blocks the commit.
     */
    private String user_bank_id;
    /**
     * Balance as text; until the first reply it is "0", so any positive amount fails the balance
     * check.
     */
    private String money = "0";
    private int pay_password;
    /**
     * Amount read at commit time and reused for the popup text and the withdrawal request.
     */
    private String withdrawMoney;
    private PopupWindow myPopWindow;
    /**
     * Kept so a failed reply can clear the digits typed into the popup.
     */
    private PasswordView passwordView;

    @Override
    protected int getContentId() {
        return R.layout.activity_withdraw_deposit_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("提现");
        btnCommit.setText("确认提现");
        etMoney.addTextChangedListener(new EditTextJudgeNumberWatcher(etMoney, 2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balance and payment-password state, refreshed e.g. after setting the password.
        requestData.requestGetUserDetails(requestGetUserDetails, this, this);
    }

    @OnClick({R.id.tv_back, R.id.tv_bank_card, R.id.tv_all, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_bank_card:
                Intent intent = new Intent(this, ActivityMyBankList.class);
                intent.putExtra("type", 1);
                // The reply comes back in onActivityResult with result code 11; a back press
                // without a choice leaves the card unchanged.
                startActivityForResult(intent, requestChooseBank);
                break;
            case R.id.tv_all:
                // Fills in the whole balance as last loaded.
                etMoney.setText(money);
                break;
            case R.id.btn_commit:
                withdrawMoney = etMoney.getText().toString().trim();
                // The checks run in order and stop at the first failure: for example, 100.5
                // against a balance of 100 stops at the balance check with its message.
                if (user_bank_id == null) {
                    ShowToast("请选择银行卡");
                } else if (withdrawMoney.length() == 0) {
                    ShowToast("请输入提现金额");
                } else if (Utils.getDouble(withdrawMoney) <= 0) {
                    ShowToast("提现金额要大于0");
                } else if (Utils.getDouble(withdrawMoney) > Utils.getDouble(money)) {
                    ShowToast("提现金额不能大于余额");
                } else if (pay_password == -10) {
                    ShowToast("请先设置支付密码");
                    startActivity(new Intent(this, ActivitySetPayPassword.class));
                } else {
                    PopPassword();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card picker reuses request code 11, which the network callback also uses, but the
        // two never meet: this one arrives here and the other in onSuccess.
        if (requestCode == requestChooseBank && resultCode == 11 && data != null) {
            tvBankCard.setText(data.getStringExtra("bark_name"));
            user_bank_id = data.getStringExtra("user_bank_id");
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == requestGetUserDetails) {
            BossUserEntity entity = new Gson().fromJson(result, BossUserEntity.class);
            // Only a code of 1 with user info updates money and pay_password; otherwise the old
            // values stay.
            if (entity.getCode() == 1 && entity.getData().getUser_info() != null) {
                BossUserEntity.DataBean.UserInfoBean userInfo = entity.getData().getUser_info();
                money = userInfo.getMoney();
                pay_password = userInfo.getPay_password();
                tvBalance.setText("可提现余额 ¥" + money);
            }
            // User details are fully handled above; the JSON path below serves only the password
            // check and the withdrawal.
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("code") != 1) {
                ShowToast(jsonObject.getString("msg"));
                // Null until the popup has been opened once.
                if (passwordView != null) {
                    passwordView.cleanData();
                }
                return;
            }
            if (requestCode == requestAuthPayPassword) {
                // The password is right: the withdrawal itself.
                requestData.requestGetWithDraw(requestGetWithDraw, this, this, user_bank_id, withdrawMoney);
            } else if (requestCode == requestGetWithDraw) {
                // The popup is closed before finish, so it is not left attached to a finishing
                // window.
                if (myPopWindow != null && myPopWindow.isShowing()) {
                    myPopWindow.dismiss();
                }
                ShowToast("提现申请已提交");
                finish();
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, and the popup stays open.
            e.printStackTrace();
        }
    }

    /**
     * 输入支付密码
     */
    private void PopPassword() {
        // A second tap while the popup shows does nothing, so only one password view exists at a
        // time.
        if (myPopWindow != null && myPopWindow.isShowing()) {
            return;
        }
        myPopWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_enter_the_payment_password_layout, null);
        TextView tv_withdraw_deposit = view.findViewById(R.id.tv_withdraw_deposit);
        // Shows the amount validated at commit.
        tv_withdraw_deposit.setText(withdrawMoney);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPopWindow.dismiss();
            }
        });
        passwordView = view.findViewById(R.id.password);
        // Only passwordComplete acts: it shows a progress dialog and then sends the full password
        // for verification.
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void passwordComplete(String password) {
                showNetProgessDialog("", false);
                requestData.requestAuthPayPassword(requestAuthPayPassword, ActivityWithdrawDeposit.this, ActivityWithdrawDeposit.this, password);
            }

            @Override
            public void keyEnterPress(String password, boolean isNext) {

            }
        });
        myPopWindow.setContentView(view);
        // A background drawable, together with focusable and outside-touchable, lets outside taps
        // and the back key dismiss the popup.
        myPopWindow.setBackgroundDrawable(new BitmapDrawable());
        myPopWindow.setFocusable(true);
        myPopWindow.setOutsideTouchable(true);
        myPopWindow.setAnimationStyle(R.style.take_photo_anim);
        // Dims the activity while the popup shows; the dismiss listener below restores full
        // opacity however the popup is closed.
        Utils.backgroundAlpha(0.5f, this);
        myPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        myPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        myPopWindow.showAtLocation(tvBack, Gravity.BOTTOM, 0, 0);
        myPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1.0f, ActivityWithdrawDeposit.this);
            }
        });
    }
}
