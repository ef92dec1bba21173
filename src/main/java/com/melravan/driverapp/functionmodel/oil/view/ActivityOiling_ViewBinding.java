/*
 * Binds the oiling screen's views to an ActivityOiling instance. It looks up the balance text and
 * the gas-station button in a source view, and sends debounced clicks on the button to
 * target.onViewClicked. unbind later clears those fields and the listener. The one-argument
 * constructor uses the window's decor view as the source, so the content view must already be set.
 * unbind works once; a second call throws because target is already null.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

/**
 * 油费界面
 */

public class ActivityOiling_ViewBinding implements Unbinder {
  public ActivityOiling target;

  /**
   * Keeps the button view so unbind can still remove its click listener after the activity's field
   * has been cleared.
   */
  public View selectGasStationView;

  @UiThread
  public ActivityOiling_ViewBinding(ActivityOiling target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOiling_ViewBinding(final ActivityOiling target, View source) {
    this.target = target;

    View view;
    target.tvAccountbalancescontent = Utils.findRequiredViewAsType(source, R.id.activity_oiling_tv_accountbalancescontent, "field 'tvAccountbalancescontent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_oiling_btn_selectgasstation, "field 'btnSelectgasstation' and method 'onViewClicked'");
    target.btnSelectgasstation = Utils.castView(view, R.id.activity_oiling_btn_selectgasstation, "field 'btnSelectgasstation'", Button.class);
    selectGasStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOiling target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountbalancescontent = null;
    target.btnSelectgasstation = null;

    selectGasStationView.setOnClickListener(null);
    selectGasStationView = null;
  }
}
