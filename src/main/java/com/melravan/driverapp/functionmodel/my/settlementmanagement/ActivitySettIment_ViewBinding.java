/*
 * Binds the viewPager field of ActivitySettIment from a view tree, and clears it again on unbind.
 */
package com.melravan.driverapp.functionmodel.my.settlementmanagement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivitySettIment_ViewBinding implements Unbinder {
  public ActivitySettIment target;

  @UiThread
  public ActivitySettIment_ViewBinding(ActivitySettIment target) {
    // With no source given, the lookup starts from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySettIment_ViewBinding(ActivitySettIment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySettIment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
