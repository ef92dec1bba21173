/*
 * Connects ActivityAddBankCard's views to its fields. The constructor looks up each view by id
 * under a root view, casts it to CellEditView or Button and stores it. It also gives the bank cell
 * and the next button debouncing click listeners that call onViewClicked. unbind undoes this once
 * by nulling the fields and listeners, and a second call throws IllegalStateException.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.CellEditView;

public class ActivityAddBankCard_ViewBinding implements Unbinder {
    public ActivityAddBankCard target;

    @UiThread
    public ActivityAddBankCard_ViewBinding(ActivityAddBankCard target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public View cellBankNameView;

    public View btnNextStepView;

    @UiThread
    public ActivityAddBankCard_ViewBinding(ActivityAddBankCard target, View source) {
        this.target = target;

        // The required-view lookups throw with the quoted description when an id is missing from
        // the layout or the view has another type.
        target.cellBankCardNum = Utils.findRequiredViewAsType(source, R.id.cellBankCardNum, "field 'cellBankCardNum'", CellEditView.class);
        View view;
        // The two clickable views are also kept in fields so that unbind can remove their
        // listeners.
        view = Utils.findRequiredView(source, R.id.cellBankName, "field 'cellBankName' and method 'onViewClicked'");
        target.cellBankName = Utils.castView(view, R.id.cellBankName, "field 'cellBankName'", CellEditView.class);
        cellBankNameView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cellOpenAccountPeopleName = Utils.findRequiredViewAsType(source, R.id.cellOpenAccountPeopleName, "field 'cellOpenAccountPeopleName'", CellEditView.class);
        target.cellOpenAccountPeopleIDCardNum = Utils.findRequiredViewAsType(source, R.id.cellOpenAccountPeopleIDCardNum, "field 'cellOpenAccountPeopleIDCardNum'", CellEditView.class);
        target.cellOpenAccountPeoplePhone = Utils.findRequiredViewAsType(source, R.id.cellOpenAccountPeoplePhone, "field 'cellOpenAccountPeoplePhone'", CellEditView.class);

        view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
        btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityAddBankCard target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cellBankCardNum = null;
        target.cellBankName = null;
        target.cellOpenAccountPeopleName = null;
        target.cellOpenAccountPeopleIDCardNum = null;
        target.cellOpenAccountPeoplePhone = null;
        target.btnNextStep = null;

        // The listeners are removed because they hold target, and the view fields are cleared
        // after them.
        cellBankNameView.setOnClickListener(null);
        cellBankNameView = null;

        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;

    }
}
