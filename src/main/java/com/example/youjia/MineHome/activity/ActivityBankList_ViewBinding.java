/*
 * Binds the bank list screen's title bar, search field, search button and list into
 * ActivityBankList's fields. Only the back icon gets a click listener, which calls the activity's
 * no-argument onViewClicked. unbind nulls the fields and detaches that listener, and it may run
 * only once.
 */
package com.example.youjia.MineHome.activity;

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

public class ActivityBankList_ViewBinding implements Unbinder {
  private ActivityBankList target;

  /**
   * Holds the back view so unbind can remove its listener after the field is nulled.
   */
  private View view7f09031a;

  public ActivityBankList_ViewBinding(ActivityBankList target) {
    // The decor view covers the whole window, so both the toolbar ids and the content ids resolve.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBankList_ViewBinding(final ActivityBankList target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Missing required views throw at once, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view7f09031a = view;
    // The debounced listener drops a second tap before its reset runs, so finish is not requested
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.etData = Utils.findRequiredViewAsType(source, R.id.et_data, "field 'etData'", EditText.class);
    // The search button is only assigned a field here; filtering runs from the text watcher in the
    // activity.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityBankList target = this.target;
    // Once the target is cleared, a repeat call to unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.etData = null;
    target.btnSearch = null;
    target.rvData = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
  }
}
