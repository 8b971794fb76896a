/*
 * Connects ActivitySearchResult's view fields to the views with matching ids under a given root,
 * and sends clicks on the back view to onViewClicked through a debouncing listener. unbind nulls
 * those fields and removes the listener. It may run once only: a second call throws
 * IllegalStateException.
 */
package com.example.youjia.Talents.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySearchResult_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ActivitySearchResult target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View tvBackView;

    @UiThread
    public ActivitySearchResult_ViewBinding(ActivitySearchResult target) {
        // Uses the window's decor view as root, so the activity's content view must already be
        // set.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySearchResult_ViewBinding(final ActivitySearchResult target, View source) {
        this.target=target;
        // Each required lookup throws if the id is missing or the view is not of the expected
        // type, naming the field in the message.
        target.tvTitleName=Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        View view=Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack=Utils.castView(view,R.id.tv_back,"field 'tvBack'",ImageView.class);
        tvBackView=view;
        // The debouncing listener ignores rapid repeat clicks, so finish is not triggered twice by
        // a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitleRight=Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        ActivitySearchResult activitySearchResult =target;
        // A second unbind fails loudly instead of silently nulling again.
        if(target==null){
            throw  new IllegalStateException("Bindings already cleared.");
        }
        target=null;
        activitySearchResult.tvTitleName=null;
        activitySearchResult.tvBack=null;
        activitySearchResult.tvTitleRight=null;
        activitySearchResult.rvData = null;
        activitySearchResult.ivData = null;
        activitySearchResult.tvText = null;
        activitySearchResult.llNoData = null;
        activitySearchResult.mRefreshLayout = null;

        // Detaching the listener drops the view's reference back to the activity.
        tvBackView.setOnClickListener(null);
        tvBackView=null;
    }

}
