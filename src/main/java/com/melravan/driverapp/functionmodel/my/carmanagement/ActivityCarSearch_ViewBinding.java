/*
 * Binds the views of the car search screen to the fields of an ActivityCarSearch and wires its two
 * query buttons, then undoes all of it on unbind. The constructor looks up each view by id in the
 * source view and writes it into the target's field. A lookup that finds no view fails at once,
 * and the quoted text names the field in the error. Both buttons send their clicks to the same
 * target.onViewClicked, which must tell them apart by the clicked view's id. unbind may run only
 * once; after it, the target's fields are null and the buttons hold no listener.
 */
package com.melravan.driverapp.functionmodel.my.carmanagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.ViewFourVerificationCode;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerDriverSearchEdit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityCarSearch_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which relies on that null to detect a second call.
     */
    public ActivityCarSearch target;

    /**
     * Kept so unbind can remove the listener, since the anonymous listener holds a reference to
     * the target activity.
     */
    public View viewBtnQuery;
    public View viewClSearchresultBtnQuery;

    @UiThread
    public ActivityCarSearch_ViewBinding(ActivityCarSearch target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityCarSearch_ViewBinding(final ActivityCarSearch target, View source) {
        this.target = target;

        View view;
        target.vcsearch = Utils.findRequiredViewAsType(source, R.id.activity_carsearch_vcsearch, "field 'vcsearch'", ViewControllerDriverSearchEdit.class);
        // The untyped lookup is used here because the raw view is needed twice: once for the cast
        // field and once to attach the click listener.
        view = Utils.findRequiredView(source, R.id.activity_carsearch_btn_query, "field 'btnQuery' and method 'onViewClicked'");
        target.btnQuery = Utils.castView(view, R.id.activity_carsearch_btn_query, "field 'btnQuery'", Button.class);
        viewBtnQuery = view;
        // Debouncing drops a click that comes right after another, so a double tap does not reach
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vccode = Utils.findRequiredViewAsType(source, R.id.activity_carsearch_cl_searchresult_vccode, "field 'vccode'", ViewFourVerificationCode.class);
        view = Utils.findRequiredView(source, R.id.activity_carsearch_cl_searchresult_btn_query, "field 'clSearchresultBtnQuery' and method 'onViewClicked'");
        target.clSearchresultBtnQuery = Utils.castView(view, R.id.activity_carsearch_cl_searchresult_btn_query, "field 'clSearchresultBtnQuery'", Button.class);
        viewClSearchresultBtnQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.clSearchresult = Utils.findRequiredViewAsType(source, R.id.activity_carsearch_cl_searchresult, "field 'clSearchresult'", ConstraintLayout.class);
        target.tvPlate = Utils.findRequiredViewAsType(source, R.id.activity_carsearch_cl_searchresult_tv_plate, "field 'tvPlate'", TextView.class);
        target.tvFinishcode = Utils.findRequiredViewAsType(source, R.id.activity_carsearch_cl_searchresult_tv_finishcode, "field 'tvFinishcode'", TextView.class);
        target.tvCodeexample = Utils.findRequiredViewAsType(source, R.id.activity_carsearch_cl_searchresult_tv_codeexample, "field 'tvCodeexample'", TextView.class);
        target.tvCodeexamplefour = Utils.findRequiredViewAsType(source, R.id.activity_carsearch_cl_searchresult_tv_codeexamplefour, "field 'tvCodeexamplefour'", TextView.class);
        target.rclv = Utils.findRequiredViewAsType(source, R.id.activity_carsearch_rclv, "field 'rclv'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.activity_carsearch_srlayout, "field 'srLayout'", SmartRefreshLayout.class);
        target.ivClSearchresultMark = Utils.findRequiredViewAsType(source, R.id.activity_carsearch_cl_searchresult_title_iv_mark, "field 'ivClSearchresultMark'", ImageView.class);
        target.tvClSearchresultTitle = Utils.findRequiredViewAsType(source, R.id.activity_carsearch_cl_searchresult_title_tv_title, "field 'tvClSearchresultTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivityCarSearch target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeat call hits the exception above instead of
        // clearing again.
        this.target = null;
        target.vcsearch = null;
        target.btnQuery = null;
        target.vccode = null;
        target.clSearchresultBtnQuery = null;
        target.clSearchresult = null;
        target.tvPlate = null;
        target.tvFinishcode = null;
        target.tvCodeexample = null;
        target.tvCodeexamplefour = null;
        target.rclv = null;
        target.srLayout = null;
        target.ivClSearchresultMark = null;
        target.tvClSearchresultTitle = null;

        // Detaching the listeners breaks the path from the views back to the target, so a view
        // that outlives the activity does not keep it alive.
        viewBtnQuery.setOnClickListener(null);
        viewBtnQuery = null;
        viewClSearchresultBtnQuery.setOnClickListener(null);
        viewClSearchresultBtnQuery = null;
    }
}
