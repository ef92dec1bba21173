/*
 * Connects ActivityDriverSearch's view fields to views found in a root view and routes taps on the
 * back area to onViewClicked. Each binding is paired with one unbind, which clears the fields and
 * the click listener; a second unbind throws IllegalStateException.
 */
package com.melravan.driverapp.functionmodel.my.drivermanagement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityDriverSearch_ViewBinding implements Unbinder {
  public ActivityDriverSearch target;

  public View clickView;

  @UiThread
  public ActivityDriverSearch_ViewBinding(ActivityDriverSearch target) {
    // Uses the window's decor view as the root, so every bound id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDriverSearch_ViewBinding(final ActivityDriverSearch target, View source) {
    this.target = target;

    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", ClearEditText.class);
    target.rclv = Utils.findRequiredViewAsType(source, R.id.rclv, "field 'rclv'", RecyclerView.class);
    target.refreshingView = Utils.findRequiredViewAsType(source, R.id.refreshingView, "field 'refreshingView'", SmartRefreshLayout.class);
    // One view lookup serves both the clBack field and the click handler; a required lookup fails
    // if the id is absent from source.
    View cb2 = Utils.findRequiredView(source, R.id.layout_common_title_cl_back, "field 'clBack' and method 'onViewClicked'");
    target.clBack = Utils.castView(cb2, R.id.layout_common_title_cl_back, "field 'clBack'", ConstraintLayout.class);
    // Kept so unbind can detach the listener.
    clickView = cb2;
    cb2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDriverSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call reaches the check above and throws.
    this.target = null;

    target.edSearch = null;
    target.rclv = null;
    target.refreshingView = null;
    target.clBack = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
