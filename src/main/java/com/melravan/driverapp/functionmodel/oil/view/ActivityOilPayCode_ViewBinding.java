/*
 * Binds and unbinds the two views of the pay-code screen. The constructor looks each one up by id
 * under a root view and stores it, typed, in the activity's public fields, and unbind clears them.
 * No listeners are attached, so unbinding only nulls fields, and calling unbind a second time
 * throws.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityOilPayCode_ViewBinding implements Unbinder {
    public ActivityOilPayCode target;

    @UiThread
    public ActivityOilPayCode_ViewBinding(ActivityOilPayCode target) {
        // The window's decor view is the lookup root, so the layout must be inflated first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityOilPayCode_ViewBinding(ActivityOilPayCode target, View source) {
        this.target = target;

        target.tvAvailableBalanceContent = Utils.findRequiredViewAsType(source, R.id.activity_oilpaycode_tv_available_balance_content, "field 'tvAvailableBalanceContent'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.activity_oilpaycode_iv_qrcode, "field 'ivQrcode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityOilPayCode target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAvailableBalanceContent = null;
        target.ivQrcode = null;
    }
}
