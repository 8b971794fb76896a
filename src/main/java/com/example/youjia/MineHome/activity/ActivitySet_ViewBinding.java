/*
 * Butter Knife binding for ActivitySet. It looks up the title, back, toolbar and seven settings
 * text views from the source layout, storing each in the matching activity field. All eight
 * clickable views, the back button included, get a debouncing listener that calls the same
 * onViewClicked(View) with the tapped view, so the activity has to tell the actions apart by that
 * view. unbind clears the fields, detaches every listener and nulls target, which makes a second
 * call throw.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivitySet_ViewBinding implements Unbinder {
  private ActivitySet target;

  /**
   * Each clickable view is also held in its own field here, so that unbind can remove its listener
   * after the activity's fields are nulled.
   */
  private View tvBackView;

  private View tvAgreementView;

  private View tvFunctionView;

  private View tvComplaintView;

  private View tvCheckUpdateView;

  private View tvVersionsView;

  private View tvLogOutView;

  private View tvAmendView;

  @UiThread
  public ActivitySet_ViewBinding(ActivitySet target) {
    // Binding against the decor view covers the activity's whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySet_ViewBinding(final ActivitySet target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws immediately, with the field name in the
    // message.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // findRequiredView and castView are split here because the same view is both assigned to a
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_Agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_Agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    tvFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onViewClicked'");
    target.tvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    tvComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_update, "field 'tvCheckUpdate' and method 'onViewClicked'");
    target.tvCheckUpdate = Utils.castView(view, R.id.tv_check_update, "field 'tvCheckUpdate'", TextView.class);
    tvCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_versions, "field 'tvVersions' and method 'onViewClicked'");
    target.tvVersions = Utils.castView(view, R.id.tv_versions, "field 'tvVersions'", TextView.class);
    tvVersionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onViewClicked'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    tvLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field is named tv_amend, unlike the camel-case fields above, and the assignment
    // must use that exact name.
    view = Utils.findRequiredView(source, R.id.tv_amend, "field 'tv_amend' and method 'onViewClicked'");
    target.tv_amend = Utils.castView(view, R.id.tv_amend, "field 'tv_amend'", TextView.class);
    tvAmendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySet target = this.target;
    // Bindings can be cleared only once; a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind fails at the check above rather than touching
    // already-cleared fields.
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tvAgreement = null;
    target.tvFunction = null;
    target.tvComplaint = null;
    target.tvCheckUpdate = null;
    target.tvVersions = null;
    target.tvLogOut = null;
    target.tv_amend = null;

    // Detaching listeners drops each anonymous listener's reference to the activity, and then the
    // stored view references are released.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
    tvComplaintView.setOnClickListener(null);
    tvComplaintView = null;
    tvCheckUpdateView.setOnClickListener(null);
    tvCheckUpdateView = null;
    tvVersionsView.setOnClickListener(null);
    tvVersionsView = null;
    tvLogOutView.setOnClickListener(null);
    tvLogOutView = null;
    tvAmendView.setOnClickListener(null);
    tvAmendView = null;
  }
}
