/*
 * Binds the recharge-record activity's views by resource id and wires the back button's click to
 * the activity's onViewClicked handler. The one-argument constructor looks views up from the
 * activity window's decor view, so it must run after the activity's content view is set. Every
 * lookup is required: a missing id or a view of the wrong type fails the bind with an exception
 * naming the field. unbind reverses the work exactly once by clearing each field and the click
 * listener.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class Activity_Recharge_Record_ViewBinding implements Unbinder {
  private Activity_Recharge_Record target;

  private View view7f09031a;

  public Activity_Recharge_Record_ViewBinding(Activity_Recharge_Record target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Recharge_Record_ViewBinding(final Activity_Recharge_Record target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The back view is also kept in view7f09031a so that unbind can detach its listener after the
    // target's own field has been nulled.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view7f09031a = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // burst of taps on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Activity_Recharge_Record target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.rvData = null;
    target.ivData = null;
    target.tvText = null;
    target.llNoData = null;

    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
  }
}
