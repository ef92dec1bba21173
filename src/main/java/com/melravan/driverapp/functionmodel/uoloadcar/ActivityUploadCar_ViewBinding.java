/*
 * Wires an ActivityUploadCar to its layout: the constructor looks up eleven views, stores them in
 * the activity's fields, and routes clicks on the submit button and the address icon to
 * target.onViewClicked. unbind reverses this and may run once only. The two clickable views are
 * also kept in this object so their listeners can be removed at unbind.
 */
package com.melravan.driverapp.functionmodel.uoloadcar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerLoadCar;

/**
 * Binds the activity's view fields and its two click handlers, as its @BindView and @OnClick
 * annotations name them.
 */
public class ActivityUploadCar_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  public ActivityUploadCar target;

  /**
   * Kept in this object so unbind can clear the listener even after the activity's field is set to
   * null.
   */
  public View viewBtnSubmit;

  public View viewIvAdressright;

  @UiThread
  public ActivityUploadCar_ViewBinding(ActivityUploadCar target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUploadCar_ViewBinding(final ActivityUploadCar target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException, and the quoted text
    // names the field in that message.
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.activity_uploadcar_weightinfo_tv_weight, "field 'tvWeight'", TextView.class);
    target.tvPound = Utils.findRequiredViewAsType(source, R.id.activity_uploadcar_weightinfo_tv_pound, "field 'tvPound'", TextView.class);
    target.tvUoloadRemarkTip = Utils.findRequiredViewAsType(source, R.id.activity_uploadcar_weightinfo_tv_uoloadremark, "field 'tvUoloadRemarkTip'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.activity_uploadcar_weightinfo_et_weight, "field 'etWeight'", EditText.class);
    target.etUoloadremark = Utils.findRequiredViewAsType(source, R.id.activity_uploadcar_weightinfo_et_uoloadremark, "field 'etUoloadremark'", EditText.class);
    target.vcLoadcar = Utils.findRequiredViewAsType(source, R.id.activity_uploadcar_weightinfo_vc_loadcar, "field 'vcLoadcar'", ViewControllerLoadCar.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.activity_uploadcar_tv_adress, "field 'tvAdress'", TextView.class);
    target.tvAdressright = Utils.findRequiredViewAsType(source, R.id.activity_uploadcar_tv_adressright, "field 'tvAdressright'", TextView.class);
    target.tvAdressrightask = Utils.findRequiredViewAsType(source, R.id.activity_uploadcar_tv_adressrightask, "field 'tvAdressrightask'", TextView.class);
    // The same view serves as the btnSubmit field and as a click source; castView then checks that
    // it is a Button.
    view = Utils.findRequiredView(source, R.id.activity_uploadcar_weightinfo_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.activity_uploadcar_weightinfo_btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // ButterKnife's debouncing listener ignores taps until the main thread runs its reset, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_uploadcar_iv_adressright, "field 'ivAdressright' and method 'onViewClicked'");
    target.ivAdressright = Utils.castView(view, R.id.activity_uploadcar_iv_adressright, "field 'ivAdressright'", ImageView.class);
    viewIvAdressright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUploadCar target = this.target;
    // A second unbind fails here, before anything has changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeight = null;
    target.tvPound = null;
    target.tvUoloadRemarkTip = null;
    target.etWeight = null;
    target.etUoloadremark = null;
    target.vcLoadcar = null;
    target.tvAdress = null;
    target.tvAdressright = null;
    target.tvAdressrightask = null;
    target.btnSubmit = null;
    target.ivAdressright = null;

    // The anonymous listeners capture target, so clearing them stops the views from holding on to
    // the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvAdressright.setOnClickListener(null);
    viewIvAdressright = null;
  }
}
