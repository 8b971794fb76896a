/*
 * Binds ActivityBillingDetails' ten view fields from its layout and wires the back icon to the
 * activity's no-argument onViewClicked. The constructor does every lookup up front and fails on
 * the first missing or wrongly typed view. unbind clears all fields and the single listener and
 * may be called only once.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityBillingDetails_ViewBinding implements Unbinder {
    private ActivityBillingDetails target;

    private View view7f09031a;

    /**
     * Uses the decor view as root, so the activity's content view must already be set or the
     * required lookups throw.
     */
    public ActivityBillingDetails_ViewBinding(ActivityBillingDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityBillingDetails_ViewBinding(final ActivityBillingDetails target, View source) {
        this.target = target;

        View view;
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // Fetched untyped first because the same view fills tvBack and receives the listener, and
        // it is kept in view7f09031a for unbind.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        view7f09031a = view;
        // Debouncing means rapid repeated taps on the back icon reach the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is dropped because the target's handler takes no arguments and
                // serves only this icon.
                target.onViewClicked();
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
        // The remaining views are plain required lookups with no listeners attached.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvTuimoney = Utils.findRequiredViewAsType(source, R.id.tv_tuimoney, "field 'tvTuimoney'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityBillingDetails target = this.target;
        // A second unbind call fails here, since the target reference was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleName = null;
        target.tvBack = null;
        target.tvTitleRight = null;
        target.actionbar = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.rlTitle = null;
        target.tvRemark = null;
        target.tvTuimoney = null;
        target.rvData = null;

        // Removing the listener releases the anonymous listener, which captures the activity, from
        // the back icon.
        view7f09031a.setOnClickListener(null);
        view7f09031a = null;
    }
}
