/*
 * Shows the not-logged-in page of a pager, with background, avatar and name views from the layout.
 * Tapping the login button opens the registration screen. The matching binding class injects the
 * views and the click handler.
 */
package com.example.youjia.MineHome.fragment;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.R;
import com.example.youjia.activity.ActivityRegister;

public class FragmentTalentsNoLogin extends BasePagerFragment {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected int getContentId() {
        return R.layout.fragment_no_login_layout;
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // Uses getContext(), which returns null once the fragment is detached from its host.
        startActivity(new Intent(getContext(), ActivityRegister.class));
    }
}
