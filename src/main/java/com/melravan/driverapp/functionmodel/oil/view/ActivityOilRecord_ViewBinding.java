/*
 * Binds the record list and refresh layout of the records screen into the activity's public fields
 * by id, and clears both on unbind. A required view that is missing or of the wrong type makes
 * construction throw, and unbind refuses a second call.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityOilRecord_ViewBinding implements Unbinder {
    public ActivityOilRecord target;

    @UiThread
    public ActivityOilRecord_ViewBinding(ActivityOilRecord target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityOilRecord_ViewBinding(ActivityOilRecord target, View source) {
        this.target = target;

        target.rclv = Utils.findRequiredViewAsType(source, R.id.activity_oilrecord_rclv, "field 'rclv'", RecyclerView.class);
        target.srFreshingview = Utils.findRequiredViewAsType(source, R.id.activity_oilrecord_refreshingview, "field 'srFreshingview'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityOilRecord target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rclv = null;
        target.srFreshingview = null;
    }
}
