/*
 * Binds the views of ActivityCancellationOfOrder from its layout into the activity's fields and
 * routes clicks on tv_back and btn_commit to onViewClicked. The constructor looks up each view by
 * id and fails if a required one is missing. unbind then clears every field and both click
 * listeners so the activity's views are let go. unbind works once per instance, and a second call
 * throws.
 */
package com.example.youjia.Project.activity;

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

public class ActivityCancellationOfOrder_ViewBinding implements Unbinder {
  private ActivityCancellationOfOrder target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view7f09031a;

  /**
   * Kept so unbind can remove the click listener from the commit button.
   */
  private View view7f090081;

  public ActivityCancellationOfOrder_ViewBinding(ActivityCancellationOfOrder target) {
    // With only the activity given, the search root is its window's decor view, so binding must
    // happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCancellationOfOrder_ViewBinding(final ActivityCancellationOfOrder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // findRequiredView throws with the quoted description if the id is not under source; the view
    // is then cast to the field type and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view7f09031a = view;
    // DebouncingOnClickListener drops a click that comes right after another before forwarding to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvProjectShop = Utils.findRequiredViewAsType(source, R.id.tv_project_shop, "field 'tvProjectShop'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvTuimoney = Utils.findRequiredViewAsType(source, R.id.tv_tuimoney, "field 'tvTuimoney'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityCancellationOfOrder target = this.target;
    // target also acts as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.ivPicture = null;
    target.tvProjectShop = null;
    target.tvProjectAddress = null;
    target.tvBrand = null;
    target.tvOrderMoney = null;
    target.tvTuimoney = null;
    target.rvData = null;
    target.etRemark = null;
    target.tvSize = null;
    target.btnCommit = null;
    target.tv_order_number = null;

    // Listeners are removed as well as the fields nulled, so the views no longer refer back to the
    // activity through their callbacks.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
