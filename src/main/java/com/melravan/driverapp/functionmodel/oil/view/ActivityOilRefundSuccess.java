/*
 * Shows the outcome of a refund for one fuel record: the amount, a status badge, the order fields,
 * the payment channel and a three-step progress bar. The record can arrive as a serialized bean
 * extra, rendered at once in initData2, or as an id extra. loadData sends that id to OilPresenter,
 * and the detail reply reaches onSuccess and is rendered by the same bindSuccessDetail method.
 * bindSuccessDetail turns the order status code into the badge text and colour and into the
 * outcome step's icon, title and reason; the other two steps get fixed text. Back closes this
 * screen along with any open refund and consume-detail screens.
 */
package com.melravan.driverapp.functionmodel.oil.view;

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
import com.melravan.driverapp.customview.customview.ViewSetp;
import com.melravan.driverapp.model.LocalDataModel;
import com.melravan.driverapp.presenter.OilPresenter;

/**
 * 退款详情 退款已经成功界面
 *
 */
public class ActivityOilRefundSuccess extends BaseMVPActivity<BaseView, OilPresenter> {
    @BindView(R.id.activity_oilrefundsuccess_cl_top_tv_money)
    public TextView tvMoney;
    @BindView(R.id.activity_oilrefundsuccess_cl_top_tv_moneystatus)
    public TextView tvMoneystatus;

    @BindView(R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_transactionnumber)
    public TextView tvTransactionnumber;
    @BindView(R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_time)
    public TextView tvTime;
    @BindView(R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_oilnumber)
    public TextView tvOilnumber;
    @BindView(R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_oilname)
    public TextView tvOilname;
    @BindView(R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_sitename)
    public TextView tvSitename;
    @BindView(R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_liquidunit)
    public TextView tvLiquidunit;
    @BindView(R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_price)
    public TextView tvPrice;
    @BindView(R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_discount)
    public TextView tvDiscount;
    @BindView(R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_remark)
    public TextView tvRemark;
    @BindView(R.id.activity_oilrefunddetailsuccess_cl_step_wait)
    public ViewSetp viewStepWait;
    @BindView(R.id.activity_oilrefunddetailsuccess_cl_step_success)
    public ViewSetp viewStepSuccess;
    @BindView(R.id.activity_oilrefunddetail_cl_step_submit)
    public ViewSetp viewStepSubmit;

    @BindView(R.id.activity_oilrefunddetailsuccess_cl_refundinfo_tv_paymethod)
    public TextView tvPaymethod;

    /**
     * Read from the HJZYDRIVER_OILRECORD_ID extra; when it is null or empty, loadData sends no
     * query.
     */
    public String oilRecordId;//加油记录id
    /**
     * Read from the HJZYDRIVER_OILRECORD_BEAN extra. bindSuccessDetail works on its own local
     * cast, so a query reply does not replace this field.
     */
    public OilRecordsDetailRespBean.QueryResultBean.EntityBean oilRecordBean;//加油记录-Bean

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilrefundsuccess;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initViews() {
        // loadData calls this presenter, so initViews must have run before it.
        presenter = new OilPresenter();
        presenter.setView(this);
    }

    @Override
    public void loadData() {
        // Without an id extra nothing is queried, and only the bean extra, if any, fills the
        // screen.
        if (!StringUtils.isEmpty(oilRecordId)) {
            //查询订单详情
            presenter.queryOilRecordsDetail(oilRecordId);
        }
    }

    @Override
    public void initData2() {
        // Binding must happen before bindSuccessDetail below; until then every @BindView field is
        // null.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("交易详情");

        if (getIntent().hasExtra("HJZYDRIVER_OILRECORD_ID")) {
            oilRecordId = getIntent().getStringExtra("HJZYDRIVER_OILRECORD_ID");
        }

        if (getIntent().hasExtra("HJZYDRIVER_OILRECORD_BEAN")) {
            oilRecordBean = (OilRecordsDetailRespBean.QueryResultBean.EntityBean)
                    getIntent().getSerializableExtra("HJZYDRIVER_OILRECORD_BEAN");
            // Renders straight from the passed bean so the screen is filled before any query reply
            // arrives.
            bindSuccessDetail(oilRecordBean);
        }
    }


    @Override
    public void onBackClick() {
        // Also finishes open refund and consume-detail screens, so back leaves the refund flow
        // entirely.
        ActivityUtils.finishActivity(ActivityOilRefundSuccess.this);
        ActivityUtils.finishActivity(ActivityOilRefund.class);
        ActivityUtils.finishActivity(ActivityOilConsumeDetail.class);
    }


