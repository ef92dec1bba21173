/*
 * Binds CellTextView's label, arrow, value, root layout and required marker by id from source into
 * the target's public fields. Each lookup fails if the view is missing or of the wrong type. The
 * single-argument constructor searches the target itself. unbind clears the target reference
 * first, so a second call throws IllegalStateException, and then nulls the fields. No listeners
 * are attached here, so none need detaching.
 */
package com.melravan.driverapp.customview.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class CellTextView_ViewBinding implements Unbinder {
  public CellTextView target;

  @UiThread
  public CellTextView_ViewBinding(CellTextView target) {
    this(target, target);
  }

  @UiThread
  public CellTextView_ViewBinding(CellTextView target, View source) {
    this.target = target;

    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tvLeftTitle, "field 'tvLeftTitle'", TextView.class);
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.imgRightArrow, "field 'imgRightArrow'", ImageView.class);
    target.tvRightContent = Utils.findRequiredViewAsType(source, R.id.tvRightContent, "field 'tvRightContent'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tvRequired, "field 'tvRequired'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CellTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTitle = null;
    target.imgRightArrow = null;
    target.tvRightContent = null;
    target.rootView = null;
    target.tvRequired = null;
  }
}
