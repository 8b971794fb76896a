/*
 * Pre-fills etName from the extra, and on save returns the trimmed name; the back button finishes
 * without setting a result.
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
import com.example.youjia.R;

/**
 * 修改昵称. Started by ActivityEditPersonalInformation for result 12 with the "realname" extra; the
 * new name goes back under the same key with result code 12, and the caller sends the update.
 */
public class ActivityEdiUserName extends BaseActivity {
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
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected int getContentId() {
        return R.layout.activity_edi_user_name_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("修改昵称");
        btnCommit.setText("保存");
        String realname = getIntent().getStringExtra("realname");
        if (realname != null) {
            etName.setText(realname);
            // Places the cursor after the existing name, so typing appends to it.
            etName.setSelection(realname.length());
        }
    }

    @OnClick({R.id.tv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_commit:
                String name = etName.getText().toString().trim();
                // The text is trimmed first, so a name made only of spaces is rejected too.
                if (name.length() == 0) {
                    ShowToast("请输入昵称");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("realname", name);
                // The caller has to check for 12, not RESULT_OK; leaving with back sets no result,
                // which reaches the caller as RESULT_CANCELED.
                setResult(12, intent);
                finish();
                break;
        }
    }
}
