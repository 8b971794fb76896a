/*
 * Assigns ActivityTheBossIn's view fields from a root view and routes five clickable views to its
 * onViewClicked, then undoes all of this in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each required lookup throws if its id is missing or the view
 * has the wrong type. The clickable views are also kept in fields of their own so unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.example.youjia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityTheBossIn_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ActivityTheBossIn target;

  /**
   * These views are kept here so unbind can still remove their listeners after it has nulled the
   * target's fields.
   */
  private View tvBackView;
  private View tvTitleRightView;
  private View ivAddHeadView;
  private View tvAddServeView;
  private View btnCommitView;

  public ActivityTheBossIn_ViewBinding(ActivityTheBossIn target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityTheBossIn_ViewBinding(final ActivityTheBossIn target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // All five listeners forward the clicked view to the same onViewClicked, which switches on its
    // id. The debouncing listener drops quick repeated clicks and calls through doClick.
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
    view = Utils.findRequiredView(source, R.id.iv_add_head, "field 'ivAddHead' and method 'onViewClicked'");
    target.ivAddHead = Utils.castView(view, R.id.iv_add_head, "field 'ivAddHead'", ImageView.class);
    ivAddHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_addServe, "field 'tvAddServe' and method 'onViewClicked'");
    target.tvAddServe = Utils.castView(view, R.id.tv_addServe, "field 'tvAddServe'", TextView.class);
    tvAddServeView = view;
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
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ActivityTheBossIn target = this.target;
    // Prevents a second unbind: target is cleared immediately afterwards, so a repeat call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds references to its views.
    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.ivAddHead = null;
    target.etName = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.rvShop = null;
    target.tvAddServe = null;
    target.btnCommit = null;
    target.rg_type = null;

    // Listeners are removed through the stored views, because the target's fields are already
    // null; afterwards no view keeps a listener that points back at the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivAddHeadView.setOnClickListener(null);
    ivAddHeadView = null;
    tvAddServeView.setOnClickListener(null);
    tvAddServeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
