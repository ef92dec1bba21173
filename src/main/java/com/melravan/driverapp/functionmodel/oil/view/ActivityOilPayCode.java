/*
 * Shows the pay-to-station screen: it supplies its layout, binds the balance text and QR image
 * views, sets the title and back button, and fills the balance text, while back finishes the
 * activity.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;

public class ActivityOilPayCode extends BaseVerticalActivity {

    @BindView(R.id.activity_oilpaycode_tv_available_balance_content)
    public TextView tvAvailableBalanceContent;
    @BindView(R.id.activity_oilpaycode_iv_qrcode)
    public ImageView ivQrcode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilpaycode;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Binding happens in initData, so the bound views are usable from here on.
        ButterKnife.bind(this);
        setCenterTitle("向油站付钱");
        setBackTitle(true, "");
        // The balance shown is the constant written here, not read from any source; ivQrcode is
        // bound but receives no image in this class.
        tvAvailableBalanceContent.setText("888.66");
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }
}
