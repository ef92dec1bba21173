/*
 * Connects BaseTakeBankCardActivity's bound fields to views in its layout and the shutter button's
 * click to onViewClicked, and unbind undoes both. The one-argument constructor searches the
 * window's decor view. Each lookup is required and typed, so a missing or wrongly typed view fails
 * when binding runs. unbind may run once: it nulls the target's view fields and removes the click
 * listener, and a second call throws.
 */
package com.melravan.driverapp.base;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.RefreshingView;
import com.melravan.driverapp.customview.customview.ViewFinderView;

public class BaseTakeBankCardActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, where null marks the binding as already released.
     */
    public BaseTakeBankCardActivity target;

    /**
     * Kept so unbind can remove the listener that was set on it.
     */
    public View clickView;

    @UiThread
    public BaseTakeBankCardActivity_ViewBinding(BaseTakeBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseTakeBankCardActivity_ViewBinding(final BaseTakeBankCardActivity target, View source) {
        this.target = target;

        target.finderView = Utils.findRequiredViewAsType(source, R.id.inderView, "field 'finderView'", ViewFinderView.class);
        target.clTitleBar = Utils.findRequiredViewAsType(source, R.id.clTitleBar, "field 'clTitleBar'", ConstraintLayout.class);
        target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
        target.refreshingView = Utils.findRequiredViewAsType(source, R.id.refreshingView, "field 'refreshingView'", RefreshingView.class);
        target.flRefreshView = Utils.findRequiredViewAsType(source, R.id.flRefreshView, "field 'flRefreshView'", FrameLayout.class);
        // The button is looked up once and used both for the field and as the click source.
        View view = Utils.findRequiredView(source, R.id.btnTakePhoto, "field 'btnTakePhoto' and method 'onViewClicked'");
        target.btnTakePhoto = Utils.castView(view, R.id.btnTakePhoto, "field 'btnTakePhoto'", Button.class);
        clickView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // triggers onViewClicked once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local first lets the binding be marked released before the view fields are
        // nulled.
        BaseTakeBankCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.finderView = null;
        target.clTitleBar = null;
        target.previewView = null;
        target.refreshingView = null;
        target.flRefreshView = null;
        target.btnTakePhoto = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
