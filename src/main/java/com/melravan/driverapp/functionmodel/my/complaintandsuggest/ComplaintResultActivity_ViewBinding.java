/*
 * Finds ComplaintResultActivity's eleven view fields under a root view and stores them on the
 * activity; unbind sets them all to null again and may run only once. No click listeners are
 * attached here, because the only taps the page handles go through the grid adapter and the title
 * bar.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ComplaintResultActivity_ViewBinding implements Unbinder {
  public ComplaintResultActivity target;

  @UiThread
  public ComplaintResultActivity_ViewBinding(ComplaintResultActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintResultActivity_ViewBinding(ComplaintResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.tvConplaintObjec = Utils.findRequiredViewAsType(source, R.id.tvConplaintObjec, "field 'tvConplaintObjec'", TextView.class);
    target.tvConplaintStatus = Utils.findRequiredViewAsType(source, R.id.tvConplaintStatus, "field 'tvConplaintStatus'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvDetailedDes = Utils.findRequiredViewAsType(source, R.id.tvDetailedDes, "field 'tvDetailedDes'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tvCommitTime, "field 'tvCommitTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDealWithPeople = Utils.findRequiredViewAsType(source, R.id.tvDealWithPeople, "field 'tvDealWithPeople'", TextView.class);
    target.tvDealWithTime = Utils.findRequiredViewAsType(source, R.id.tvDealWithTime, "field 'tvDealWithTime'", TextView.class);
    target.tvDealWithResult = Utils.findRequiredViewAsType(source, R.id.tvDealWithResult, "field 'tvDealWithResult'", TextView.class);
    target.tvDealWithTitle = Utils.findRequiredViewAsType(source, R.id.tvDealWithTitle, "field 'tvDealWithTitle'", TextView.class);
    target.clDealWith = Utils.findRequiredViewAsType(source, R.id.clDealWith, "field 'clDealWith'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintResultActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConplaintObjec = null;
    target.tvConplaintStatus = null;
    target.tvOrderNum = null;
    target.tvDetailedDes = null;
    target.tvCommitTime = null;
    target.recyclerView = null;
    target.tvDealWithPeople = null;
    target.tvDealWithTime = null;
    target.tvDealWithResult = null;
    target.tvDealWithTitle = null;
    target.clDealWith = null;
  }
}
