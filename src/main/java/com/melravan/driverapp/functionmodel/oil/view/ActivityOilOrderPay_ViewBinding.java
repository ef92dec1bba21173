/*
 * Wires the order-payment screen's views to its fields and its confirm button's click to
 * onViewClicked, then undoes all of it. The constructor looks up each view by id under a root
 * view, casts it to the field's type and stores it straight into the activity's public fields.
 * unbind nulls those same fields and detaches the click listener. Construction needs the layout to
 * be in place, since every lookup requires its view to exist, and unbind may run only once per
 * instance.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.ViewLeftTextAndRightText;

public class ActivityOilOrderPay_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public ActivityOilOrderPay target;

    /**
     * Kept apart from the activity's field so unbind can still reach the button to clear its
     * listener after the activity's field is nulled.
     */
    public View btnPaycomfirmView;

    @UiThread
    public ActivityOilOrderPay_ViewBinding(ActivityOilOrderPay target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityOilOrderPay_ViewBinding(final ActivityOilOrderPay target, View source) {
        this.target = target;

        View view;
        // A missing id makes the required lookup throw, and the description string names the field
        // and method in the message.
        view = Utils.findRequiredView(source, R.id.activity_oilorderpay_btn_paycomfirm, "field 'btnPaycomfirm' and method 'onViewClicked'");
        target.btnPaycomfirm = Utils.castView(view, R.id.activity_oilorderpay_btn_paycomfirm, "field 'btnPaycomfirm'", Button.class);
        btnPaycomfirmView = view;
        // The debouncing listener collapses rapid repeated taps, so a quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.viewSitename = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpay_sitename, "field 'viewSitename'", ViewLeftTextAndRightText.class);
        target.viewFueltype = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpay_fueltype, "field 'viewFueltype'", ViewLeftTextAndRightText.class);
        target.viewPlate = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpay_plate, "field 'viewPlate'", ViewLeftTextAndRightText.class);
        target.viewPrice = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpay_price, "field 'viewPrice'", ViewLeftTextAndRightText.class);
        target.viewOilnum = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpay_oilnum, "field 'viewOilnum'", ViewLeftTextAndRightText.class);
        target.viewTotlapay = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpay_totlapay, "field 'viewTotlapay'", ViewLeftTextAndRightText.class);
        target.viewTotladiscount = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpay_totladiscount, "field 'viewTotladiscount'", ViewLeftTextAndRightText.class);
        target.viewOrderdeductionmoney = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpay_orderdeductionmoney, "field 'viewOrderdeductionmoney'", ViewLeftTextAndRightText.class);
        target.viewNeedpay = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpay_needpay, "field 'viewNeedpay'", ViewLeftTextAndRightText.class);
        target.rclvPayway = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpay_paywayrclv, "field 'rclvPayway'", RecyclerView.class);
        target.tvPayway = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpay_payway, "field 'tvPayway'", TextView.class);
        // The divider line is kept as a plain View, so no cast is applied.
        target.payWayLine = Utils.findRequiredView(source, R.id.activity_oilorderpay_payway_line, "field 'payWayLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityOilOrderPay target = this.target;
        // Reading the field into a local before clearing it lets the rest of the method use the
        // activity while this instance already counts as unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnPaycomfirm = null;
        target.viewSitename = null;
        target.viewFueltype = null;
        target.viewPlate = null;
        target.viewPrice = null;
        target.viewOilnum = null;
        target.viewTotlapay = null;
        target.viewTotladiscount = null;
        target.viewOrderdeductionmoney = null;
        target.viewNeedpay = null;
        target.rclvPayway = null;
        target.tvPayway = null;
        target.payWayLine = null;

        // Removing the listener drops the anonymous class's captured reference to the activity, so
        // the button no longer keeps the activity reachable.
        btnPaycomfirmView.setOnClickListener(null);
        btnPaycomfirmView = null;
    }
}
