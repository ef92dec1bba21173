/*
 * Connects ActivityOilRefundDetail's view fields to the views under a root view, and later
 * releases them. The constructor looks up each id under the root, casts the view and stores it in
 * the activity's matching public field. unbind nulls those fields and this binder's own reference,
 * and it may be called only once.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.ViewLeftTextAndRightText;
import com.melravan.driverapp.customview.customview.ViewSetp;

public class ActivityOilRefundDetail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there uses this to reject a second call.
   */
  public ActivityOilRefundDetail target;

  @UiThread
  public ActivityOilRefundDetail_ViewBinding(ActivityOilRefundDetail target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOilRefundDetail_ViewBinding(ActivityOilRefundDetail target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type. A layout change therefore fails here at bind time instead of
    // leaving a null field for later.
    target.tvFundtitle = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_top_cl_tv_fundtitle, "field 'tvFundtitle'", TextView.class);
    target.viewFundmoney = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_top_cl_fundmoney, "field 'viewFundmoney'", ViewLeftTextAndRightText.class);
    target.tvTransactionnumber = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_refundinfo_tv_transactionnumber, "field 'tvTransactionnumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_refundinfo_tv_time, "field 'tvTime'", TextView.class);
    target.tvOilnumber = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_refundinfo_tv_oilnumber, "field 'tvOilnumber'", TextView.class);
    target.tvOilname = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_refundinfo_tv_oilname, "field 'tvOilname'", TextView.class);
    target.tvSitename = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_refundinfo_tv_sitename, "field 'tvSitename'", TextView.class);
    target.tvLiquidunit = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_refundinfo_tv_liquidunit, "field 'tvLiquidunit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_refundinfo_tv_price, "field 'tvPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_refundinfo_tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_refundinfo_tv_remark, "field 'tvRemark'", TextView.class);
    target.viewStepWait = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_step_wait, "field 'viewStepWait'", ViewSetp.class);
    target.viewStepSubmit = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_step_submit, "field 'viewStepSubmit'", ViewSetp.class);
    target.tvPaymethod = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_refundinfo_tv_paymethod, "field 'tvPaymethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOilRefundDetail target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binder holds no activity once unbinding
    // has started.
    this.target = null;

    // After this point the activity's view fields are null, and code that still uses them will
    // fail.
    target.tvFundtitle = null;
    target.viewFundmoney = null;
    target.tvTransactionnumber = null;
    target.tvTime = null;
    target.tvOilnumber = null;
    target.tvOilname = null;
    target.tvSitename = null;
    target.tvLiquidunit = null;
    target.tvPrice = null;
    target.tvDiscount = null;
    target.tvRemark = null;
    target.viewStepWait = null;
    target.viewStepSubmit = null;
    target.tvPaymethod = null;
  }
}
