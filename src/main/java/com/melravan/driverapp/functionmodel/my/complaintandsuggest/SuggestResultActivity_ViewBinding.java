/*
 * Binds SuggestResultActivity's four views by id, from the activity's decor view or from a given
 * root, and clears them in unbind. Each lookup fails at once if the view is missing or has the
 * wrong type. unbind may run only once.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class SuggestResultActivity_ViewBinding implements Unbinder {

    public SuggestResultActivity target;

    @UiThread
    public SuggestResultActivity_ViewBinding(SuggestResultActivity target) {
        // The one-argument form searches the whole window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuggestResultActivity_ViewBinding(SuggestResultActivity target, View source) {
        this.target = target;

        target.tvSuggestType = Utils.findRequiredViewAsType(source, R.id.tvSuggestType, "field 'tvSuggestType'", TextView.class);
        target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tvCommitTime, "field 'tvCommitTime'", TextView.class);
        target.tvDetailedDes = Utils.findRequiredViewAsType(source, R.id.tvDetailedDes, "field 'tvDetailedDes'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPictures, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestResultActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSuggestType = null;
        target.tvCommitTime = null;
        target.tvDetailedDes = null;
        target.recyclerView = null;
    }
}
