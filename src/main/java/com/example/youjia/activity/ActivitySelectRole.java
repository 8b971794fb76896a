/*
 * Lets a new user pick a role: the teacher card opens ActivityTheTeacherIn and the boss card opens
 * ActivityTheBossIn. Either screen is started on top of this one without finishing it, so back
 * from either returns here. The back arrow finishes this screen.
 */
package com.example.youjia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;

/**
 * 选择角色：人才进入老师入驻（注册模式），老板进入老板入驻。
 */
public class ActivitySelectRole extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected int getContentId() {
        return R.layout.activity_select_role_layout;
    }

    @Override
    public void init() {
        // The title is the only view this screen changes; the role cards are static layout.
        tvTitleName.setText("选择角色");
    }

    @OnClick({R.id.tv_back, R.id.ll_teacher, R.id.ll_boss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_teacher:
                //人才入驻
                startActivity(new Intent(this, ActivityTheTeacherIn.class));
                break;
            case R.id.ll_boss:
                //老板入驻
                startActivity(new Intent(this, ActivityTheBossIn.class));
                break;
        }
    }
}
