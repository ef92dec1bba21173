/*
 * Binds the header's two address labels and two address rows to its fields and routes clicks on
 * either row to its onViewClicked. The row views are also kept here, so unbind can remove their
 * click listeners after it clears the header's fields. Each lookup is required, so a layout
 * lacking one of the four ids fails when binding.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ViewControllerFgLookingforGoodsTop_ViewBinding implements Unbinder {
  public ViewControllerFgLookingforGoodsTop target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View llLeftaddressView;

  public View llRightaddressView;

  @UiThread
  public ViewControllerFgLookingforGoodsTop_ViewBinding(ViewControllerFgLookingforGoodsTop target) {
    this(target, target);
  }

  @UiThread
  public ViewControllerFgLookingforGoodsTop_ViewBinding(
      final ViewControllerFgLookingforGoodsTop target, View source) {
    this.target = target;

    View view;
    target.tvLeftaddress = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fglookingforgoods_top_tv_leftaddress, "field 'tvLeftaddress'", TextView.class);
    target.tvRightaddress = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fglookingforgoods_top_tv_rightaddress, "field 'tvRightaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewcontroller_fglookingforgoods_top_ll_leftaddress, "field 'llLeftaddress' and method 'onViewClicked'");
    target.llLeftaddress = Utils.castView(view, R.id.viewcontroller_fglookingforgoods_top_ll_leftaddress, "field 'llLeftaddress'", LinearLayout.class);
    llLeftaddressView = view;
    // Wraps the call in a debouncing listener, which can skip taps that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewcontroller_fglookingforgoods_top_ll_rightaddress, "field 'llRightaddress' and method 'onViewClicked'");
    target.llRightaddress = Utils.castView(view, R.id.viewcontroller_fglookingforgoods_top_ll_rightaddress, "field 'llRightaddress'", LinearLayout.class);
    llRightaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewControllerFgLookingforGoodsTop target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftaddress = null;
    target.tvRightaddress = null;
    target.llLeftaddress = null;
    target.llRightaddress = null;

    // Clearing the listeners releases the references they hold to the header.
    llLeftaddressView.setOnClickListener(null);
    llLeftaddressView = null;
    llRightaddressView.setOnClickListener(null);
    llRightaddressView = null;
  }
}
