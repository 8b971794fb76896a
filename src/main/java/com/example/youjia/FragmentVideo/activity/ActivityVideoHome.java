/*
 * Shows the profile page of the user whose id arrives as the "uid" intent extra. loadData sends a
 * details request and builds the two list fragments; onSuccess fills the header from the reply and
 * then attaches the fragments to the pager. Follow taps send a second request, and its reply flips
 * the local follow flag and restyles the button. Both replies come back through onSuccess, keyed
 * by the two request-code constants, so the Gson instance made in loadData must exist before the
 * first reply. onViewClicked opens the list, detail or chat screens with extras taken from the
 * last details reply.
 */
package com.example.youjia.FragmentVideo.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.FragmentVideo.Fragment.FragmentVideoLikeList;
import com.example.youjia.FragmentVideo.FragmentMyVideoList;
import com.example.youjia.FragmentVideo.VideoUserInfoEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.View.CircleImageView;
import com.example.youjia.adapter.Adapter_Management;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频作者首页
 */
public class ActivityVideoHome extends BaseActivity {
    /**
     * Request code sent with the details call and matched in onSuccess. It must differ from the
     * follow code so the two replies can be told apart.
     */
    private static final int requestGetVideoUserDetails = 1234;
    private static final int requestCancelOrFollw = 24;//关注、取消关注
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_Focus_onNumber)
    TextView tvFocusOnNumber;
    @BindView(R.id.tv_fansNumber)
    TextView tvFansNumber;
    @BindView(R.id.tv_WonThePraiseNumber)
    TextView tvWonThePraiseNumber;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_qiandan)
    TextView tvQiandan;
    @BindView(R.id.fl_label)
    FlowLayout flLabel;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_Focus_on)
    TextView tvFocusOn;
    @BindView(R.id.ll_Focus_on)
    LinearLayout llFocusOn;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.btn_contact)
    Button btn_contact;
    @BindView(R.id.ll_guanzhu)
    LinearLayout ll_guanzhu;
    @BindView(R.id.ll_fans)
    LinearLayout ll_fans;
    @BindView(R.id.tv_projectCount)
    TextView tv_projectCount;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    /**
     * uid comes from the intent. avatar is stored from the details reply so the chat screen can be
     * opened with it.
     */
    private String uid, avatar;

    private List<String> mLabelList = new ArrayList<>();
    /**
     * Pages for the pager, in the same order as the titles passed to setViewPager: index 0 pairs
     * with the first title and index 1 with the second.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private Gson gson;

    /**
     * Flipped locally after each successful follow request rather than read again from the server.
     */
    private int is_follow;//是否关注（1是 0否）


    private RequestData requestData = new RequestIntentData();
    /**
     * Counts from the details reply, passed unchanged to the follow and fan list screens. A follow
     * toggle does not update them.
     */
    private int follow_cont, fans_cont;
    /**
     * Taken from the details reply. It decides the header layout in onSuccess and whether tapping
     * the info text opens the detail screen, which happens only when it is 10. It stays 0 until a
     * reply with code 1 arrives.
     */
    private int ident;
    private Intent intent;
    private String realname;

    @Override
    public void init() {
        uid = getIntent().getStringExtra("uid");
        // When the stored user's uid matches, the viewer is on their own page, so the block
        // holding ll_all is hidden. The "uid" extra must be present, since equals is called on it.
        if (uid.equals(SPEngine.getSPEngine().getUserInfo().getUid())) {
            ll_all.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        showNetProgessDialog("", true);
        gson = new Gson();
        // The reply arrives later in onSuccess under this request code.
        requestData.requestGetVideoUserDetails(requestGetVideoUserDetails, ActivityVideoHome.this, this, uid);
        // The fragments are created now but are attached to the pager only when a successful
        // details reply calls setViewPager.
        mFragmentList.add(FragmentMyVideoList.newInstance(uid));
        mFragmentList.add(FragmentVideoLikeList.newInstance(uid));
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case requestGetVideoUserDetails:
                VideoUserInfoEntity videoUserInfoEntity = gson.fromJson(result, VideoUserInfoEntity.class);
                // Only code 1 fills the page. Any other code leaves the header empty and the pager
                // without an adapter.
                if (videoUserInfoEntity.getCode() == 1) {
                    VideoUserInfoEntity.DataBean data = videoUserInfoEntity.getData();
                    // Glide loads the avatar with the application context and shows the default
                    // icon if the load fails.
                    Glide.with(getApplicationContext()).load(data.getAvatar()).apply(new RequestOptions().error(R.mipmap.icon_moren)).into(ivHead);
                    realname = data.getRealname();
                    avatar = data.getAvatar();
                    tvUserName.setText(realname);
                    follow_cont = data.getFollow_cont();
                    // Appending an empty string turns the int count into text. Passing the int
                    // itself to setText would be read as a string resource id.
                    tvFocusOnNumber.setText(follow_cont + "");
                    fans_cont = data.getFans_cont();
                    tvFansNumber.setText(fans_cont + "");
                    tvWonThePraiseNumber.setText(data.getLike_count() + "");
                    tv_star.setText(data.getStar() + "");
                    ident = data.getIdent();
                    // When ident is 20, the order count, service tags and star rating are hidden,
                    // the label shows the ident text plus the city, and rl_all is removed. Any
                    // other ident shows the order and comment counts and the tag list.
                    if (data.getIdent() == 20) {
                        tvQiandan.setVisibility(View.GONE);
                        flLabel.setVisibility(View.GONE);
                        tv_star.setVisibility(View.GONE);
                        tvLabel.setText(data.getIdent_text() + "  |  " + data.getCity());
                        tvUserInfo.setText("他的项目");
                        rl_all.setVisibility(View.GONE);


                    } else {
                        tvQiandan.setText("签单量" + data.getOrder_count() + "  |   评价" + data.getComment_count());
                        tvLabel.setText(data.getIdent_text());
                        List<VideoUserInfoEntity.DataBean.ServiceTitleEntity> service_title = data.getService_title();
                        // With a null or empty service list no adapter is set, so the flow layout
                        // shows nothing.
                        if (service_title != null && service_title.size() > 0) {
                            // Each service entry is inflated from detail_label_layout and shows
                            // its service type title in tv_content.
                            FlowLayoutAdapter adapter = new FlowLayoutAdapter<VideoUserInfoEntity.DataBean.ServiceTitleEntity>(service_title) {
                                @Override
                                public int getItemLayoutID(int position, VideoUserInfoEntity.DataBean.ServiceTitleEntity videoDetailsLabel) {
                                    return R.layout.detail_label_layout;
                                }

                                @Override
                                public void bindDataToView(ViewHolder holder, int position, VideoUserInfoEntity.DataBean.ServiceTitleEntity videoDetailsLabel) {
                                    TextView textView = holder.getView(R.id.tv_content);
                                    textView.setText(videoDetailsLabel.getService_type_title());
                                }

                                @Override
                                public void onItemClick(int position, VideoUserInfoEntity.DataBean.ServiceTitleEntity s) {

                                }
                            };
                            flLabel.setAdapter(adapter);
                        }
                    }

                    // The contact button is hidden when the viewed user's ident equals the
                    // logged-in user's ident, for example when both are 10.
                    if (data.getIdent() == SPEngine.getSPEngine().getUserInfo().getIdent()) {
                        btn_contact.setVisibility(View.GONE);
                    }


                    is_follow = data.getIs_follow();
                    // A value of 0 gives the unfollowed look: default icon, blue background and
                    // white text. Any other value gives the followed look: light icon, contact
                    // background and orange text.
                    if (is_follow == 0) {//未关注
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_guanzhu_default);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvFocusOn.setCompoundDrawables(null, null, drawable, null);
                        llFocusOn.setBackground(getResources().getDrawable(R.drawable.shape_button_bule_dp5));
                        tvFocusOn.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_guanzhu_activitylight);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvFocusOn.setCompoundDrawables(null, null, drawable, null);
                        llFocusOn.setBackground(getResources().getDrawable(R.drawable.shape_button_contact));
                        tvFocusOn.setTextColor(getResources().getColor(R.color.color_FD7D18));

                    }
                    // Runs after every successful details reply. The titles and the fragment list
                    // must stay the same length, two here.
                    setViewPager(new String[]{"视频", "喜欢"});
                }
                break;
            case requestCancelOrFollw:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // The reply carries no new follow state, so on code 1 the local flag is
                    // flipped: 0 becomes 1, and any other value becomes 0.
                    if (code == 1) {
                        if (is_follow == 0) {
                            is_follow = 1;
                        } else {
                            is_follow = 0;
                        }
                        // Applies the same styling rule as the details branch, now to the flipped
                        // flag.
                        if (is_follow == 0) {//未关注
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_guanzhu_default);
                            // 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvFocusOn.setCompoundDrawables(null, null, drawable, null);
                            llFocusOn.setBackground(getResources().getDrawable(R.drawable.shape_button_bule_dp5));
                            tvFocusOn.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_guanzhu_activitylight);
                            // 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvFocusOn.setCompoundDrawables(null, null, drawable, null);
                            llFocusOn.setBackground(getResources().getDrawable(R.drawable.shape_button_contact));
                            tvFocusOn.setTextColor(getResources().getColor(R.color.color_FD7D18));

                        }
                    } else {
                        // On any code other than 1, the flag and the button stay as they were and
                        // the server's msg is shown.
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or has no code field, leaves the follow state
                    // unchanged.
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * 设置ViewPager
     */
    private void setViewPager(String[] titles) {

        /**1.xTablayout管理Viewpager*/
        Adapter_Management vp_Adapter = new Adapter_Management(getSupportFragmentManager(), titles, mFragmentList);
        viewPager.setAdapter(vp_Adapter);
        viewPager.setCurrentItem(0);
        // Links tabs and pages so that selecting one moves the other.
        xTablayout.setupWithViewPager(viewPager);
        // Tells the tab layout how many tabs to fit across its width, one per title.
        xTablayout.setxTabDisplayNum(titles.length);
        // The limit is titles.length + 1, so 3 for two titles. That is more than the number of
        // pages, so every page fragment is kept alive while swiping.
        viewPager.setOffscreenPageLimit(titles.length + 1);
    }

    @OnClick({R.id.tv_back, R.id.ll_guanzhu, R.id.ll_fans, R.id.tv_user_info, R.id.btn_contact, R.id.ll_Focus_on, R.id.tv_Focus_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_guanzhu:
                // ll_guanzhu and ll_fans open the same list screen. type is 0 here and 1 for
                // ll_fans, which tells that screen which list to show. Both pass the counts from
                // the last details reply.
                intent = new Intent(ActivityVideoHome.this, ActivityAttentionNumber.class);
                intent.putExtra("type", 0);
                intent.putExtra("uid", uid);
                intent.putExtra("realname", realname);
                intent.putExtra("fans_cont", fans_cont);
                intent.putExtra("follow_cont", follow_cont);
                startActivity(intent);
                break;
            case R.id.ll_fans:
                intent = new Intent(ActivityVideoHome.this, ActivityAttentionNumber.class);
                intent.putExtra("type", 1);
                intent.putExtra("uid", uid);
                intent.putExtra("realname", realname);
                intent.putExtra("fans_cont", fans_cont);
                intent.putExtra("follow_cont", follow_cont);
                startActivity(intent);
                break;
            case R.id.tv_user_info:
                // Only ident 10 opens the detail screen; for any other ident the tap does nothing.
                // The local intent here shadows the field.
                if (ident == 10) {
                    Intent intent = new Intent(this, ActivityTalentForDetails.class);
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                }
                break;
            // There is no break here, so tapping the text falls through to the layout case and
            // both send the same follow request.
            case R.id.tv_Focus_on:

            case R.id.ll_Focus_on:
                showNetProgessDialog("", true);
                // The reply is handled under requestCancelOrFollw in onSuccess, which flips
                // is_follow when the code is 1.
                requestData.requestCancelOrFollw(requestCancelOrFollw, ActivityVideoHome.this, this, uid);
                break;
            case R.id.btn_contact:
                // The chat screen gets the uid plus the name and avatar stored from the details
                // reply. Before that reply arrives, the name and avatar may still be null.
                intent = new Intent(ActivityVideoHome.this, ChatActivity.class);
                intent.putExtra("uid",uid);
                intent.putExtra("realname",realname);
                intent.putExtra("avatar",avatar);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getContentId() {
        // The layout whose views the binding class looks up by id.
        return R.layout.activity_video_home_layout;
    }
}
