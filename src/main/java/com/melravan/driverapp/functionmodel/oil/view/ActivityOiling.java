/*
 * Shows an order's oil and gas balance and offers two ways to fuel: picking a station from the
 * main page or scanning a QR code. An order passed in through the intent is kept in a field. When
 * present, it is forwarded to whichever screen the user opens next, together with a tab index for
 * the main page or an oil-scan flag for the scanner.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.bean.own.OrderInfoRespBean;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.qrcode.ActivityScanQrCode;

/**
 * 功      能:二维码扫码加油页面
 */

public class ActivityOiling extends BaseVerticalActivity {

    @BindView(R.id.activity_oiling_tv_accountbalancescontent)
    public TextView tvAccountbalancescontent;
    @BindView(R.id.activity_oiling_btn_selectgasstation)
    public Button btnSelectgasstation;
    /**
     * Null unless the launching intent carried an order; both navigation handlers test it before
     * attaching it.
     */
    public OrderInfoRespBean.QueryResultBean.EntityBean orderBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oiling;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Binding has to happen here, before the balance text view is filled from the order.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("加油");
        setRightSearchIcon(true, R.mipmap.ic_oil_manage_scan);
        if (getIntent().hasExtra("HJZYDRIVER_ORDERDATABEAN")) {
            orderBean = (OrderInfoRespBean.QueryResultBean.EntityBean) getIntent().getSerializableExtra("HJZYDRIVER_ORDERDATABEAN");
            showOilBalance(orderBean);
        }
    }

    private void showOilBalance(OrderInfoRespBean.QueryResultBean.EntityBean data) {
        // An order that ObjectUtils judges empty leaves the balance text as the layout set it.
        if (ObjectUtils.isEmpty(data)) return;
        tvAccountbalancescontent.setText(data.getOilGasValueOfWaybill());
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @OnClick(R.id.activity_oiling_btn_selectgasstation)
    public void onViewClicked() {
        Intent intent = new Intent(this, ActivityMainPage.class);
        if (!ObjectUtils.isEmpty(orderBean)) {
            intent.putExtra("HJZYDRIVER_ORDERDATABEAN", orderBean);
            // The tab index is sent only together with an order, so without an order the main page
            // opens with no tab index.
            intent.putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 2);
        }
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onRightSearchClick() {
        super.onRightSearchClick();
        //扫码
        Intent intent = new Intent(this, ActivityScanQrCode.class);
        // The scan flag is always set, while the order is attached only when one was passed in.
        intent.putExtra("HJZYDRIVER_ISOILSCAN", true);
        if (!ObjectUtils.isEmpty(orderBean)) {
            intent.putExtra("HJZYDRIVER_ORDERDATABEAN", orderBean);
        }
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void loadData() {

    }
}
