/*
 * Looks up the real-name authentication screen's views inside a source view and assigns them to
 * the activity's fields. It also routes clicks on the back icon, the two photo images and the
 * commit button to the activity's single onViewClicked handler. The constructor does all binding
 * at once. unbind may be called once afterwards; it reverses the binding by clearing the
 * activity's fields and detaching the four click listeners it kept references to. A missing view
 * ID makes the lookup throw during construction, and the message names the field.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityRealNameAuthentication_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected with an
     * exception.
     */
    private ActivityRealNameAuthentication target;

    /**
     * The four clickable views are held only so that unbind can remove their listeners; the other
     * bound views need no such reference.
     */
    private View backView;
    private View zhengmianView;
    private View beimianView;
    private View commitView;

    public ActivityRealNameAuthentication_ViewBinding(ActivityRealNameAuthentication target) {
        // Binds against the whole window, so the activity's content view must already be set when
        // this runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityRealNameAuthentication_ViewBinding(final ActivityRealNameAuthentication target, View source) {
        this.target = target;

        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // Fetched as a plain View first because the same view is both cast into the field and
        // given a listener below; the description string appears in the exception if the ID is
        // absent from the layout.
        View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        backView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etUserNumber = Utils.findRequiredViewAsType(source, R.id.et_user_number, "field 'etUserNumber'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.iv_zhengmian, "field 'ivZhengmian' and method 'onViewClicked'");
        target.ivZhengmian = Utils.castView(view1, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
        zhengmianView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_beimian, "field 'ivBeimian' and method 'onViewClicked'");
        target.ivBeimian = Utils.castView(view2, R.id.iv_beimian, "field 'ivBeimian'", ImageView.class);
        beimianView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view3, R.id.btn_commit, "field 'btnCommit'", Button.class);
        commitView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    }

    @Override
    public void unbind() {
        final ActivityRealNameAuthentication target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitleName = null;
        target.tvBack = null;
        target.tvTitleRight = null;
        target.actionbar = null;
        target.etName = null;
        target.etUserNumber = null;
        target.ivZhengmian = null;
        target.ivBeimian = null;
        target.btnCommit = null;
        target.tv_state = null;

        // Each listener captures the activity, so removing them stops a view that outlives this
        // binding from keeping the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        zhengmianView.setOnClickListener(null);
        zhengmianView = null;
        beimianView.setOnClickListener(null);
        beimianView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
