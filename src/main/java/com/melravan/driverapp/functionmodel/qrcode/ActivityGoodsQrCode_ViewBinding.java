/*
 * Finds the seven views of ActivityGoodsQrCode by their layout ids and assigns them to its public
 * fields. unbind drops the reference to the activity and nulls each of those fields, and it works
 * once only.
 */
package com.melravan.driverapp.functionmodel.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;

public class ActivityGoodsQrCode_ViewBinding implements Unbinder {
    public ActivityGoodsQrCode target;

    @UiThread
    public ActivityGoodsQrCode_ViewBinding(ActivityGoodsQrCode target) {
        // The window's decor view serves as the root, so every id in the activity's content can be
        // reached from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityGoodsQrCode_ViewBinding(ActivityGoodsQrCode target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the field, when the view is missing or is not
        // of the requested type, so one bad id stops the whole binding.
        target.tvSendgoods = Utils.findRequiredViewAsType(source, R.id.activity_goodsqrcode_tv_sendgoods, "field 'tvSendgoods'", TextView.class);
        target.tvAuth = Utils.findRequiredViewAsType(source, R.id.activity_goodsqrcode_tv_auth, "field 'tvAuth'", TextView.class);
        target.tvOrdertime = Utils.findRequiredViewAsType(source, R.id.activity_goodsqrcode_tv_ordertime, "field 'tvOrdertime'", TextView.class);
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.activity_goodsqrcode_tv_load, "field 'tvLoad'", TextView.class);
        target.tvUnload = Utils.findRequiredViewAsType(source, R.id.activity_goodsqrcode_tv_unload, "field 'tvUnload'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.activity_goodsqrcode_iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.ivInvalid = Utils.findRequiredViewAsType(source, R.id.activity_goodsqrcode_iv_qrcodeinvalid, "field 'ivInvalid'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityGoodsQrCode target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity once unbinding happens.
        target.tvSendgoods = null;
        target.tvAuth = null;
        target.tvOrdertime = null;
        target.tvLoad = null;
        target.tvUnload = null;
        target.ivQrcode = null;
        target.ivInvalid = null;
    }
}
