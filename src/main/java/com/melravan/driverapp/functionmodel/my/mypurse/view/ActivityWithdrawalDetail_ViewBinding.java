/*
 * Wires ActivityWithdrawalDetail's annotated view fields and its complete-button handler from a
 * root view, and undoes that wiring in unbind. Each lookup throws if its id is absent, naming the
 * field or method in the message. The complete button gets a debounced listener that calls
 * onViewClicked. unbind can run only once: it nulls the target first, then clears every field and
 * detaches the listener.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityWithdrawalDetail_ViewBinding implements Unbinder {
    public ActivityWithdrawalDetail target;

    public View btnComplete;

    @UiThread
    public ActivityWithdrawalDetail_ViewBinding(ActivityWithdrawalDetail activityWithdrawalDetail) {
        // Uses the window's decor view so lookups cover the whole activity layout.
        this(activityWithdrawalDetail, activityWithdrawalDetail.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityWithdrawalDetail target = this.target;
        // A second unbind fails fast because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line1 = null;
        target.imgProgressHasArrived = null;
        target.tvApplyTime = null;
        target.tvWithDrawAccount = null;
        target.tvWithDrawMoney = null;

        // Removing the listener drops the anonymous listener's reference to the activity before
        // the view reference itself is cleared.
        btnComplete.setOnClickListener(null);
        btnComplete = null;
    }

    @UiThread
    public ActivityWithdrawalDetail_ViewBinding(ActivityWithdrawalDetail target, View source) {
        this.target = target;

        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.imgProgressHasArrived = Utils.findRequiredViewAsType(source, R.id.imgProgress_HasArrived, "field 'imgProgressHasArrived'", ImageView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
        target.tvWithDrawAccount = Utils.findRequiredViewAsType(source, R.id.tvWithDrawAccount, "field 'tvWithDrawAccount'", TextView.class);
        target.tvWithDrawMoney = Utils.findRequiredViewAsType(source, R.id.tvWithDrawMoney, "field 'tvWithDrawMoney'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnComplete, "method 'onViewClicked'");
        // Kept only so unbind can detach the listener; the activity has no field for this button.
        btnComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }
}
