/*
 * Reads three string extras in init and writes them into three text views; a missing rate shows
 * "--", a present one gets a "%" suffix. The only action is the back button.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;

/**
 * 分成规则: the share rates and explanation ActivityTask loaded ("teacher_takes", "stores_takes",
 * "explain").
 */
public class ActivityDividedIntoRules extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_teacher_fen)
    TextView tvTeacherFen;
    @BindView(R.id.tv_boss_fen)
    TextView tvBossFen;
    @BindView(R.id.tv_explain)
    TextView tvExplain;

    @Override
    protected int getContentId() {
        return R.layout.activity_divided_into_rules_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("分成规则");
        Intent intent = getIntent();
        String teacher_takes = intent.getStringExtra("teacher_takes");
        String stores_takes = intent.getStringExtra("stores_takes");
        String explain = intent.getStringExtra("explain");
        // For example, "30" shows "邀请老师分成：30%", and a missing extra shows "邀请老师分成：--".
        tvTeacherFen.setText("邀请老师分成：" + (teacher_takes == null ? "--" : teacher_takes + "%"));
        tvBossFen.setText("邀请门店分成：" + (stores_takes == null ? "--" : stores_takes + "%"));
        // A missing explain extra leaves the view blank.
        tvExplain.setText(explain);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
