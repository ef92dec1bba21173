/*
 * Connects PopBottomSelectAdress's fields and click handling to its views. The constructor finds
 * both text fields, the query button and the arrow, all of them required. It gives the button and
 * the arrow a listener that forwards to onViewClicked. unbind clears the fields and removes those
 * listeners, and the one-argument constructor searches the popup itself.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class PopBottomSelectAdress_ViewBinding implements Unbinder {

    public PopBottomSelectAdress target;

    /**
     * The clickable views are kept here rather than read back from the target, because unbind
     * nulls the target's fields before removing the listeners.
     */
    public View queryView;

    public View arrowView;

    @UiThread
    public PopBottomSelectAdress_ViewBinding(PopBottomSelectAdress adress) {
        this(adress, adress);
    }

    @UiThread
    public PopBottomSelectAdress_ViewBinding(final PopBottomSelectAdress target, View source) {
        this.target = target;

        target.evStartadress = Utils.findRequiredViewAsType(source, R.id.pop_bottomselectadress_cl_adress_tv_startadress, "field 'evStartadress'", EditText.class);
        target.evEndadress = Utils.findRequiredViewAsType(source, R.id.pop_bottomselectadress_cl_adress_tv_endadress, "field 'evEndadress'", EditText.class);

        View view;
        // Lookup and type check are split so the same View can be both stored and given a
        // listener. A missing id or a wrong type throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.pop_bottomselectadress_btn_query, "field 'btnQuery' and method 'onViewClicked'");
        target.btnQuery = Utils.castView(view, R.id.pop_bottomselectadress_btn_query, "field 'btnQuery'", Button.class);
        queryView = view;
        // DebouncingOnClickListener drops a repeat click that comes before the main thread has run
        // again, so a quick double tap triggers one query.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pop_bottomselectadress_iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
        target.ivArrow = Utils.castView(view, R.id.pop_bottomselectadress_iv_arrow, "field 'ivArrow'", ImageView.class);
        arrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        PopBottomSelectAdress target = this.target;
        // The first unbind nulls target, so a second call throws here instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.evStartadress = null;
        target.evEndadress = null;

        target.btnQuery = null;
        target.ivArrow = null;

        queryView.setOnClickListener(null);
        queryView = null;

        arrowView.setOnClickListener(null);
        arrowView = null;
    }
}
