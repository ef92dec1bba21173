/*
 * Finds ActivityPdf's web view and root layout by id and assigns them to its fields, then clears
 * both fields again in unbind.
 */
package com.melravan.driverapp.functionmodel.pdf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.thirdpartymodule.tencent.X5WebView;

public class ActivityPdf_ViewBinding implements Unbinder {
    public ActivityPdf target;

    @UiThread
    public ActivityPdf_ViewBinding(ActivityPdf target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityPdf_ViewBinding(ActivityPdf target, View source) {
        this.target = target;

        target.x5webview = Utils.findRequiredViewAsType(source, R.id.activity_pdf_x5webview, "field 'x5webview'", X5WebView.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.activity_pdf_cl_root, "field 'clRoot'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityPdf target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.x5webview = null;
        target.clRoot = null;
    }
}
