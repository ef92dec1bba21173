/*
 * Binds PopOrderSelectState's rclv field to the view with the matching id and clears it again on
 * unbind.
 */
package com.melravan.driverapp.functionmodel.orderform.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class PopOrderSelectState_ViewBinding implements Unbinder {
    public PopOrderSelectState target;

    @UiThread
    public PopOrderSelectState_ViewBinding(PopOrderSelectState target) {
        // The popup is itself a View, so it serves as its own search root.
        this(target, target);
    }

    @UiThread
    public PopOrderSelectState_ViewBinding(PopOrderSelectState target, View source) {
        this.target = target;

        target.rclv = Utils.findRequiredViewAsType(source, R.id.pop_orderselectstate_rclv, "field 'rclv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopOrderSelectState target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeat unbind throw at the check above.
        this.target = null;

        target.rclv = null;
    }
}
