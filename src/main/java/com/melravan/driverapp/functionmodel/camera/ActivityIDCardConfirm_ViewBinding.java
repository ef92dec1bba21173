/*
 * Binds the ID card confirm screen. imgType becomes a field, while retake, use and zoom get no
 * fields, only debounced click listeners that all call onViewClicked with the clicked view, which
 * switches on its id. Each of the three views is kept here so unbind can detach its listener.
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

public class ActivityIDCardConfirm_ViewBinding implements Unbinder {
    public ActivityIDCardConfirm target;

    public View tvClickZoomView;
    public View btnUseView;
    public View btnReTakeView;

    @UiThread
    public ActivityIDCardConfirm_ViewBinding(ActivityIDCardConfirm target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityIDCardConfirm_ViewBinding(final ActivityIDCardConfirm target, View source) {
        this.target = target;

        View view;
        target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
        // The view must exist in the layout or an exception is thrown; the message names only the
        // method because no field is bound.
        view = Utils.findRequiredView(source, R.id.tvClickZoom, "method 'onViewClicked'");
        tvClickZoomView = view;
        // Debouncing drops repeat taps that arrive before the first is handled, so a quick double
        // tap produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUse, "method 'onViewClicked'");
        btnUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReTake, "method 'onViewClicked'");
        btnReTakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityIDCardConfirm target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw. The three listeners are then removed
        // so the views no longer reference the activity.
        this.target = null;
        target.imgType = null;
        tvClickZoomView.setOnClickListener(null);
        tvClickZoomView = null;
        btnUseView.setOnClickListener(null);
        btnUseView = null;
        btnReTakeView.setOnClickListener(null);
        btnReTakeView = null;
    }
}
