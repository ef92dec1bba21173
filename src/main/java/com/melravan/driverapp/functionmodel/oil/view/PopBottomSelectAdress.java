/*
 * Bottom popup with start and end address fields, a query button and a close arrow. ButterKnife
 * binds the views when the popup is created. Both clickable views route to onViewClicked: the
 * arrow dismisses the popup, and the query button reaches the constructor's listener through
 * requestLatLng.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravan.driverapp.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 加油地址查询弹窗
 */
public class PopBottomSelectAdress extends BottomPopupView {

    @BindView(R.id.pop_bottomselectadress_cl_adress_tv_startadress)
    public EditText evStartadress;
    @BindView(R.id.pop_bottomselectadress_cl_adress_tv_endadress)
    public EditText evEndadress;
    @BindView(R.id.pop_bottomselectadress_btn_query)
    public Button btnQuery;
    @BindView(R.id.pop_bottomselectadress_iv_arrow)
    public ImageView ivArrow;

    /**
     * May be null; requestLatLng checks it, so a popup built without a listener ignores the query
     * button.
     */
    public getAdressLatAndLgt listener;


    public PopBottomSelectAdress(@NonNull Context context, getAdressLatAndLgt adressLatAndLgt) {
        super(context);
        listener = adressLatAndLgt;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_bottomselectadress;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding searches the popup content view, so the ids must exist in the layout from
        // getImplLayoutId.
        ButterKnife.bind(this, getPopupContentView());
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    private void requestLatLng() {
        if (listener != null) {
            listener.onLatLng(12.12212, 42.1422125);
        }
    }

    @OnClick({R.id.pop_bottomselectadress_iv_arrow, R.id.pop_bottomselectadress_btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_bottomselectadress_iv_arrow:
                dismiss();
                break;
            case R.id.pop_bottomselectadress_btn_query:
                requestLatLng();
                break;
        }
    }

    /**
     * Implementers receive latitude first, then longitude, in parameter order.
     */
    public interface getAdressLatAndLgt {
        void onLatLng(double lat, double lng);
    }
}
