/*
 * Binds the result screen's money text and finish button to an ActivityRechargeResult, and sends
 * debounced clicks on the button to target.onViewClicked. btnFinishView keeps the clicked view, so
 * unbind can remove its listener after the activity's fields are cleared. unbind works once; a
 * second call throws because target is already null.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

/**
 * 充值详情
 */

public class ActivityRechargeResult_ViewBinding implements Unbinder {
  public ActivityRechargeResult target;

  public View btnFinishView;

  @UiThread
  public ActivityRechargeResult_ViewBinding(ActivityRechargeResult target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRechargeResult_ViewBinding(final ActivityRechargeResult target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.activity_rechargeresult_cl_tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_rechargeresult_btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.activity_rechargeresult_btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap runs onViewClicked only once.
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
    ActivityRechargeResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.btnFinish = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
