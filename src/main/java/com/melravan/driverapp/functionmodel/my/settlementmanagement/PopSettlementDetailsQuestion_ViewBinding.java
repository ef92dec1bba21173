/*
 * Binds the popup's tvTitle field and wires the tvConfirm view to onViewClicked, using the popup
 * itself as the view tree to search.
 */
package com.melravan.driverapp.functionmodel.my.settlementmanagement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class PopSettlementDetailsQuestion_ViewBinding implements Unbinder {
  public PopSettlementDetailsQuestion target;

  public View confirmView;

  @UiThread
  public PopSettlementDetailsQuestion_ViewBinding(PopSettlementDetailsQuestion target) {
    // The popup is itself a View, so it is both the target and the search root. Its content must
    // already be inflated.
    this(target, target);
  }

  @UiThread
  public PopSettlementDetailsQuestion_ViewBinding(final PopSettlementDetailsQuestion target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvConfirm has no field in the popup, so the view is kept only in confirmView, where unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    confirmView = view;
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
    PopSettlementDetailsQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.tvTitle = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
