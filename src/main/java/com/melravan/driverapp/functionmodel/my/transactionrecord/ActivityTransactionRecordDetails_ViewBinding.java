/*
 * Attaches the details activity's ten TextViews and one Group to its fields, and detaches them
 * again. One constructor looks the views up in the activity window's decor view, the other in any
 * given root view. unbind sets every one of those fields back to null and then refuses a second
 * call.
 */
package com.melravan.driverapp.functionmodel.my.transactionrecord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityTransactionRecordDetails_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value afterwards marks the binding as cleared.
   */
  public ActivityTransactionRecordDetails target;

  @UiThread
  public ActivityTransactionRecordDetails_ViewBinding(ActivityTransactionRecordDetails target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTransactionRecordDetails_ViewBinding(ActivityTransactionRecordDetails target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the requested type; the quoted
    // field name appears in that error.
    target.tvTransactionTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTransactionTypeTitle, "field 'tvTransactionTypeTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvMoneyStatus = Utils.findRequiredViewAsType(source, R.id.tvMoneyStatus, "field 'tvMoneyStatus'", TextView.class);
    target.tvTransactionNum = Utils.findRequiredViewAsType(source, R.id.tvTransactionNum, "field 'tvTransactionNum'", TextView.class);
    target.tvOrderNumTip = Utils.findRequiredViewAsType(source, R.id.tvOrderNumTip, "field 'tvOrderNumTip'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvTransactionType = Utils.findRequiredViewAsType(source, R.id.tvTransactionType, "field 'tvTransactionType'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    // group is looked up as a ConstraintLayout Group, the one onSuccess hides for trade types 8
    // and 9.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTransactionRecordDetails target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransactionTypeTitle = null;
    target.tvMoney = null;
    target.tvMoneyStatus = null;
    target.tvTransactionNum = null;
    target.tvOrderNumTip = null;
    target.tvOrderNum = null;
    target.tvTransactionType = null;
    target.tvBalance = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.group = null;
  }
}
