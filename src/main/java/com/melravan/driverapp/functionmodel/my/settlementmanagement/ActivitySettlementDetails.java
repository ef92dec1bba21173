/*
 * Shows one settlement record's fees, weights, loss result and payment parties, loaded by id
 * through SettlementRecordPresenter. initViews creates the presenter, initData2 binds views and
 * reads the type extra, and initView shows loading and requests the record. onSuccess then fills
 * every field from the returned bean. The type extra picks the status text and whether the
 * settlement-time group is shown. Tapping the question icon, the settlement fare or the status
 * text opens a popup with the record's carrier formula.
 */
package com.melravan.driverapp.functionmodel.my.settlementmanagement;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.SettlementRecordDetailsBean;
import com.melravan.driverapp.customview.customview.NewCellTextView;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.SettlementRecordPresenter;
import com.melravan.driverapp.utils.UnitFormatUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * My - 结算详情
 */

public class ActivitySettlementDetails extends BaseMVPActivity<BaseView, SettlementRecordPresenter> {

    @BindView(R.id.tvFare)
    public TextView tvFare;
    @BindView(R.id.tvUnLoadingCarMoney)
    public TextView tvUnLoadingCarMoney;
    @BindView(R.id.tvGoodsMoney)
    public TextView tvGoodsMoney;
    @BindView(R.id.tvLoadingCarMoney)
    public TextView tvLoadingCarMoney;
    @BindView(R.id.tvOriginalWeight)
    public TextView tvOriginalWeight;
    @BindView(R.id.tvActuallWeight)
    public TextView tvActuallWeight;
    @BindView(R.id.tvFareSettlement)
    public TextView tvFareSettlement;
    @BindView(R.id.tvOnWayLoss)
    public TextView tvOnWayLoss;
    @BindView(R.id.tvIsHaveLoss)
    public TextView tvIsHaveLoss;
    @BindView(R.id.tvOnWayLossComputeWay)
    public TextView tvOnWayLossComputeWay;
    @BindView(R.id.tvLossAmount)
    public TextView tvLossAmount;
    @BindView(R.id.tvOtherFee)
    public TextView tvOtherFee;
    @BindView(R.id.imgQuestion)
    public ImageView imgQuestion;
    @BindView(R.id.tvSettlementFare)
    public TextView tvSettlementFare;
    @BindView(R.id.tvHasArrived)
    public TextView tvHasArrived;
    @BindView(R.id.tvPayee)
    public TextView tvPayee;
    @BindView(R.id.tvAeronaut)
    public TextView tvAeronaut;
    @BindView(R.id.tvPlateNumber)
    public TextView tvPlateNumber;
    @BindView(R.id.cellOrderNum)
    public NewCellTextView cellOrderNum;
    @BindView(R.id.tvApplySettlementOrderNum)
    public TextView tvApplySettlementOrderNum;
    @BindView(R.id.tvApplyTime)
    public TextView tvApplyTime;
    @BindView(R.id.tvSettlementTime)
    public TextView tvSettlementTime;
    @BindView(R.id.groupSettlementTime)
    public Group groupSettlementTime;


