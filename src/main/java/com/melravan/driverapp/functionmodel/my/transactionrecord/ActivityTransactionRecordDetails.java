/*
 * Shows one transaction's details. initView reads the "id" and "type" extras, shows a loading
 * indicator and asks TransactionRecordPresenter for the record, and onSuccess fills the text views
 * from the returned TransactionRecordDetailsBean. The trade type decides the title text, whether
 * the reference-number group is hidden, and whether it shows a withdrawal or an order number. The
 * remit status decides the status colours. onFailure and onError only close the loading indicator,
 * leaving the views as the layout defines them.
 */
package com.melravan.driverapp.functionmodel.my.transactionrecord;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.TransactionRecordDetailsBean;
import com.melravan.driverapp.functionmodel.my.transactionrecord.adapter.AdapterActivityTransactionRecord;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.TransactionRecordPresenter;
import com.melravan.driverapp.utils.UnitFormatUtils;
import com.melravan.driverapp.utils.helper.KotlinExtKt;

/**
 * 功    能：交易记录详情
 */
public class ActivityTransactionRecordDetails extends BaseMVPActivity<BaseView, TransactionRecordPresenter> {
    @BindView(R.id.tvTransactionTypeTitle)
    public TextView tvTransactionTypeTitle;
    @BindView(R.id.tvMoney)
    public TextView tvMoney;
    @BindView(R.id.tvMoneyStatus)
    public TextView tvMoneyStatus;
    @BindView(R.id.tvTransactionNum)
    public TextView tvTransactionNum;
    @BindView(R.id.tvOrderNumTip)
    public TextView tvOrderNumTip;
    @BindView(R.id.tvOrderNum)
    public TextView tvOrderNum;
    @BindView(R.id.tvTransactionType)
    public TextView tvTransactionType;
    @BindView(R.id.tvBalance)
    public TextView tvBalance;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvRemark)
    public TextView tvRemark;
    @BindView(R.id.group)
    public Group group;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transactionrecord_details;
    }

    @Override
    public void initViews() {
        presenter = new TransactionRecordPresenter();
        presenter.setView(this);
    }

    @Override
    public void initData() {
        // Views must be bound here, before onSuccess writes to them.
        ButterKnife.bind(this);
        super.setBackTitle(true, "");
        super.setCenterTitle("交易详情");


    }

    /**
     * Suppresses the lint warning for the concatenated text passed to tvMoney.setText.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(String id, Object data) {
        super.onSuccess(id, data);


        // Every response path (data, success, error) closes the loading shown in initView.
        dismissLoading();
        TransactionRecordDetailsBean detailsBean = (TransactionRecordDetailsBean) data;

        //交易类型为提现
        if (detailsBean.getTradeType() != null && detailsBean.getTradeType().equals("3")) {
            tvMoneyStatus.setVisibility(View.VISIBLE);
            tvMoneyStatus.setText(detailsBean.getRemitStatusValue());
        }

        //交易类型8为支付，显示“支付”
        if (detailsBean.getTradeType() != null && detailsBean.getTradeType().equals("8")) {
            tvTransactionType.setText("支付");
            tvTransactionTypeTitle.setText("支付");
        } else {
            tvTransactionType.setText(detailsBean.getTradeTypeValue());
            tvTransactionTypeTitle.setText(detailsBean.getTradeTypeValue());
        }
        tvTransactionNum.setText(detailsBean.getTradeNumber());
        // The post-transaction balance goes through formatPrice, while the amount below goes
        // through UnitFormatUtils.formatAmount.
        tvBalance.setText(KotlinExtKt.formatPrice(detailsBean.getTradeEndMoney()));//交易后余额
        tvTime.setText(detailsBean.getUpdateDate());

        // A null remark leaves whatever text tvRemark already has in the layout.
        if (detailsBean.getRemark() != null) {
            tvRemark.setText(detailsBean.getRemark());
        }
        // The sign prefix comes from the list adapter's getSignPrefix for the same trade type, so
        // the amount here is signed the same way as in the list; the amount is turned into a
        // string before formatting.
        tvMoney.setText(AdapterActivityTransactionRecord.getSignPrefix(detailsBean.getTradeType()) + UnitFormatUtils.formatAmount(String.valueOf(detailsBean.getTradeMoney())));
        //根据交易类型确定显示“订单编号” 还是 “提现编号”
        if (detailsBean.getTradeType().equals("9") || detailsBean.getTradeType().equals("8")) {//交易类型8为支付
            // Types "9" and "8" hide every view the group references; any other type keeps them
            // and fills in the label and number.
            group.setVisibility(View.GONE);
        } else {
            // Type "3" shows the withdrawal application number; any other type shows the waybill
            // number.
            if (detailsBean.getTradeType().equals("3")) {
                tvOrderNumTip.setText("提现编号");
                tvOrderNum.setText(detailsBean.getApplyWithdrawalNumber());
            } else {
                tvOrderNumTip.setText("订单编号");
                tvOrderNum.setText(detailsBean.getWaybillNumber());
            }
        }

        //汇款状态为2时显示绿色
        if (detailsBean.getRemitStatus() != null && detailsBean.getRemitStatus().equals("2")) {
            tvMoneyStatus.setText(detailsBean.getRemitStatusValue());
            tvMoneyStatus.setTextColor(ContextCompat.getColor(this, R.color.Green_0C9C49));
            tvMoneyStatus.setBackgroundResource(R.drawable.shape_settlement_details_green);
        } else {
            tvMoneyStatus.setText(detailsBean.getRemitStatusValue());
            tvMoneyStatus.setTextColor(ContextCompat.getColor(this, R.color.Blue_0084FF));
            tvMoneyStatus.setBackgroundResource(R.drawable.shape_settlement_details_blue);
        }
    }

    @Override
    public void onFailure(String id, String message) {
        super.onFailure(id, message);
        dismissLoading();
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void initView() {
        // id defaults to 0 when the extra is absent.
        long id = getIntent().getLongExtra("id", 0);
        String type = getIntent().getStringExtra("type");

        //加载圈
        showLoading();

        // The type extra arrives as a String and is parsed to an int for the request.
        presenter.loadDetails(id, Integer.parseInt(type));

    }

    @Override
    public void onError(String id, NetObserver.Error error) {
        super.onError(id, error);
        dismissLoading();
    }

    @Override
    public void initListener() {}
}
