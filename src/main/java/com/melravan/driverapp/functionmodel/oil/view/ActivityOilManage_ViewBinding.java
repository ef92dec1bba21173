/*
 * Binds ActivityOilManage's three TextViews, two Buttons and shade view, and sends both button
 * clicks to onViewClicked through debouncing listeners. The two button views are also kept in
 * oilingView and rechargeView, so unbind can remove their click listeners after clearing the
 * target's fields. Calling unbind on a binding that is already cleared throws
 * IllegalStateException.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityOilManage_ViewBinding implements Unbinder {

    public ActivityOilManage target;

    /**
     * The button views are kept here only so unbind can detach their listeners.
     */
    public View oilingView;
    public View rechargeView;

    @UiThread
    public ActivityOilManage_ViewBinding(ActivityOilManage target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityOilManage_ViewBinding(ActivityOilManage target, View source) {
        this.target = target;

        // One local variable is reused for both buttons: it fills the field and then receives the
        // click listener.
        View view;
        target.tvAccountbalancescontent = Utils.findRequiredViewAsType(source, R.id.activity_oilmanage_tv_accountbalancescontent, "field 'tvAccountbalancescontent'", TextView.class);
        target.tvFrozenamountcontent = Utils.findRequiredViewAsType(source, R.id.activity_oilmanage_cl_amountdetail_tv_frozenamountcontent, "field 'tvFrozenamountcontent'", TextView.class);
        target.tvAvailableamountcontent = Utils.findRequiredViewAsType(source, R.id.activity_oilmanage_cl_amountdetail_tv_availableamountcontent, "field 'tvAvailableamountcontent'", TextView.class);
        // findRequiredView returns a plain View; castView then checks that it is a Button before
        // it is assigned to the field.
        view = Utils.findRequiredView(source, R.id.activity_oilmanage_btn_oiling, "field 'btnOiling' and method 'onViewClicked'");
        target.btnOiling = Utils.castView(view, R.id.activity_oilmanage_btn_oiling, "field 'btnOiling'", Button.class);
        oilingView = view;
        // Passes the clicked view to onViewClicked, whose switch on the view ID decides which
        // screen opens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_oilmanage_btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
        target.btnRecharge = Utils.castView(view, R.id.activity_oilmanage_btn_recharge, "field 'btnRecharge'", Button.class);
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field is a plain View, so no cast is needed.
        target.alphaView = Utils.findRequiredView(source, R.id.activity_oilmanage_alphaview, "field 'alphaView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityOilManage target = this.target;
        // A second unbind fails here because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccountbalancescontent = null;
        target.tvFrozenamountcontent = null;
        target.tvAvailableamountcontent = null;
        target.btnOiling = null;
        target.btnRecharge = null;
        target.alphaView = null;

        // The anonymous listeners captured target, so removing them drops the last references this
        // binding holds to the activity.
        oilingView.setOnClickListener(null);
        oilingView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}
