/*
 * Binds the add-bank screen's views, looking each one up by id from the window's decor view or a
 * given root. The back icon, the bank chooser text and the bind button get debounced click
 * listeners. All three call onViewClicked(View), which switches on the view id. unbind clears
 * every field and listener, and a second call throws.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityAddBankMessage_ViewBinding implements Unbinder {
  private ActivityAddBankMessage target;

  /**
   * Holds the back view so its listener can be detached in unbind.
   */
  private View view7f09031a;

  /**
   * Holds the bank chooser view for the same detachment.
   */
  private View view7f09032b;

  /**
   * Holds the bind button for the same detachment.
   */
  private View view7f09007a;

  public ActivityAddBankMessage_ViewBinding(ActivityAddBankMessage target) {
    // Searching from the decor view covers the title bar as well as the form.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAddBankMessage_ViewBinding(final ActivityAddBankMessage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not the given class, so
    // a layout mismatch fails as soon as binding runs.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view7f09031a = view;
    // Debouncing drops a repeat tap before its reset runs, so the back view does not call finish
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_chooseBank, "field 'tvChooseBank' and method 'onViewClicked'");
    target.tvChooseBank = Utils.castView(view, R.id.tv_chooseBank, "field 'tvChooseBank'", TextView.class);
    view7f09032b = view;
    // The same debouncing keeps a double tap on the chooser from launching the bank list activity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bangding, "field 'btnBangding' and method 'onViewClicked'");
    target.btnBangding = Utils.castView(view, R.id.btn_bangding, "field 'btnBangding'", Button.class);
    view7f09007a = view;
    // Here the debouncing keeps a quick double tap from sending two create or update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityAddBankMessage target = this.target;
    // The target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tvChooseBank = null;
    target.etBankName = null;
    target.etUserName = null;
    target.etNumber = null;
    target.btnBangding = null;
    target.tv_title = null;

    // Clearing the listeners removes the captured target from the views, letting the activity be
    // collected.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}
