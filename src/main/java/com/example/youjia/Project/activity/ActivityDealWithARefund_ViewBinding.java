/*
 * Binds the views of ActivityDealWithARefund to its annotated fields and routes the back, reject
 * and accept views to its onViewClicked. unbind later reverses this. The constructor finds each id
 * under the given root, casts it to the field's declared type and assigns it to the target. The
 * three clickable views are also kept in fields here, so their listeners can be detached later.
 * unbind may be called once only; it nulls every field it set on the target and removes the three
 * listeners.
 */
package com.example.youjia.Project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityDealWithARefund_ViewBinding implements Unbinder {
  private ActivityDealWithARefund target;

  private View view7f09031a;

  private View view7f09007b;

  private View view7f090081;

  @UiThread
  public ActivityDealWithARefund_ViewBinding(ActivityDealWithARefund target) {
    // The root is the activity's decor view, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDealWithARefund_ViewBinding(final ActivityDealWithARefund target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequired throw, and the quoted text names the field or method in that
    // error. Binding therefore fails at startup rather than leaving a null field.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvProjectShop = Utils.findRequiredViewAsType(source, R.id.tv_project_shop, "field 'tvProjectShop'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvOrderReimburseNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_reimburse_number, "field 'tvOrderReimburseNumber'", TextView.class);
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'flMessage'", RelativeLayout.class);
    // viewLine is declared as a plain View, so it is fetched without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvTuimoney = Utils.findRequiredViewAsType(source, R.id.tv_tuimoney, "field 'tvTuimoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // Both action buttons and the back view forward to the same onViewClicked, which tells them
    // apart by view id. Each uses a debouncing listener, so a rapid double tap counts once.
    view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'onViewClicked'");
    target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", Button.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDealWithARefund target = this.target;
    // The first unbind nulls target, so calling it again throws here instead of clearing
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity no longer holds its views
    // after unbinding.
    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.ivPicture = null;
    target.tvProjectShop = null;
    target.tvProjectAddress = null;
    target.tvBrand = null;
    target.tvOrderReimburseNumber = null;
    target.flMessage = null;
    target.viewLine = null;
    target.tvOrderMoney = null;
    target.tvTuimoney = null;
    target.tvRemark = null;
    target.rvPic = null;
    target.btnBrowse = null;
    target.btnCommit = null;
    target.llButton = null;
    target.tv_time = null;

    // Detaching the listeners stops the views from keeping references to the activity. The stored
    // view fields are then cleared as well.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
