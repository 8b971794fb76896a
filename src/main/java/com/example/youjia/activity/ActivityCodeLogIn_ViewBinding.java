/*
 * Binds the verification-code screen's views to the activity's fields and routes clicks on the
 * send link and the two agreement links to onViewClicked. The constructor looks up all eight
 * views. unbind clears them and detaches the three listeners, and it works only once.
 */
package com.example.youjia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.example.youjia.View.PasswordView;

public class ActivityCodeLogIn_ViewBinding implements Unbinder {
  private ActivityCodeLogIn target;

  private View tvSendView;

  private View tvUserView;

  private View tvZhengceView;

  public ActivityCodeLogIn_ViewBinding(ActivityCodeLogIn target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCodeLogIn_ViewBinding(final ActivityCodeLogIn target, View source) {
    this.target = target;

    View view;
    // The back icon is bound as a field only; no click listener is attached to it here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // Required lookups throw when the id is missing or the view has a different type, naming the
    // field.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", PasswordView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener ignores further clicks until its re-enable step has run on the main
    // thread, so rapid taps on send usually trigger one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengce, "field 'tvZhengce' and method 'onViewClicked'");
    target.tvZhengce = Utils.castView(view, R.id.tv_zhengce, "field 'tvZhengce'", TextView.class);
    tvZhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCodeLogIn target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv1 = null;
    target.tv2 = null;
    target.etCode = null;
    target.tvTime = null;
    target.tvSend = null;
    target.tvUser = null;
    target.tvZhengce = null;

    // The saved views are needed here since the target's fields were nulled just above.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvZhengceView.setOnClickListener(null);
    tvZhengceView = null;
  }
}
