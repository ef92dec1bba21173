/*
 * Attaches ComplaintFragment's six view fields to the views found under a given root, and sends
 * clicks on the respondent cell, the waybill cell and the commit button to onViewClicked. Each
 * lookup throws if the layout lacks that id, so a missing view fails at bind time rather than at
 * first use. The clicks go through DebouncingOnClickListener, which drops rapid repeated taps.
 * unbind reverses everything and may run only once.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.CellTextView;

public class ComplaintFragment_ViewBinding implements Unbinder {
  public ComplaintFragment target;

  /**
   * Keeps the clickable views so unbind can detach their listeners after the fragment's fields are
   * cleared.
   */
  public View cellComplaintObjectView;

  public View cellOrderNumView;

  public View btnCommitView;

  @UiThread
  public ComplaintFragment_ViewBinding(final ComplaintFragment target, View source) {
    this.target = target;

    View view;
    // The description text is only for the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.cellComplaintObject, "field 'cellComplaintObject' and method 'onViewClicked'");
    target.cellComplaintObject = Utils.castView(view, R.id.cellComplaintObject, "field 'cellComplaintObject'", CellTextView.class);
    cellComplaintObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cellOrderNum, "field 'cellOrderNum' and method 'onViewClicked'");
    target.cellOrderNum = Utils.castView(view, R.id.cellOrderNum, "field 'cellOrderNum'", CellTextView.class);
    cellOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views take no clicks, so only their typed lookup is needed.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
    target.tvInputLengthNum = Utils.findRequiredViewAsType(source, R.id.tvInputLengthNum, "field 'tvInputLengthNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellComplaintObject = null;
    target.cellOrderNum = null;
    target.edContent = null;
    target.tvInputLengthNum = null;
    target.recyclerView = null;
    target.btnCommit = null;

    // Detaching the listeners stops the views from keeping the fragment reachable after unbinding.
    cellComplaintObjectView.setOnClickListener(null);
    cellComplaintObjectView = null;
    cellOrderNumView.setOnClickListener(null);
    cellOrderNumView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
