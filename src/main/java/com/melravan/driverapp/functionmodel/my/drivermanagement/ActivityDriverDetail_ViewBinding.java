/*
 * Binds the driver detail screen's views into the fields of ActivityDriverDetail and wires the
 * modify-driver-info button to the activity's onViewClicked. The constructor does every lookup at
 * once from one root view, so each id must be present in the inflated layout with the expected
 * view type, or construction fails with an exception. unbind undoes the work: it nulls each bound
 * field and removes the button's listener, and it may run only once per binding.
 */
package com.melravan.driverapp.functionmodel.my.drivermanagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerDrivingLicense;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityDriverDetail_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null in unbind, and that null is how a second unbind
   * call is detected.
   */
  public ActivityDriverDetail target;

  /**
   * Holds the button separately so unbind can remove its click listener after the activity's own
   * field has been cleared.
   */
  public View viewModifyDriverInfo;

  @UiThread
  public ActivityDriverDetail_ViewBinding(ActivityDriverDetail target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content; the
    // activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDriverDetail_ViewBinding(final ActivityDriverDetail target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class; the quoted field name only feeds that error message.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_cl_time, "field 'llTime'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatusresult = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_tv_statusresult, "field 'tvStatusresult'", TextView.class);
    target.tvDrivernamecontent = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_item_tv_drivernamecontent, "field 'tvDrivernamecontent'", TextView.class);
    target.tvIdcardcontent = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_item_tv_idcardcontent, "field 'tvIdcardcontent'", TextView.class);
    target.typecontent = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_item_tv_allowdrivevehicletypecontent, "field 'typecontent'", TextView.class);
    target.tvIdcardtermofvaliditycontent = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_item_tv_idcardtermofvaliditycontent, "field 'tvIdcardtermofvaliditycontent'", TextView.class);
    target.tvPhonenumbercontent = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_item_tv_phonenumbercontent, "field 'tvPhonenumbercontent'", TextView.class);
    target.tvQualificationcertificatenumbercontent = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_item_tv_qualificationcertificatenumbercontent, "field 'tvQualificationcertificatenumbercontent'", TextView.class);
    target.tvPractitionerstypecontent = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_item_tv_practitionerstypecontent, "field 'tvPractitionerstypecontent'", TextView.class);
    target.ivAuthstatus = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_iv_authstatus, "field 'ivAuthstatus'", ImageView.class);
    target.vcIdcardfront = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_vc_idcardfront, "field 'vcIdcardfront'", ViewControllerDrivingLicense.class);
    target.vcIdcardbehind = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_vc_idcardbehind, "field 'vcIdcardbehind'", ViewControllerDrivingLicense.class);
    target.vcDrivinglicensemainpage = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_vc_drivinglicensemainpage, "field 'vcDrivinglicensemainpage'", ViewControllerDrivingLicense.class);
    target.vcDriverqualificationcertificate = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_vc_driverqualificationcertificate, "field 'vcDriverqualificationcertificate'", ViewControllerDrivingLicense.class);
    // The button is found and then cast in two steps, because the same plain View reference also
    // receives the click listener below.
    view = Utils.findRequiredView(source, R.id.activity_driverdetail_item_btn_modifydriverinfo, "field 'btnModifydriverinfo' and method 'onViewClicked'");
    target.btnModifydriverinfo = Utils.castView(view, R.id.activity_driverdetail_item_btn_modifydriverinfo, "field 'btnModifydriverinfo'", Button.class);
    viewModifyDriverInfo = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap triggers onViewClicked
    // once instead of opening the edit flow several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvAllowdrivevehicletype = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_item_tv_allowdrivevehicletype, "field 'tvAllowdrivevehicletype'", TextView.class);
    target.tvDriverissuingauthoritycontent = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_item_tv_driverissuingauthoritycontent, "field 'tvDriverissuingauthoritycontent'", TextView.class);
    target.tvDrivinglicensetermofvaliditycontent = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_item_tv_drivinglicensetermofvaliditycontent, "field 'tvDrivinglicensetermofvaliditycontent'", TextView.class);
    target.tvSexcontent = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_item_tv_sexcontent, "field 'tvSexcontent'", TextView.class);
    target.tvDrivinglicensenumbercontent = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_item_tv_drivinglicensenumbercontent, "field 'tvDrivinglicensenumbercontent'", TextView.class);
    target.srFreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_driverdetail_srfreshLayout, "field 'srFreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDriverDetail target = this.target;
    // Clearing twice is rejected; callers must pair each binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference first, so no later call can touch the activity through it.
    this.target = null;

    // Nulling the fields lets the activity stop pointing at views of a layout that is being torn
    // down.
    target.llTime = null;
    target.ivStatus = null;
    target.tvStatusresult = null;
    target.tvDrivernamecontent = null;
    target.tvIdcardcontent = null;
    target.typecontent = null;
    target.tvIdcardtermofvaliditycontent = null;
    target.tvPhonenumbercontent = null;
    target.tvQualificationcertificatenumbercontent = null;
    target.tvPractitionerstypecontent = null;
    target.ivAuthstatus = null;
    target.vcIdcardfront = null;
    target.vcIdcardbehind = null;
    target.vcDrivinglicensemainpage = null;
    target.vcDriverqualificationcertificate = null;
    target.btnModifydriverinfo = null;
    target.tvAllowdrivevehicletype = null;
    target.tvDriverissuingauthoritycontent = null;
    target.tvDrivinglicensetermofvaliditycontent = null;
    target.tvSexcontent = null;
    target.tvDrivinglicensenumbercontent = null;
    target.srFreshLayout = null;

    // The listener's inner class captures the target activity, so removing it breaks the link from
    // the view back to the activity.
    viewModifyDriverInfo.setOnClickListener(null);
    viewModifyDriverInfo = null;
  }
}
