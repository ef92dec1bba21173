/*
 * Binds the province-selection fragment's grid into its rclv field from the supplied root view;
 * unbind clears the field and may run only once.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class FragmentOilSelectProvinceAdress_ViewBinding implements Unbinder {
    public FragmentOilSelectProvinceAdress target;

    @UiThread
    public FragmentOilSelectProvinceAdress_ViewBinding(FragmentOilSelectProvinceAdress target, View source) {
        this.target = target;

        // Uses the same view ID as the city fragment, since both inflate fragment_oilselectadress;
        // throws if the view is missing or is not a RecyclerView.
        target.rclv = Utils.findRequiredViewAsType(source, R.id.fragment_oilselectadress_rclv, "field 'rclv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentOilSelectProvinceAdress target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.rclv = null;
    }
}
