/*
 * Binds the car-detail screen's views onto the fields of the ActivityCarDetail it is given, and
 * routes taps on the change-info button to the activity's onViewClicked. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any root view
 * passed in. Each lookup must find a view of the stated type, or it throws with the quoted field
 * description in the message. unbind clears every field set here and detaches the button's
 * listener, and it works once per binding: a second call throws.
 */
package com.melravan.driverapp.functionmodel.my.carmanagement;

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

/**
 * Each binding object serves exactly one activity instance, held in target until unbind.
 */
public class ActivityCarDetail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value here is how a repeated unbind is
   * detected.
   */
  public ActivityCarDetail target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  public View changeCarInfoView;

  @UiThread
  public ActivityCarDetail_ViewBinding(ActivityCarDetail target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCarDetail_ViewBinding(final ActivityCarDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class, and the
    // quoted text names the field in the exception raised when the view is missing or of another
    // type.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_time, "field 'llTime'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_carinfo_iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatusresult = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_carinfo_tv_statusresult, "field 'tvStatusresult'", TextView.class);
    target.tvPlatecontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_carinfo_tv_platecontent, "field 'tvPlatecontent'", TextView.class);
    target.tvPlatetypecontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_carinfo_tv_platetypecontent, "field 'tvPlatetypecontent'", TextView.class);
    target.tvPlateColorcontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_carinfo_tv_platecolorcontent, "field 'tvPlateColorcontent'", TextView.class);
    target.tvCartypecontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_carinfo_tv_cartypecontent, "field 'tvCartypecontent'", TextView.class);
    target.tvCubweightcontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_carinfo_tv_cubweightcontent, "field 'tvCubweightcontent'", TextView.class);
    target.tvGrossMasscontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_carinfo_tv_grossmasscontent, "field 'tvGrossMasscontent'", TextView.class);
    target.tvCaridcodecontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_cardrivinglicense_tv_caridcodecontent, "field 'tvCaridcodecontent'", TextView.class);
    target.tvNatureofusecontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_cardrivinglicense_tv_natureofusecontent, "field 'tvNatureofusecontent'", TextView.class);
    target.tvLicenceissuingauthoritycontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_cardrivinglicense_tv_licenceissuingauthoritycontent, "field 'tvLicenceissuingauthoritycontent'", TextView.class);
    target.tvLicenceissuingdatecontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_cardrivinglicense_tv_licenceissuingdatecontent, "field 'tvLicenceissuingdatecontent'", TextView.class);
    target.tvRegisterDatecontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_cardrivinglicense_tv_registerdatecontent, "field 'tvRegisterDatecontent'", TextView.class);
    target.tvRoadtransportpermitcontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_roadtransportpermit_tv_roadtransportpermitcontent, "field 'tvRoadtransportpermitcontent'", TextView.class);
    target.tvTransportationbusinesslicensenocontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_roadtransportpermit_tv_transportationbusinesslicensenocontent, "field 'tvTransportationbusinesslicensenocontent'", TextView.class);
    target.tvScrapDatecontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_roadtransportpermit_tv_scrapdatecontent, "field 'tvScrapDatecontent'", TextView.class);
    target.tvOwnerofpropertynamecontent = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_roadtransportpermit_tv_ownerofpropertynamecontent, "field 'tvOwnerofpropertynamecontent'", TextView.class);
    // Three separate views of the same ViewControllerDrivingLicense type are bound here, each
    // under its own id.
    target.vcCardrivinglicensemainpage = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_certificateinfo_vc_cardrivinglicensemainpage, "field 'vcCardrivinglicensemainpage'", ViewControllerDrivingLicense.class);
    target.vcCardrivinglicenseauxiliarypage = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_certificateinfo_vc_cardrivinglicenseauxiliarypage, "field 'vcCardrivinglicenseauxiliarypage'", ViewControllerDrivingLicense.class);
    target.vcRoadtransportpermit = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_cl_certificateinfo_vc_roadtransportpermit, "field 'vcRoadtransportpermit'", ViewControllerDrivingLicense.class);
    View view;
    // The button is looked up once as a plain View so that the typed field and the click listener
    // share the same instance.
    view = Utils.findRequiredView(source, R.id.activity_cardetail_btn_changecarinfo, "field 'btnChangecarinfo' and method 'onViewClicked'");
    target.btnChangecarinfo = Utils.castView(view, R.id.activity_cardetail_btn_changecarinfo, "field 'btnChangecarinfo'", Button.class);
    changeCarInfoView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // This lookup comes after the listener setup, but the order of these lookups does not change
    // the result.
    target.srFreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_cardetail_srfreshLayout, "field 'srFreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled before the views are cleared, so any later
    // unbind call reaches the throw.
    ActivityCarDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTime = null;
    target.ivStatus = null;
    target.tvStatusresult = null;
    target.tvPlatecontent = null;
    target.tvPlatetypecontent = null;
    target.tvPlateColorcontent = null;
    target.tvCartypecontent = null;
    target.tvCubweightcontent = null;
    target.tvGrossMasscontent = null;
    target.tvCaridcodecontent = null;
    target.tvNatureofusecontent = null;
    target.tvLicenceissuingauthoritycontent = null;
    target.tvLicenceissuingdatecontent = null;
    target.tvRegisterDatecontent = null;
    target.tvRoadtransportpermitcontent = null;
    target.tvTransportationbusinesslicensenocontent = null;
    target.tvScrapDatecontent = null;
    target.tvOwnerofpropertynamecontent = null;
    target.vcCardrivinglicensemainpage = null;
    target.vcCardrivinglicenseauxiliarypage = null;
    target.vcRoadtransportpermit = null;
    target.btnChangecarinfo = null;
    target.srFreshLayout = null;

    // Removing the listener stops the button from holding the anonymous listener, which itself
    // refers to the activity.
    changeCarInfoView.setOnClickListener(null);
    changeCarInfoView = null;
  }
}
