/*
 * Binds the personal information layout's views to ActivityEditPersonalInformation and sends
 * clicks on the back icon, avatar, name, phone and gender rows to its onViewClicked. unbind clears
 * the fields and detaches every listener. The required lookups throw if a view is missing or has
 * the wrong type. A second unbind call throws because target is already null.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityEditPersonalInformation_ViewBinding implements Unbinder {
  private ActivityEditPersonalInformation target;

  /**
   * These five fields keep the clickable views (back, avatar, name, phone, gender, in binding
   * order) so that unbind can remove their listeners.
   */
  private View view2131297050;

  private View view2131296623;

  private View view2131297209;

  private View view2131297210;

  private View view2131297211;

  public ActivityEditPersonalInformation_ViewBinding(
      ActivityEditPersonalInformation target) {
    // With no root given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityEditPersonalInformation_ViewBinding(
      final ActivityEditPersonalInformation target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131297050 = view;
    // Each click view gets a debouncing listener, so a rapid second tap is dropped instead of
    // calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name, phone and gender rows all share onViewClicked; the activity's switch on view id
    // decides which screen or picker opens.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onViewClicked'");
    target.tvUserPhone = Utils.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex' and method 'onViewClicked'");
    target.tvUserSex = Utils.castView(view, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityEditPersonalInformation target = this.target;
    // target is set to null right below, so this check makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserSex = null;

    // Listeners capture target, so they are removed here to stop the views from keeping the
    // cleared activity reachable.
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
  }
}
