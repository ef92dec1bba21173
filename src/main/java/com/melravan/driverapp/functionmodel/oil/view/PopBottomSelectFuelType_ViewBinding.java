/*
 * Binds the popup's single RecyclerView field and clears it on unbind. The one-argument
 * constructor searches the popup itself. A missing or mistyped view throws, and so does a second
 * unbind, because the first one nulls target.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class PopBottomSelectFuelType_ViewBinding implements Unbinder {
    public PopBottomSelectFuelType target;

    @UiThread
    public PopBottomSelectFuelType_ViewBinding(PopBottomSelectFuelType type) {
        this(type, type);
    }

    @UiThread
    public PopBottomSelectFuelType_ViewBinding(PopBottomSelectFuelType target, View source) {
        this.target = target;

        target.rclv = Utils.findRequiredViewAsType(source, R.id.popbottomselectfueltype_rclv, "field 'rclv'", RecyclerView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        PopBottomSelectFuelType target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rclv = null;
    }
}
