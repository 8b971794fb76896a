/*
 * Binds MainActivity's views from a root view into the activity's fields and routes clicks on five
 * LinearLayouts to the activity's onViewClicked. The constructor does all lookups and listener
 * wiring, and unbind later reverses both. Unbind clears the activity fields and the five stored
 * click views, so it can run only once per binding.
 */
package com.example.youjia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.View.BGABadgeImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Only the five clickable layouts are kept here, so that unbind can detach their listeners after
   * the activity fields are cleared.
   */
  private View lin3ClickView;

  private View lin1ClickView;

  private View lin2ClickView;

  private View lin4ClickView;

  private View lin5ClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * layout must already be set, or the required lookups throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
    target.bivSyXiangmu = Utils.findRequiredViewAsType(source, R.id.biv_sy_xiangmu, "field 'bivSyXiangmu'", ImageView.class);
    target.tvSyXiangmu = Utils.findRequiredViewAsType(source, R.id.tv_sy_xiangmu, "field 'tvSyXiangmu'", TextView.class);
    // The untyped view is kept for the click listener, while castView stores the same view as a
    // LinearLayout in the activity field.
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onViewClicked'");
    target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
    lin3ClickView = view;
    // All five listeners forward to the same onViewClicked, so the activity must tell the layouts
    // apart by the clicked view; the debouncing base class ignores a click that comes before the
    // previous one's posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bivSyOa = Utils.findRequiredViewAsType(source, R.id.biv_sy_oa, "field 'bivSyOa'", ImageView.class);
    target.tvSyOa = Utils.findRequiredViewAsType(source, R.id.tv_sy_oa, "field 'tvSyOa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    lin1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Unlike the other icons, this one must be a BGABadgeImageView, or the lookup throws.
    target.bivSyZuzhi = Utils.findRequiredViewAsType(source, R.id.biv_sy_zuzhi, "field 'bivSyZuzhi'", BGABadgeImageView.class);
    target.tvSyZuzhi = Utils.findRequiredViewAsType(source, R.id.tv_sy_zuzhi, "field 'tvSyZuzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onViewClicked'");
    target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    lin2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bivSyMine = Utils.findRequiredViewAsType(source, R.id.biv_sy_mine, "field 'bivSyMine'", ImageView.class);
    target.tvSyMine = Utils.findRequiredViewAsType(source, R.id.tv_sy_mine, "field 'tvSyMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onViewClicked'");
    target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    lin4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // lin5 is bound with no matching image or text fields before it; the last pair follows it.
    view = Utils.findRequiredView(source, R.id.lin5, "field 'lin5' and method 'onViewClicked'");
    target.lin5 = Utils.castView(view, R.id.lin5, "field 'lin5'", LinearLayout.class);
    lin5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bivZb = Utils.findRequiredViewAsType(source, R.id.biv_zb, "field 'bivZb'", ImageView.class);
    target.tvZb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tvZb'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before anything else, so a second unbind call throws instead of
    // touching stale views.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop references to views from a layout that is no
    // longer in use.
    target.fragmentLayout = null;
    target.bivSyXiangmu = null;
    target.tvSyXiangmu = null;
    target.lin3 = null;
    target.bivSyOa = null;
    target.tvSyOa = null;
    target.lin1 = null;
    target.bivSyZuzhi = null;
    target.tvSyZuzhi = null;
    target.lin2 = null;
    target.bivSyMine = null;
    target.tvSyMine = null;
    target.lin4 = null;
    target.lin5 = null;
    target.bivZb = null;
    target.tvZb = null;

    // The listeners capture the activity, so they are removed from the views as well as dropping
    // the stored views.
    lin3ClickView.setOnClickListener(null);
    lin3ClickView = null;
    lin1ClickView.setOnClickListener(null);
    lin1ClickView = null;
    lin2ClickView.setOnClickListener(null);
    lin2ClickView = null;
    lin4ClickView.setOnClickListener(null);
    lin4ClickView = null;
    lin5ClickView.setOnClickListener(null);
    lin5ClickView = null;
  }
}
