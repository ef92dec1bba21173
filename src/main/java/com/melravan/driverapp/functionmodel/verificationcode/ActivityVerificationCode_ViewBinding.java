/*
 * Binds an ActivityVerificationCode's views to its fields with ButterKnife helpers and sends
 * clicks on the countdown text to target.onViewClicked. A constructor must run on the UI thread
 * after the layout is set. unbind reverses every assignment and works once.
 */
package com.melravan.driverapp.functionmodel.verificationcode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.SixVerifyCodeView;

public class ActivityVerificationCode_ViewBinding implements Unbinder {
  public ActivityVerificationCode target;

  /**
   * Kept so that unbind can remove the click listener; the target's tvCountdown field is cleared
   * separately.
   */
  public View countdownView;

  @UiThread
  public ActivityVerificationCode_ViewBinding(ActivityVerificationCode target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVerificationCode_ViewBinding(final ActivityVerificationCode target, View source) {
    this.target = target;

    target.tvSendmsg = Utils.findRequiredViewAsType(source, R.id.activity_verificationcode_tv_sendmsg, "field 'tvSendmsg'", TextView.class);
    target.viewInputCode = Utils.findRequiredViewAsType(source, R.id.activity_verificationcode_inputverificationcode, "field 'viewInputCode'", SixVerifyCodeView.class);
    View view;
    // Looked up as a plain View first, because it serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.activity_verificationcode_tv_countdown, "field 'tvCountdown' and method 'onViewClicked'");
    target.tvCountdown = Utils.castView(view, R.id.activity_verificationcode_tv_countdown, "field 'tvCountdown'", TextView.class);
    countdownView = view;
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
    ActivityVerificationCode target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendmsg = null;
    target.viewInputCode = null;
    target.tvCountdown = null;

    countdownView.setOnClickListener(null);
    countdownView = null;
  }
}
