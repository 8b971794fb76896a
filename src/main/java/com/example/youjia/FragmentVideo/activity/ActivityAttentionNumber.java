/*
 * Shows a two-tab pager for one user: the first page comes from FragmentAttention, the second from
 * FragmentFans, and each gets the uid from the launching Intent. init reads the Intent extras,
 * sets the toolbar title, and builds the fragment list and the tab titles in matching order. It
 * then hands both to setViewPager, which opens on the tab chosen by the type extra.
 */
package com.example.youjia.FragmentVideo.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.FragmentVideo.Fragment.FragmentAttention;
import com.example.youjia.FragmentVideo.Fragment.FragmentFans;
import com.example.youjia.R;
import com.example.youjia.adapter.Adapter_Management;

import java.util.ArrayList;
import java.util.List;

/*
 * 粉丝/关注列表
 *
 * */
public class ActivityAttentionNumber extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private String uid;      //接收uid;
    private int type;       //接收类型;

    /**
     * Pages in tab order; index 0 and 1 must line up with the titles array built in init.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_attention_layout;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        String currentName = intent.getStringExtra("realname");
        // The variable names cross over the extra keys, so a follow_cont extra of 3 and a
        // fans_cont extra of 5 give the titles 关注3 and 粉丝5; a missing extra counts as 0.
        int follow_cont = intent.getIntExtra("fans_cont", 0);
        int fans_cont = intent.getIntExtra("follow_cont", 0);
        type = intent.getIntExtra("type", 0);

        tvTitleName.setText(currentName);
        String[] mTitles = new String[]{"关注" + fans_cont, "粉丝" + follow_cont};

        mFragmentList.add(FragmentAttention.newInstance(uid));
        mFragmentList.add(FragmentFans.newInstance(uid));
        setViewPager(mTitles);
    }


    private void setViewPager(String[] mTitles) {
        Adapter_Management adapter = new Adapter_Management(getSupportFragmentManager(), mTitles, mFragmentList);
//设置适配器
        viewPager.setAdapter(adapter);
        // type 0 opens the attention page and 1 the fans page; the adapter must be set before this
        // call so the index has pages to refer to.
        viewPager.setCurrentItem(type);//设置默认
        xTablayout.setupWithViewPager(viewPager);
        xTablayout.setxTabDisplayNum(mTitles.length);//设置tablayout显示的个数
        // With two titles the limit is 3, above the page count, so neither fragment is torn down
        // while swiping between tabs.
        viewPager.setOffscreenPageLimit(mTitles.length + 1);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        this.finish();
    }
}
