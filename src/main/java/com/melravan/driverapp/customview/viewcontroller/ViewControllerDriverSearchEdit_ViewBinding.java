/*
 * Looks up the four child views of the search row by id and stores them in the row's public
 * fields, then clears them on unbind. Each lookup is required, so a layout missing one of the ids
 * fails when binding rather than leaving a null field. One binding object serves one target, and
 * unbind may run only once.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.ClearEditText;

public class ViewControllerDriverSearchEdit_ViewBinding implements Unbinder {
  public ViewControllerDriverSearchEdit target;

  @UiThread
  public ViewControllerDriverSearchEdit_ViewBinding(ViewControllerDriverSearchEdit target) {
    // Uses the row itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public ViewControllerDriverSearchEdit_ViewBinding(ViewControllerDriverSearchEdit target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.viewcontroller_driversearchedit_tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.viewcontroller_driversearchedit_et_phone, "field 'etPhone'", ClearEditText.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.viewcontroller_driversearchedit_iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewControllerDriverSearchEdit target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.ivState = null;
  }
}
