/*
 * Shows the user's chat-card screen: two tabs switch between a card-in-use fragment and a second
 * card fragment inside R.id.fragment_layout, and user details loaded on start fill three counters.
 * init sets the title, hides the commit button, shows the first tab and starts the details
 * request. The response arrives in onSuccess under request code 11. Clicks from the back button
 * and from both buttons close the screen.
 */
package com.example.youjia.MineHome.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.MineHome.fragment.FragmentCardInUse;
import com.example.youjia.MineHome.fragment.FragmentToUseThe;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;

public class ActivityChatAboutTheCard extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_residue_degree)
    TextView tvResidueDegree;
    @BindView(R.id.tv_Has_count)
    TextView tvHasCount;
    @BindView(R.id.tv_chat_count)
    TextView tvChatCount;
    @BindView(R.id.btn_buy)
    Button btnBuy;

    /**
     * Requests report back to this activity through onSuccess with the code passed in.
     */
    private RequestData requestData = new RequestIntentData();
    private FragmentManager fragmentManager;
    /**
     * The fragment currently shown; showFragment hides it before showing another one.
     */
    private Fragment showFragment;
    /**
     * Request code matched in onSuccess to recognise the user-details response.
     */
    private static final int requestGetUserDetails = 11;

    @Override
    public void init() {
        tvTitleName.setText("我的畅聊卡");
        btnCommit.setText("购买畅聊卡");
        btnCommit.setVisibility(View.GONE);
        fragmentManager = null;
        // Must be set before showFragment, which starts its transaction on this manager.
        fragmentManager = getSupportFragmentManager();
        showFragment(R.id.fragment_layout, new FragmentCardInUse());
        // Shows a progress dialog before sending the user-details request.
        showNetProgessDialog("", true);
        requestData.requestGetUserDetails(requestGetUserDetails, this,this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_my_chat_about_the_card_layout;
    }

    @Override
    public void onSuccess(int requestCode, String successJson) {
        super.onSuccess(requestCode, successJson);
        // Only the user-details response is handled here; any other code only reaches the
        // superclass.
        if (requestCode == requestGetUserDetails) {
            Gson gson = new Gson();
            BossUserEntity bossUserEntity = gson.fromJson(successJson, BossUserEntity.class);
            // Counters are filled only when the response code is 1; any other code leaves them
            // unchanged.
            if (bossUserEntity.getCode() == 1) {
                BossUserEntity.DataBean.UserInfoBean userInfo = bossUserEntity.getData().getUser_info();
                // Fills, in order, the remaining count, the used count and the total count from
                // the user info.
                tvResidueDegree.setText(userInfo.getSurp_number());
                tvHasCount.setText(userInfo.getDec_number());
                tvChatCount.setText(userInfo.getCount_number());
            }
        }
    }

    /**
     * Keeps at most one fragment per class, tagged with its class name. Example: init adds a
     * FragmentCardInUse; tapping tv_2 hides it and adds a FragmentToUseThe; tapping tv_1 hides
     * that and finds the first fragment by tag. The FragmentCardInUse just created is then
     * discarded and the existing one is shown.
     */
    protected void showFragment(int layoutId, Fragment newFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment;
        if (showFragment != null) {
            fragment = showFragment;
            transaction.hide(fragment);
        }
        // An existing fragment with this tag is reused in place of newFragment, so its state is
        // kept between tab switches.
        fragment = fragmentManager.findFragmentByTag(newFragment.getClass().getName());
        if (fragment != null) {
            newFragment = fragment;
            transaction.show(newFragment);
        } else {
            transaction.add(layoutId, newFragment, newFragment.getClass().getName());
        }
        // Recorded before commit, so the next call hides this fragment.
        showFragment = newFragment;
        transaction.commit();
    }


    @OnClick({R.id.tv_back, R.id.tv_1, R.id.tv_2, R.id.btn_commit,R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_1:
                // The tapped tab gets the highlight colour and the other returns to grey before
                // its fragment is shown.
                tv1.setTextColor(getResources().getColor(R.color.color_FD7D18));
                tv2.setTextColor(Color.parseColor("#525252"));
                showFragment(R.id.fragment_layout, new FragmentCardInUse());
                break;
            case R.id.tv_2:
                tv2.setTextColor(getResources().getColor(R.color.color_FD7D18));
                tv1.setTextColor(Color.parseColor("#525252"));
                showFragment(R.id.fragment_layout, new FragmentToUseThe());
                break;
            // The buy and commit buttons both simply close the screen.
            case R.id.btn_buy:
            case R.id.btn_commit:
                finish();
                break;
        }
    }
}
