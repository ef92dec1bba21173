/*
 * Attaches the transaction list activity's RecyclerView and SmartRefreshLayout to its fields,
 * looking them up in the window's decor view or a given root view, and unbind sets both back to
 * null.
 */
package com.melravan.driverapp.functionmodel.my.transactionrecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityTransactionRecord_ViewBinding implements Unbinder {
  public ActivityTransactionRecord target;

  @UiThread
  public ActivityTransactionRecord_ViewBinding(ActivityTransactionRecord target) {
    // The decor view only holds these ids after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTransactionRecord_ViewBinding(ActivityTransactionRecord target, View source) {
    this.target = target;

    target.activityTransactionrecordRclv = Utils.findRequiredViewAsType(source, R.id.activity_transactionrecord_rclv, "field 'activityTransactionrecordRclv'", RecyclerView.class);
    target.refreshingView = Utils.findRequiredViewAsType(source, R.id.refreshingView, "field 'refreshingView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTransactionRecord target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTransactionrecordRclv = null;
    target.refreshingView = null;
  }
}
