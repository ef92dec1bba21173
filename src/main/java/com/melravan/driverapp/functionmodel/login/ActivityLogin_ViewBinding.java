/*
 * Finds the login screen's phone-number field, login button, agreement text and agreement
 * container under a root view and stores them in the activity's fields. It also gives the login
 * button a debounced click listener that calls the activity's onViewClicked. unbind clears those
 * fields and the listener, and may be called only once per binding.
 */
package com.melravan.driverapp.functionmodel.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityLogin_ViewBinding implements Unbinder {
  public ActivityLogin target;

  public View btnLoginView;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    target.etPhonenumber = Utils.findRequiredViewAsType(source, R.id.activity_login_et_phonenumber, "field 'etPhonenumber'", EditText.class);
    // The description string names both the field and the click method, so a missing id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.activity_login_btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.activity_login_btn_login, "field 'btnLogin'", Button.class);
    // The button view is kept separately so unbind can still remove its listener after the
    // target's fields are cleared.
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.activity_login_tv_agreement, "field 'tvAgreement'", TextView.class);
    target.clAgreement = Utils.findRequiredViewAsType(source, R.id.activity_login_cl_agreement, "field 'clAgreement'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLogin target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhonenumber = null;
    target.btnLogin = null;
    target.tvAgreement = null;
    target.clAgreement = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