    @Override
    public void onSuccess(String eventCode, Object object) {
        super.onSuccess(eventCode, object);

        // Only the record-detail reply is rendered; any other event code gets just the base class
        // handling.
        if (eventCode.equals(presenter.oilRecordsDetailTag)) {//订单详情
            bindSuccessDetail(object);
        }
    }

    /**
     * 根据订单信息设置退款已经成功界面
     *
     * @param object
     */
    private void bindSuccessDetail(Object object) {
        // Returns without changing any view when ObjectUtils judges the object null or empty.
        if (ObjectUtils.isEmpty(object)) {
            return;
        }
        // Callers must pass this bean type; any other object throws ClassCastException here.
        OilRecordsDetailRespBean.QueryResultBean.EntityBean oilRecordBean = (OilRecordsDetailRespBean.QueryResultBean.EntityBean) object;

        //top
        SpanUtils.with(tvMoney).append("￥").append(oilRecordBean.getAmount()).create();

        //订单信息
        SpanUtils.with(tvTransactionnumber).append("交易订单：").append(oilRecordBean.getConsumerOrderNumber()).create();
        SpanUtils.with(tvTime).append("交易时间：").append(oilRecordBean.getCreateDate()).create();
        SpanUtils.with(tvOilnumber).append("油气编号：").append(oilRecordBean.getOilGasTradeNumber()).create();
        SpanUtils.with(tvOilname).append("油气名称：").append(oilRecordBean.getOilProductName()).create();
        SpanUtils.with(tvSitename).append("站点名称：").append(oilRecordBean.getSiteName()).create();
        SpanUtils.with(tvLiquidunit).append("加液量：    ").append(oilRecordBean.getDosage()).append("（KG/L/方）").create();
        SpanUtils.with(tvPrice).append("单价：        ").append(oilRecordBean.getUnitPrice()).create();

        //只有成品油才展示优惠金额
        LocalDataModel dbLocalDataModel = new LocalDataModel();
        // A product that isGasFuel recognises by name hides the discount line (GONE, so it takes
        // no space); any other product shows the discounted price.
        if (dbLocalDataModel.isGasFuel(oilRecordBean.getOilProductName())) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            SpanUtils.with(tvDiscount).append("优惠金额：").append(oilRecordBean.getDiscountedPrice()).create();
        }
        // A null or empty remark becomes 无 (none), and the same text is reused as the refund
        // reason in the submit step.
        String remarkText = StringUtils.isEmpty(oilRecordBean.getRemark()) ? "无" : oilRecordBean.getRemark();
        SpanUtils.with(tvRemark).append("备        注：").append(remarkText).create();

        // The channel code picks an index and the index picks a label. For example, "5" gives
        // index 4 and the label 油气余额 (fuel balance balance of the account).
        int payTypeInt = -1;
        String paymentChan = oilRecordBean.getPaymentChannel() == null ? "" : oilRecordBean.getPaymentChannel();
        // A null channel string is treated as empty; unknown codes leave the index at -1 and the
        // pay method value empty.
        switch (paymentChan) {
            case "1":
                payTypeInt = 0;
                break;
            case "2":
                payTypeInt = 1;
                break;
            case "3":
                payTypeInt = 2;
                break;
            case "4":
                payTypeInt = 3;
                break;
            case "5":
                payTypeInt = 4;
                break;
        }

        // Stays empty when the index is -1, so an unrecognised channel shows only the prefix.
        String paymethodText = "";
        switch (payTypeInt) {
            case 0:
                paymethodText = "订单扣减";
                break;
            case 1:
                paymethodText = "银行卡";
                break;
            case 2:
                paymethodText = "钱包余额";
                break;
            case 3:
                paymethodText = "微信支付";
                break;
            case 4:
                paymethodText = "油气余额";
                break;
        }


        SpanUtils.with(tvPaymethod).append("支付渠道：").append(paymethodText).create();

        //步骤条信息
        //退款提交状态
        String orderStatus = oilRecordBean.getOrderStatus();
        // refundSuccess picks the outcome step's icon, statusText its title and remarkStr its
        // reason line.
        boolean refundSuccess = true;//退款成功状态
        String statusText = "平台同意退款";//状态文本
        String remarkStr = "";//备注


