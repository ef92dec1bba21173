/*
 * Links PopOilVerificationCode's annotated fields and its click handler to views inside a given
 * layout. The constructor assigns the phone text, the code input, the countdown label and the
 * confirm button, and installs forwarding click listeners on the last two. unbind clears those
 * fields and listeners and throws if called twice.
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
import com.melravan.driverapp.customview.customview.SixVerifyCodeView;

public class PopOilVerificationCode_ViewBinding implements Unbinder {
  public PopOilVerificationCode target;

  public View countdownView;

  public View confirmView;

  /**
   * Uses the popup itself as the view tree to search, for when the bound views are its own
   * children.
   */
  @UiThread
  public PopOilVerificationCode_ViewBinding(PopOilVerificationCode target) {
    this(target, target);
  }

  @UiThread
  public PopOilVerificationCode_ViewBinding(PopOilVerificationCode target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // class, so the layout must contain every one of these ids.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.pop_oilverificationcode_tv_phone, "field 'tvPhone'", TextView.class);
    target.viewCode = Utils.findRequiredViewAsType(source, R.id.activity_verificationcode_inputverificationcode, "field 'viewCode'", SixVerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.pop_oilverificationcode_tv_countdown, "field 'tvCountdown' and method 'onViewClicked'");
    target.tvCountdown = Utils.castView(view, R.id.pop_oilverificationcode_tv_countdown, "field 'tvCountdown'", TextView.class);
    countdownView = view;
    // Both the resend label and the confirm button forward to the same onViewClicked, which tells
    // them apart by id; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_oilverificationcode_btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = Utils.castView(view, R.id.pop_oilverificationcode_btn_comfirm, "field 'btnComfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing this.target first makes a second call fail with IllegalStateException; the four view
   * fields and both click listeners are then cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PopOilVerificationCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.viewCode = null;
    target.tvCountdown = null;
    target.btnComfirm = null;

    countdownView.setOnClickListener(null);
    countdownView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
