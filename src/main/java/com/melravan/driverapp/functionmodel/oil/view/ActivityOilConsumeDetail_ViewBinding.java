/*
 * Binds the twelve TextView fields of ActivityOilConsumeDetail to views in its layout, and later
 * releases them. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor looks up each ID in the given source, casts the result to TextView and assigns it to
 * the matching field on the target. unbind drops its target reference first and then nulls every
 * field it set, so a second call throws.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityOilConsumeDetail_ViewBinding implements Unbinder {

    /**
     * A null value marks the bindings as already released; unbind relies on this to reject a
     * second call.
     */
    public ActivityOilConsumeDetail target;

    @UiThread
    public ActivityOilConsumeDetail_ViewBinding(ActivityOilConsumeDetail target) {
        // The decor view holds the whole window content, so every ID in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityOilConsumeDetail_ViewBinding(ActivityOilConsumeDetail target, View source) {
        this.target = target;

        // Each lookup is a required one, so the ID must exist under source. The quoted text names
        // the field in the error raised when a lookup fails.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.activity_oilconsumedetail_cl_consume_tv_money, "field 'tvMoney'", TextView.class);
        target.tvTransactionnumber = Utils.findRequiredViewAsType(source, R.id.activity_oilconsumedetail_cl_detail_tv_transactionnumber, "field 'tvTransactionnumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_oilconsumedetail_cl_detail_tv_time, "field 'tvTime'", TextView.class);
        target.tvOilnumber = Utils.findRequiredViewAsType(source, R.id.activity_oilconsumedetail_cl_detail_tv_oilnumber, "field 'tvOilnumber'", TextView.class);
        target.tvOilname = Utils.findRequiredViewAsType(source, R.id.activity_oilconsumedetail_cl_detail_tv_oilname, "field 'tvOilname'", TextView.class);
        target.tvSitename = Utils.findRequiredViewAsType(source, R.id.activity_oilconsumedetail_cl_detail_tv_sitename, "field 'tvSitename'", TextView.class);
        target.tvLiquidunit = Utils.findRequiredViewAsType(source, R.id.activity_oilconsumedetail_cl_detail_tv_liquidunit, "field 'tvLiquidunit'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activity_oilconsumedetail_cl_detail_tv_price, "field 'tvPrice'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.activity_oilconsumedetail_cl_detail_tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.activity_oilconsumedetail_cl_detail_tv_remark, "field 'tvRemark'", TextView.class);
        target.tvPaymentchannel = Utils.findRequiredViewAsType(source, R.id.activity_oilconsumedetail_cl_detail_tv_paymentchannel, "field 'tvPaymentchannel'", TextView.class);
        target.tvMoneystatus = Utils.findRequiredViewAsType(source, R.id.activity_oilconsumedetail_cl_consume_tv_moneystatus, "field 'tvMoneystatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityOilConsumeDetail target = this.target;
        // Fails fast on a double unbind rather than nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset; the local copy still gives access to the activity
        // for the lines below.
        this.target = null;

        // Nulling the fields means the activity no longer holds references to these views after
        // unbind.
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
        target.tvPaymentchannel = null;
        target.tvMoneystatus = null;
    }
}
