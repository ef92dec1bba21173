/*
 * Shows one oil-account transaction. initData2 reads a record id and a recharge flag from the
 * intent, and loadData queries the record only if the id is set. onSuccess passes the reply to
 * showDetail, which fills in the amount, number, time, remark and payment channel. The flag only
 * chooses the heading and the sign before the amount. loadData needs initData2 to have run first;
 * otherwise the id is still null and no query is sent.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.OilRecordsDetailRespBean;
import com.melravan.driverapp.presenter.OilPresenter;

/**
 * 交易详情
 */

public class ActivityRechargeDetail extends BaseMVPActivity<BaseView, OilPresenter> {

  @BindView(R.id.activity_rechargedetail_cl_recharge_tv_money)
  public TextView tvMoney;
  @BindView(R.id.activity_rechargedetail_cldetail_tv_transactionnumber)
  public TextView tvTransactionnumber;
  @BindView(R.id.activity_rechargedetail_cldetail_tv_time)
  public TextView tvTime;
  @BindView(R.id.activity_rechargedetail_cldetail_tv_remark)
  public TextView tvRemark;
  @BindView(R.id.activity_rechargedetail_cldetail_tv_paymethod)
  public TextView tvPaymethod;
  @BindView(R.id.activity_rechargedetail_cl_recharge_tv_oilrecharge)
  public TextView tvOilrecharge;

  // 是否充值
  public boolean isRecharge = true;

  /**
   * Stays null when the intent lacks the extra, and loadData then sends no query.
   */
  public String oilRecordId; // 交易记录id

  @Override
  public void loadData() {
    if (!StringUtils.isEmpty(oilRecordId)) {
      presenter.queryOilRecordsDetail(oilRecordId);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_rechargedetail;
  }

  @Override
  public void initView() {
  }

  @Override
  public void initViews() {
    // 初始化Presenter
    presenter = new OilPresenter();
    presenter.setView(this);
  }

  @Override
  public void initData2() {
    ButterKnife.bind(this);

    initTitleBar(true, "");
    setTitleText("交易详情");

    if (getIntent().hasExtra("HJZYDRIVER_ISRECHARGE")) {
      // Defaults to true when the extra is missing, so the screen falls back to the recharge
      // heading and a plus sign.
      isRecharge = getIntent().getBooleanExtra("HJZYDRIVER_ISRECHARGE", true);
    }

    if (getIntent().hasExtra("HJZYDRIVER_OILRECORD_ID")) {
      oilRecordId = getIntent().getStringExtra("HJZYDRIVER_OILRECORD_ID");
    }
  }

  @Override
  public void onSuccess(String tag, Object o) {
    super.onSuccess(tag, o);

    if (tag.equals(presenter.oilRecordsDetailTag)) {
      // 详情
      showDetail(o);
    }
  }

  @Override
  public void onBackClick() {
    ActivityUtils.finishActivity(this);
  }

  private void showDetail(Object o) {
    if (ObjectUtils.isEmpty(o)) return;

    OilRecordsDetailRespBean.QueryResultBean.EntityBean entityBean = (OilRecordsDetailRespBean.QueryResultBean.EntityBean) o;
    // An amount of "100.00" shows as "+100.00" for a recharge and as "-100.00" for a withdrawal.
    if (isRecharge) {
      tvOilrecharge.setText(getResources().getString(R.string.Title_oilrecharge));
      SpanUtils.with(tvMoney).
          append("+").
          append(entityBean.getAmount()).create();
    } else {
      tvOilrecharge.setText(getResources().getString(R.string.Title_oilWithdrawal));
      SpanUtils.with(tvMoney).
          append("-").
          append(entityBean.getAmount()).create();
    }

    SpanUtils.with(tvTransactionnumber).
        append("交易编号：").
        append(entityBean.getOilGasTradeNumber()).create();

    SpanUtils.with(tvTime).
        append("交易时间：").
        append(entityBean.getCreateDate()).create();

    // An empty or null remark is shown as the placeholder 无.
    String remark = StringUtils.isEmpty(entityBean.getRemark()) ? "无" : entityBean.getRemark();

    SpanUtils.with(tvRemark).
        append("备        注：").
        append(remark).create();

    // A code outside 1 to 5 leaves paymentChannelString empty, so only the label shows; an empty
    // channel shows 暂无数据 instead.
    if (!StringUtils.isEmpty(entityBean.getPaymentChannel())) {

      String paymentChannel = entityBean.getPaymentChannel();
      String paymentChannelString = "";
      switch (paymentChannel) {
        case "1":
          //（定义为）1:订单扣减
          paymentChannelString = "订单扣减";
          break;
        case "2":
          //（定义为）2:银行卡
          paymentChannelString = "银行卡";
          break;
        case "3":
          //（定义为）3:钱包余额
          paymentChannelString = "钱包余额";
          break;
        case "4":
          //（定义为）4:微信支付
          paymentChannelString = "微信支付";
          break;
        case "5":
          //（定义为）5:油气余额
          paymentChannelString = "油气余额";
          break;
      }

      SpanUtils.with(tvPaymethod).
          append("支付渠道：").
          append(paymentChannelString).create();

    } else {
      SpanUtils.with(tvPaymethod).
          append("支付渠道：").
          append("暂无数据").create();
    }

  }
}
