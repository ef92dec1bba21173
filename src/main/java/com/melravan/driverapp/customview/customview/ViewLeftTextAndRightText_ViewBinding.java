/*
 * Assigns tvLeft and tvRight of a ViewLeftTextAndRightText from a source view by id, and nulls
 * them on unbind. Each lookup throws, naming the field, when an id is missing or the view is not a
 * TextView.
 */
package com.melravan.driverapp.customview.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ViewLeftTextAndRightText_ViewBinding implements Unbinder {

    public ViewLeftTextAndRightText target;

    @UiThread
    public ViewLeftTextAndRightText_ViewBinding(ViewLeftTextAndRightText target) {
        // The view serves as its own lookup root.
        this(target, target);
    }

    @UiThread
    public ViewLeftTextAndRightText_ViewBinding(ViewLeftTextAndRightText target, View source) {
        this.target = target;
        
        target.tvLeft= Utils.findRequiredViewAsType(source, R.id.view_lefttext_and_righttext_left, "field 'tvLeft'", TextView.class);

        target.tvRight= Utils.findRequiredViewAsType(source, R.id.view_lefttext_and_righttext_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewLeftTextAndRightText target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;

        target.tvRight = null;
    }
}
