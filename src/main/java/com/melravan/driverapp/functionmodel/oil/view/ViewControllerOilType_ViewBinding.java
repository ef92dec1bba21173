/*
 * Links ViewControllerOilType's annotated fields and its click handler to views inside a given
 * layout. For each of the three tabs the constructor assigns the text and arrow views, then the
 * tab root, and gives the root a click listener that forwards to target.onViewClicked. unbind
 * nulls all nine fields, removes the three listeners and may run only once.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ViewControllerOilType_ViewBinding implements Unbinder {
  public ViewControllerOilType target;

  /**
   * Tab roots kept here so unbind can remove their click listeners after the target's fields are
   * cleared.
   */
  public View typeRootView;

  public View routeRootView;

  public View mapRootView;

  /**
   * Searches the view itself for the ids; the view's own initView passes its inflated root as
   * source through the two-argument form.
   */
  @UiThread
  public ViewControllerOilType_ViewBinding(ViewControllerOilType target) {
    this(target, target);
  }

  @UiThread
  public ViewControllerOilType_ViewBinding(ViewControllerOilType target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class, so a layout change that drops or retypes any of these views fails at bind time rather
    // than at the first click.
    target.tvLlTypeRootContent = Utils.findRequiredViewAsType(source, R.id.view_oiltype_item_type_cl_root_tv_content, "field 'tvLlTypeRootContent'", TextView.class);
    target.ivLlTypeRootArrow = Utils.findRequiredViewAsType(source, R.id.view_oiltype_item_type_cl_root_iv_arrow, "field 'ivLlTypeRootArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_oiltype_item_type_cl_root, "field 'llTypeRoot' and method 'onViewClicked'");
    target.llTypeRoot = Utils.castView(view, R.id.view_oiltype_item_type_cl_root, "field 'llTypeRoot'", LinearLayout.class);
    typeRootView = view;
    // Debounced, so rapid repeat taps on a tab do not trigger several highlight changes and
    // listener calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLlRouteRootContent = Utils.findRequiredViewAsType(source, R.id.view_oiltype_item_route_cl_root_tv_content, "field 'tvLlRouteRootContent'", TextView.class);
    target.ivLlRouteRootArrow = Utils.findRequiredViewAsType(source, R.id.view_oiltype_item_route_cl_root_iv_arrow, "field 'ivLlRouteRootArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_oiltype_item_route_cl_root, "field 'llRouteRoot' and method 'onViewClicked'");
    target.llRouteRoot = Utils.castView(view, R.id.view_oiltype_item_route_cl_root, "field 'llRouteRoot'", LinearLayout.class);
    routeRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLlMapRootContent = Utils.findRequiredViewAsType(source, R.id.view_oiltype_item_map_cl_root_tv_content, "field 'tvLlMapRootContent'", TextView.class);
    target.ivLlMapRootArrow = Utils.findRequiredViewAsType(source, R.id.view_oiltype_item_map_cl_root_iv_arrow, "field 'ivLlMapRootArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_oiltype_item_map_cl_root, "field 'llMapRoot' and method 'onViewClicked'");
    target.llMapRoot = Utils.castView(view, R.id.view_oiltype_item_map_cl_root, "field 'llMapRoot'", LinearLayout.class);
    mapRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls this.target first, so a repeated call throws IllegalStateException; afterwards every
   * field of the view is null, and any later call to onViewClicked, bindLabels or
   * setTvLlTypeRootContent on it will find no views to update.
   */
  @Override
  @CallSuper
  public void unbind() {
    ViewControllerOilType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLlTypeRootContent = null;
    target.ivLlTypeRootArrow = null;
    target.llTypeRoot = null;
    target.tvLlRouteRootContent = null;
    target.ivLlRouteRootArrow = null;
    target.llRouteRoot = null;
    target.tvLlMapRootContent = null;
    target.ivLlMapRootArrow = null;
    target.llMapRoot = null;

    typeRootView.setOnClickListener(null);
    typeRootView = null;
    routeRootView.setOnClickListener(null);
    routeRootView = null;
    mapRootView.setOnClickListener(null);
    mapRootView = null;
  }
}
