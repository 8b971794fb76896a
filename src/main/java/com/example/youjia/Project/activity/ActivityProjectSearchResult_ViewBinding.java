/*
 * Connects ActivityProjectSearchResult's annotated fields and its click handler to the views of a
 * layout. The constructor finds each id in the source view, casts it to the field's type and
 * stores it on the target. For the back and search views it also attaches click listeners that
 * forward to onViewClicked. unbind undoes this once, nulling the target's fields and removing both
 * listeners.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityProjectSearchResult_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ActivityProjectSearchResult target;

  /**
   * The back view is kept here so unbind can remove its click listener after the target's fields
   * are nulled.
   */
  private View tvBackView;

  private View tvSeekView;

  public ActivityProjectSearchResult_ViewBinding(ActivityProjectSearchResult target) {
    // Without an explicit source, views are looked up from the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityProjectSearchResult_ViewBinding(final ActivityProjectSearchResult target,
      View source) {
    this.target = target;

    View view;
    // The text names the field and method involved and is used in the error raised when the id is
    // absent from the source.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not finish or search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Seek, "field 'tvSeek' and method 'onViewClicked'");
    target.tvSeek = Utils.castView(view, R.id.tv_Seek, "field 'tvSeek'", TextView.class);
    tvSeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityProjectSearchResult target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.etContent = null;
    target.tvSeek = null;
    target.rvData = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;
    target.mRefreshLayout = null;

    // Listeners are removed so the views stop holding a reference back to the target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSeekView.setOnClickListener(null);
    tvSeekView = null;
  }
}
