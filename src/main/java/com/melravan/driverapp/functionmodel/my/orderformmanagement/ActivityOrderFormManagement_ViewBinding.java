/*
 * Binds ActivityOrderFormManagement's ViewPager and overlay view from a root view, throwing if
 * either id is missing or the pager has the wrong type. unbind clears both fields, and since no
 * click handlers are bound there are no listeners to remove.
 */
package com.melravan.driverapp.functionmodel.my.orderformmanagement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityOrderFormManagement_ViewBinding implements Unbinder {
    public ActivityOrderFormManagement target;

    @UiThread
    public ActivityOrderFormManagement_ViewBinding(ActivityOrderFormManagement activityOrderFormManagement) {
        this(activityOrderFormManagement, activityOrderFormManagement.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityOrderFormManagement target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.alphaView = null;
    }

    @UiThread
    public ActivityOrderFormManagement_ViewBinding(ActivityOrderFormManagement target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.alphaView = Utils.findRequiredView(source, R.id.alphaView, "field 'alphaView'");
    }
}
