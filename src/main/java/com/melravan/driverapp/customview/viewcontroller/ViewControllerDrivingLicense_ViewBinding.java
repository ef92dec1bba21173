/*
 * Connects the tile's six child views to its fields and routes clicks on the image, plus and
 * enlarge views to its onViewClicked. The three clickable views are also kept in fields here, so
 * unbind can detach their listeners after it clears the tile's fields. Each click goes through a
 * debouncing listener, which can drop taps that come too close together. Every lookup is required,
 * so a layout lacking one of the ids fails when binding.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ViewControllerDrivingLicense_ViewBinding implements Unbinder {
  public ViewControllerDrivingLicense target;

  /**
   * Held so unbind can remove this view's click listener even after the tile's own ivImg field is
   * set to null.
   */
  public View ivImgView;

  public View ivPlusView;

  public View ivEnlargeView;

  @UiThread
  public ViewControllerDrivingLicense_ViewBinding(ViewControllerDrivingLicense target) {
    this(target, target);
  }

  @UiThread
  public ViewControllerDrivingLicense_ViewBinding(final ViewControllerDrivingLicense target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.viewcontroller_drivinglicense_tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once as a plain view and then cast, so the same object serves as both the field
    // and the click source; the message names both uses in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.viewcontroller_drivinglicense_iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.viewcontroller_drivinglicense_iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    // The listener captures the final target, which is why unbind has to remove it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewcontroller_drivinglicense_iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.viewcontroller_drivinglicense_iv_plus, "field 'ivPlus'", ImageView.class);
    ivPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewcontroller_drivinglicense_iv_enlarge, "field 'ivEnlarge' and method 'onViewClicked'");
    target.ivEnlarge = Utils.castView(view, R.id.viewcontroller_drivinglicense_iv_enlarge, "field 'ivEnlarge'", ImageView.class);
    ivEnlargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.viewcontroller_drivinglicense_tv_star, "field 'tvStar'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.viewcontroller_drivinglicense_iv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewControllerDrivingLicense target = this.target;
    // Calling unbind a second time throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImg = null;
    target.ivPlus = null;
    target.ivEnlarge = null;
    target.tvStar = null;
    target.tvTip = null;

    // Removing the listeners stops these views from keeping a reference back to the tile through
    // the captured target.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
    ivEnlargeView.setOnClickListener(null);
    ivEnlargeView = null;
  }
}
