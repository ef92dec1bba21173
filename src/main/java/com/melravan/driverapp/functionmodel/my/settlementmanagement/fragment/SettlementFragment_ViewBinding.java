/*
 * Fills the fragment's refreshLayout and recyclerView fields from a given root view, and unbind
 * sets both back to null.
 */
package com.melravan.driverapp.functionmodel.my.settlementmanagement.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SettlementFragment_ViewBinding implements Unbinder {
  public SettlementFragment target;

  @UiThread
  public SettlementFragment_ViewBinding(SettlementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
