/*
 * Binds and clears the view fields of ActivityOilOrderPayResult. The constructor looks up five
 * views by id under the source view, by default the window's decor view, and stores them in the
 * target's fields; each lookup is given the field name to use in its error message when a view is
 * absent or of the wrong type. unbind sets those fields and the stored target to null.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.ViewLeftTextAndCenterTextAndRightText;

public class ActivityOilOrderPayResult_ViewBinding implements Unbinder {
  public ActivityOilOrderPayResult target;

  @UiThread
  public ActivityOilOrderPayResult_ViewBinding(ActivityOilOrderPayResult target) {
    // Binding against the decor view means the layout must already be set, since every lookup here
    // is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOilOrderPayResult_ViewBinding(ActivityOilOrderPayResult target, View source) {
    this.target = target;

    target.tvSumofmoneysymbol = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpayresult_cl_tv_sumofmoneysymbol, "field 'tvSumofmoneysymbol'", TextView.class);
    target.viewdiscountinfo = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpayresult_viewdiscountinfo, "field 'viewdiscountinfo'", ViewLeftTextAndCenterTextAndRightText.class);
    target.viewPayinfo = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpayresult_payinfo, "field 'viewPayinfo'", ViewLeftTextAndCenterTextAndRightText.class);
    target.viewBalance = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpayresult_balance, "field 'viewBalance'", ViewLeftTextAndCenterTextAndRightText.class);
    target.viewPayee = Utils.findRequiredViewAsType(source, R.id.activity_oilorderpayresult_Payee, "field 'viewPayee'", ViewLeftTextAndCenterTextAndRightText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOilOrderPayResult target = this.target;
    // Because target is cleared right after this check, a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSumofmoneysymbol = null;
    target.viewdiscountinfo = null;
    target.viewPayinfo = null;
    target.viewBalance = null;
    target.viewPayee = null;
  }
}
