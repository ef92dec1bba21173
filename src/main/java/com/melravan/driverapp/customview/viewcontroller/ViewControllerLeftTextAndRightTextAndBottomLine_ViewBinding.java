/*
 * Binds the row's two text views and its divider to their ids and clears them on unbind, which may
 * run only once.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ViewControllerLeftTextAndRightTextAndBottomLine_ViewBinding implements Unbinder {
    public ViewControllerLeftTextAndRightTextAndBottomLine target;

    @UiThread
    public ViewControllerLeftTextAndRightTextAndBottomLine_ViewBinding(ViewControllerLeftTextAndRightTextAndBottomLine target) {
        // Uses the target view as the source, so the lookups search its own hierarchy.
        this(target, target);
    }

    @UiThread
    public ViewControllerLeftTextAndRightTextAndBottomLine_ViewBinding(ViewControllerLeftTextAndRightTextAndBottomLine target, View source) {
        this.target = target;

        // A lookup throws with the quoted field name if the id is missing or the view is not a
        // TextView.
        target.tvLeft = Utils.findRequiredViewAsType(source,
                R.id.viewcontroller_lefttextandrighttextandbottomline_tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source,
                R.id.viewcontroller_lefttextandrighttextandbottomline_tv_right, "field 'tvRight'", TextView.class);
        // The divider is declared as a plain View, so no type cast is checked.
        target.viewLine = Utils.findRequiredView(source,
                R.id.viewcontroller_lefttextandrighttextandbottomline_view_line, "field 'viewLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewControllerLeftTextAndRightTextAndBottomLine target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.tvLeft = null;
        target.tvRight = null;
        target.viewLine = null;
    }
}
