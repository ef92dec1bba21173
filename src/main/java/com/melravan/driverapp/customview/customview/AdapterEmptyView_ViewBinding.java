/*
 * Binds AdapterEmptyView's views by id and wires its click handling, and undoes that on unbind.
 * The constructor finds each required view in source, assigns it to the target's public fields,
 * and attaches debouncing click listeners to the reload and login views that forward to
 * onViewClicked. It keeps those two views so that unbind can detach their listeners after nulling
 * the target's fields. unbind may succeed only once.
 */
package com.melravan.driverapp.customview.customview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class AdapterEmptyView_ViewBinding implements Unbinder {
  public AdapterEmptyView target;

  public View reloadView;

  public View loginView;

  @UiThread
  public AdapterEmptyView_ViewBinding(AdapterEmptyView target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public AdapterEmptyView_ViewBinding(final AdapterEmptyView target, View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tvReLoading, "field 'tvReLoading' and method 'onViewClicked'");
    target.tvReLoading = Utils.castView(view, R.id.tvReLoading, "field 'tvReLoading'", TextView.class);
    reloadView = view;
    // DebouncingOnClickListener filters repeated clicks before doClick forwards the clicked view
    // to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEmptyView target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvMessage = null;
    target.tvReLoading = null;
    target.btnLogin = null;
    target.rootView = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
