/*
 * Linear layout manager whose vertical scrolling can be switched off through a flag.
 */
package com.example.youjia.View;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可关闭竖向滑动的 LinearLayoutManager（列表放在外层滚动控件里时关掉）。
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both the flag and the base check, which also requires vertical
        // orientation.
        return isScrollEnabled && super.canScrollVertically();
    }
}
