/*
 * Binds the driver management screen's list, refresh layout and add-driver button into
 * ActivityDriverManagementEntrance, and routes the button's clicks to onViewClicked. unbind clears
 * those fields and the listener, and it may run only once.
 */
package com.melravan.driverapp.functionmodel.my.drivermanagement;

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

public class ActivityDriverManagementEntrance_ViewBinding implements Unbinder {
  public ActivityDriverManagementEntrance target;

  public View viewAddDriver;

  @UiThread
  public ActivityDriverManagementEntrance_ViewBinding(ActivityDriverManagementEntrance target) {
    // Uses the decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDriverManagementEntrance_ViewBinding(final ActivityDriverManagementEntrance target,
      View source) {
    this.target = target;

    View view;
    target.rclv = Utils.findRequiredViewAsType(source, R.id.activity_drivermanagemententrance_rclv, "field 'rclv'", RecyclerView.class);
    target.srlayout = Utils.findRequiredViewAsType(source, R.id.activity_drivermanagemententrance_srlayout, "field 'srlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_drivermanagemententrance_btn_adddriver, "field 'btnAdddriver' and method 'onViewClicked'");
    target.btnAdddriver = Utils.castView(view, R.id.activity_drivermanagemententrance_btn_adddriver, "field 'btnAdddriver'", Button.class);
    // Keeps the button so unbind can remove its listener after the activity field is nulled.
    viewAddDriver = view;
    // The debouncing listener suppresses rapid repeated taps on the add-driver button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDriverManagementEntrance target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclv = null;
    target.srlayout = null;
    target.btnAdddriver = null;

    // The listener holds the activity, so removing it ends that reference from the view.
    viewAddDriver.setOnClickListener(null);
    viewAddDriver = null;
  }
}
