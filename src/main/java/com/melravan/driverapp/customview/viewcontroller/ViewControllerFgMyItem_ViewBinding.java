/*
 * Connects a ViewControllerFgMyItem's six view fields to the views with matching ids and
 * disconnects them again. The constructor fills every field, and unbind clears them. The
 * constructor must run first, and unbind works only once per binding.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ViewControllerFgMyItem_ViewBinding implements Unbinder {
    public ViewControllerFgMyItem target;

    @UiThread
    public ViewControllerFgMyItem_ViewBinding(ViewControllerFgMyItem target) {
        // With no separate source, the lookups search the target view's own hierarchy.
        this(target, target);
    }

    @UiThread
    public ViewControllerFgMyItem_ViewBinding(ViewControllerFgMyItem target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view has another type, and the
        // quoted field name goes into the message. A layout missing any of these six ids cannot be
        // bound.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fgmy_item_iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fgmy_item_tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightcontent = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fgmy_item_tv_rightcontent, "field 'tvRightcontent'", TextView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fgmy_item_tv_line, "field 'tvLine'", TextView.class);
        target.itemCl = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fgmy_item_cl, "field 'itemCl'", ConstraintLayout.class);
        target.tvTopline = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fgmy_item_tv_topline, "field 'tvTopline'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewControllerFgMyItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind fail at the check above.
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvRightcontent = null;
        target.tvLine = null;
        target.itemCl = null;
        target.tvTopline = null;
    }
}
