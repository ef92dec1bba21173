/*
 * Links PopOilManage's annotated fields and its click handler to views inside a given layout. The
 * constructor looks up each required view by id, stores it in the target's field and, for the
 * three rows, installs a click listener that forwards to target.onViewClicked. unbind reverses
 * this and may run only once.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class PopOilManage_ViewBinding implements Unbinder {
  public PopOilManage target;

  /**
   * The row views are kept here as well as in the target, so unbind can still remove their
   * listeners after the target's fields are set to null.
   */
  public View transactionRecordsView;

  public View scanView;

  public View paycodeView;

  @UiThread
  public PopOilManage_ViewBinding(PopOilManage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error; castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.pop_oilmanage_ll_transactionrecords, "field 'liTransactionrecords' and method 'onViewClicked'");
    target.liTransactionrecords = Utils.castView(view, R.id.pop_oilmanage_ll_transactionrecords, "field 'liTransactionrecords'", LinearLayout.class);
    transactionRecordsView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reports one
    // selection instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_oilmanage_ll_scan, "field 'liScan' and method 'onViewClicked'");
    target.liScan = Utils.castView(view, R.id.pop_oilmanage_ll_scan, "field 'liScan'", LinearLayout.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_oilmanage_ll_paycode, "field 'liPaycode' and method 'onViewClicked'");
    target.liPaycode = Utils.castView(view, R.id.pop_oilmanage_ll_paycode, "field 'liPaycode'", LinearLayout.class);
    paycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider has no click handler, so it is only looked up and assigned, never cast.
    target.llTransactionrecordsViewline = Utils.findRequiredView(source, R.id.pop_oilmanage_ll_transactionrecords_viewline, "field 'llTransactionrecordsViewline'");
  }

  /**
   * Nulls the target reference first, so a second call hits the check above and throws
   * IllegalStateException; then clears the four view fields and removes the three click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PopOilManage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liTransactionrecords = null;
    target.liScan = null;
    target.liPaycode = null;
    target.llTransactionrecordsViewline = null;

    transactionRecordsView.setOnClickListener(null);
    transactionRecordsView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    paycodeView.setOnClickListener(null);
    paycodeView = null;
  }
}
