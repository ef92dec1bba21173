/*
 * Connects ComplaintSuggestHistoryActivity to its layout. The constructor looks up the recycler
 * and refresh views by id and stores them in the activity's fields. unbind clears those fields
 * again. The quoted field descriptions are used in the error raised when a required id is missing
 * from the layout.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ComplaintSuggestHistoryActivity_ViewBinding implements Unbinder {
    public ComplaintSuggestHistoryActivity target;

    @UiThread
    public ComplaintSuggestHistoryActivity_ViewBinding(ComplaintSuggestHistoryActivity target) {
        // Without an explicit view, lookups start from the activity window's decor view, so they
        // search the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintSuggestHistoryActivity_ViewBinding(ComplaintSuggestHistoryActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintSuggestHistoryActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
