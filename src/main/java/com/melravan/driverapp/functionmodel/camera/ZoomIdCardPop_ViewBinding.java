/*
 * Connects ZoomIdCardPop's annotated view fields and its click handler to views found under a
 * source view, and undoes that in unbind. The one-argument constructor uses the popup itself as
 * the source. unbind can run only once, because it clears target and a second call then throws.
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

public class ZoomIdCardPop_ViewBinding implements Unbinder {
    public ZoomIdCardPop target;

    public View imgCloseView;

    @UiThread
    public ZoomIdCardPop_ViewBinding(ZoomIdCardPop target) {
        this(target, target);
    }

    @UiThread
    public ZoomIdCardPop_ViewBinding(final ZoomIdCardPop target, View source) {
        this.target = target;

        target.imgIdCard = Utils.findRequiredViewAsType(source, R.id.imgIdCard, "field 'imgIdCard'", ImageView.class);
        // The close view is looked up once and cast for the field, and it is also kept in
        // imgCloseView so that unbind can detach its listener later.
        View view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // The debouncing listener forwards taps to onViewClicked, which dismisses the popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ZoomIdCardPop target = this.target;
        if (target == null) {
            // A cleared target means unbind already ran, and the binding cannot be reused.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgIdCard = null;
        target.imgClose = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
