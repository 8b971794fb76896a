/*
 * Connects ActivityInviteTeacherList to its layout: the constructor stores each found view in the
 * activity's fields and wires tv_back and tv_Seek to onViewClicked with the clicked view. The
 * list, the empty-state views and the refresh layout get fields only, with no listeners.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the invite-teacher list's views and its two click handlers (tv_back, tv_Seek). unbind reverses
 * every step.
 */
public class ActivityInviteTeacherList_ViewBinding implements Unbinder {
    private ActivityInviteTeacherList target;

    private View viewTvBack;

    private View viewTvSeek;

    public ActivityInviteTeacherList_ViewBinding(ActivityInviteTeacherList target) {
        // Searches from the decor view, so the layout must already be attached to the window.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityInviteTeacherList_ViewBinding(final ActivityInviteTeacherList target, View source) {
        this.target = target;

        View view;
        // Unlike the evaluation screen, tv_back here also fills a field, typed as ImageView.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // The id is spelled tv_Seek with a capital S; a layout id spelled otherwise makes this
        // lookup throw.
        view = Utils.findRequiredView(source, R.id.tv_Seek, "field 'tvSeek' and method 'onViewClicked'");
        target.tvSeek = Utils.castView(view, R.id.tv_Seek, "field 'tvSeek'", TextView.class);
        viewTvSeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get fields and no listeners; SmartRefreshLayout is type-checked like the
        // rest, so putting another class under mRefreshLayout in the layout fails here.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ActivityInviteTeacherList target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.etContent = null;
        target.tvSeek = null;
        target.rvData = null;
        target.ivData = null;
        target.tvText = null;
        target.llNoData = null;
        target.mRefreshLayout = null;

        // Detaching the listeners ends their hold on the activity through target.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvSeek.setOnClickListener(null);
        viewTvSeek = null;
    }
}
