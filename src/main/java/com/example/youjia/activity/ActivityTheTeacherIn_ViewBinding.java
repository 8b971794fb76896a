/*
 * Assigns ActivityTheTeacherIn's view fields from a root view and releases them in unbind. Nine
 * clickable views are each looked up, cast to their field type, kept in a field of this class and
 * given a listener that forwards the clicked view to the activity's onViewClicked. The remaining
 * views are only looked up and assigned. The one-argument constructor takes the activity window's
 * decor view as the root, and unbind nulls every field, detaches the nine listeners and may run
 * only once.
 */
package com.example.youjia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityTheTeacherIn_ViewBinding implements Unbinder {
  /**
   * Held for the lifetime of the binding and nulled by unbind, which uses that null to reject a
   * second call.
   */
  private ActivityTheTeacherIn target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to clear their listeners.
   */
  private View tvBackView;
  private View tvTitleRightView;
  private View tvAddView;
  private View ivHeadView;
  private View ivAddHeadView;
  private View rlChooseServerTypeView;
  private View rlChooseLabecView;
  private View tvAddServeView;
  private View btnCommitView;

  public ActivityTheTeacherIn_ViewBinding(ActivityTheTeacherIn target) {
    // Delegates with the decor view, so every bound id must be found somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityTheTeacherIn_ViewBinding(final ActivityTheTeacherIn target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view is not of the given class.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // For clickable views, lookup and cast are two separate steps, so the untyped view can be
    // stored and given its listener once the cast has succeeded.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // Each of the nine listeners passes the clicked view itself to the shared onViewClicked; quick
    // repeated clicks are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_head, "field 'ivAddHead' and method 'onViewClicked'");
    target.ivAddHead = Utils.castView(view, R.id.iv_add_head, "field 'ivAddHead'", ImageView.class);
    ivAddHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvChooseServerType gets no listener; clicks for this item are bound on rl_chooseServerType
    // instead, and tvLabel and rl_chooseLabec follow the same pattern below.
    target.tvChooseServerType = Utils.findRequiredViewAsType(source, R.id.tv_chooseServerType, "field 'tvChooseServerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chooseServerType, "field 'rlChooseServerType' and method 'onViewClicked'");
    target.rlChooseServerType = Utils.castView(view, R.id.rl_chooseServerType, "field 'rlChooseServerType'", RelativeLayout.class);
    rlChooseServerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chooseLabec, "field 'rlChooseLabec' and method 'onViewClicked'");
    target.rlChooseLabec = Utils.castView(view, R.id.rl_chooseLabec, "field 'rlChooseLabec'", RelativeLayout.class);
    rlChooseLabecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvServe, etRemark and tvSize are bound without listeners, so the activity has to set up any
    // behaviour they need.
    target.rvServe = Utils.findRequiredViewAsType(source, R.id.rv_serve, "field 'rvServe'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_addServe, "field 'tvAddServe' and method 'onViewClicked'");
    target.tvAddServe = Utils.castView(view, R.id.tv_addServe, "field 'tvAddServe'", TextView.class);
    tvAddServeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from etName through ll_service have no click handling and are only looked up, but
    // a missing id still makes construction fail here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    // rgType gets no checked-change listener from this class; any gender handling has to be
    // registered by the activity.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.tvServiceTypeName = Utils.findRequiredViewAsType(source, R.id.tv_service_type_name, "field 'tvServiceTypeName'", TextView.class);
    target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tvServiceCount'", TextView.class);
    target.llServiceName = Utils.findRequiredViewAsType(source, R.id.ll_service_name, "field 'llServiceName'", LinearLayout.class);
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
    target.tvLabelCount = Utils.findRequiredViewAsType(source, R.id.tv_label_count, "field 'tvLabelCount'", TextView.class);
    target.llLabelName = Utils.findRequiredViewAsType(source, R.id.ll_label_name, "field 'llLabelName'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityTheTeacherIn target = this.target;
    // A second call throws IllegalStateException because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity no longer references any
    // of its views.
    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tvAdd = null;
    target.ivHead = null;
    target.ivAddHead = null;
    target.tvChooseServerType = null;
    target.rlChooseServerType = null;
    target.tvLabel = null;
    target.rlChooseLabec = null;
    target.rvServe = null;
    target.tvAddServe = null;
    target.etRemark = null;
    target.tvSize = null;
    target.btnCommit = null;
    target.etName = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.rgType = null;
    target.tvServiceTypeName = null;
    target.tvServiceCount = null;
    target.llServiceName = null;
    target.tvLabelName = null;
    target.tvLabelCount = null;
    target.llLabelName = null;
    target.tv_phone = null;
    target.ll_service = null;

    // Listeners are cleared through the stored views, since the activity's fields are already
    // null; afterwards none of the nine views keeps a listener pointing back at the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivAddHeadView.setOnClickListener(null);
    ivAddHeadView = null;
    rlChooseServerTypeView.setOnClickListener(null);
    rlChooseServerTypeView = null;
    rlChooseLabecView.setOnClickListener(null);
    rlChooseLabecView = null;
    tvAddServeView.setOnClickListener(null);
    tvAddServeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
