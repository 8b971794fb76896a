/*
 * Two-tab screen in which a ViewPager holds a chat list page and a message list page, with an
 * XTabLayout showing their titles. The pager, tabs and toolbar are injected through view binding
 * from the layout returned by getContentId. All wiring happens in loadDatas, so the views must
 * already be bound when it runs.
 */
package com.example.youjia.Chitchat;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.Chitchat.fragment.FragmentChitchatList;
import com.example.youjia.Chitchat.fragment.FragmentMessageList;
import com.example.youjia.R;
import com.example.youjia.adapter.Adapter_Management;

import java.util.ArrayList;
import java.util.List;

public class FragmentCommunication extends BasePagerFragment {


    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    //标题
    private String[] title = {"聊天","消息"};

    private List<Fragment> mFragmentList = new ArrayList<>();


    @Override
    protected void init(View view) {

    }

    @Override
    protected void loadDatas() {
        super.loadDatas();

        // Pages are added in the same order as the title array, so index 0 pairs with "聊天" and
        // index 1 with "消息".
        mFragmentList.add(FragmentChitchatList.newInstance());
        mFragmentList.add(FragmentMessageList.newInstance());
        // Child fragment manager is used because these pages live inside this fragment, not
        // directly in the activity.
        Adapter_Management adapter = new Adapter_Management(getChildFragmentManager(),title, mFragmentList);
        view_pager.setAdapter(adapter);
        view_pager.setCurrentItem(0);
        // Called after setAdapter so the tabs can take their labels from the adapter.
        xTablayout.setupWithViewPager(view_pager);
        // With only two pages, a limit of 3 keeps both pages alive when switching tabs.
        view_pager.setOffscreenPageLimit(3);
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_communication_layout;
    }

}
