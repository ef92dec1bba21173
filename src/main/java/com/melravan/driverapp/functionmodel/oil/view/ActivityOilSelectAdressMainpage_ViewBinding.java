/*
 * Binds the address picker's tab strip and view pager into ActivityOilSelectAdressMainpage's
 * fields, searching the window's decor view when only the activity is given. Both lookups are
 * required and throw on a missing id or a wrong view class. unbind clears both fields once and
 * throws if it is called again.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melravan.driverapp.R;

public class ActivityOilSelectAdressMainpage_ViewBinding implements Unbinder {
    public ActivityOilSelectAdressMainpage target;

    @UiThread
    public ActivityOilSelectAdressMainpage_ViewBinding(ActivityOilSelectAdressMainpage target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityOilSelectAdressMainpage_ViewBinding(ActivityOilSelectAdressMainpage target, View source) {
        this.target = target;

        target.sTab = Utils.findRequiredViewAsType(source, R.id.activity_oilselectadressmainpage_stab, "field 'sTab'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.activity_oilselectadressmainpage_vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityOilSelectAdressMainpage target = this.target;
        // A null target means the bindings were already cleared, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sTab = null;
        target.vp = null;
    }
}
