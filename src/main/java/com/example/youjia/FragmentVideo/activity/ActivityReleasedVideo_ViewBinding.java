/*
 * Binds ActivityReleasedVideo's annotated fields to its layout views and sends clicks on the back
 * icon, the topic text, cancel and commit to one onViewClicked(View) method, which branches on the
 * clicked view's id. unbind nulls every field and detaches all four listeners, and it may be
 * called only once.
 */
package com.example.youjia.FragmentVideo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.example.youjia.View.JZVideoPlayerStandardLoopVideo;

public class ActivityReleasedVideo_ViewBinding implements Unbinder {
    private ActivityReleasedVideo target;

    /**
     * Clickable views are kept here, apart from the activity's fields, so unbind can still reach
     * them to remove listeners after those fields are nulled.
     */
    private View tvBackView;
    private View tvHuaTiView;
    private View btnCancelView;
    private View btnCommitView;

    public ActivityReleasedVideo_ViewBinding(ActivityReleasedVideo target) {
        // Uses the window's decor view as the search root, so setContentView must have run before
        // this.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityReleasedVideo_ViewBinding(final ActivityReleasedVideo target, View source) {
        this.target = target;

        View view;
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // findRequiredView throws when the id is absent; castView then throws if the view is not
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        tvBackView = view;
        // The clicked view is passed through as p0 so onViewClicked can tell the four sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
        // The field is typed as the app's own looping player class, so the layout must declare
        // that class for the cast to succeed.
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandardLoopVideo.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_huaTi, "field 'tvHuaTi' and method 'onViewClicked'");
        target.tvHuaTi = Utils.castView(view, R.id.tv_huaTi, "field 'tvHuaTi'", TextView.class);
        tvHuaTiView = view;
        // Same debounced routing as the back icon; the branch for this id appends the topic marker
        // to the title.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        // Cancel and commit share the same routing; cancel finishes the page and commit starts the
        // upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityReleasedVideo target = this.target;
        // Because target is cleared right after this check, any second unbind fails here rather
        // than touching views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleName = null;
        target.tvBack = null;
        target.tvTitleRight = null;
        target.actionbar = null;
        target.videoplayer = null;
        target.etTitle = null;
        target.tvHuaTi = null;
        target.tvSize = null;
        target.rvLabel = null;
        target.btnCancel = null;
        target.btnCommit = null;

        // Detaching the listeners drops each clicked view's reference to the activity, which the
        // anonymous listener classes hold.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvHuaTiView.setOnClickListener(null);
        tvHuaTiView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
