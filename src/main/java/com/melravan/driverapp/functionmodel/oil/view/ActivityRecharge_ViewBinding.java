/*
 * Binds the recharge screen's views into ActivityRecharge fields by resource ID and wires up click
 * handling. The constructor looks up each required view and casts it into the target's field. For
 * the delete icon, the recharge button and the money container, it also keeps the raw view and
 * attaches a debouncing listener that forwards to target.onViewClicked. unbind may run only once:
 * it nulls the target's fields, removes those three listeners and drops the kept views, and a
 * second call throws.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityRecharge_ViewBinding implements Unbinder {
    public ActivityRecharge target;
    /**
     * Raw views are held here, apart from the target's typed fields, so unbind can still remove
     * their listeners after it clears the target.
     */
    public View ivDeleteView;
    public View btnRechargeView;
    public View clMoneyView;

    @UiThread
    public ActivityRecharge_ViewBinding(ActivityRecharge target) {
        // Uses the window's decor view as the search root, so every required view must already be
        // in the activity's inflated layout or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityRecharge_ViewBinding(final ActivityRecharge target, View source) {
        this.target = target;

        // The description string only feeds the exception message thrown when no view with this ID
        // exists.
        View view = Utils.findRequiredView(source, R.id.activity_recharge_cl_recharge_iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.activity_recharge_cl_recharge_iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        // The debouncing listener ignores a click that comes too soon after another, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners share one handler and pass it the clicked view, so
                // onViewClicked must tell them apart by the view's ID.
                target.onViewClicked(v);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.activity_recharge_cl_recharge_tv_tip, "field 'tvTip'", TextView.class);
        target.rclv = Utils.findRequiredViewAsType(source, R.id.activity_recharge_cl_recharge_rclv, "field 'rclv'", RecyclerView.class);
        View view1 = Utils.findRequiredView(source, R.id.activity_recharge_cl_recharge_btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
        target.btnRecharge = Utils.castView(view1, R.id.activity_recharge_cl_recharge_btn_recharge, "field 'btnRecharge'", Button.class);
        btnRechargeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSumofmoney = Utils.findRequiredViewAsType(source, R.id.activity_recharge_cl_recharge_et_sumofmoney, "field 'etSumofmoney'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.activity_recharge_cl_recharge_cl_money, "field 'clMoney' and method 'onViewClicked'");
        target.clMoney = Utils.castView(view2, R.id.activity_recharge_cl_recharge_cl_money, "field 'clMoney'", ConstraintLayout.class);
        clMoneyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });    }



    @Override
    @CallSuper
    public void unbind() {
        ActivityRecharge target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else is what makes a repeated unbind hit the exception
        // above.
        this.target = null;

        target.ivDelete = null;
        target.tvTip = null;
        target.rclv = null;
        target.btnRecharge = null;
        target.etSumofmoney = null;
        target.clMoney = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer reference the activity.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        btnRechargeView.setOnClickListener(null);
        btnRechargeView = null;
        clMoneyView.setOnClickListener(null);
        clMoneyView = null;
    }
}
