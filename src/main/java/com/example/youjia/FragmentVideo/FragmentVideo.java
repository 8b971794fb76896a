/*
 * Top-level video tab: a ViewPager holds the follow and recommend fragments, linked to an
 * XTabLayout and opened on the second page. Lifecycle callbacks pause and resume the shared video
 * player through its static methods. The toolbar buttons open search, the user's own video home,
 * or a bottom popup for recording or picking a video. Both popup choices start the picture
 * selector. An OK result with request code 188 opens ActivityReleasedVideo with the first selected
 * item's path.
 */
package com.example.youjia.FragmentVideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.FragmentVideo.Fragment.FragmentVideoPayCloseAttention;
import com.example.youjia.FragmentVideo.Fragment.FragmentVideoRecommend;
import com.example.youjia.FragmentVideo.activity.ActivityReleasedVideo;
import com.example.youjia.FragmentVideo.activity.ActivityVideoHome;
import com.example.youjia.R;
import com.example.youjia.Talents.activity.ActivitySearchTalent;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.CircleImageView;
import com.example.youjia.View.JZVideoPlayerStandardLoopVideo;
import com.example.youjia.adapter.Adapter_Management;
import com.example.youjia.addpic.PictureSelectorConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FragmentVideo extends BasePagerFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.iv_addVideo)
    ImageView ivAddVideo;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    /**
     * Tab titles; the order must match mFragmentList, and the length sets the tab count and the
     * offscreen page limit.
     */
    private String[] dataTiele = {"关注", "推荐"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Kept so that a second tap while the popup is showing does not open another one.
     */
    private PopupWindow popupWindowCode;

    @Override
    protected int getContentId() {
        return R.layout.fragment_video_layout;
    }

    @Override
    protected void init(View view) {
        setViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("print", "onResume:--- ");
        // The avatar is reloaded on every resume, so changes made elsewhere show up when the user
        // returns.
        JzvdStd.goOnPlayOnResume();
        Glide.with(getActivity()).load(SPEngine.getSPEngine().getUserInfo().getAvatar()).into(iv_head);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("print", "onPause: ---");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("print", "onStop: -----");
        JZVideoPlayerStandardLoopVideo.goOnPlayOnPause();
    }

    /**
     * Hiding or showing this fragment inside its activity does not call onPause or onResume, so
     * the player is paused and resumed here as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("print", "onHiddenChanged: " + hidden);
        if (hidden) {
            JZVideoPlayerStandardLoopVideo.goOnPlayOnPause();
        } else {
            JZVideoPlayerStandardLoopVideo.goOnPlayOnResume();
        }
    }

    private void setViewPager() {
        mFragmentList.add(new FragmentVideoPayCloseAttention());

        mFragmentList.add(new FragmentVideoRecommend());

        // Child fragments go through getChildFragmentManager because they live inside this
        // fragment.
        Adapter_Management adapter = new Adapter_Management(getChildFragmentManager(), dataTiele, mFragmentList);
        viewPager.setAdapter(adapter);

        // Index 1 opens the recommend page first.
        viewPager.setCurrentItem(1);

        xTablayout.setupWithViewPager(viewPager);
        xTablayout.setxTabDisplayNum(dataTiele.length);

        // The limit is 3 (two titles plus one), which keeps both pages alive when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(dataTiele.length + 1);
    }

    @OnClick({R.id.iv_search, R.id.iv_addVideo, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                Intent it = new Intent(activity, ActivitySearchTalent.class);
                // The search screen receives type 2.
                it.putExtra("type", 2);
                startActivity(it);
                break;
            case R.id.iv_addVideo:
                ChooseVideoType();
                break;

            case R.id.iv_head:
                Intent itHome = new Intent(activity, ActivityVideoHome.class);
                itHome.putExtra("uid", SPEngine.getSPEngine().getUserInfo().getUid());
                startActivity(itHome);
                break;
        }
    }

    private void ChooseVideoType() {
        // A showing popup is left alone; otherwise a fresh popup is built and shown each time.
        if (null != popupWindowCode && popupWindowCode.isShowing()) {

        } else {
            popupWindowCode = new PopupWindow(activity);
            final View view = LayoutInflater.from(activity).inflate(R.layout.pop_choose_video_type_layout, null);
            TextView tv_pai = view.findViewById(R.id.tv_pai);  //拍摄
            TextView tv_choosePhoto = view.findViewById(R.id.tv_choosePhoto);//从相册选择
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);  //取消

            tv_pai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindowCode.dismiss();
                    PictureSelectorConfig.RecordVideo(FragmentVideo.this);
                }
            });

            tv_choosePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindowCode.dismiss();
                    PictureSelectorConfig.initMultiConfig(FragmentVideo.this);
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindowCode.dismiss();
                }
            });
            // 设置好参数之后再show
            popupWindowCode.setContentView(view);
            // A background drawable together with outside-touchable lets taps outside the popup
            // dismiss it.
            popupWindowCode.setBackgroundDrawable(new BitmapDrawable());
            popupWindowCode.setFocusable(true);
            popupWindowCode.setTouchable(true);
            popupWindowCode.setOutsideTouchable(true);
            popupWindowCode.setAnimationStyle(R.style.take_photo_anim);
            // Dims the activity to 50% while the popup is shown; the dismiss listener restores
            // full opacity.
            Utils.backgroundAlpha(0.5f, activity);
            // -2 and -1 are the LayoutParams values WRAP_CONTENT and MATCH_PARENT, giving a
            // full-width sheet as tall as its content.
            popupWindowCode.setHeight(-2);
            popupWindowCode.setWidth(-1);
            popupWindowCode.showAtLocation(ivAddVideo, Gravity.BOTTOM, 0, 0);
            popupWindowCode.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Utils.backgroundAlpha(1f, activity);
                    popupWindowCode.dismiss();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.e("path", "path: " + requestCode + "---------" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections are ignored; only the first selected item's real path is forwarded.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // request code used by the picture selector
                case 188:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    String path = list.get(0).getRealPath();
                    Intent it = new Intent(activity, ActivityReleasedVideo.class);
                    it.putExtra("path", path);
                    startActivity(it);
                    break;
            }
        }
    }
}
