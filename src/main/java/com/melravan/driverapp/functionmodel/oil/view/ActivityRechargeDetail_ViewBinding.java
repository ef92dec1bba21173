/*
 * Binds the six text views of the transaction-detail screen to an ActivityRechargeDetail from a
 * source view, and unbind sets those fields back to null. Each lookup is required, so a layout
 * without one of these ids fails at bind time instead of later. The one-argument constructor takes
 * the window decor view as its source, so the activity's content view must already be set. No
 * listeners are attached here.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

/**
 * 交易详情
 */

public class ActivityRechargeDetail_ViewBinding implements Unbinder {
  public ActivityRechargeDetail target;

  @UiThread
  public ActivityRechargeDetail_ViewBinding(ActivityRechargeDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRechargeDetail_ViewBinding(ActivityRechargeDetail target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.activity_rechargedetail_cl_recharge_tv_money, "field 'tvMoney'", TextView.class);
    target.tvTransactionnumber = Utils.findRequiredViewAsType(source, R.id.activity_rechargedetail_cldetail_tv_transactionnumber, "field 'tvTransactionnumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_rechargedetail_cldetail_tv_time, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.activity_rechargedetail_cldetail_tv_remark, "field 'tvRemark'", TextView.class);
    target.tvPaymethod = Utils.findRequiredViewAsType(source, R.id.activity_rechargedetail_cldetail_tv_paymethod, "field 'tvPaymethod'", TextView.class);
    target.tvOilrecharge = Utils.findRequiredViewAsType(source, R.id.activity_rechargedetail_cl_recharge_tv_oilrecharge, "field 'tvOilrecharge'", TextView.class);
  }

  /**
   * Clears target before the fields, so a second call throws instead of running twice; only the
   * activity's references are dropped, not the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityRechargeDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTransactionnumber = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.tvPaymethod = null;
    target.tvOilrecharge = null;
  }
}
