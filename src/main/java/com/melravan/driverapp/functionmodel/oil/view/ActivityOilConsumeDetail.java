/*
 * Shows the details of one fuel transaction and lets the user start a refund for it. setUpViews
 * reads the record ID from the launching intent, and loadData asks OilPresenter for that record's
 * detail. The reply comes back through onSuccess, which keeps only the presenter's detail tag and
 * passes the entity to showDetail. showDetail fills each labelled text view, keeps the entity in
 * detailBean, removes the refund title unless the order status is "1", and styles the status
 * badge. Tapping the refund title forwards detailBean to ActivityOilRefund, but only after a
 * detail has arrived.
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
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.OilRecordsDetailRespBean;
import com.melravan.driverapp.model.LocalDataModel;
import com.melravan.driverapp.presenter.OilPresenter;

/**
 * 消费详情
 *  退款
 */
public class ActivityOilConsumeDetail extends BaseMVPActivity<BaseView, OilPresenter> {

    //交易金额
    @BindView(R.id.activity_oilconsumedetail_cl_consume_tv_money)
    public TextView tvMoney;
    //订单编号
    @BindView(R.id.activity_oilconsumedetail_cl_detail_tv_transactionnumber)
    public TextView tvTransactionnumber;
    //交易时间
    @BindView(R.id.activity_oilconsumedetail_cl_detail_tv_time)
    public TextView tvTime;
    //交易编号
    @BindView(R.id.activity_oilconsumedetail_cl_detail_tv_oilnumber)
    public TextView tvOilnumber;
    //油气名称
    @BindView(R.id.activity_oilconsumedetail_cl_detail_tv_oilname)
    public TextView tvOilname;
    //站点名称
    @BindView(R.id.activity_oilconsumedetail_cl_detail_tv_sitename)
    public TextView tvSitename;
    //加液量
    @BindView(R.id.activity_oilconsumedetail_cl_detail_tv_liquidunit)
    public TextView tvLiquidunit;
    //单价
    @BindView(R.id.activity_oilconsumedetail_cl_detail_tv_price)
    public TextView tvPrice;
    //优惠金额
    @BindView(R.id.activity_oilconsumedetail_cl_detail_tv_discount)
    public TextView tvDiscount;
    //备注
    @BindView(R.id.activity_oilconsumedetail_cl_detail_tv_remark)
    public TextView tvRemark;
    //支付渠道
    @BindView(R.id.activity_oilconsumedetail_cl_detail_tv_paymentchannel)
    public TextView tvPaymentchannel;
    //金额状态
    @BindView(R.id.activity_oilconsumedetail_cl_consume_tv_moneystatus)
    public TextView tvMoneystatus;

    /**
     * Read from the intent extra "HJZYDRIVER_OILRECORD_ID" in setUpViews; if that extra is absent
     * or empty, loadData sends no request.
     */
    public String recordId;//交易记录ID
    /**
     * Set only after a successful detail response; a refund tap before that opens nothing.
     */
    public OilRecordsDetailRespBean.QueryResultBean.EntityBean detailBean;//记录详情，发起退款要用

    @Override
    public void setUpViews() {
        // Must run before any @BindView field is touched, because until then every text view field
        // is null.
        ButterKnife.bind(this);
        setLeftTitle(true, "");
        setTitleText("交易详情");
        // The refund title starts visible and is cleared in showDetail once the order status turns
        // out not to be "1".
        setRightTitle("退款");

        // Without the extra, recordId stays null and the screen shows only the layout's defaults.
        if (getIntent().hasExtra("HJZYDRIVER_OILRECORD_ID"))
            recordId = getIntent().getStringExtra("HJZYDRIVER_OILRECORD_ID");
    }

    @Override
    public void createPresenter() {
        // The presenter is stored in the base class's generic field, so calling setView and
        // reading its tags needs the cast to OilPresenter.
        presenter = new OilPresenter();
        ((OilPresenter) presenter).setView(this);
    }

