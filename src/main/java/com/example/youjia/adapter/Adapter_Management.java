/*
 * Feeds a ViewPager with a fixed set of pages: the fragment and title at the same index form one
 * tab.
 */
package com.example.youjia.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页的 Fragment 适配器：每页一个标题。用 setUserVisibleHint 方式通知页面显示/隐藏
 * （BaseNestPagerFragment 的懒加载靠它）。
 */
public class Adapter_Management extends FragmentPagerAdapter {

    private final String[] titles;
    private final List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public Adapter_Management(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The lists are kept exactly as passed in, so the caller's list decides which fragment
        // each index returns.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments only, so titles must have at least as many entries,
        // or getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
