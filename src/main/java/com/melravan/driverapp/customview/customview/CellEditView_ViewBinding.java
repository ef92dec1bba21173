/*
 * Binds CellEditView's label, edit field and end image by id from source into the target's public
 * fields, and each lookup fails if the view is missing or of another type. unbind clears its
 * target reference before nulling those fields, so a second call throws IllegalStateException. No
 * listeners are attached here, so none are detached.
 */
package com.melravan.driverapp.customview.customview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class CellEditView_ViewBinding implements Unbinder {
  public CellEditView target;

  @UiThread
  public CellEditView_ViewBinding(CellEditView target) {
    this(target, target);
  }

  @UiThread
  public CellEditView_ViewBinding(CellEditView target, View source) {
    this.target = target;

    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tvLeftTitle, "field 'tvLeftTitle'", TextView.class);
    target.edRightContent = Utils.findRequiredViewAsType(source, R.id.edRightContent, "field 'edRightContent'", EditText.class);
    target.imgEndSrc = Utils.findRequiredViewAsType(source, R.id.imgEndSrc, "field 'imgEndSrc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CellEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTitle = null;
    target.edRightContent = null;
    target.imgEndSrc = null;
  }
}
