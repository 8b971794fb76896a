/*
 * Binds the views of the recharge screen to the fields of an ActivityRecharge and routes their
 * clicks to it. The constructor looks up each view by id in the source view, casts it to the
 * field's type and stores it on the target. For each clickable view it also keeps its own
 * reference and attaches a listener that forwards to target.onViewClicked. unbind undoes all of
 * this exactly once: it clears the target's fields, detaches every listener and drops the held
 * views. Binding must happen after the activity's layout is inflated, or the required-view lookups
 * fail.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityRecharge_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind uses that null as its "already
   * cleared" marker.
   */
  private ActivityRecharge target;

  /**
   * Each clickable view is held here as well as on the target, so unbind can still detach its
   * listener after the target's fields have been nulled.
   */
  private View tvBackView;

  private View tvBankCardView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View ivDeleteView;

  private View llDeleteView;

  private View btn4View;

  private View btn5View;

  private View btn6View;

  private View btn7View;

  private View btn8View;

  private View btn9View;

  private View btn0View;

  private View btnDotView;

  private View btnTopUpView;

  private View btnCommitView;

  /**
   * Uses the window's decor view as the search root, so it finds any view in the activity's
   * content; call it only after the content view is set.
   */
  public ActivityRecharge_ViewBinding(ActivityRecharge target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, so a
   * layout mismatch fails at bind time rather than at first use.
   */
  public ActivityRecharge_ViewBinding(final ActivityRecharge target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the uncast view long enough to store it both in a
    // held field and on the target.
    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The description string appears only in the error message when the lookup fails; it names
    // both the field and the click method this view serves.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // ButterKnife's debouncing listener ignores further clicks on any bound view until it
    // re-enables itself on the next main-thread pass, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler and passes the clicked view, so onViewClicked must
        // tell the views apart by their ids.
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard' and method 'onViewClicked'");
    target.tvBankCard = Utils.castView(view, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    tvBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The amount field is bound for reading and writing only; it gets no click listener and so has
    // no held view to release.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", Button.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete icon and its surrounding layout each forward to onViewClicked, so the handler
    // receives either id for a delete tap.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", Button.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", Button.class);
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'onViewClicked'");
    target.btn6 = Utils.castView(view, R.id.btn6, "field 'btn6'", Button.class);
    btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "field 'btn7' and method 'onViewClicked'");
    target.btn7 = Utils.castView(view, R.id.btn7, "field 'btn7'", Button.class);
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "field 'btn8' and method 'onViewClicked'");
    target.btn8 = Utils.castView(view, R.id.btn8, "field 'btn8'", Button.class);
    btn8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "field 'btn9' and method 'onViewClicked'");
    target.btn9 = Utils.castView(view, R.id.btn9, "field 'btn9'", Button.class);
    btn9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn0, "field 'btn0' and method 'onViewClicked'");
    target.btn0 = Utils.castView(view, R.id.btn0, "field 'btn0'", Button.class);
    btn0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The dot key is bound like the digit keys 0 to 9; any rule about how many dots the amount may
    // contain lives in onViewClicked, not here.
    view = Utils.findRequiredView(source, R.id.btn_dot, "field 'btnDot' and method 'onViewClicked'");
    target.btnDot = Utils.castView(view, R.id.btn_dot, "field 'btnDot'", Button.class);
    btnDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_up, "field 'btnTopUp' and method 'onViewClicked'");
    target.btnTopUp = Utils.castView(view, R.id.btn_top_up, "field 'btnTopUp'", Button.class);
    btnTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The top-up and commit buttons are bound last; like the keypad keys, their actions come from
    // onViewClicked's handling of their ids.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up, so the activity's views and the listeners'
   * references to the target can be collected after the screen goes away.
   */
  @Override
  public void unbind() {
    ActivityRecharge target = this.target;
    // A second call throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener work, so a second call fails at the check above even
    // if this call fails partway.
    this.target = null;

    // Nulls every bound field on the activity, both clickable and display-only, so code running
    // after unbind sees null rather than a detached view.
    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.tv1 = null;
    target.ivLogo = null;
    target.tvBankCard = null;
    target.etMoney = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.ivDelete = null;
    target.llDelete = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btn0 = null;
    target.btnDot = null;
    target.btnTopUp = null;
    target.btnCommit = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep the
    // anonymous listener, and through it the target, alive.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvBankCardView.setOnClickListener(null);
    tvBankCardView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    btn6View.setOnClickListener(null);
    btn6View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
    btn8View.setOnClickListener(null);
    btn8View = null;
    btn9View.setOnClickListener(null);
    btn9View = null;
    btn0View.setOnClickListener(null);
    btn0View = null;
    btnDotView.setOnClickListener(null);
    btnDotView = null;
    btnTopUpView.setOnClickListener(null);
    btnTopUpView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
