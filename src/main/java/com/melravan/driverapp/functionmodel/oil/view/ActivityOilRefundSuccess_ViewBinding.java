/*
 * Looks up fifteen views in the refund-success screen's layout and stores them in the activity's
 * fields, then clears them again in unbind. The one-argument constructor uses the activity's
 * window decor view as the root for every lookup; the two-argument one searches any given root
 * view. Every lookup is required, so a missing id or a view of the wrong type throws while the
 * binding is being built. unbind works once; a second call throws.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.ViewSetp;

public class ActivityOilRefundSuccess_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it back to null, and that null is how a
     * repeated unbind is detected.
     */
    public ActivityOilRefundSuccess target;

    @UiThread
    public ActivityOilRefundSuccess_ViewBinding(ActivityOilRefundSuccess target) {
        // The decor view is the search root, so the activity's content view must already be set
        // when this runs; otherwise every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityOilRefundSuccess_ViewBinding(ActivityOilRefundSuccess target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // requested class. The quoted text names the field in that error.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.activity_oilrefundsuccess_cl_top_tv_money, "field 'tvMoney'", TextView.class);
        target.tvTransactionnumber = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_transactionnumber, "field 'tvTransactionnumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_time, "field 'tvTime'", TextView.class);
        target.tvOilnumber = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_oilnumber, "field 'tvOilnumber'", TextView.class);
        target.tvOilname = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_oilname, "field 'tvOilname'", TextView.class);
        target.tvSitename = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_sitename, "field 'tvSitename'", TextView.class);
        target.tvLiquidunit = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_liquidunit, "field 'tvLiquidunit'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_price, "field 'tvPrice'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_remark, "field 'tvRemark'", TextView.class);
        // The three step views are bound as the app's ViewSetp type, so the layout must use that
        // class for these ids. The submit step's id has a different prefix from the other two.
        target.viewStepSuccess = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetailsuccess_cl_step_success, "field 'viewStepSuccess'", ViewSetp.class);
        target.viewStepWait = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetailsuccess_cl_step_wait, "field 'viewStepWait'", ViewSetp.class);
        target.viewStepSubmit = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetail_cl_step_submit, "field 'viewStepSubmit'", ViewSetp.class);
        target.tvPaymethod = Utils.findRequiredViewAsType(source, R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_paymethod, "field 'tvPaymethod'", TextView.class);
        target.tvMoneystatus = Utils.findRequiredViewAsType(source, R.id.activity_oilrefundsuccess_cl_top_tv_moneystatus, "field 'tvMoneystatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityOilRefundSuccess target = this.target;
        // A null target means unbind has already run, so clearing twice fails here instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the guard above.
        this.target = null;

        // Dropping every view reference lets the layout be released even while something still
        // holds the activity object.
        target.tvMoney = null;
        target.tvTransactionnumber = null;
        target.tvTime = null;
        target.tvOilnumber = null;
        target.tvOilname = null;
        target.tvSitename = null;
        target.tvLiquidunit = null;
        target.tvPrice = null;
        target.tvDiscount = null;
        target.tvRemark = null;
        target.viewStepSuccess = null;
        target.viewStepWait = null;
        target.viewStepSubmit = null;
        target.tvPaymethod = null;
        target.tvMoneystatus = null;
    }
}
