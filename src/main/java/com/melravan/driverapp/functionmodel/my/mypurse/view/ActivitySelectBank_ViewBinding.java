/*
 * Assigns ActivitySelectBank's recyclerView and srLayout from a root view and sets them back to
 * null on unbind. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySelectBank_ViewBinding implements Unbinder {
  public ActivitySelectBank target;

  @UiThread
  public ActivitySelectBank_ViewBinding(ActivitySelectBank target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySelectBank_ViewBinding(ActivitySelectBank target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photo_preview, "field 'recyclerView'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.activity_select_bank_srlayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySelectBank target = this.target;
    // A second unbind fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srLayout = null;
  }
}
