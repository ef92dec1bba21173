/*
 * Binds the personal-information header's five view fields to their ids under a source view and
 * clears them on unbind. Construction must finish before unbind, and the target check lets unbind
 * succeed only once.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewControllerFgMyPersonalInformation_ViewBinding implements Unbinder {
    public ViewControllerFgMyPersonalInformation target;

    @UiThread
    public ViewControllerFgMyPersonalInformation_ViewBinding(ViewControllerFgMyPersonalInformation target) {
        // Using the target as its own source means the ids are searched within that view's
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public ViewControllerFgMyPersonalInformation_ViewBinding(ViewControllerFgMyPersonalInformation target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw with the quoted field
        // name. The portrait view must be a CircleImageView.
        target.ivDefaultportrait = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fgmypersonalinformation_iv_defaultportrait,
                "field 'ivDefaultportrait'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fgmypersonalinformation_tv_name,
                "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fgmypersonalinformation_tv_phone,
                "field 'tvPhone'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fgmypersonalinformation_tv_status,
                "field 'tvStatus'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.viewcontroller_fgmypersonalinformation_iv_arrow,
                "field 'ivArrow'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewControllerFgMyPersonalInformation target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns any later unbind into the IllegalStateException above.
        this.target = null;

        target.ivDefaultportrait = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvStatus = null;
        target.ivArrow = null;
    }
}
