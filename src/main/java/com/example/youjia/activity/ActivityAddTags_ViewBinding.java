/*
 * Binds the add-tags screen's views into the activity's fields and sends clicks on the back icon
 * and the reset and confirm buttons to its onViewClicked handler. The constructor does every
 * lookup up front. unbind clears the seven fields and detaches the three listeners, and it can run
 * only once.
 */
package com.example.youjia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityAddTags_ViewBinding implements Unbinder {
  private ActivityAddTags target;

  private View tvBackView;

  private View btnResetView;

  private View btnAffirmView;

  public ActivityAddTags_ViewBinding(ActivityAddTags target) {
    // Uses the window's decor view as the search root, so the content layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAddTags_ViewBinding(final ActivityAddTags target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, naming the field
    // in the message.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    // The label RecyclerView gets no click binding; taps on labels are handled by the adapters the
    // activity sets on it.
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'btnAffirm' and method 'onViewClicked'");
    target.btnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'btnAffirm'", Button.class);
    btnAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAddTags target = this.target;
    // target is cleared on the first call, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.rvLabel = null;
    target.btnReset = null;
    target.btnAffirm = null;

    // Listeners are removed through the saved views because the matching target fields were
    // already nulled above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnAffirmView.setOnClickListener(null);
    btnAffirmView = null;
  }
}
