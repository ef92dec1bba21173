/*
 * Finds the portrait viewer's four views under a source view and assigns them to the activity's
 * fields. No click listeners are set here, because the activity attaches its own in code, so
 * unbind only has to null the fields and mark the binding cleared.
 */
package com.melravan.driverapp.functionmodel.camera;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.melravan.driverapp.R;

public class ActivityFullScreenLookPhoto_ViewBinding implements Unbinder {
    public ActivityFullScreenLookPhoto target;

    @UiThread
    public ActivityFullScreenLookPhoto_ViewBinding(ActivityFullScreenLookPhoto target) {
        // Searches the window's decor view, so the activity layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityFullScreenLookPhoto_ViewBinding(ActivityFullScreenLookPhoto target, View source) {
        this.target = target;

        target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
        target.imgRotateLeft = Utils.findRequiredViewAsType(source, R.id.imgRotateLeft, "field 'imgRotateLeft'", ImageButton.class);
        target.imgRotateRight = Utils.findRequiredViewAsType(source, R.id.imgRotateRight, "field 'imgRotateRight'", ImageButton.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityFullScreenLookPhoto target = this.target;
        // A second unbind throws because target is nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.photoView = null;
        target.imgRotateLeft = null;
        target.imgRotateRight = null;
        target.tvReset = null;
    }
}
