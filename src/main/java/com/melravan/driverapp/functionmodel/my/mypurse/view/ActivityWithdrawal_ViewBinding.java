/*
 * Binds ActivityWithdrawal's bank-card views and routes clicks on four views to its single
 * onViewClicked(View) handler, which receives the clicked view so it can tell them apart. Three
 * clickable views are both stored on the activity and given listeners, using one lookup followed
 * by a typed cast. The flInputView container gets only a listener. The binding keeps its own
 * reference to each clickable view so unbind can remove the listeners after nulling the activity's
 * fields. Any missing id or wrong view type throws during construction.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityWithdrawal_ViewBinding implements Unbinder {
    public ActivityWithdrawal target;

    /**
     * Binding-owned references to the clickable views, needed only to detach their listeners in
     * unbind.
     */
    public View ivDeleteView;
    public View btnWithdrawalView;
    public View withdrawalSumView;
    public View inputViewContainer;

    @UiThread
    public ActivityWithdrawal_ViewBinding(ActivityWithdrawal activityWithdrawal) {
        this(activityWithdrawal, activityWithdrawal.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityWithdrawal target = this.target;
        // A repeated unbind fails here with a clear message rather than on the null view
        // references further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDelete = null;
        target.tvBankname = null;
        target.tvBanknum = null;
        target.btnWithdrawal = null;
        target.tvSumofmoney = null;
        target.tvWithdrawalsumofmoney = null;
        target.ivLogo = null;
        target.clInfoCard = null;

        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        btnWithdrawalView.setOnClickListener(null);
        btnWithdrawalView = null;
        withdrawalSumView.setOnClickListener(null);
        withdrawalSumView = null;
        inputViewContainer.setOnClickListener(null);
        inputViewContainer = null;
    }

    @UiThread
    public ActivityWithdrawal_ViewBinding(ActivityWithdrawal target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener; the description names both
        // uses, so a missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.activity_withdrawal_cl_info_iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        // castView fails with the description if the found view is not an ImageView.
        target.ivDelete = Utils.castView(view, R.id.activity_withdrawal_cl_info_iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so the shared handler can branch on which view
                // fired.
                target.onViewClicked(p0);
            }
        });
        target.tvBankname = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_cl_info_card_tv_bankname, "field 'tvBankname'", TextView.class);
        target.tvBanknum = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_cl_info_card_tv_banknum, "field 'tvBanknum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_withdrawal_cl_info_btn_withdrawal, "field 'btnWithdrawal' and method 'onViewClicked'");
        target.btnWithdrawal = Utils.castView(view, R.id.activity_withdrawal_cl_info_btn_withdrawal, "field 'btnWithdrawal'", Button.class);
        btnWithdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Although named like a text view, this field is bound as an EditText, so the layout
        // element must be an EditText or a subclass.
        target.tvSumofmoney = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_cl_info_tv_sumofmoney, "field 'tvSumofmoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_withdrawal_cl_info_tv_withdrawalsumofmoney, "field 'tvWithdrawalsumofmoney' and method 'onViewClicked'");
        target.tvWithdrawalsumofmoney = Utils.castView(view, R.id.activity_withdrawal_cl_info_tv_withdrawalsumofmoney, "field 'tvWithdrawalsumofmoney'", TextView.class);
        withdrawalSumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_cl_info_card_iv_logo, "field 'ivLogo'", ImageView.class);
        target.clInfoCard = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_cl_info_card, "field 'clInfoCard'", CardView.class);
        // The container has no activity field and only its click is bound, so the binding holds
        // the sole reference to it.
        view = Utils.findRequiredView(source, R.id.flInputView, "method 'onViewClicked'");
        inputViewContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
}
