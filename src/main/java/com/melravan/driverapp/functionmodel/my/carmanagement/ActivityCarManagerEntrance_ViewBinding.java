/*
 * Binds the car-list screen's add button, list and refresh layout onto ActivityCarManagerEntrance,
 * and sends add-button taps to onViewClicked through a debounced listener. unbind nulls those
 * fields and removes the listener, and it may run once per binding.
 */
package com.melravan.driverapp.functionmodel.my.carmanagement;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityCarManagerEntrance_ViewBinding implements Unbinder {
  public ActivityCarManagerEntrance target;

  public View addCarView;

  @UiThread
  public ActivityCarManagerEntrance_ViewBinding(ActivityCarManagerEntrance target) {
    // The decor view is searched, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCarManagerEntrance_ViewBinding(final ActivityCarManagerEntrance target,
      View source) {
    this.target = target;

    View view;
    // One lookup gives the button view that is used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.activity_carmanagerentrance_btn_addcar, "field 'btnAddcar' and method 'onViewClicked'");
    target.btnAddcar = Utils.castView(view, R.id.activity_carmanagerentrance_btn_addcar, "field 'btnAddcar'", Button.class);
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rclv = Utils.findRequiredViewAsType(source, R.id.activity_carmanagerentrance_rclv, "field 'rclv'", RecyclerView.class);
    target.srlayout = Utils.findRequiredViewAsType(source, R.id.activity_carmanagerentrance_srlayout, "field 'srlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCarManagerEntrance target = this.target;
    // Nulling target before the fields are cleared makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddcar = null;
    target.rclv = null;
    target.srlayout = null;

    // Detaching the listener drops the button's reference to the activity.
    addCarView.setOnClickListener(null);
    addCarView = null;
  }
}
