/*
 * Hosts the project section as two tabs, the user's own projects and a project pool, shown in a
 * ViewPager linked to an XTabLayout. getData builds the pager from the fragment's arguments.
 * loadDatas hides the create-project button for users who may not use it. Clicks on the search
 * field or that button start other screens. The fragment also listens on the default EventBus from
 * init until onDestroyView, so another screen can post a HomeBean to switch it to the pool tab.
 */
package com.example.youjia.Project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.Bean.HomeBean;
import com.example.youjia.Project.activity.ActivityAddProject;
import com.example.youjia.Project.fragment.FragmentMyProject;
import com.example.youjia.Project.fragment.FragmentProjectPool;
import com.example.youjia.R;
import com.example.youjia.Talents.activity.ActivitySearchTalent;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.ToastUtils;
import com.example.youjia.activity.ActivityRegister;
import com.example.youjia.adapter.Adapter_Management;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentProject extends BasePagerFragment {
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPagers;
    @BindView(R.id.tv_originate)
    TextView tvOriginate;
    private List<Fragment> mfragmentList = new ArrayList<>();
    /**
     * Starting tab read from the arguments. It defaults to 0, which opens the first page, while 1
     * opens the pool.
     */
    private int index;//判断位置
    /**
     * Tab titles in the same order as the fragments added in getData, because the adapter pairs
     * titles and pages by position.
     */
    String[] mTitleList = {"我的项目", "项目池"};

    @Override
    protected void init(View view) {
        super.init(view);
        // Registration here is balanced by unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getData(Bundle bundleData) {
        super.getData(bundleData);
        // Without arguments no adapter is set, and the pager and tabs stay empty.
        if (bundleData != null) {
            index = bundleData.getInt("index", 0);
            mfragmentList.add(new FragmentMyProject());
            mfragmentList.add(new FragmentProjectPool());

            Adapter_Management mAdapter_management=new Adapter_Management(getChildFragmentManager(),mTitleList,mfragmentList);
            viewPagers.setAdapter(mAdapter_management);
            viewPagers.setCurrentItem(index);
            xTablayout.setupWithViewPager(viewPagers);
            xTablayout.setxTabDisplayNum(2);
            // A limit of 3 is more than the two pages, so both pages stay in memory once created.
            viewPagers.setOffscreenPageLimit(3);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(HomeBean homeBean) {
        switch (homeBean.getIndex()) {
            case 1://首页进入 跳入项目池
                //处理UI
                if (viewPagers!=null){
                    viewPagers.setCurrentItem(1);
                }
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_project_layout;
    }

    @OnClick({R.id.et_search, R.id.tv_originate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                Intent verifyIntent = new Intent(activity, ActivitySearchTalent.class);
                // The search screen receives type 1 as an extra.
                verifyIntent.putExtra("type", 1);
                startActivity(verifyIntent);
                break;
            case R.id.tv_originate:
                // Guest users are sent to registration with a toast and never reach the
                // add-project screen.
                if (SPEngine.getSPEngine().getUserInfo().getIdent()==-10){//游客登录
                    startActivity(new Intent(activity, ActivityRegister.class));
                    ToastUtils.showShortToast("请先完成登录");
                    return;
                }
                startActivity(new Intent(activity, ActivityAddProject.class));
                break;
        }
    }

    @Override
    protected void loadDatas() {
        super.loadDatas();
        //只有身份为20的用户显示发布项目
        if (SPEngine.getSPEngine().getUserInfo().getIdent()!=20){
            // Either check alone hides the button. Nothing here makes it visible again, so its
            // visible state comes only from the layout.
            tvOriginate.setVisibility(View.GONE);
        }
        // 指定账号不显示发布项目
        if (SPEngine.getSPEngine().getUserInfo().getMobile().equals("13000000000")){
            tvOriginate.setVisibility(View.GONE);
        }
    }
}
