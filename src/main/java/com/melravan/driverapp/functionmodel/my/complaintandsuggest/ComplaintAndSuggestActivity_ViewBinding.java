/*
 * Writes the ViewPager from the activity's layout into ComplaintAndSuggestActivity.viewPager and
 * sets it back to null on unbind. The one-argument form searches the window's decor view, so the
 * content view must be set first. A missing id fails at once.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ComplaintAndSuggestActivity_ViewBinding implements Unbinder {
    public ComplaintAndSuggestActivity target;

    @UiThread
    public ComplaintAndSuggestActivity_ViewBinding(ComplaintAndSuggestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintAndSuggestActivity_ViewBinding(ComplaintAndSuggestActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ComplaintAndSuggestActivity target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind throws instead of running again.
        this.target = null;
        target.viewPager = null;

    }
}
