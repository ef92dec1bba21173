/*
 * Connects ActivitySelfInfo's annotated fields and its click handler to the views of its layout,
 * and undoes both on unbind. Each required lookup fails with the quoted field description when a
 * view is missing or of the wrong type. The three clickable views are also kept here so unbind can
 * clear their listeners after the target's fields are nulled.
 */
package com.melravan.driverapp.functionmodel.my.selfinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.CellTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySelfInfo_ViewBinding implements Unbinder {
    /**
     * Cleared on the first unbind and used to detect a second call.
     */
    public ActivitySelfInfo target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    public View viewAvatar;
    public View viewDriverAttest;
    public View viewArrow;

    @UiThread
    public ActivitySelfInfo_ViewBinding(ActivitySelfInfo target) {
        // Searches the activity's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySelfInfo_ViewBinding(final ActivitySelfInfo target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onViewClicked'");
        target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
        viewAvatar = view;
        // DebouncingOnClickListener drops a click that follows another before the next main-thread
        // frame, so a quick double tap on the avatar triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The name and phone cells are looked up without click handling.
        target.cellName = Utils.findRequiredViewAsType(source, R.id.cellName, "field 'cellName'", CellTextView.class);
        target.cellPhone = Utils.findRequiredViewAsType(source, R.id.cellPhone, "field 'cellPhone'", CellTextView.class);
        view = Utils.findRequiredView(source, R.id.cellDriverAttest, "field 'cellDriverAttest' and method 'onViewClicked'");
        target.cellDriverAttest = Utils.castView(view, R.id.cellDriverAttest, "field 'cellDriverAttest'", CellTextView.class);
        viewDriverAttest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgAvatarArrow, "field 'ivArrow' and method 'onViewClicked'");
        target.ivArrow = Utils.castView(view, R.id.imgAvatarArrow, "field 'ivArrow'", ImageView.class);
        viewArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySelfInfo target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.cellName = null;
        target.cellPhone = null;
        target.cellDriverAttest = null;
        target.ivArrow = null;

        // Removing the listeners stops the views from holding the activity through the forwarding
        // callbacks.
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewDriverAttest.setOnClickListener(null);
        viewDriverAttest = null;
        viewArrow.setOnClickListener(null);
        viewArrow = null;
    }
}
