/*
 * Adds or edits a bank card. An intent extra "type" of 1 selects edit mode and prefills the form
 * from a serialized entry. The bank is picked by launching ActivityBankList for a result that
 * returns a name and an id. The bind button validates the inputs and sends a create or an update
 * request. onSuccess reads the JSON reply and closes the screen when the reply code is 1.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.bean.MyBankListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAddBankMessage extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_chooseBank)
    TextView tvChooseBank;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.btn_bangding)
    Button btnBangding;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Value 11 serves as the create request's code in onSuccess and as the picker's request code
     * in onActivityResult. ActivityBankList also returns 11 as its result code. The two uses go
     * through different callbacks, so they do not collide.
     */
    private static final int requestCreateBankCard = 11;
    private static final int requestUpdateBankCard = 12;

    private RequestData requestData = new RequestIntentData();
    /**
     * 0, the default when the extra is missing, means add; 1 means edit.
     */
    private int type;
    /**
     * Set only in edit mode and sent only with the update request.
     */
    private String user_bank_id;

    @Override
    protected int getContentId() {
        return R.layout.activity_add_bank_message_layout;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // In edit mode, bankId is prefilled from the entry, so the form passes validation without
        // picking a bank again.
        if (type == 1) {
            tv_title.setText("修改银行卡");
            MyBankListEntity.DataBean dataBean = (MyBankListEntity.DataBean) intent.getSerializableExtra("dataBean");
            bankId = dataBean.getBank_id();
            user_bank_id = dataBean.getUser_bank_id();
            tvChooseBank.setText(dataBean.getBank_name());
            etUserName.setText(dataBean.getCardholder());
            etNumber.setText(dataBean.getBank_number());
            etBankName.setText(dataBean.getOpen_address());
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case requestCreateBankCard: {
                try {
                    JSONObject object = new JSONObject(result);
                    // Reply code 1 means success and closes the screen. Any other code shows the
                    // server's msg and keeps the form open. A JSON parse failure is only printed.
                    if (object.getInt("code") == 1) {
                        ShowToast("添加成功");
                        finish();
                    } else {
                        ShowToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;

            case requestUpdateBankCard: {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("code") == 1) {
                        ShowToast("修改成功");
                        finish();
                    } else {
                        ShowToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    /**
     * Stays null until a bank is picked or prefilled; the bind handler checks it first.
     */
    private String bankId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Both the request code and the result code must be 11. Backing out of the picker
            // returns a different result code, so data, which may then be null, is never read.
            case requestCreateBankCard:
                switch (resultCode) {
                    case requestCreateBankCard: {
                        String name = data.getStringExtra("BankName");
                        bankId = data.getStringExtra("BankId");
                        tvChooseBank.setText(name);
                    }
                    break;
                }
                break;
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_chooseBank, R.id.btn_bangding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_chooseBank:
                startActivityForResult(new Intent(ActivityAddBankMessage.this, ActivityBankList.class), requestCreateBankCard);
                break;
            case R.id.btn_bangding:
                // Values are trimmed, so input of spaces only counts as empty.
                String bankName = etBankName.getText().toString().trim();
                String number = etNumber.getText().toString().trim();
                String username = etUserName.getText().toString().trim();

                // Checks run in order: bank, branch, holder, number, length. The first failure
                // shows a toast and returns without sending.
                if (bankId == null) {
                    ShowToast("请选择银行卡名称");
                    return;
                }

                if (bankName.length() == 0) {
                    ShowToast("请输入银行卡支行");
                    return;
                }

                if (username.length() == 0) {
                    ShowToast("请输入持卡人");
                    return;
                }

                if (number.length() == 0) {
                    ShowToast("请输入银行卡账号");
                    return;
                }

                // Only the length is checked: 14 characters are rejected and 15 pass, with no
                // check that they are digits.
                if (number.length() < 15) {
                    ShowToast("请输入正确的银行卡账号");
                    return;
                }

                // The progress dialog is shown before the request, and the reply arrives in
                // onSuccess under the matching request code.
                showNetProgessDialog("", true);
                // Edit mode sends the update with user_bank_id; any other type creates a new card.
                if (type == 1)
                    requestData.requestUpdateBankCard(requestUpdateBankCard, this, this, bankId, bankName, username, number, user_bank_id);
                else
                    requestData.requestCreateBankCard(requestCreateBankCard, this, this, bankId, bankName, username, number);
                break;
        }
    }
}
