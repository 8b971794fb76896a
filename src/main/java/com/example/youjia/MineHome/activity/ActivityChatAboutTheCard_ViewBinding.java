/*
 * Binds the views of ActivityChatAboutTheCard's layout onto its fields. The constructor looks up
 * each required view, checks its type and stores it on the activity. For the back view, both tabs
 * and both buttons it attaches a debouncing listener that forwards to the activity's
 * onViewClicked(View), keeping its own reference to each of these views. unbind clears the
 * activity's fields, then detaches those listeners, and may be called only once.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

/**
 * Keeps its own references to the five clickable views, because the activity's fields are nulled
 * in unbind before the listeners are removed.
 */
public class ActivityChatAboutTheCard_ViewBinding implements Unbinder {
  private ActivityChatAboutTheCard target;

  private View tvBackView;

  private View tv1View;

  private View tv2View;

  private View btnCommitView;

  private View btnBuyView;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity.
   */
  public ActivityChatAboutTheCard_ViewBinding(ActivityChatAboutTheCard target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the lookup throw IllegalStateException naming
   * the field, and binding stops there.
   */
  public ActivityChatAboutTheCard_ViewBinding(final ActivityChatAboutTheCard target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap cannot finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // Both tabs forward the tapped view, and the activity's switch on its id chooses which
    // fragment to show.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three counter views get no listener; onSuccess fills them after the details request
    // returns.
    target.tvResidueDegree = Utils.findRequiredViewAsType(source, R.id.tv_residue_degree, "field 'tvResidueDegree'", TextView.class);
    target.tvHasCount = Utils.findRequiredViewAsType(source, R.id.tv_Has_count, "field 'tvHasCount'", TextView.class);
    target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'tvChatCount'", TextView.class);
  }

  /**
   * A null target means unbind already ran, so a second call throws instead of working on cleared
   * fields.
   */
  @Override
  public void unbind() {
    ActivityChatAboutTheCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.tv1 = null;
    target.tv2 = null;
    target.btnCommit = null;
    target.actionbar = null;
    target.btnBuy = null;
    target.tvResidueDegree = null;
    target.tvHasCount = null;
    target.tvChatCount = null;

    // Removing the listeners drops their hold on the activity, so it can be collected after it is
    // destroyed.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
