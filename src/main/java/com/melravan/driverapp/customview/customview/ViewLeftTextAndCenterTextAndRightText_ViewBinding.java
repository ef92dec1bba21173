/*
 * Fills the three TextView fields of a ViewLeftTextAndCenterTextAndRightText by looking up their
 * ids in a source view, and clears them again on unbind. Each lookup throws if the id is missing
 * or the view is not a TextView, with the field name in the message.
 */
package com.melravan.driverapp.customview.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ViewLeftTextAndCenterTextAndRightText_ViewBinding implements Unbinder {

    public ViewLeftTextAndCenterTextAndRightText target;

    @UiThread
    public ViewLeftTextAndCenterTextAndRightText_ViewBinding(ViewLeftTextAndCenterTextAndRightText target) {
        // Uses the target view itself as the search root.
        this(target, target);
    }

    @UiThread
    public ViewLeftTextAndCenterTextAndRightText_ViewBinding(ViewLeftTextAndCenterTextAndRightText target, View source) {
        this.target = target;
        
        target.tvLeft= Utils.findRequiredViewAsType(source, R.id.view_lefttext_and_centertext_and_righttext_left, "field 'tvLeft'", TextView.class);

        target.tvCenter= Utils.findRequiredViewAsType(source, R.id.view_lefttext_and_centertext_and_righttext_center, "field 'tvCenter'", TextView.class);

        target.tvRight= Utils.findRequiredViewAsType(source, R.id.view_lefttext_and_centertext_and_righttext_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewLeftTextAndCenterTextAndRightText target = this.target;
        // target is cleared before the fields, so a second unbind finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, the owner's null guards turn its setters into no-ops.
        target.tvLeft = null;

        target.tvCenter = null;

        target.tvRight = null;
    }
}
