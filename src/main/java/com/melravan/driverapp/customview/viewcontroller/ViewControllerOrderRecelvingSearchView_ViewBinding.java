/*
 * Binds the search view's two fields to views found under a source view and routes clicks on both
 * to its onViewClicked. It keeps both views so unbind can detach their listeners later. The
 * one-argument constructor uses the target itself as the search root, while the search view binds
 * with its inflated child as the source.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ViewControllerOrderRecelvingSearchView_ViewBinding implements Unbinder {
    public ViewControllerOrderRecelvingSearchView target;

    public View etSearchView;
    public View btnSearchView;

    @UiThread
    public ViewControllerOrderRecelvingSearchView_ViewBinding(ViewControllerOrderRecelvingSearchView target) {
        this(target, target);
    }

    @UiThread
    public ViewControllerOrderRecelvingSearchView_ViewBinding(final ViewControllerOrderRecelvingSearchView target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the source, so the layout must contain both ids.
        view = Utils.findRequiredView(source, R.id.viewcontroller_orderrecelvingsearchview_et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.viewcontroller_orderrecelvingsearchview_et_search, "field 'etSearch'", EditText.class);
        etSearchView = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread has
        // handled the first, so a quick double tap gives one callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewcontroller_orderrecelvingsearchview_btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.viewcontroller_orderrecelvingsearchview_btn_search, "field 'btnSearch'", Button.class);
        btnSearchView = view;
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
        // target is cleared first so a second unbind throws instead of running on nulls. The field
        // and listener references are then dropped so this binding no longer holds the views.
        ViewControllerOrderRecelvingSearchView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etSearch = null;
        target.btnSearch = null;
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
    }
}
