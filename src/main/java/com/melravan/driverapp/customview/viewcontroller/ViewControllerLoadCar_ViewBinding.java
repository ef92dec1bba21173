/*
 * Fills a ViewControllerLoadCar's four view fields and sends clicks on its picture, plus and
 * enlarge views to onViewClicked. Each clickable view is found, cast into its field, kept here and
 * given a debouncing listener, while tvTitle is only looked up. unbind clears the fields, then
 * detaches the listeners through the kept views, and a second unbind throws.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ViewControllerLoadCar_ViewBinding implements Unbinder {
    public ViewControllerLoadCar target;

    /**
     * These references outlive the target's nulled fields, so unbind can still remove the
     * listeners.
     */
    public View viewPoundimg;
    public View viewPlus;
    public View viewEnlarge;

    @UiThread
    public ViewControllerLoadCar_ViewBinding(ViewControllerLoadCar target) {
        // The target doubles as the source, so ids are searched under it.
        this(target, target);
    }

    @UiThread
    public ViewControllerLoadCar_ViewBinding(final ViewControllerLoadCar target, View source) {
        this.target = target;

        View view;
        // The view is looked up untyped because it serves as both the field and the click source.
        // A missing id throws with this description.
        view = Utils.findRequiredView(source, R.id.viewcontroller_loadcar_iv_poundimg,
                "field 'ivPoundimg' and method 'onViewClicked'");
        target.ivPoundimg = Utils.castView(view, R.id.viewcontroller_loadcar_iv_poundimg, "field 'ivPoundimg'", ImageView.class);
        viewPoundimg = view;
        // The debouncing listener ignores further clicks until a message it posts to the main
        // thread has run.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on, and onViewClicked picks the action by its id.
                target.onViewClicked(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.viewcontroller_loadcar_iv_plus,
                "field 'ivPlus' and method 'onViewClicked'");
        target.ivPlus = Utils.castView(view, R.id.viewcontroller_loadcar_iv_plus, "field 'ivPlus'", ImageView.class);
        viewPlus = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // tvTitle needs no listener, so it is found and cast in one call. Its place between the
        // clickable views does not change the binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.viewcontroller_loadcar_tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.viewcontroller_loadcar_iv_enlarge,
                "field 'ivEnlarge' and method 'onViewClicked'");
        target.ivEnlarge = Utils.castView(view, R.id.viewcontroller_loadcar_iv_enlarge, "field 'ivEnlarge'", ImageView.class);
        viewEnlarge = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        ViewControllerLoadCar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPoundimg = null;
        target.ivPlus = null;
        target.tvTitle = null;
        target.ivEnlarge = null;
        // Removing each listener drops the target reference that the anonymous class captured.
        viewPoundimg.setOnClickListener(null);
        viewPoundimg = null;
        viewPlus.setOnClickListener(null);
        viewPlus = null;
        viewEnlarge.setOnClickListener(null);
        viewEnlarge = null;
    }
}
