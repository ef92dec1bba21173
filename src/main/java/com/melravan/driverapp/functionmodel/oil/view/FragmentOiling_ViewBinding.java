/*
 * Fills FragmentOiling's four view fields from the fragment's root view and clears them again. The
 * constructor looks up each id and checks its type, throwing when a view is missing or of the
 * wrong class. unbind drops the target and nulls the fields.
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
import com.youth.banner.Banner;

public class FragmentOiling_ViewBinding implements Unbinder {
    public FragmentOiling target;

    @UiThread
    public FragmentOiling_ViewBinding(FragmentOiling target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.fragment_oiling_banner, "field 'banner'", Banner.class);
        target.rclvOilSite = Utils.findRequiredViewAsType(source, R.id.fragment_oiling_rclvsite, "field 'rclvOilSite'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.fragment_oiling_srlayout, "field 'srLayout'", SmartRefreshLayout.class);
        target.viewSelectOiltype = Utils.findRequiredViewAsType(source, R.id.fragment_oiling_cl_selectoiltype, "field 'viewSelectOiltype'", ViewControllerOilType.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentOiling target = this.target;
        // target is nulled just below, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.rclvOilSite = null;
        target.srLayout = null;
        target.viewSelectOiltype = null;
    }
}
