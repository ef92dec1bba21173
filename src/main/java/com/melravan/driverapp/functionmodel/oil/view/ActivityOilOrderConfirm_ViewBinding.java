/*
 * Connects ActivityOilOrderConfirm to its layout. Each field is looked up by id under a root view
 * and stored on the activity, and the fuel row and confirm button get click listeners that call
 * onViewClicked. The one-argument constructor searches the window's decor view. unbind reverses
 * every assignment, detaches both listeners, and may run only once.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityOilOrderConfirm_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind is detected.
     */
    public ActivityOilOrderConfirm target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    public View viewFeul;
    public View viewConfirm;

    @UiThread
    public ActivityOilOrderConfirm_ViewBinding(ActivityOilOrderConfirm target) {
        // Delegates with the window's decor view as root, so views anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityOilOrderConfirm_ViewBinding(final ActivityOilOrderConfirm target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvSitename = Utils.findRequiredViewAsType(source, R.id.activity_oilorderconfirm_tv_sitename, "field 'tvSitename'", TextView.class);
        target.tvTypecontent = Utils.findRequiredViewAsType(source, R.id.activity_oilorderconfirm_cl_feul_tv_typecontent, "field 'tvTypecontent'", TextView.class);
        // A view that carries both a field and a click handler is fetched once as a plain View,
        // then cast, so the same object gets the listener.
        view = Utils.findRequiredView(source, R.id.activity_oilorderconfirm_cl_feul, "field 'clFeul' and method 'onViewClicked'");
        target.clFeul = Utils.castView(view, R.id.activity_oilorderconfirm_cl_feul, "field 'clFeul'", ConstraintLayout.class);
        viewFeul = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, which guards the picker and the confirm step against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPlate = Utils.findRequiredViewAsType(source, R.id.activity_oilorderconfirm_cl_plate_et_plate, "field 'etPlate'", EditText.class);
        target.tvPricetitlecontent = Utils.findRequiredViewAsType(source, R.id.activity_oilorderconfirm_cl_price_tv_pricetitlecontent, "field 'tvPricetitlecontent'", TextView.class);
        target.tvPayabletotaltitlecontent = Utils.findRequiredViewAsType(source, R.id.activity_oilorderconfirm_cl_payabletotal_tv_payabletotaltitlecontent, "field 'tvPayabletotaltitlecontent'", TextView.class);
        target.tvDiscounttotaltitlecontent = Utils.findRequiredViewAsType(source, R.id.activity_oilorderconfirm_cl_discounttotal_tv_discounttotaltitlecontent, "field 'tvDiscounttotaltitlecontent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_oilorderconfirm_btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.activity_oilorderconfirm_btn_confirm, "field 'btnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etOiling = Utils.findRequiredViewAsType(source, R.id.activity_oilorderconfirm_cl_oiling_et_oiling, "field 'etOiling'", EditText.class);
        target.tvPricetitle = Utils.findRequiredViewAsType(source, R.id.activity_oilorderconfirm_cl_price_tv_pricetitle, "field 'tvPricetitle'", TextView.class);
        target.tvDiscounttotaltitle = Utils.findRequiredViewAsType(source, R.id.activity_oilorderconfirm_cl_discounttotal_tv_discounttotaltitle, "field 'tvDiscounttotaltitle'", TextView.class);
        target.clDiscounttotal = Utils.findRequiredViewAsType(source, R.id.activity_oilorderconfirm_cl_discounttotal, "field 'clDiscounttotal'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityOilOrderConfirm target = this.target;
        // Calling unbind twice throws. target is set to null first, so this check works on the
        // next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are set to null so the activity no longer holds the views.
        target.tvSitename = null;
        target.tvTypecontent = null;
        target.clFeul = null;
        target.etPlate = null;
        target.tvPricetitlecontent = null;
        target.tvPayabletotaltitlecontent = null;
        target.tvDiscounttotaltitlecontent = null;
        target.btnConfirm = null;
        target.etOiling = null;
        target.tvPricetitle = null;
        target.tvDiscounttotaltitle = null;
        target.clDiscounttotal = null;

        // Listeners are detached because each one holds the activity as its target.
        viewFeul.setOnClickListener(null);
        viewFeul = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
