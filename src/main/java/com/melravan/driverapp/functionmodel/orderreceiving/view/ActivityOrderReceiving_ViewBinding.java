/*
 * Binds the order-receiving activity's views into its fields and routes clicks from four of them
 * (next step, last step, order receiving and the llCheckBox row) to the activity's single
 * onViewClicked handler. The constructor looks up every view under one root and stores the
 * clickable ones in this binding's own fields as well. unbind() clears the activity's fields and
 * then uses those stored views to remove the listeners. Bind must run before the activity reads
 * any of these fields, and unbind may run only once.
 */
package com.melravan.driverapp.functionmodel.orderreceiving.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerOrderRecelvingSearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityOrderReceiving_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; set to null on the first unbind, which is how a
   * second call is detected.
   */
  public ActivityOrderReceiving target;

  /**
   * Kept apart from target.btnNextstep so unbind can still reach the view to detach its listener
   * after the target fields are cleared; the other view fields below follow the same pattern.
   */
  public View viewBtnNextstep;

  public View viewBtnLaststep;

  public View viewBtnOrderreceiving;

  public View viewLlCheckBox;

  @UiThread
  public ActivityOrderReceiving_ViewBinding(ActivityOrderReceiving target) {
    // Uses the window's decor view as the search root, so any view anywhere in the activity's
    // window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderReceiving_ViewBinding(final ActivityOrderReceiving target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist under source; the quoted description is only used to
    // name the field if the lookup or type check fails.
    target.tvSelectcar = Utils.findRequiredViewAsType(source, R.id.activity_orderreceiving_cl_selectcaranddriver_tv_selectcar, "field 'tvSelectcar'", TextView.class);
    target.tvSelectcarcontent = Utils.findRequiredViewAsType(source, R.id.activity_orderreceiving_cl_selectcaranddriver_tv_selectcarcontent, "field 'tvSelectcarcontent'", TextView.class);
    target.tvSelectdriver = Utils.findRequiredViewAsType(source, R.id.activity_orderreceiving_cl_selectcaranddriver_tv_selectdriver, "field 'tvSelectdriver'", TextView.class);
    target.vcSearch = Utils.findRequiredViewAsType(source, R.id.activity_orderreceiving_vc_search, "field 'vcSearch'", ViewControllerOrderRecelvingSearchView.class);
    target.rclv = Utils.findRequiredViewAsType(source, R.id.activity_orderreceiving_rclv, "field 'rclv'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.activity_orderreceiving_srlayout, "field 'srLayout'", SmartRefreshLayout.class);
    // Clickable views are fetched untyped first, so one View reference can both be cast into the
    // typed field and receive the listener; the local is reused for each clickable view.
    view = Utils.findRequiredView(source, R.id.activity_orderreceiving_btn_nextstep, "field 'btnNextstep' and method 'onViewClicked'");
    target.btnNextstep = Utils.castView(view, R.id.activity_orderreceiving_btn_nextstep, "field 'btnNextstep'", Button.class);
    viewBtnNextstep = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding, and the anonymous
    // class captures target, so onViewClicked must tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_orderreceiving_btn_laststep, "field 'btnLaststep' and method 'onViewClicked'");
    target.btnLaststep = Utils.castView(view, R.id.activity_orderreceiving_btn_laststep, "field 'btnLaststep'", Button.class);
    viewBtnLaststep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_orderreceiving_btn_orderreceiving, "field 'btnOrderreceiving' and method 'onViewClicked'");
    target.btnOrderreceiving = Utils.castView(view, R.id.activity_orderreceiving_btn_orderreceiving, "field 'btnOrderreceiving'", Button.class);
    viewBtnOrderreceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The llCheckBox layout is made clickable and shares the same handler as the three buttons.
    view = Utils.findRequiredView(source, R.id.llCheckBox, "field 'llCheckBox' and method 'onViewClicked'");
    target.llCheckBox = Utils.castView(view, R.id.llCheckBox, "field 'llCheckBox'", LinearLayout.class);
    viewLlCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAgreement and checkBox are bound without click listeners, so they need no stored View
    // field for unbind.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderReceiving target = this.target;
    // A second unbind call fails here instead of dereferencing the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even a partially completed unbind is never repeated.
    this.target = null;

    target.tvSelectcar = null;
    target.tvSelectcarcontent = null;
    target.tvSelectdriver = null;
    target.vcSearch = null;
    target.rclv = null;
    target.srLayout = null;
    target.btnNextstep = null;
    target.btnLaststep = null;
    target.btnOrderreceiving = null;
    target.llCheckBox = null;
    target.tvAgreement = null;
    target.checkBox = null;

    // Removing the listeners drops the anonymous classes that still reference the activity, so the
    // views no longer point back to it.
    viewBtnNextstep.setOnClickListener(null);
    viewBtnNextstep = null;
    viewBtnLaststep.setOnClickListener(null);
    viewBtnLaststep = null;
    viewBtnOrderreceiving.setOnClickListener(null);
    viewBtnOrderreceiving = null;
    viewLlCheckBox.setOnClickListener(null);
    viewLlCheckBox = null;
  }
}
