/*
 * Shows the outcome of a paid oil or gas order from the extras the pay page sends: the response
 * entity, the gas filling flag and the discount text. bindPayResult fills the amount, pay source,
 * balance, order and payee rows, and initData then fills the discount row. The back action and the
 * right title "完成" both leave through returnToMainPage, which opens the main page on tab index 2
 * and finishes all activities through ActivityUtils.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.bean.own.OilOrderPayRespBean;
import com.melravan.driverapp.customview.customview.ViewLeftTextAndCenterTextAndRightText;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;

/**
 * 支付结果页
 */
public class ActivityOilOrderPayResult extends BaseVerticalActivity {
    @BindView(R.id.activity_oilorderpayresult_cl_tv_sumofmoneysymbol)
    public TextView tvSumofmoneysymbol;
    @BindView(R.id.activity_oilorderpayresult_viewdiscountinfo)
    public ViewLeftTextAndCenterTextAndRightText viewdiscountinfo;//优惠信息
    @BindView(R.id.activity_oilorderpayresult_payinfo)
    public ViewLeftTextAndCenterTextAndRightText viewPayinfo;//付款信息
    @BindView(R.id.activity_oilorderpayresult_balance)
    public ViewLeftTextAndCenterTextAndRightText viewBalance;//余额
    @BindView(R.id.activity_oilorderpayresult_Payee)
    public ViewLeftTextAndCenterTextAndRightText viewPayee;//收款方

    public boolean isGasFilling = false;

    public String tuuDiscount;
    public OilOrderPayRespBean.QueryResultBean.EntityBean payResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilorderpayresult;
    }

    @Override
    public void initView() {

    }

    /**
     * 回到首页
     */
    private void returnToMainPage() {
        // Tab index 2 is passed as an extra to pick the main page tab; the activities are finished
        // after the main page has been started.
        Intent intent = new Intent(ActivityOilOrderPayResult.this, ActivityMainPage.class);
        intent.putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 2);
        ActivityUtils.startActivity(intent);
        ActivityUtils.finishAllActivities();
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("订单支付");
        setRightTitle("完成");

        //订单支付结果结果数据
        if (getIntent().hasExtra("HJZYDRIVER_OILORDERPAYSUCCESSBEAN")) {
            // bindPayResult does not use isGasFilling, so it can run before the flag is read
            // below.
            payResult = (OilOrderPayRespBean.QueryResultBean.EntityBean) getIntent().getSerializableExtra("HJZYDRIVER_OILORDERPAYSUCCESSBEAN");
            bindPayResult(payResult);//绑定支付成功后UI信息
        }
        if (getIntent().hasExtra("HJZYDRIVER_ISGASFILLING")) {
            isGasFilling = getIntent().getBooleanExtra("HJZYDRIVER_ISGASFILLING", false);
        }
        //优惠金额
        if (getIntent().hasExtra("HJZYDRIVER_TUUDISCOUNT")) {
            tuuDiscount = getIntent().getStringExtra("HJZYDRIVER_TUUDISCOUNT");
            // Gas filling hides the discount row, but its right text is still set below.
            if (isGasFilling) {
                viewdiscountinfo.setVisibility(View.GONE);
            } else {
                viewdiscountinfo.setLeftText(getResources().getString(R.string.Title_discountInfo), -1);
                SpanUtils.with(viewdiscountinfo.getTvCenter())
                        .append("途悠悠优惠")
                        .setForegroundColor(ContextCompat.getColor(this, R.color.Red_CB1313 ))
                        .create();
            }

            // The discount text is shown as received from the pay page, sign included.
            SpanUtils.with(viewdiscountinfo.getTvRight())
                    .append(tuuDiscount)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.Red_CB1313 ))
                    .create();


        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onBackClick() {
        returnToMainPage();
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        // Calls the base handler first, then leaves the same way as the back action.
        returnToMainPage();
    }

    /**
     * 绑定支付成功后UI信息
     */
    private void bindPayResult(OilOrderPayRespBean.QueryResultBean.EntityBean payResult) {
        if (ObjectUtils.isEmpty(payResult)) return;

        // The amount is prefixed with the money symbol string.
        String title = getResources().getString(R.string.Title_SumOfMoneySymbol) + payResult.getAmount();
        tvSumofmoneysymbol.setText(title);
        viewPayinfo.setLeftText(getResources().getString(R.string.Title_payInfo), -1);

        // The same balance is shown whether or not the order has a waybill.
        final String paymentAvailableBalance = payResult.getPaymentAvailableBalance();//余额

        String payFrom = "";//付款来源
        String paymentChannel = payResult.getPaymentChannel() == null ? "" : payResult.getPaymentChannel();
        // The channel codes map to labels, where "3" and "5" match the payType values sent from
        // the pay page. A null channel is treated as empty, and it and unknown codes give an empty
        // label.
        switch (paymentChannel) {
            case "1":
                payFrom = "订单扣减";
                break;
            case "2":
                payFrom = "银行卡";
                break;
            case "3":
                payFrom = "钱包余额";
                break;
            case "4":
                payFrom = "微信支付";
                break;
            case "5":
                payFrom = "油气余额";
                break;
            default:
                payFrom = "";
                break;
        }
        // Without a waybill number the pay info row shows the oil-gas trade number and an empty
        // right text; with one it shows the waybill number and the waybill's oil-gas value.
        if (StringUtils.isEmpty(payResult.getWaybillNumber())) {
            String oilGasTradeNumber = payResult.getOilGasTradeNumber();
            viewBalance.setCenterText(payFrom, -1);
            viewBalance.setRightText(paymentAvailableBalance, -1);
            viewPayinfo.setCenterText("订单" + oilGasTradeNumber, -1);
            viewPayinfo.setRightText("", -1);
        } else {
            String waybillNumber = payResult.getWaybillNumber();
            viewBalance.setCenterText(payFrom, -1);
            viewBalance.setRightText(paymentAvailableBalance, -1);
            viewPayinfo.setCenterText("订单" + waybillNumber, -1);
            viewPayinfo.setRightText(payResult.getOilGasValueOfWaybill(), -1);
        }

        // The payee row shows the station name from the response.
        viewPayee.setLeftText(getResources().getString(R.string.Title_payee), -1);
        viewPayee.setCenterText(payResult.getSiteName(), -1);
    }

}
