/*
 * Connects FragmentOrderForm's rclv and srLayout fields to the views with the matching ids inside
 * the given root view, and clears them again on unbind.
 */
package com.melravan.driverapp.functionmodel.orderform.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentOrderForm_ViewBinding implements Unbinder {
    public FragmentOrderForm target;

    @UiThread
    public FragmentOrderForm_ViewBinding(FragmentOrderForm target, View source) {
        this.target = target;

        // Each lookup is required, so a missing view or one of the wrong type makes construction
        // fail instead of leaving the field null.
        target.rclv = Utils.findRequiredViewAsType(source, R.id.fragment_orderform_rclv, "field 'rclv'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.fragment_orderform_srlayout, "field 'srLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentOrderForm target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, so a second unbind hits the check above and
        // throws.
        this.target = null;

        target.rclv = null;
        target.srLayout = null;
    }
}
