/*
 * Wires the oil site detail screen's views into its activity's fields and routes taps on the phone
 * icon, the navigation icon, the navigation text and the oiling button to one onViewClicked(View)
 * handler in the activity. The constructor does every lookup at once, starting from the given root
 * view or, in the one-argument form, from the window's decor view. A missing view, or one of the
 * wrong type, stops binding with an exception that names the field. The four clickable views are
 * also kept here, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityOilSiteDetail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public ActivityOilSiteDetail target;

  /**
   * Clickable views are held here as well because unbind nulls the activity's fields before it
   * removes the listeners, and needs its own reference to reach them.
   */
  public View viewIvPhone;

  public View viewIvNavigation;

  public View viewTvNavigation;

  public View viewBtnOiling;

  @UiThread
  public ActivityOilSiteDetail_ViewBinding(ActivityOilSiteDetail target) {
    // The whole window is the search root, so this form finds the views only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOilSiteDetail_ViewBinding(final ActivityOilSiteDetail target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.activity_oilsitedetail_sitedetail_cl_iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvSitename = Utils.findRequiredViewAsType(source, R.id.activity_oilsitedetail_sitedetail_cl_tv_sitename, "field 'tvSitename'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.activity_oilsitedetail_sitedetail_cl_tv_phone, "field 'tvPhone'", TextView.class);
    // The untyped lookup followed by castView keeps a plain View for listener registration, while
    // the activity gets a field of the expected type.
    view = Utils.findRequiredView(source, R.id.activity_oilsitedetail_sitedetail_cl_iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.activity_oilsitedetail_sitedetail_cl_iv_phone, "field 'ivPhone'", ImageView.class);
    viewIvPhone = view;
    // Every listener passes on only the clicked view, so the activity must tell the four targets
    // apart by id; the debouncing base drops taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.activity_oilsitedetail_sitedetail_cl_tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_oilsitedetail_sitedetail_cl_iv_navigation, "field 'ivNavigation' and method 'onViewClicked'");
    target.ivNavigation = Utils.castView(view, R.id.activity_oilsitedetail_sitedetail_cl_iv_navigation, "field 'ivNavigation'", ImageView.class);
    viewIvNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_oilsitedetail_sitedetail_cl_tv_navigation, "field 'tvNavigation' and method 'onViewClicked'");
    target.tvNavigation = Utils.castView(view, R.id.activity_oilsitedetail_sitedetail_cl_tv_navigation, "field 'tvNavigation'", TextView.class);
    viewTvNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rclvOilpricelist = Utils.findRequiredViewAsType(source, R.id.activity_oilsitedetail_sitedetail_oilpricelist, "field 'rclvOilpricelist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_oilsitedetail_sitedetail_oiling, "field 'btnOiling' and method 'onViewClicked'");
    target.btnOiling = Utils.castView(view, R.id.activity_oilsitedetail_sitedetail_oiling, "field 'btnOiling'", Button.class);
    viewBtnOiling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOilSiteDetail target = this.target;
    // A second call throws instead of passing silently, because the first call has already cleared
    // the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvSitename = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.tvAdress = null;
    target.ivNavigation = null;
    target.tvNavigation = null;
    target.rclvOilpricelist = null;
    target.btnOiling = null;

    // Removing the listeners drops the activity reference that the anonymous click classes hold,
    // so the views no longer keep the activity reachable.
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
    viewIvNavigation.setOnClickListener(null);
    viewIvNavigation = null;
    viewTvNavigation.setOnClickListener(null);
    viewTvNavigation = null;
    viewBtnOiling.setOnClickListener(null);
    viewBtnOiling = null;
  }
}
