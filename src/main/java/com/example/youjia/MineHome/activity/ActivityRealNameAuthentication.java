/*
 * Runs the real-name check of the user's ID card. init reads the intent, and an authenticated user
 * only sees the stored name, number and photos, locked. Otherwise each photo tap opens a
 * single-image picker, and onActivityResult uploads the chosen file. onSuccess then stores the
 * returned URL in frontUrl or backUrl according to picType. The commit button validates the form
 * and sends both URLs, and a successful reply switches the screen into the locked, authenticated
 * state.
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

import com.bumptech.glide.Glide;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.addpic.PictureSelectorConfig;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证. Extras "is_auth" (10 = already authenticated), "id_name", "id_number" and "id_card_pic"
 * (front and back photo URLs). When authenticated the data is only shown with its state;
 * otherwise both ID photos are uploaded and the data is sent with requestIdAuth.
 */
public class ActivityRealNameAuthentication extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_user_number)
    EditText etUserNumber;
    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;
    @BindView(R.id.iv_beimian)
    ImageView ivBeimian;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_state)
    TextView tv_state;

    private static final int requestPostFile = 11;
    private static final int requestIdAuth = 12;
    private RequestData requestData = new RequestIntentData();
    /**
     * Which photo the picker fills: 1 front (正面), 2 back (反面).
     */
    private int picType;
    /**
     * Uploaded photo URLs; an empty value means that photo is not uploaded yet, which blocks the
     * commit.
     */
    private String frontUrl = "", backUrl = "";
    /**
     * Set once the user is authenticated; it makes the photo views ignore taps.
     */
    private boolean isAuth;

    @Override
    protected int getContentId() {
        return R.layout.activity_real_name_authentication_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("实名认证");
        btnCommit.setText("提交认证");
        Intent intent = getIntent();
        if (intent.getIntExtra("is_auth", 0) == 10) {
            ArrayList<String> pics = (ArrayList<String>) intent.getSerializableExtra("id_card_pic");
            // Both URLs are taken only if the list holds at least two entries; otherwise both stay
            // empty.
            if (pics != null && pics.size() > 1) {
                frontUrl = pics.get(0);
                backUrl = pics.get(1);
            }
            showAuthState(intent.getStringExtra("id_name"), intent.getStringExtra("id_number"));
        } else {
            // An unauthenticated user sees no state label.
            tv_state.setVisibility(View.GONE);
        }
    }

    /**
     * 已认证: the data is shown read-only with the state, and nothing can be sent again.
     */
    private void showAuthState(String name, String number) {
        isAuth = true;
        etName.setText(name);
        etUserNumber.setText(number);
        etName.setEnabled(false);
        etUserNumber.setEnabled(false);
        // The application context is used, so the loads are tied to the application's lifecycle
        // rather than this activity's.
        Glide.with(getApplicationContext()).load(frontUrl).into(ivZhengmian);
        Glide.with(getApplicationContext()).load(backUrl).into(ivBeimian);
        tv_state.setText("已认证");
        tv_state.setVisibility(View.VISIBLE);
        // Hiding the button is what stops a second submission.
        btnCommit.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_back, R.id.iv_zhengmian, R.id.iv_beimian, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_zhengmian:
            case R.id.iv_beimian:
                if (isAuth) {
                    return;
                }
                // picType must be set before the picker opens, since the upload reply only learns
                // from this field which photo it belongs to.
                picType = view.getId() == R.id.iv_zhengmian ? 1 : 2;
                PictureSelectorConfig.initSingleConfig(this);
                break;
            case R.id.btn_commit:
                String name = etName.getText().toString().trim();
                String number = etUserNumber.getText().toString().trim();
                if (name.length() == 0) {
                    ShowToast("请输入真实姓名");
                } else if (number.length() == 0) {
                    ShowToast("请输入身份证号码");
                } else if (!number.matches("\\d{17}[\\dXx]")) {
                    ShowToast("请输入正确的身份证号码");
                } else if (frontUrl.length() == 0) {
                    ShowToast("请上传身份证正面照片");
                } else if (backUrl.length() == 0) {
                    ShowToast("请上传身份证反面照片");
                } else {
                    List<String> pics = new ArrayList<>();
                    pics.add(frontUrl);
                    pics.add(backUrl);
                    showNetProgessDialog("", false);
                    // The two URLs go as a JSON array, front first, such as ["f.jpg","b.jpg"]; the
                    // trailing empty string is passed as it stands.
                    requestData.requestIdAuth(requestIdAuth, this, this, number, name, new Gson().toJson(pics), "");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with request code 188 are handled; a cancelled pick returns without
        // uploading.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                showNetProgessDialog("", true);
                // Only the first selected item is used, and its compressed file is the one
                // uploaded.
                requestData.requestPostFile(requestPostFile, this, this, new File(result.get(0).getCompressPath()));
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any reply with a code other than 1 shows its msg and changes nothing, for uploads
            // and for the auth request alike.
            if (jsonObject.getInt("code") != 1) {
                ShowToast(jsonObject.getString("msg"));
                return;
            }
            if (requestCode == requestPostFile) {
                String url = jsonObject.getString("data");
                // picType 1 fills the front; any other value fills the back.
                if (picType == 1) {
                    frontUrl = url;
                    Glide.with(getApplicationContext()).load(url).into(ivZhengmian);
                } else {
                    backUrl = url;
                    Glide.with(getApplicationContext()).load(url).into(ivBeimian);
                }
            } else if (requestCode == requestIdAuth) {
                ShowToast("认证成功");
                // The values come from the fields as they were sent, so the locked view shows what
                // was just verified.
                showAuthState(etName.getText().toString().trim(), etUserNumber.getText().toString().trim());
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, and the screen stays as it was.
            e.printStackTrace();
        }
    }
}
