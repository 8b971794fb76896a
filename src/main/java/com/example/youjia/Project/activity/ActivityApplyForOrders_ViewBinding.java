/*
 * Binds the ActivityApplyForOrders screen's views into the activity's fields and attaches click
 * handling to the back icon and the commit button, then undoes both in unbind. The two-argument
 * constructor looks up every view by resource id under a root view and assigns it straight into
 * the target's package-visible fields. Both clickable views route through
 * DebouncingOnClickListener to the same target.onViewClicked(View). unbind must run at most once
 * per instance: it nulls every bound field, detaches both listeners, and throws if called again.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityApplyForOrders_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    private ActivityApplyForOrders target;

    /**
     * Kept only so unbind can detach the back icon's listener; the view stored in view7f090081
     * plays the same role for the commit button.
     */
    private View view7f09031a;
    private View view7f090081;

    /**
     * Searches the whole window hierarchy from the decor view, so the layout must already be set
     * on the activity before this runs, or the required lookups below fail.
     */
    public ActivityApplyForOrders_ViewBinding(ActivityApplyForOrders target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityApplyForOrders_ViewBinding(final ActivityApplyForOrders target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the hierarchy or the view is
        // not of the given class; the quoted text only names the field in that error message.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // The untyped lookup comes first because this one view both fills a field and takes a
        // listener; the same instance is cast into tvBack and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        view7f09031a = view;
        // The debouncing listener ignores further clicks arriving before the current one has been
        // handled, so a quick double tap reaches the activity once; the clicked view is passed so
        // one handler can serve both buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvDangqi = Utils.findRequiredViewAsType(source, R.id.tv_dangqi, "field 'tvDangqi'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", ImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvPointer = Utils.findRequiredViewAsType(source, R.id.tv_pointer, "field 'tvPointer'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
        target.etDanJia = Utils.findRequiredViewAsType(source, R.id.et_danJia, "field 'etDanJia'", EditText.class);
        // Same pattern as the back icon: the commit button fills btnCommit, is remembered in
        // view7f090081 and forwards to the same onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view7f090081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here on the views are bound without listeners, each as a plain required lookup.
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        target.tvShoufei = Utils.findRequiredViewAsType(source, R.id.tv_shoufei, "field 'tvShoufei'", TextView.class);
        target.tvShoufeiMoney = Utils.findRequiredViewAsType(source, R.id.tv_shoufeiMoney, "field 'tvShoufeiMoney'", TextView.class);
        target.tvYujiShou = Utils.findRequiredViewAsType(source, R.id.tv_yujiShou, "field 'tvYujiShou'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.llAllButton = Utils.findRequiredViewAsType(source, R.id.ll_all_button, "field 'llAllButton'", LinearLayout.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
        target.tv_project_day = Utils.findRequiredViewAsType(source, R.id.tv_project_day, "field 'tv_project_day'", TextView.class);
        target.ll_ShowData = Utils.findRequiredViewAsType(source, R.id.ll_ShowData, "field 'll_ShowData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes a second call fail at the check
        // rather than clearing an activity that is already released.
        ActivityApplyForOrders target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleName = null;
        target.tvBack = null;
        target.tvTitleRight = null;
        target.actionbar = null;
        target.tvProjectName = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.tvServiceType = null;
        target.tvMoney = null;
        target.tvDangqi = null;
        target.tvRemark = null;
        target.ivTeacherHead = null;
        target.tvTeacherName = null;
        target.tvPointer = null;
        target.etMoney = null;
        target.etDay = null;
        target.etDanJia = null;
        target.btnCommit = null;
        target.ll_data = null;
        target.tvShoufei = null;
        target.tvShoufeiMoney = null;
        target.tvYujiShou = null;
        target.llAll = null;
        target.llAllButton = null;
        target.tv_tip = null;
        target.ll_tip = null;
        target.tv_project_day = null;
        target.ll_ShowData = null;

        // Detaching the listeners matters because each anonymous listener captures target; leaving
        // them on the views would keep the activity reachable after unbind.
        view7f09031a.setOnClickListener(null);
        view7f09031a = null;
        view7f090081.setOnClickListener(null);
        view7f090081 = null;
    }
}