        // For a null or empty status the badge is left as the layout defines it, and the outcome
        // step gets a blank title and reason with the success icon.
        if (!StringUtils.isEmpty(orderStatus)) {

            // The status code maps to an index and the index to a display state. For example, "3"
            // gives index 2: the badge reads 已退款 (refunded), the title 平台同意退款 (platform agreed to
            // the refund) and the reason 无.
            int orderStatusInt = -1;

            switch (orderStatus) {
                case "5":
                    orderStatusInt = 0;
                    break;
                case "1":
                    orderStatusInt = 1;
                    break;
                case "3":
                    orderStatusInt = 2;
                    break;
                case "6":
                    orderStatusInt = 3;
                    break;
                case "4":
                    orderStatusInt = 4;
                    break;
            }

            switch (orderStatusInt) {
                // Status "5" shows the grey 退款中 (refunding) badge with a blank outcome title and
                // reason, and keeps the success icon.
                case 0:
                    //退款中
                    tvMoneystatus.setTextColor(ContextCompat.getColor(this, R.color.Grey_999999));
                    tvMoneystatus.setBackground(getDrawable(R.drawable.bg_greyframe));
                    tvMoneystatus.setText("退款中");
                    refundSuccess = true;
                    statusText = "";
                    remarkStr = "";
                    break;
                case 1:
                    //已完成
                    tvMoneystatus.setTextColor(ContextCompat.getColor(this, R.color.Grey_999999));
                    tvMoneystatus.setBackground(getDrawable(R.drawable.bg_greyframe));
                    tvMoneystatus.setText("已完成");
                    refundSuccess = true;
                    statusText = "平台同意退款";
                    remarkStr = "无";
                    break;
                case 2:
                    //已退款
                    tvMoneystatus.setTextColor(ContextCompat.getColor(this, R.color.Grey_999999));
                    tvMoneystatus.setBackground(getDrawable(R.drawable.bg_greyframe));
                    tvMoneystatus.setText("已退款");
                    refundSuccess = true;
                    statusText = "平台同意退款";
                    remarkStr = "无";
                    break;
                // Statuses "6" and "4" share the red 退款失败 (refund failed) badge, the refuse icon
                // and the rejection title; only the source of the reason differs.
                case 3:
                case 4:
                    //退款失败
                    tvMoneystatus.setTextColor(ContextCompat.getColor(this, R.color.Red_CB1313));
                    tvMoneystatus.setBackground(getDrawable(R.drawable.bg_redframe));
                    tvMoneystatus.setText("退款失败");
                    //设置拒绝原因
                    remarkStr = "6".equals(orderStatus) ? oilRecordBean.getOperationRemark() : "";
                    if ("4".equals(orderStatus)) {
                        remarkStr = oilRecordBean.getCircleMentionRemark();
                    }
                    refundSuccess = false;
                    statusText = "平台拒绝退款";
                    break;
                // A status outside the five known codes leaves the badge untouched and blanks the
                // title and reason, with the success icon.
                default:
                    remarkStr = "";
                    statusText = "";
                    refundSuccess = true;

            }

        } else {
            remarkStr = "";
            statusText = "";
            refundSuccess = true;
        }


        //退款成功/拒绝
        viewStepSuccess.setTopLineVisible(false, -1);
        // The outcome step has no top line and a blue bottom line.
        viewStepSuccess.setBottomLineVisible(true, ContextCompat.getColor(this, R.color.Blue_0084FF));
        if (refundSuccess) {
            viewStepSuccess.setIvLogo(R.mipmap.ic_oil_setp_success);
        } else {
            viewStepSuccess.setIvLogo(R.mipmap.ic_oil_setp_refuse);
        }
        viewStepSuccess.setTitle(statusText, -1);
        // Concatenating with "" turns a null remark into the text "null".
        viewStepSuccess.setReason(true, remarkStr + "");
        // The outcome step shows the record's update date, while the submit step below shows its
        // creation date.
        viewStepSuccess.setTime(true, oilRecordBean.getUpdateDate());
        //等待平台处理

        viewStepWait.setIvLogo(R.mipmap.ic_oil_setp_wait_blue);
        // Here the wait step is drawn with a blue icon, blue lines on both sides and a dark title.
        viewStepWait.setTopLineVisible(true, ContextCompat.getColor(this, R.color.Blue_0084FF));
        viewStepWait.setBottomLineVisible(true, ContextCompat.getColor(this, R.color.Blue_0084FF));
        viewStepWait.setTitle("等待平台处理", ContextCompat.getColor(this, R.color.Black_333333));
        viewStepWait.setReason(false, "");
        viewStepWait.setTime(false, "");

        //退款申请已提交
        viewStepSubmit.setIvLogo(R.mipmap.ic_oil_setp_success);
        // The submit step has a blue top line and no bottom line, which closes the chain; its
        // reason reuses the remark text.
        viewStepSubmit.setTopLineVisible(true, ContextCompat.getColor(this, R.color.Blue_0084FF));
        viewStepSubmit.setBottomLineVisible(false, -1);
        viewStepSubmit.setTitle("退款申请已提交", ContextCompat.getColor(this, R.color.Black_333333));
        viewStepSubmit.setReason(true, "退款原因:" + remarkText);
        viewStepSubmit.setTime(true, oilRecordBean.getCreateDate());

    }
}
