/*
 * Connects the annotated view fields of ActivitySettlementDetails to views found in a source tree,
 * and routes clicks on three of them to its onViewClicked. Plain fields are found and type-checked
 * in one call. Each of the three clickable views is looked up once, cast into its target field,
 * kept in a field of this binding and given a debouncing click listener. unbind nulls every target
 * field and detaches those three listeners, and it may run only once.
 */
package com.melravan.driverapp.functionmodel.my.settlementmanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.NewCellTextView;

public class ActivitySettlementDetails_ViewBinding implements Unbinder {
  public ActivitySettlementDetails target;

  /**
   * Kept so unbind can remove the listeners set in the constructor. Each one refers to the same
   * view as its matching target field.
   */
  public View questionView;
  public View settlementFareView;
  public View hasArrivedView;

  @UiThread
  public ActivitySettlementDetails_ViewBinding(ActivitySettlementDetails target) {
    // The lookup starts from the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySettlementDetails_ViewBinding(final ActivitySettlementDetails target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found as a plain View first, so the same object serves
    // both the cast field and the listener.
    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so every id here must exist in the activity's layout.
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tvFare, "field 'tvFare'", TextView.class);
    target.tvUnLoadingCarMoney = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingCarMoney, "field 'tvUnLoadingCarMoney'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tvGoodsMoney, "field 'tvGoodsMoney'", TextView.class);
    target.tvLoadingCarMoney = Utils.findRequiredViewAsType(source, R.id.tvLoadingCarMoney, "field 'tvLoadingCarMoney'", TextView.class);
    target.tvOriginalWeight = Utils.findRequiredViewAsType(source, R.id.tvOriginalWeight, "field 'tvOriginalWeight'", TextView.class);
    target.tvActuallWeight = Utils.findRequiredViewAsType(source, R.id.tvActuallWeight, "field 'tvActuallWeight'", TextView.class);
    target.tvFareSettlement = Utils.findRequiredViewAsType(source, R.id.tvFareSettlement, "field 'tvFareSettlement'", TextView.class);
    target.tvOnWayLoss = Utils.findRequiredViewAsType(source, R.id.tvOnWayLoss, "field 'tvOnWayLoss'", TextView.class);
    target.tvIsHaveLoss = Utils.findRequiredViewAsType(source, R.id.tvIsHaveLoss, "field 'tvIsHaveLoss'", TextView.class);
    target.tvOnWayLossComputeWay = Utils.findRequiredViewAsType(source, R.id.tvOnWayLossComputeWay, "field 'tvOnWayLossComputeWay'", TextView.class);
    target.tvLossAmount = Utils.findRequiredViewAsType(source, R.id.tvLossAmount, "field 'tvLossAmount'", TextView.class);
    target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tvOtherFee, "field 'tvOtherFee'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.imgQuestion, "field 'imgQuestion' and method 'onViewClicked'");
    target.imgQuestion = Utils.castView(view, R.id.imgQuestion, "field 'imgQuestion'", ImageView.class);
    questionView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Same steps as for imgQuestion. All three views call the same no-argument onViewClicked, so
    // the handler cannot tell which view was tapped.
    view = Utils.findRequiredView(source, R.id.tvSettlementFare, "field 'tvSettlementFare' and method 'onViewClicked'");
    target.tvSettlementFare = Utils.castView(view, R.id.tvSettlementFare, "field 'tvSettlementFare'", TextView.class);
    settlementFareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHasArrived, "field 'tvHasArrived' and method 'onViewClicked'");
    target.tvHasArrived = Utils.castView(view, R.id.tvHasArrived, "field 'tvHasArrived'", TextView.class);
    hasArrivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvPayee = Utils.findRequiredViewAsType(source, R.id.tvPayee, "field 'tvPayee'", TextView.class);
    target.tvAeronaut = Utils.findRequiredViewAsType(source, R.id.tvAeronaut, "field 'tvAeronaut'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tvPlateNumber, "field 'tvPlateNumber'", TextView.class);
    target.cellOrderNum = Utils.findRequiredViewAsType(source, R.id.cellOrderNum, "field 'cellOrderNum'", NewCellTextView.class);
    target.tvApplySettlementOrderNum = Utils.findRequiredViewAsType(source, R.id.tvApplySettlementOrderNum, "field 'tvApplySettlementOrderNum'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
    target.tvSettlementTime = Utils.findRequiredViewAsType(source, R.id.tvSettlementTime, "field 'tvSettlementTime'", TextView.class);
    target.groupSettlementTime = Utils.findRequiredViewAsType(source, R.id.groupSettlementTime, "field 'groupSettlementTime'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySettlementDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    target.tvFare = null;
    target.tvUnLoadingCarMoney = null;
    target.tvGoodsMoney = null;
    target.tvLoadingCarMoney = null;
    target.tvOriginalWeight = null;
    target.tvActuallWeight = null;
    target.tvFareSettlement = null;
    target.tvOnWayLoss = null;
    target.tvIsHaveLoss = null;
    target.tvOnWayLossComputeWay = null;
    target.tvLossAmount = null;
    target.tvOtherFee = null;
    target.imgQuestion = null;
    target.tvSettlementFare = null;
    target.tvHasArrived = null;
    target.tvPayee = null;
    target.tvAeronaut = null;
    target.tvPlateNumber = null;
    target.cellOrderNum = null;
    target.tvApplySettlementOrderNum = null;
    target.tvApplyTime = null;
    target.tvSettlementTime = null;
    target.groupSettlementTime = null;

    // The anonymous listeners hold the target activity. Detaching them stops these views from
    // referencing it after unbind.
    questionView.setOnClickListener(null);
    questionView = null;
    settlementFareView.setOnClickListener(null);
    settlementFareView = null;
    hasArrivedView.setOnClickListener(null);
    hasArrivedView = null;
  }
}
