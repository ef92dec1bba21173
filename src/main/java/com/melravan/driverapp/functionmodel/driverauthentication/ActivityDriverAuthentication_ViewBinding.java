/*
 * Binds the driver authentication activity's form views. The constructor looks up each required
 * view by id under a root view, which defaults to the activity's decor view, and stores it in the
 * activity's matching field. It then gives eleven views a debouncing click listener that forwards
 * to target.onViewClicked. unbind() nulls those fields and removes the listeners. The activity's
 * layout must already be set when the binding is built, and unbind may run only once per binding.
 */
package com.melravan.driverapp.functionmodel.driverauthentication;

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
import com.melravan.driverapp.customview.viewcontroller.ViewControllerIdCardUpload;

/**
 * Looks up the views of the driver authentication form and stores them in the activity's fields.
 * The submit button and the picker rows (arrow and content) all go to onViewClicked.
 */
public class ActivityDriverAuthentication_ViewBinding implements Unbinder {
    /**
     * The bound activity, and the marker for whether bindings are live: unbind sets it to null and
     * refuses to run again once it is null.
     */
    public ActivityDriverAuthentication target;

    /**
     * Holds the views that got a click listener, in clickIds order, so unbind can detach exactly
     * those listeners.
     */
    public View[] clickViews;

    @UiThread
    public ActivityDriverAuthentication_ViewBinding(ActivityDriverAuthentication target) {
        // Uses the decor view as the search root, so every id below must be inside the content
        // view the activity has already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityDriverAuthentication_ViewBinding(final ActivityDriverAuthentication target, View source) {
        this.target = target;
        // Each findRequiredViewAsType throws if the id is missing under source or the view has the
        // wrong class. The quoted field name only appears in that error message.
        target.vcIdcardfront = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_vc_idcardfront, "field 'vcIdcardfront'", ViewControllerIdCardUpload.class);
        target.vcIdcardbehind = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_vc_idcardbehind, "field 'vcIdcardbehind'", ViewControllerIdCardUpload.class);
        target.vcDrivinglicense = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_vc_drivinglicense, "field 'vcDrivinglicense'", ViewControllerIdCardUpload.class);
        target.vcQualificationcertificate = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_vc_qualificationcertificate, "field 'vcQualificationcertificate'", ViewControllerIdCardUpload.class);
        target.etDrivinglicensenumber = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_et_drivinglicensenumber, "field 'etDrivinglicensenumber'", EditText.class);
        target.etIssuingorganizations = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_et_issuingorganizations, "field 'etIssuingorganizations'", EditText.class);
        target.tvTitleDriverphone = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_tv_title_driverphone, "field 'tvTitleDriverphone'", TextView.class);
        target.etTitleDriverphone = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_et_title_driverphone, "field 'etTitleDriverphone'", EditText.class);
        target.etQualificationcertificatenumber = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_driverqualificationcertificate_et_qualificationcertificatenumber, "field 'etQualificationcertificatenumber'", EditText.class);
        target.etTitleIdcard = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_et_title_idcard, "field 'etTitleIdcard'", EditText.class);
        target.etTitleName = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_et_title_name, "field 'etTitleName'", EditText.class);
        target.ivSexArrow = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_iv_sex_arrow, "field 'ivSexArrow'", ImageView.class);
        target.ivPractitionerstypeArrow = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_driverqualificationcertificate_iv_practitionerstype_arrow, "field 'ivPractitionerstypeArrow'", ImageView.class);
        target.ivIdcardtermofvalidityArrow = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_iv_title_idcardtermofvalidity_arrow, "field 'ivIdcardtermofvalidityArrow'", ImageView.class);
        target.tvSexContent = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_tv_sex_content, "field 'tvSexContent'", TextView.class);
        target.tvAllowdrivevehicletypeContent = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_tv_title_allowdrivevehicletype_content, "field 'tvAllowdrivevehicletypeContent'", TextView.class);
        target.tvPractitionerstypeContent = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_driverqualificationcertificate_tv_practitionerstype_content, "field 'tvPractitionerstypeContent'", TextView.class);
        target.tvDrivinglicensetermofvalidityContent = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_tv_title_drivinglicensetermofvalidity_content, "field 'tvDrivinglicensetermofvalidityContent'", TextView.class);
        target.tvIdcardtermofvalidityContent = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_tv_title_idcardtermofvalidity_content, "field 'tvIdcardtermofvalidityContent'", TextView.class);
        target.ivAllowdrivevehicletypeArrow = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_iv_title_allowdrivevehicletype_arrow, "field 'ivAllowdrivevehicletypeArrow'", ImageView.class);
        target.ivDrivinglicensetermofvalidityArrow = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_cl_drivinglicense_tv_title_drivinglicensetermofvalidity_arrow, "field 'ivDrivinglicensetermofvalidityArrow'", ImageView.class);
        target.btnSubmitauthentication = Utils.findRequiredViewAsType(source, R.id.activity_driverauthentication_btn_submitauthentication, "field 'btnSubmitauthentication'", Button.class);
        // These views get the shared click handler. The submit button and the arrow and content
        // rows are also stored as fields above. onViewClicked must tell them apart by the clicked
        // view's id.
        int[] clickIds = {
                R.id.activity_driverauthentication_btn_submitauthentication,
                R.id.activity_driverauthentication_cl_driverqualificationcertificate_iv_practitionerstype_arrow,
                R.id.activity_driverauthentication_cl_driverqualificationcertificate_tv_practitionerstype_content,
                R.id.activity_driverauthentication_cl_drivinglicense_iv_sex_arrow,
                R.id.activity_driverauthentication_cl_drivinglicense_tv_sex_content,
                R.id.activity_driverauthentication_cl_drivinglicense_iv_title_allowdrivevehicletype_arrow,
                R.id.activity_driverauthentication_cl_drivinglicense_tv_title_allowdrivevehicletype_content,
                R.id.activity_driverauthentication_cl_drivinglicense_iv_title_idcardtermofvalidity_arrow,
                R.id.activity_driverauthentication_cl_drivinglicense_tv_title_idcardtermofvalidity_content,
                R.id.activity_driverauthentication_cl_drivinglicense_tv_title_drivinglicensetermofvalidity_arrow,
                R.id.activity_driverauthentication_cl_drivinglicense_tv_title_drivinglicensetermofvalidity_content
        };
        // Sized from clickIds, so adding an id here is enough for it to be bound and later
        // unbound.
        clickViews = new View[clickIds.length];
        for (int i = 0; i < clickIds.length; i++) {
            // Throws if a click id is missing from the layout. The message names the target
            // method, not a field.
            View view = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
            clickViews[i] = view;
            // Butterknife's DebouncingOnClickListener drops clicks that arrive in rapid
            // succession. A fast double tap on submit or a picker row therefore does not fire the
            // handler twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Uses the captured constructor parameter rather than this.target. This is why
                    // unbind must remove the listeners and not only clear the field.
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the field, so the nulling below still
        // reaches the activity.
        ActivityDriverAuthentication target = this.target;
        // A second unbind, or an unbind after the first, fails loudly instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vcIdcardfront = null;
        target.vcIdcardbehind = null;
        target.vcDrivinglicense = null;
        target.vcQualificationcertificate = null;
        target.etDrivinglicensenumber = null;
        target.etIssuingorganizations = null;
        target.tvTitleDriverphone = null;
        target.etTitleDriverphone = null;
        target.etQualificationcertificatenumber = null;
        target.etTitleIdcard = null;
        target.etTitleName = null;
        target.ivSexArrow = null;
        target.ivPractitionerstypeArrow = null;
        target.ivIdcardtermofvalidityArrow = null;
        target.tvSexContent = null;
        target.tvAllowdrivevehicletypeContent = null;
        target.tvPractitionerstypeContent = null;
        target.tvDrivinglicensetermofvalidityContent = null;
        target.tvIdcardtermofvalidityContent = null;
        target.ivAllowdrivevehicletypeArrow = null;
        target.ivDrivinglicensetermofvalidityArrow = null;
        target.btnSubmitauthentication = null;

        // Detaches every listener added in the constructor, so the views no longer call back into
        // the activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // Drops the view references. The binding holds nothing once unbind returns.
        clickViews = null;
    }
}
