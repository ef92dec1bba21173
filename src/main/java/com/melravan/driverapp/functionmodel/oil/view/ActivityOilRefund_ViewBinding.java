/*
 * Binds the refund-request screen's views into the activity's fields and wires the confirm button
 * to the activity's onViewClicked. The button's view is also kept in this object so that unbind
 * can remove its click listener; the other views are only stored on the activity. Clicks pass
 * through ButterKnife's debouncing listener, so a second tap that arrives before the debounce
 * resets is dropped. unbind clears the fields and the listener once, and throws on a repeated
 * call.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityOilRefund_ViewBinding implements Unbinder {
    public ActivityOilRefund target;
    /**
     * Confirm button as a plain View, held only so unbind can take its click listener off after
     * the activity's field is cleared.
     */
    public View btnComfirmView;

    @UiThread
    public ActivityOilRefund_ViewBinding(ActivityOilRefund target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityOilRefund_ViewBinding(ActivityOilRefund target, View source) {
        this.target = target;

        target.etcontent = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_reason_etcontent, "field 'etcontent'", EditText.class);
        target.tvInputlengthnum = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_reason_tvinputlengthnum, "field 'tvInputlengthnum'", TextView.class);
        target.tvTransactionnumber = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_orderinfo_tv_transactionnumber, "field 'tvTransactionnumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_orderinfo_tv_time, "field 'tvTime'", TextView.class);
        target.tvOilnumber = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_orderinfo_tv_oilnumber, "field 'tvOilnumber'", TextView.class);
        target.tvOilname = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_orderinfo_tv_oilname, "field 'tvOilname'", TextView.class);
        target.tvSitename = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_orderinfo_tv_sitename, "field 'tvSitename'", TextView.class);
        target.tvLiquidunit = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_orderinfo_tv_liquidunit, "field 'tvLiquidunit'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_orderinfo_tv_price, "field 'tvPrice'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_orderinfo_tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_orderinfo_tv_remark, "field 'tvRemark'", TextView.class);
        // Looked up as a plain View first because the same view both fills a field and receives a
        // listener. The message names both uses, so a missing id reports both.
        View view = Utils.findRequiredView(source, R.id.activity_oilrefund_btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
        // castView throws if the view found under this id is not a Button.
        target.btnComfirm = Utils.castView(view, R.id.activity_oilrefund_btn_comfirm, "field 'btnComfirm'", Button.class);
        btnComfirmView = view;
        // The anonymous listener captures the constructor's target parameter, not the field, so
        // nulling this.target does not release the activity. That is why unbind must remove the
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvPaymethod = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_orderinfo_tv_paymethod, "field 'tvPaymethod'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.activity_oilrefund_cl_orderinfo_tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityOilRefund target = this.target;
        // A null target means the bindings were already cleared; a repeated call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etcontent = null;
        target.tvInputlengthnum = null;
        target.tvTransactionnumber = null;
        target.tvTime = null;
        target.tvOilnumber = null;
        target.tvOilname = null;
        target.tvSitename = null;
        target.tvLiquidunit = null;
        target.tvPrice = null;
        target.tvDiscount = null;
        target.tvRemark = null;
        target.btnComfirm = null;
        target.tvPaymethod = null;
        target.tvMoney = null;

        // Removing the listener drops the captured activity reference. The held view is used
        // because the activity's btnComfirm field was nulled just above.
        btnComfirmView.setOnClickListener(null);
        btnComfirmView = null;
    }
}
