/*
 * Connects ActivityVideoHome's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id under a root view and casts it to the field's type. For the
 * seven clickable views it also installs a debouncing listener that forwards to onViewClicked, and
 * it keeps a reference to each so unbind can remove the listener later. unbind nulls every bound
 * field on the activity and detaches those listeners, and it may run only once per binding.
 */
package com.example.youjia.FragmentVideo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.example.youjia.R;
import com.example.youjia.View.CircleImageView;

public class ActivityVideoHome_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ActivityVideoHome target;

  /**
   * Views that received listeners, kept so unbind can clear them after the activity's fields are
   * nulled.
   */
  private View tvBackView;
  private View tvUserInfoView;
  private View tvFocusOnView;
  private View llFocusOnView;
  private View btnContactView;
  private View llGuanzhuView;
  private View llFansView;

  public ActivityVideoHome_ViewBinding(ActivityVideoHome target) {
    // Uses the window's decor view as the root, so each id can be found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityVideoHome_ViewBinding(final ActivityVideoHome target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view to
    // onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, so a view of the wrong type
    // fails here rather than later in the activity.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.tvFocusOnNumber = Utils.findRequiredViewAsType(source, R.id.tv_Focus_onNumber, "field 'tvFocusOnNumber'", TextView.class);
    target.tvFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fansNumber, "field 'tvFansNumber'", TextView.class);
    target.tvWonThePraiseNumber = Utils.findRequiredViewAsType(source, R.id.tv_WonThePraiseNumber, "field 'tvWonThePraiseNumber'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvQiandan = Utils.findRequiredViewAsType(source, R.id.tv_qiandan, "field 'tvQiandan'", TextView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo' and method 'onViewClicked'");
    target.tvUserInfo = Utils.castView(view, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    tvUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_Focus_on, "field 'tvFocusOn' and method 'onViewClicked'");
    target.tvFocusOn = Utils.castView(view, R.id.tv_Focus_on, "field 'tvFocusOn'", TextView.class);
    tvFocusOnView = view;
    // The follow text and its layout both forward to the same handler, where the text's case falls
    // through to the layout's.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Focus_on, "field 'llFocusOn' and method 'onViewClicked'");
    target.llFocusOn = Utils.castView(view, R.id.ll_Focus_on, "field 'llFocusOn'", LinearLayout.class);
    llFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btn_contact' and method 'onViewClicked'");
    target.btn_contact = Utils.castView(view, R.id.btn_contact, "field 'btn_contact'", Button.class);
    btnContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'll_guanzhu' and method 'onViewClicked'");
    target.ll_guanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'll_guanzhu'", LinearLayout.class);
    llGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'll_fans' and method 'onViewClicked'");
    target.ll_fans = Utils.castView(view, R.id.ll_fans, "field 'll_fans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_projectCount = Utils.findRequiredViewAsType(source, R.id.tv_projectCount, "field 'tv_projectCount'", TextView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityVideoHome target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

    target.tvBack = null;
    target.actionbar = null;
    target.tvFocusOnNumber = null;
    target.tvFansNumber = null;
    target.tvWonThePraiseNumber = null;
    target.tvUserName = null;
    target.tvLabel = null;
    target.tvQiandan = null;
    target.flLabel = null;
    target.tvUserInfo = null;
    target.xTablayout = null;
    target.viewPager = null;
    target.tvFocusOn = null;
    target.llFocusOn = null;
    target.ivHead = null;
    target.ll_all = null;
    target.tv_star = null;
    target.btn_contact = null;
    target.ll_guanzhu = null;
    target.ll_fans = null;
    target.tv_projectCount = null;
    target.rl_all = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvUserInfoView.setOnClickListener(null);
    tvUserInfoView = null;
    tvFocusOnView.setOnClickListener(null);
    tvFocusOnView = null;
    llFocusOnView.setOnClickListener(null);
    llFocusOnView = null;
    btnContactView.setOnClickListener(null);
    btnContactView = null;
    llGuanzhuView.setOnClickListener(null);
    llGuanzhuView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
  }
}
