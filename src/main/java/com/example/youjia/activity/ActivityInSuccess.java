/*
 * Shows the confirmation after joining. The title is fixed, and the body text depends on the
 * "type" extra: 1 picks the store-review message, and any other value, or no extra, picks the
 * general one. Back only finishes this screen; commit opens MainActivity and then calls removeAll.
 */
package com.example.youjia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MainActivity;
import com.example.youjia.R;

/**
 * 入驻资料提交成功：老师入驻不带 type，老板入驻 "type"=1；进入首页。
 */
public class ActivityInSuccess extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getContentId() {
        return R.layout.activity_in_success_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("提交成功");
        if (getIntent().getIntExtra("type", 0) == 1) {
            tvContent.setText("门店资料已提交，审核通过后即可发布项目");
        } else {
            tvContent.setText("入驻资料已提交，快去首页看看吧");
        }
    }

    @OnClick({R.id.tv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_commit:
                //进入首页，关闭登录注册入驻的页面
                startActivity(new Intent(this, MainActivity.class));
                // MainActivity is started first, so it is already launched when removeAll runs.
                removeAll();
                break;
        }
    }
}
