/*
 * Binds the activity's views. It looks up each ID in a source view, casts the result to the
 * field's type and assigns it to the activity. It also routes submit-button clicks to
 * onViewClicked. unbind reverses this by clearing every field and the click listener.
 */
package com.melravan.driverapp.functionmodel.my.carmanagement;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerDrivingLicense;

public class ActivityAddCar_ViewBinding implements Unbinder
{
    public ActivityAddCar target;

    public View submitView;

    @UiThread
    public ActivityAddCar_ViewBinding(ActivityAddCar target)
    {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public ActivityAddCar_ViewBinding(final ActivityAddCar target, View source)
    {
        this.target = target;

        View view;
        target.vcDrivinglicensemainpage = Utils
                .findRequiredViewAsType(source, R.id.activity_addcar_vc_drivinglicensemainpage, "field 'vcDrivinglicensemainpage'", ViewControllerDrivingLicense.class);
        target
                .vcDrivinglicenseauxiliarypage = Utils
                .findRequiredViewAsType(source, R.id.activity_addcar_vc_drivinglicenseauxiliarypage, "field 'vcDrivinglicenseauxiliarypage'", ViewControllerDrivingLicense.class);
        target
                .vcRoadtransportpermit = Utils
                .findRequiredViewAsType(source, R.id.activity_addcar_vc_roadtransportpermit, "field 'vcRoadtransportpermit'", ViewControllerDrivingLicense.class);
        // Fetched as a plain View first so the same reference can set the field and carry the
        // listener.
        view = Utils.findRequiredView(source, R.id.activity_addcar_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.activity_addcar_btn_submit, "field 'btnSubmit'", Button.class);
        // Kept so unbind can remove the listener after the activity's fields are cleared.
        submitView = view;
        // The debouncing listener filters repeat taps in quick succession before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
        target.tvPlate = Utils.findRequiredViewAsType(source, R.id.activity_addcar_tv_plate, "field 'tvPlate'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        ActivityAddCar target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated unbind call is detected.
        this.target = null;

        target.vcDrivinglicensemainpage = null;
        target.vcDrivinglicenseauxiliarypage = null;
        target.vcRoadtransportpermit = null;
        target.btnSubmit = null;
        target.tvPlate = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
