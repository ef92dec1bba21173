/*
 * Attaches SelectPhotoWayPop's fields and its click handler to the popup's inflated content and
 * detaches them on unbind. Both option labels and the cancel label pass debounced clicks to
 * onViewClicked, while topView and tvExampleImage are only looked up. A missing or mistyped view
 * fails here with the quoted field name in the message.
 */
package com.melravan.driverapp.functionmodel.my.selfinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class SelectPhotoWayPop_ViewBinding implements Unbinder {
    /**
     * Cleared on the first unbind and used to detect a second call.
     */
    public SelectPhotoWayPop target;

    /**
     * Kept so unbind can remove each label's listener.
     */
    public View viewTitle1;
    public View viewTitle2;
    public View viewCancel;

    @UiThread
    public SelectPhotoWayPop_ViewBinding(SelectPhotoWayPop target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvTitle1, "field 'tvTitle1' and method 'onViewClicked'");
        target.tvTitle1 = Utils.castView(view, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
        viewTitle1 = view;
        // Debounced like the activity's handlers, so a double tap reports one choice before the
        // popup dismisses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTitle2, "field 'tvTitle2' and method 'onViewClicked'");
        target.tvTitle2 = Utils.castView(view, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
        viewTitle2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up so the constructor can show and fill the banner.
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", LinearLayout.class);
        target.tvExampleImage = Utils.findRequiredViewAsType(source, R.id.tvExampleImage, "field 'tvExampleImage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPhotoWayPop target = this.target;
        // Calling unbind again throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvCancel = null;
        target.topView = null;
        target.tvExampleImage = null;

        // Clearing the listeners stops the labels from reaching the popup after unbind.
        viewTitle1.setOnClickListener(null);
        viewTitle1 = null;
        viewTitle2.setOnClickListener(null);
        viewTitle2 = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
