/*
 * Binds PopExitOrder's list and its two buttons by id and routes both button clicks to the popup's
 * onViewClicked. The constructor stores each button's view in this binding, and unbind() clears
 * the popup's fields and detaches those listeners.
 */
package com.melravan.driverapp.functionmodel.orderreceiving.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class PopExitOrder_ViewBinding implements Unbinder {
  public PopExitOrder target;

  public View viewBtnExit;

  public View viewBtnEnter;

  @UiThread
  public PopExitOrder_ViewBinding(PopExitOrder target) {
    // Uses the popup itself as the search root; PopExitOrder binds against its content view, which
    // goes through the two-argument constructor instead.
    this(target, target);
  }

  @UiThread
  public PopExitOrder_ViewBinding(final PopExitOrder target, View source) {
    this.target = target;

    View view;
    target.rclv = Utils.findRequiredViewAsType(source, R.id.pop_exitorder_rclv, "field 'rclv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pop_exitorder_btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.pop_exitorder_btn_exit, "field 'btnExit'", Button.class);
    viewBtnExit = view;
    // The debounced listener forwards to onViewClicked, which separates exit from enter by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_exitorder_btn_enter, "field 'btnEnter' and method 'onViewClicked'");
    target.btnEnter = Utils.castView(view, R.id.pop_exitorder_btn_enter, "field 'btnEnter'", Button.class);
    viewBtnEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopExitOrder target = this.target;
    // A repeated unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclv = null;
    target.btnExit = null;
    target.btnEnter = null;

    // Detaching the listeners drops the anonymous classes that hold the popup reference.
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewBtnEnter.setOnClickListener(null);
    viewBtnEnter = null;
  }
}
