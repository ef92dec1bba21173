/*
 * Binds the transaction records screen's list view and pull-to-refresh view into its activity's
 * fields by id, searching the given root or the window's decor view, and clears both fields in
 * unbind. A missing view, or one of the wrong type, throws during binding with a message that
 * names the field. unbind clears the target reference first, so a second call throws.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityOilTransactionRecords_ViewBinding implements Unbinder {
  public ActivityOilTransactionRecords target;

  @UiThread
  public ActivityOilTransactionRecords_ViewBinding(ActivityOilTransactionRecords target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOilTransactionRecords_ViewBinding(ActivityOilTransactionRecords target,
      View source) {
    this.target = target;

    target.rclv = Utils.findRequiredViewAsType(source, R.id.activity_oiltransactionrecords_rclv, "field 'rclv'", RecyclerView.class);
    target.sRefreshView = Utils.findRequiredViewAsType(source, R.id.activity_oiltransactionrecords_refreshingView, "field 'sRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOilTransactionRecords target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclv = null;
    target.sRefreshView = null;
  }
}
