/*
 * Fills a ViewControllerIdCardUpload's four view fields and routes clicks on its three image views
 * to onViewClicked. Each clickable view is looked up, cast into its field and kept here, and then
 * given a debouncing listener. unbind clears the target's fields and uses the kept views to detach
 * the listeners. It succeeds only once.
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

public class ViewControllerIdCardUpload_ViewBinding implements Unbinder {
    public ViewControllerIdCardUpload target;

    /**
     * These are kept apart from the target's fields so unbind can still reach the views after
     * nulling ivBg, ivPlus and ivEnlarge.
     */
    public View viewBg;
    public View viewPlus;
    public View viewEnlarge;

    @UiThread
    public ViewControllerIdCardUpload_ViewBinding(ViewControllerIdCardUpload target) {
        this(target, target);
    }

    @UiThread
    public ViewControllerIdCardUpload_ViewBinding(final ViewControllerIdCardUpload target, View source) {
        this.target = target;

        View view;
        // The view is found untyped because it becomes both the field and the click source. A
        // missing id throws with this description.
        view = Utils.findRequiredView(source, R.id.viewcontroller_idcardupload_iv_bg, "field 'ivBg' and method 'onViewClicked'");
        target.ivBg = Utils.castView(view, R.id.viewcontroller_idcardupload_iv_bg, "field 'ivBg'", ImageView.class);
        viewBg = view;
        // The debouncing listener ignores further clicks until a message it posts to the main
        // thread has run.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on, and onViewClicked chooses the action by its id.
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.viewcontroller_idcardupload_iv_plus, "field 'ivPlus' and method 'onViewClicked'");
        target.ivPlus = Utils.castView(view, R.id.viewcontroller_idcardupload_iv_plus, "field 'ivPlus'", ImageView.class);
        viewPlus = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.viewcontroller_idcardupload_iv_enlarge, "field 'ivEnlarge' and method 'onViewClicked'");
        target.ivEnlarge = Utils.castView(view, R.id.viewcontroller_idcardupload_iv_enlarge, "field 'ivEnlarge'", ImageView.class);
        viewEnlarge = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvTitle has no click handler, so it is found and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.viewcontroller_idcardupload_tv, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewControllerIdCardUpload target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.ivPlus = null;
        target.ivEnlarge = null;

        // Detaching the listeners drops the references they capture to the target.
        viewBg.setOnClickListener(null);
        viewBg = null;
        viewPlus.setOnClickListener(null);
        viewPlus = null;
        viewEnlarge.setOnClickListener(null);
        viewEnlarge = null;
        target.tvTitle = null;
    }
}
