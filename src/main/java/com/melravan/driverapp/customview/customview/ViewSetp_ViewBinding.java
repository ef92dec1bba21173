/*
 * Assigns the six fields of a ViewSetp from a source view by id, and nulls them on unbind. The two
 * connector lines are looked up as plain Views, so any view type fits those ids. The logo must be
 * an ImageView and the three texts must be TextViews, or the lookup throws naming the field.
 */
package com.melravan.driverapp.customview.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ViewSetp_ViewBinding implements Unbinder {

    public ViewSetp target;

    @UiThread
    public ViewSetp_ViewBinding(ViewSetp target) {
        // The view serves as its own lookup root.
        this(target, target);
    }

    @UiThread
    public ViewSetp_ViewBinding(ViewSetp target, View source) {
        this.target = target;
        
        target.topLine= Utils.findRequiredView(source, R.id.view_step_topline, "field 'topLine'");

        target.ivLogo= Utils.findRequiredViewAsType(source, R.id.view_step_iv_logo, "field 'ivLogo'", ImageView.class);

        target.bottomLine= Utils.findRequiredView(source, R.id.view_step_bottomline, "field 'bottomLine'");

        target.tvTitle= Utils.findRequiredViewAsType(source, R.id.view_step_tv_title, "field 'tvTitle'", TextView.class);

        target.tvReason= Utils.findRequiredViewAsType(source, R.id.view_step_tv_reason, "field 'tvReason'", TextView.class);

        target.tvTime= Utils.findRequiredViewAsType(source, R.id.view_step_tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewSetp target = this.target;
        // target is cleared before the fields, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, ViewSetp's setters, which have no null checks, throw if called.
        target.topLine = null;

        target.ivLogo = null;

        target.bottomLine = null;

        target.tvTitle = null;

        target.tvReason = null;

        target.tvTime = null;
    }
}
