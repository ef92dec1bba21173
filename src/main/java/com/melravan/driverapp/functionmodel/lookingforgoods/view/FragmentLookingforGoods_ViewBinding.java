/*
 * Binds the three views the fragment needs, looking each up by id in the inflated layout, and
 * clears them on unbind. The constructor fills vcTop, rclv and srLayout and fails if an id is
 * missing or has the wrong view type. unbind nulls those fields and the stored target.
 */
package com.melravan.driverapp.functionmodel.lookingforgoods.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerFgLookingforGoodsTop;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentLookingforGoods_ViewBinding implements Unbinder {
  public FragmentLookingforGoods target;

  @UiThread
  public FragmentLookingforGoods_ViewBinding(FragmentLookingforGoods target, View source) {
    this.target = target;

    target.vcTop = Utils.findRequiredViewAsType(source, R.id.fragment_lookingforgoods_vctop, "field 'vcTop'", ViewControllerFgLookingforGoodsTop.class);
    target.rclv = Utils.findRequiredViewAsType(source, R.id.fragment_lookingforgoods_rclv, "field 'rclv'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.fragment_lookingforgoods_srlayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLookingforGoods target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vcTop = null;
    target.rclv = null;
    target.srLayout = null;
  }
}
