/*
 * Finds the requirement screen's five views under a source view and assigns them to the activity's
 * fields. It sets no click handling, because the close icon's listener is set in the activity
 * itself. unbind nulls the fields and marks the binding cleared.
 */
package com.melravan.driverapp.functionmodel.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityIDCardRequired_ViewBinding implements Unbinder {
    public ActivityIDCardRequired target;

    @UiThread
    public ActivityIDCardRequired_ViewBinding(ActivityIDCardRequired target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityIDCardRequired_ViewBinding(ActivityIDCardRequired target, View source) {
        this.target = target;

        target.layoutHorzontalcommonTitleClBack = Utils.findRequiredViewAsType(source, R.id.layout_horzontalcommon_title_cl_back, "field 'layoutHorzontalcommonTitleClBack'", ConstraintLayout.class);
        target.tvIdCardOrientation = Utils.findRequiredViewAsType(source, R.id.tvIdCardOrientation, "field 'tvIdCardOrientation'", TextView.class);
        target.tvTipRequired = Utils.findRequiredViewAsType(source, R.id.tvTipRequired, "field 'tvTipRequired'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityIDCardRequired target = this.target;
        // Nulling target first means a second unbind throws instead of silently repeating.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.layoutHorzontalcommonTitleClBack = null;
        target.tvIdCardOrientation = null;
        target.tvTipRequired = null;
        target.imgClose = null;
        target.imgType = null;
    }
}
