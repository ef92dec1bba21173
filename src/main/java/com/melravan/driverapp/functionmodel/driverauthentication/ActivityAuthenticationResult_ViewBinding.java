/*
 * Connects ActivityAuthenticationResult to its layout: the constructor finds each view by id,
 * casts it to the field's type and assigns it to the activity. The three clickable views get
 * listeners that forward to onViewClicked. unbind reverses this, clearing the activity's fields
 * and the listeners so the views no longer refer back to it.
 */
package com.melravan.driverapp.functionmodel.driverauthentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityAuthenticationResult_ViewBinding implements Unbinder {
  public ActivityAuthenticationResult target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  public View ivPhoneView;

  public View tvPhonenumberView;

  public View btnFinishView;

  @UiThread
  public ActivityAuthenticationResult_ViewBinding(ActivityAuthenticationResult target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAuthenticationResult_ViewBinding(final ActivityAuthenticationResult target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.activity_authenticationresult_iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.activity_authenticationresult_iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    // The listener filters rapid repeat taps and passes the tapped view to onViewClicked, where
    // its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_authenticationresult_tv_phonenumber, "field 'tvPhonenumber' and method 'onViewClicked'");
    target.tvPhonenumber = Utils.castView(view, R.id.activity_authenticationresult_tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    tvPhonenumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_authenticationresult_btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.activity_authenticationresult_btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are only written to, so they are bound without listeners.
    target.tvAuthenticationresult = Utils.findRequiredViewAsType(source, R.id.activity_authenticationresult_tv_authenticationresult, "field 'tvAuthenticationresult'", TextView.class);
    target.tvAuthenticationstate = Utils.findRequiredViewAsType(source, R.id.activity_authenticationresult_tv_authenticationstate, "field 'tvAuthenticationstate'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.activity_authenticationresult_iv_logo, "field 'ivLogo'", ImageView.class);
    target.clCustomertelephone = Utils.findRequiredViewAsType(source, R.id.activity_authenticationresult_cl_customertelephone, "field 'clCustomertelephone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAuthenticationResult target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhone = null;
    target.tvPhonenumber = null;
    target.btnFinish = null;
    target.tvAuthenticationresult = null;
    target.tvAuthenticationstate = null;
    target.ivLogo = null;
    target.clCustomertelephone = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity alive.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvPhonenumberView.setOnClickListener(null);
    tvPhonenumberView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
