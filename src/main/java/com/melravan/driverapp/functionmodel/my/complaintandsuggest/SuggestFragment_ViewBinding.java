/*
 * Binds SuggestFragment's views from a root view, routes the commit button's clicks to
 * onViewClicked, and undoes all of this in unbind. The constructor looks up each required view by
 * id and casts it, failing at once if a view is missing or has the wrong type. unbind nulls those
 * fields and the click listener, and it may run only once.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;
import com.melravan.driverapp.R;

public class SuggestFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    public SuggestFragment target;

    public View btnCommitView;

    @UiThread
    public SuggestFragment_ViewBinding(SuggestFragment target, View source) {
        this.target = target;

        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
        target.tvInputLengthNum = Utils.findRequiredViewAsType(source, R.id.tvInputLengthNum, "field 'tvInputLengthNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPictures, "field 'recyclerView'", RecyclerView.class);
        // The button is also kept as a plain View in btnCommitView, so unbind can still remove its
        // listener after the fragment's field is nulled.
        View view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestFragment target = this.target;
        // A second unbind throws here instead of failing later on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowLayout = null;
        target.edContent = null;
        target.tvInputLengthNum = null;
        target.recyclerView = null;
        target.btnCommit = null;

        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
