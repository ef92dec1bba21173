/*
 * Binds the city-selection fragment's grid into its rclv field from the supplied root view and
 * clears that field again on unbind.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class FragmentOilSelectCityAdress_ViewBinding implements Unbinder {
    public FragmentOilSelectCityAdress target;

    @UiThread
    public FragmentOilSelectCityAdress_ViewBinding(FragmentOilSelectCityAdress target, View source) {
        this.target = target;

        // Throws if the layout has no view with this ID or if that view is not a RecyclerView.
        target.rclv = Utils.findRequiredViewAsType(source, R.id.fragment_oilselectadress_rclv, "field 'rclv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentOilSelectCityAdress target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.rclv = null;
    }
}