    /**
     * Depends on recordId having been set in setUpViews; an empty ID means no detail request is
     * made.
     */
    @Override
    public void loadData() {
        //获取详情
        if (!StringUtils.isEmpty(recordId))
            presenter.queryOilRecordsDetail(recordId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilconsumedetail;
    }

    @Override
    public void onSuccess(String tag, Object obj) {
        super.onSuccess(tag, obj);
        // Replies with any other tag get only the base class handling.
        if (tag.equals(((OilPresenter) presenter).oilRecordsDetailTag))
            showDetail(obj);
    }

    //展示详情
    private void showDetail(Object obj) {
        // An empty reply returns before detailBean is set, so a refund tap still opens nothing.
        if (ObjectUtils.isEmpty(obj))
            return;
        // The cast assumes the detail tag always carries this entity type; any other object would
        // throw ClassCastException here.
        OilRecordsDetailRespBean.QueryResultBean.EntityBean bean = (OilRecordsDetailRespBean.QueryResultBean.EntityBean) obj;
        detailBean = bean;

        // SpanUtils joins the appended pieces and writes them to the view on create(); for
        // example, an amount of "25.00" displays as "￥25.00".
        SpanUtils.with(tvMoney)
                .append("￥")
                .append(bean.getAmount())
                .create();
        SpanUtils.with(tvTransactionnumber)
                .append("订单编号：")
                .append(bean.getConsumerOrderNumber())
                .create();
        SpanUtils.with(tvTime)
                .append("交易时间：")
                .append(bean.getCreateDate())
                .create();
        SpanUtils.with(tvOilnumber)
                .append("交易编号：")
                .append(bean.getOilGasTradeNumber())
                .create();
        SpanUtils.with(tvOilname)
                .append("油气名称：")
                .append(bean.getOilProductName())
                .create();
        SpanUtils.with(tvSitename)
                .append("站点名称：")
                .append(bean.getSiteName())
                .create();


        // The unit suffix is fixed text and does not depend on the product.
        SpanUtils.with(tvLiquidunit)
                .append("加液量：    ")
                .append(bean.getDosage())
                .append("（KG/L/方）")
                .create();
        SpanUtils.with(tvPrice)
                .append("单价：        ")
                .append(bean.getUnitPrice())
                .create();
        //气体燃料不显示优惠金额
        boolean isGas = new LocalDataModel().isGasFuel(bean.getOilProductName());
        // Visibility is set in both branches, so a repeated showDetail call for a non-gas record
        // shows a discount view that an earlier gas record had hidden.
        if (isGas) tvDiscount.setVisibility(View.GONE);
        else {
            tvDiscount.setVisibility(View.VISIBLE);
            SpanUtils.with(tvDiscount)
                    .append("优惠金额：")
                    .append(bean.getDiscountedPrice())
                    .create();
        }

        //备注
        String remark = StringUtils.isEmpty(bean.getRemark()) ? "无" : bean.getRemark();
        // A null or empty remark is shown as "无", so the row never ends in a blank after its
        // label.
        SpanUtils.with(tvRemark)
                .append("备        注：")
                .append(remark)
                .create();

        //成功状态才显示退款选项，其它都不显示
        if (!"1".equals(bean.getOrderStatus()))
            setRightTitle("");


        //支付渠道
        String paymentchannel = "";
        // A null channel is treated as empty; an unlisted code leaves the
        // channel text empty after the label.
        switch (bean.getPaymentChannel() == null ? "" : bean.getPaymentChannel()) {
            // For example, a channel of "4" shows "微信支付", while "7" falls through every case and
            // shows only the label.
            case "1":
                paymentchannel = "订单扣减";
                break;
            case "2":
                paymentchannel = "银行卡";
                break;
            case "3":
                paymentchannel = "钱包余额";
                break;
            case "4":
                paymentchannel = "微信支付";
                break;
            case "5":
                paymentchannel = "油气余额";
                break;
        }
        // The label is always written, even when no channel case matched.
        SpanUtils.with(tvPaymentchannel)
                .append("支付渠道：")
                .append(paymentchannel)
                .create();

        //订单状态
        String orderstatus = bean.getOrderStatus();
        // This return skips all later steps, so any new field display added to showDetail must
        // come before it or it will not run when the status is empty.
        if (StringUtils.isEmpty(orderstatus))
            return;
        // Codes "1", "3", "4", "5" and "6" restyle the badge; any other code, such as "2", leaves
        // the badge exactly as the layout defines it.
        switch (orderstatus) {
            case "1":
                tvMoneystatus.setTextColor(ContextCompat.getColor(this, R.color.Grey_999999));
                tvMoneystatus.setBackground(getDrawable(R.drawable.bg_greyframe));
                tvMoneystatus.setText("已完成");
                break;
            case "3":
                tvMoneystatus.setTextColor(ContextCompat.getColor(this, R.color.Grey_999999));
                tvMoneystatus.setBackground(getDrawable(R.drawable.bg_greyframe));
                tvMoneystatus.setText("已退款");
                break;
            case "4":
            // "4" and "6" share the red refund-failure style.
            case "6":
                tvMoneystatus.setTextColor(ContextCompat.getColor(this, R.color.Red_CB1313));
                tvMoneystatus.setBackground(getDrawable(R.drawable.bg_redframe));
                tvMoneystatus.setText("退款失败");
                break;
            case "5":
                tvMoneystatus.setTextColor(ContextCompat.getColor(this, R.color.Grey_999999));
                tvMoneystatus.setBackground(getDrawable(R.drawable.bg_greyframe));
                tvMoneystatus.setText("退款中");
                break;
        }
    }

    @Override
    public void initComponents() {
    }

    @Override
    public void onRightTitleClick() {
        super.onRightTitleClick();
        // The intent is built on every tap, but it is only started when a detail bean is held.
        Intent intent = new Intent(this, ActivityOilRefund.class);

        //详情bean传入下一个页面做退款
        if (!ObjectUtils.isEmpty(detailBean)) {
            // Passing the bean this way requires its class to be Parcelable or Serializable. The
            // refund screen receives it under this key.
            intent.putExtra("HJZYDRIVER_OILRECORD_BEAN", detailBean);
            ActivityUtils.startActivity(intent);
        }

    }

    @Override
    public void onLeftTitleClick() {
        // Closes only this screen.
        ActivityUtils.finishActivity(this);
    }
}
