/*
 * Binds FragmentMyProject's views from its inflated layout and sends clicks on the add and browse
 * buttons to its onViewClicked. The constructor looks up each required view by id, casts it and
 * stores it in the fragment's field. It also keeps the two clickable views so unbind can detach
 * their listeners. unbind clears every field and listener and may run only once.
 */
package com.example.youjia.Project.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youjia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMyProject_ViewBinding implements Unbinder {
  private FragmentMyProject target;

  private View addProjectView;

  private View browseView;

  public FragmentMyProject_ViewBinding(final FragmentMyProject target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_project, "field 'btnAddProject' and method 'onViewClicked'");
    target.btnAddProject = Utils.castView(view, R.id.btn_add_project, "field 'btnAddProject'", Button.class);
    addProjectView = view;
    // A DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'onViewClicked'");
    target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", Button.class);
    browseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMyProject target = this.target;
    // target is set to null on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.btnAddProject = null;
    target.btnBrowse = null;
    target.ll_no_data = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through these
    // anonymous classes.
    addProjectView.setOnClickListener(null);
    addProjectView = null;
    browseView.setOnClickListener(null);
    browseView = null;
  }
}
