/*
 * Binds ActivityTask's views with ButterKnife. The constructor looks up each annotated view by ID
 * under the given root and stores it in the activity's field. For the eight clickable views it
 * also attaches a debouncing listener that forwards to onViewClicked. Those eight views are kept
 * in this object's own fields so unbind can detach their listeners later. unbind clears the
 * activity's view fields and the listeners, and it may run only once.
 */
package com.example.youjia.MineHome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;

public class ActivityTask_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks that the bindings were
   * already cleared.
   */
  private ActivityTask target;

  /**
   * Clickable view kept only so unbind can remove its listener; the same holds for the seven
   * fields below.
   */
  private View view7f090160;

  private View view7f090305;

  private View view7f090306;

  private View view7f090168;

  private View view7f09008a;

  private View view7f090085;

  private View view7f090090;

  private View view7f09035f;

  @UiThread
  public ActivityTask_ViewBinding(ActivityTask target) {
    // Without an explicit root, the window's decor view is used, so lookups cover the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTask_ViewBinding(final ActivityTask target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into the target field, remembered for
    // unbind and given a listener.
    View view;
    // findRequiredView throws if the ID is absent under source, and castView throws if the view is
    // not of the expected class; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090160 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step, with the same failure when the
    // ID is missing.
    target.tvTeacherFen = Utils.findRequiredViewAsType(source, R.id.tv_teacher_fen, "field 'tvTeacherFen'", TextView.class);
    target.tvBossFen = Utils.findRequiredViewAsType(source, R.id.tv_boss_fen, "field 'tvBossFen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Invitation_code, "field 'tvInvitationCode' and method 'onViewClicked'");
    target.tvInvitationCode = Utils.castView(view, R.id.tv_Invitation_code, "field 'tvInvitationCode'", TextView.class);
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Invitation_url, "field 'tvInvitationUrl' and method 'onViewClicked'");
    target.tvInvitationUrl = Utils.castView(view, R.id.tv_Invitation_url, "field 'tvInvitationUrl'", TextView.class);
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_poster, "field 'btnPoster' and method 'onViewClicked'");
    target.btnPoster = Utils.castView(view, R.id.btn_poster, "field 'btnPoster'", Button.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvTeacherCount = Utils.findRequiredViewAsType(source, R.id.tv_teacher_count, "field 'tvTeacherCount'", TextView.class);
    target.tvTeacherMoney = Utils.findRequiredViewAsType(source, R.id.tv_teacher_money, "field 'tvTeacherMoney'", TextView.class);
    target.tvBossCount = Utils.findRequiredViewAsType(source, R.id.tv_boss_count, "field 'tvBossCount'", TextView.class);
    target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_fen_rule, "field 'btnFenRule' and method 'onViewClicked'");
    target.btnFenRule = Utils.castView(view, R.id.btn_fen_rule, "field 'btnFenRule'", Button.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rule_detail, "field 'btnRuleDetail' and method 'onViewClicked'");
    target.btnRuleDetail = Utils.castView(view, R.id.btn_rule_detail, "field 'btnRuleDetail'", Button.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_invitation, "field 'tv_my_invitation' and method 'onViewClicked'");
    target.tv_my_invitation = Utils.castView(view, R.id.tv_my_invitation, "field 'tv_my_invitation'", TextView.class);
    view7f09035f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivShareCode receives the QR code with logo, and rlShare is the layout the activity snapshots
    // for sharing.
    target.ivShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'ivShareCode'", ImageView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTask target = this.target;
    // A second call fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so the object counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; reading them after this
    // gives null.
    target.ivBack = null;
    target.tvTeacherFen = null;
    target.tvBossFen = null;
    target.tvInvitationCode = null;
    target.tvInvitationUrl = null;
    target.ivCode = null;
    target.btnPoster = null;
    target.llAll = null;
    target.tvTeacherCount = null;
    target.tvTeacherMoney = null;
    target.tvBossCount = null;
    target.tvProjectMoney = null;
    target.btnFenRule = null;
    target.btnRuleDetail = null;
    target.tv_my_invitation = null;
    target.ivShareCode = null;
    target.rlShare = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which in turn
    // hold the activity.
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f09035f.setOnClickListener(null);
    view7f09035f = null;
  }
}
