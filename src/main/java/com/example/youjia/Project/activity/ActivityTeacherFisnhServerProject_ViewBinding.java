package com.example.youjia.Project.activity;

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

/**
 * Binds the activity's views and click handlers by id, and clears them again in unbind.
 */
public class ActivityTeacherFisnhServerProject_ViewBinding implements Unbinder {
  private ActivityTeacherFisnhServerProject target;

  private View tvBackClickView;

  private View btnBrowseClickView;

  private View btnCommitClickView;

  public ActivityTeacherFisnhServerProject_ViewBinding(ActivityTeacherFisnhServerProject target) {
    // Binding to the decor view searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityTeacherFisnhServerProject_ViewBinding(
      final ActivityTeacherFisnhServerProject target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or the view has another
    // type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    // Views with listeners are kept so unbind can detach them.
    tvBackClickView = view;
    // Repeated taps are debounced, so a quick double tap yields one onViewClicked call and one
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvProjectShop = Utils.findRequiredViewAsType(source, R.id.tv_project_shop, "field 'tvProjectShop'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_dayCount, "field 'tvDayCount'", TextView.class);
    target.tvJisuanMoney = Utils.findRequiredViewAsType(source, R.id.tv_jisuanMoney, "field 'tvJisuanMoney'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvPingtai = Utils.findRequiredViewAsType(source, R.id.tv_pingtai, "field 'tvPingtai'", TextView.class);
    target.tvTuimoney = Utils.findRequiredViewAsType(source, R.id.tv_tuimoney, "field 'tvTuimoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'onViewClicked'");
    target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", Button.class);
    btnBrowseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tv_dangJia = Utils.findRequiredViewAsType(source, R.id.tv_dangJia, "field 'tv_dangJia'", TextView.class);
    target.tv_final_takes = Utils.findRequiredViewAsType(source, R.id.tv_final_takes, "field 'tv_final_takes'", TextView.class);
    target.tv_qianbao = Utils.findRequiredViewAsType(source, R.id.tv_qianbao, "field 'tv_qianbao'", TextView.class);
    target.tv_noDay = Utils.findRequiredViewAsType(source, R.id.tv_noDay, "field 'tv_noDay'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityTeacherFisnhServerProject target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvBack = null;
    target.tvTitleRight = null;
    target.actionbar = null;
    target.viewLine = null;
    target.tvRemark = null;
    target.ivPicture = null;
    target.tvProjectShop = null;
    target.tvProjectAddress = null;
    target.tvBrand = null;
    target.etDay = null;
    target.tvDayCount = null;
    target.tvJisuanMoney = null;
    target.tvOrderMoney = null;
    target.tvPingtai = null;
    target.tvTuimoney = null;
    target.btnBrowse = null;
    target.btnCommit = null;
    target.llButton = null;
    target.tv_dangJia = null;
    target.tv_final_takes = null;
    target.tv_qianbao = null;
    target.tv_noDay = null;

    // Detaching listeners drops the views' references to the target; the fields are then cleared
    // to release the views.
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    btnBrowseClickView.setOnClickListener(null);
    btnBrowseClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
  }
}
