/*
 * Connects SelectOrderActivity to its layout. It looks up the search field, search button and list
 * by id and stores them in the activity's fields. It routes search button clicks to onViewClicked
 * through a debouncing listener, which drops a second click that arrives too soon after the first.
 * unbind clears the fields, removes that click listener and throws if the bindings were already
 * cleared.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.ClearEditText;

public class SelectOrderActivity_ViewBinding implements Unbinder {
    public SelectOrderActivity target;

    /**
     * Keeps the button so unbind can detach the click listener that this class installed.
     */
    public View searchView;

    @UiThread
    public SelectOrderActivity_ViewBinding(SelectOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectOrderActivity_ViewBinding(final SelectOrderActivity target, View source) {
        this.target = target;

        View view;
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", ClearEditText.class);
        // The view is looked up once and then cast, because it is needed both as the stored field
        // and as the click target.
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edSearch = null;
        target.tvSearch = null;
        target.recyclerView = null;

        // Removing the listener drops its reference to the activity after unbinding.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
