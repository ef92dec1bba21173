/*
 * Binds the map activity's single map view field, found by id under the given root or under the
 * window's decor view, and nulls it again in unbind. Calling unbind twice throws, because the
 * first call clears the target reference.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.melravan.driverapp.R;

public class ActivityOilSiteMap_ViewBinding implements Unbinder {
  public ActivityOilSiteMap target;

  @UiThread
  public ActivityOilSiteMap_ViewBinding(ActivityOilSiteMap target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOilSiteMap_ViewBinding(ActivityOilSiteMap target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.activity_oilsitemap_map, "field 'map'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOilSiteMap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
  }
}
