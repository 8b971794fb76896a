/*
 * Wires ActivityAttentionNumber's annotated fields to views in its layout and routes taps on the
 * back icon to onViewClicked; unbind undoes both and may run only once.
 */
package com.example.youjia.FragmentVideo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.youjia.R;

public class ActivityAttentionNumber_ViewBinding implements Unbinder {
    private ActivityAttentionNumber target;

    /**
     * Kept so unbind can remove the click listener, since that listener captures the activity.
     */
    private View tvBackView;

    public ActivityAttentionNumber_ViewBinding(ActivityAttentionNumber target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityAttentionNumber_ViewBinding(final ActivityAttentionNumber target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so layout edits must keep these ids and view classes.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        tvBackView = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive before the first one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ActivityAttentionNumber target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleName = null;
        target.tvBack = null;
        target.tvTitleRight = null;
        target.actionbar = null;
        target.xTablayout = null;
        target.viewPager = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
