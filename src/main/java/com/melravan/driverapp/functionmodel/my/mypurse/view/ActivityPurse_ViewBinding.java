/*
 * Connects ActivityPurse's balance text and its two buttons to views under a root view. Clicks on
 * both buttons go to the same onViewClicked, which tells them apart by view id. unbind nulls the
 * fields, removes both listeners, and throws if it is called twice.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityPurse_ViewBinding implements Unbinder {
  public ActivityPurse target;

  /**
   * This field and addView are kept so unbind can detach their listeners.
   */
  public View withdrawView;

  public View addView;

  @UiThread
  public ActivityPurse_ViewBinding(ActivityPurse target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPurse_ViewBinding(ActivityPurse target, View source) {
    this.target = target;

    View view;
    target.tvAccountbalancescontent = Utils.findRequiredViewAsType(source, R.id.activity_purse_tv_accountbalancescontent, "field 'tvAccountbalancescontent'", TextView.class);
    // The lookup fails with the quoted description if the id is missing under source.
    view = Utils.findRequiredView(source, R.id.activity_purse_btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.activity_purse_btn_withdraw, "field 'btnWithdraw'", Button.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_purse_btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.activity_purse_btn_add, "field 'btnAdd'", Button.class);
    addView = view;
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
    ActivityPurse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountbalancescontent = null;
    target.btnWithdraw = null;
    target.btnAdd = null;

    // Detaching the listeners drops their references to the activity.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
