/*
 * Grid layout manager whose vertical scrolling can be switched off through a flag.
 */
package com.example.youjia.View;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可关闭竖向滑动的 GridLayoutManager。
 */
public class MyGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setCanScroll(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both the flag and the base check, which also requires vertical
        // orientation.
        return isScrollEnabled && super.canScrollVertically();
    }
}
