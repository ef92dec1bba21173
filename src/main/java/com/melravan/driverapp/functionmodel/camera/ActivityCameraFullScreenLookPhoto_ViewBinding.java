/*
 * Binds the landscape photo screen's two image views and wires a debounced click on the finish
 * button to its no-argument onViewClicked. Only the finish button's view is kept as a field,
 * because only it carries a listener that unbind must remove.
 */
package com.melravan.driverapp.functionmodel.camera;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityCameraFullScreenLookPhoto_ViewBinding implements Unbinder {
    public ActivityCameraFullScreenLookPhoto target;

    public View ivFinishView;

    @UiThread
    public ActivityCameraFullScreenLookPhoto_ViewBinding(ActivityCameraFullScreenLookPhoto target) {
        // Views are looked up under the window's decor view, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityCameraFullScreenLookPhoto_ViewBinding(final ActivityCameraFullScreenLookPhoto target, View source) {
        this.target = target;

        View view;
        // The image view needs no click handler, so it is found and typed in one step.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.activity_camerafullscreenlookphoto_iv_img, "field 'ivImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activity_camerafullscreenlookphoto_iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.activity_camerafullscreenlookphoto_iv_finish, "field 'ivFinish'", ImageView.class);
        ivFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityCameraFullScreenLookPhoto target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw.
        this.target = null;
        target.ivImg = null;
        target.ivFinish = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
    }
}
