/*
 * Writes the popup's root layout and plate entry view into the PlatePops fields from the inflated
 * content, and sets them back to null on unbind. Each lookup fails at once if its id is missing
 * from the layout.
 */
package com.melravan.driverapp.functionmodel.my.carmanagement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.ViewEnterLicensePlateNumber;

public class PlatePops_ViewBinding implements Unbinder {
    public PlatePops target;

    @UiThread
    public PlatePops_ViewBinding(PlatePops target, View source) {
        this.target = target;

        target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
        target.plateNumberView = Utils.findRequiredViewAsType(source, R.id.plateNumberView, "field 'plateNumberView'", ViewEnterLicensePlateNumber.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call finds target null and throws. Nothing here has a listener to detach.
        PlatePops target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llRootView = null;
        target.plateNumberView = null;

    }
}
