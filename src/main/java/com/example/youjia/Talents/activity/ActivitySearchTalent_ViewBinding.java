/*
 * Connects ActivitySearchTalent's view fields to the views with matching ids under a given root.
 * Clicks on the back, search and delete views all go to onViewClicked(View), which tells them
 * apart by id, through debouncing listeners. unbind nulls the fields and detaches all three
 * listeners. It may run once only.
 */
package com.example.youjia.Talents.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.example.youjia.R;

public class ActivitySearchTalent_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ActivitySearchTalent target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View tvBackView;
    private View tvSeekView;
    private View ivDeleteView;

    @UiThread
    public ActivitySearchTalent_ViewBinding(ActivitySearchTalent target) {
        // Uses the window's decor view as root, so the content view must already be set.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySearchTalent_ViewBinding(final ActivitySearchTalent target, View source) {
        this.target=target;
        // The same local view is reused for each clickable view in turn.
        View view=Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack=Utils.castView(view,R.id.tv_back,"field 'tvBack'",ImageView.class);
        tvBackView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        // The text field and tv_complete are bound without any click handling.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);

        view=Utils.findRequiredView(source,R.id.tv_Seek,"field 'tvSeek' and method 'onViewClicked'");
        target.tvSeek = Utils.castView(view, R.id.tv_Seek, "field 'tvSeek'", TextView.class);
        tvSeekView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);

        view=Utils.findRequiredView(source,R.id.iv_delete,"field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flowLabel = Utils.findRequiredViewAsType(source, R.id.flow_label, "field 'flowLabel'", FlowLayout.class);

    }

    @Override
    public void unbind() {
        ActivitySearchTalent activitySearchTalent =target;
        // A second unbind throws instead of repeating the clearing.
        if(target==null){
            throw  new IllegalStateException("Bindings already cleared.");
        }
        target=null;
        activitySearchTalent.tvBack=null;
        activitySearchTalent.etContent = null;
        activitySearchTalent.tvSeek = null;
        activitySearchTalent.tv_complete = null;
        activitySearchTalent.ivDelete = null;
        activitySearchTalent.flowLabel = null;

        // Detaching each listener drops the views' references back to the activity.
        tvBackView.setOnClickListener(null);
        tvBackView=null;

        tvSeekView.setOnClickListener(null);
        tvSeekView=null;

        ivDeleteView.setOnClickListener(null);
        ivDeleteView=null;
    }

}