    /**
     * Stays null until onSuccess delivers the details, so the question popup needs it set before a
     * click.
     */
    public SettlementRecordDetailsBean recordDetails;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_details;
    }

    @Override
    public void loadData() {

    }

    /**
     * Defaults to 4 when the intent has no type extra. Only 4 and 5 change the status text in
     * onSuccess; any other value leaves tvHasArrived as laid out.
     */
    public int type;
    @Override
    public void initData2() {
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("结算详情");
        type = getIntent().getIntExtra("type", 4);
    }


    @Override
    public void initViews() {
        // initView calls loadDetails on this presenter, so it must be created first. setView
        // registers this activity to receive the presenter's results.
        presenter = new SettlementRecordPresenter();
        presenter.setView(this);
    }

    /**
     * Error, raw-result and event callbacks all call dismissLoading after the base handler,
     * whatever the outcome.
     */
    @Override
    public void onError(String method, NetObserver.Error error) {
        super.onError(method, error);
        dismissLoading();
    }

    @Override
    public void onFailure(String method, String resultStr) {
        super.onFailure(method, resultStr);
        dismissLoading();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(String method, Object success) {
        super.onSuccess(method, success);
        dismissLoading();
        // The cast assumes each success delivered here is a SettlementRecordDetailsBean. The shown
        // code issues only the loadDetails request.
        SettlementRecordDetailsBean bean = (SettlementRecordDetailsBean) success;
        recordDetails = bean;
        // Rates are shown per ton (元/吨) and weights in tons (吨). Each value is converted to a
        // string before formatMoney formats it.
        tvFare.setText(UnitFormatUtils.formatMoney(String.valueOf(bean.getMonetaryAmount())) + "元/吨");
        tvGoodsMoney.setText(UnitFormatUtils.formatMoney(String.valueOf(bean.getUnitPrice())) + "元/吨");
        tvLoadingCarMoney.setText(UnitFormatUtils.formatMoney(String.valueOf(bean.getLoadingCharge())) + "元/吨");
        tvUnLoadingCarMoney.setText(UnitFormatUtils.formatMoney(String.valueOf(bean.getUnloadingCharge())) + "元/吨");
        tvOriginalWeight.setText(UnitFormatUtils.formatMoney(String.valueOf(bean.getGoodsItemGrossWeight())) + "吨");
        tvActuallWeight.setText(UnitFormatUtils.formatMoney(String.valueOf(bean.getGoodsRealityWeight())) + "吨");
        tvFareSettlement.setText(bean.getClearMode());

        // SpanUtils builds one styled string: the amount and 元 are bold, followed by a plain note
        // saying the loss amount is in-transit loss times goods value.
        SpanUtils.with(tvLossAmount).
                append(UnitFormatUtils.formatMoney(String.valueOf(bean.getLossPrice()))).setBold().
                append("元 ").setBold().
                append("(在途损耗*货物价值)").create();
        tvOtherFee.setText(UnitFormatUtils.formatMoney(String.valueOf(bean.getOtherMonetaryAmount())) + "元");

        //是否损耗
        if (bean.getLossStatus().equals("0")){
            tvIsHaveLoss.setText("无损耗");
            tvOnWayLoss.setText(bean.getRealityLoss() + " <= 合理损耗");
            tvSettlementFare.setText(UnitFormatUtils.formatMoney(String.valueOf(bean.getCarrierReceiveNoLossFee())) + "元");
        }else {
            tvIsHaveLoss.setText("有损耗");
            tvOnWayLoss.setText(bean.getRealityLoss() + " > 合理损耗");
            tvSettlementFare.setText(UnitFormatUtils.formatMoney(String.valueOf(bean.getCarrierReceiveFee())) + "元");
        }

        //待结算/已到账 - 根据传过来的type 判断
        if (type == 4){
            tvHasArrived.setText("待结算");
        }
        if (type == 5){
            tvHasArrived.setText("已结算到余额");
            groupSettlementTime.setVisibility(View.VISIBLE);//显示
            tvSettlementTime.setText(bean.getSettlementDate());//结算日期
        }

        // These identifiers are set as raw text with no formatting. cellOrderNum takes the waybill
        // number through its setRightConent setter.
        cellOrderNum.setRightConent(bean.getWaybillNumber());
        tvApplySettlementOrderNum.setText(bean.getApplyRemittanceNumber());
        tvApplyTime.setText(bean.getApplicationDate());
        tvPayee.setText(bean.getPayeeName());
        tvAeronaut.setText(bean.getDriverName());
        tvPlateNumber.setText(bean.getVehicleNumber());

    }

    @Override
    public void initView() {
        showLoading();
        // The "id" extra selects the record; the result arrives later through onSuccess.
        presenter.loadDetails(getIntent().getStringExtra("id"));

    }

    @OnClick({R.id.imgQuestion, R.id.tvSettlementFare, R.id.tvHasArrived})
    public void onViewClicked() {
        XPopup.Builder builder = new XPopup.Builder(this);
        // recordDetails is null until details load, so a click before then does nothing.
        if (recordDetails == null) {
            return;
        }
        // The popup shows the carrier formula string as its title text.
        CenterPopupView popupView = new PopSettlementDetailsQuestion(this,recordDetails.getCarrierClearFormula());
        builder.asCustom(popupView).show();
    }

    @Override
    public void onBackClick() {
        // Back finishes only this activity.
        ActivityUtils.finishActivity(this);
    }
}
