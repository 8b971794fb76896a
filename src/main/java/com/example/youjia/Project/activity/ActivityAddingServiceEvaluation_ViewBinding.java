/*
 * Connects ActivityAddingServiceEvaluation to its layout: the constructor finds each view in
 * source, stores it in the activity's fields, and attaches click listeners on tv_back, iv_pic and
 * btn_commit that all call onViewClicked with the clicked view. unbind undoes this once, nulling
 * the fields and then detaching the listeners.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Binds the service evaluation screen's views and its click handlers (tv_back, iv_pic, btn_commit).
 */
public class ActivityAddingServiceEvaluation_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ActivityAddingServiceEvaluation target;

    /**
     * The clickable views are kept so unbind can remove exactly their listeners.
     */
    private View viewTvBack;

    private View viewIvPic;

    private View viewBtnCommit;

    public ActivityAddingServiceEvaluation_ViewBinding(ActivityAddingServiceEvaluation target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityAddingServiceEvaluation_ViewBinding(final ActivityAddingServiceEvaluation target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so layout and fields must stay in step.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // tv_back is looked up only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewTvBack = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // finished handling the previous one, so a double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvProjectShop = Utils.findRequiredViewAsType(source, R.id.tv_project_shop, "field 'tvProjectShop'", TextView.class);
        target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
        target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        // One lookup serves both the field and the listener; castView checks the type.
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        viewIvPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityAddingServiceEvaluation target = this.target;
        // A second call throws instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so a repeated call fails at the check above.
        this.target = null;

        target.tvTitleName = null;
        target.ivPicture = null;
        target.tvProjectShop = null;
        target.tvProjectAddress = null;
        target.tvInfoName = null;
        target.ratingBar = null;
        target.etContent = null;
        target.tvSize = null;
        target.rvPic = null;
        target.ivPic = null;
        target.btnCommit = null;

        // Listeners are removed because each one holds the activity through target.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewIvPic.setOnClickListener(null);
        viewIvPic = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
    }
}
