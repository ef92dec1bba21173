/*
 * Shows the details of one fuel record's refund request while the platform has not yet handled it.
 * The record can arrive in two ways. A serialized bean in the launching intent is rendered at once
 * in initData2. A record id is sent by loadData to OilPresenter, and onSuccess renders the reply
 * with the detail tag through the same bindRefundDetail path, so the later result overwrites the
 * earlier one. bindRefundDetail fills in the amount, the order fields, the payment channel label
 * and a two-step progress bar whose wait step is still grey.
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
import com.melravan.driverapp.customview.customview.ViewLeftTextAndRightText;
import com.melravan.driverapp.customview.customview.ViewSetp;
import com.melravan.driverapp.model.LocalDataModel;
import com.melravan.driverapp.presenter.OilPresenter;

/**
 * 退款申请详情界面
 *
 */
public class ActivityOilRefundDetail extends BaseMVPActivity<BaseView, OilPresenter> {
    @BindView(R.id.activity_oilrefunddetail_top_cl_tv_fundtitle)
    public TextView tvFundtitle;
    @BindView(R.id.activity_oilrefunddetail_top_cl_fundmoney)
    public ViewLeftTextAndRightText viewFundmoney;

    @BindView(R.id.activity_oilrefunddetail_cl_refundinfo_tv_transactionnumber)
    public TextView tvTransactionnumber;
    @BindView(R.id.activity_oilrefunddetail_cl_refundinfo_tv_time)
    public TextView tvTime;
    @BindView(R.id.activity_oilrefunddetail_cl_refundinfo_tv_oilnumber)
    public TextView tvOilnumber;
    @BindView(R.id.activity_oilrefunddetail_cl_refundinfo_tv_oilname)
    public TextView tvOilname;
    @BindView(R.id.activity_oilrefunddetail_cl_refundinfo_tv_sitename)
    public TextView tvSitename;
    @BindView(R.id.activity_oilrefunddetail_cl_refundinfo_tv_liquidunit)
    public TextView tvLiquidunit;
    @BindView(R.id.activity_oilrefunddetail_cl_refundinfo_tv_price)
    public TextView tvPrice;
    @BindView(R.id.activity_oilrefunddetail_cl_refundinfo_tv_discount)
    public TextView tvDiscount;
    @BindView(R.id.activity_oilrefunddetail_cl_refundinfo_tv_remark)
    public TextView tvRemark;
    @BindView(R.id.activity_oilrefunddetail_cl_step_wait)
    public ViewSetp viewStepWait;
    @BindView(R.id.activity_oilrefunddetail_cl_step_submit)
    public ViewSetp viewStepSubmit;

    @BindView(R.id.activity_oilrefunddetail_cl_refundinfo_tv_paymethod)
    public TextView tvPaymethod;


    /**
     * Read from the HJZYDRIVER_OILRECORD_ID extra; when it is null or empty, loadData sends no
     * query.
     */
    public String oilRecordId;//加油记录id
    /**
     * Read from the HJZYDRIVER_OILRECORD_BEAN extra. bindRefundDetail casts into its own local
     * variable, so rendering a query reply leaves this field as the intent set it.
     */
    public OilRecordsDetailRespBean.QueryResultBean.EntityBean oilRecordBean;//加油记录-Bean

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilrefunddetail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initViews() {
        // The presenter is created here, so loadData depends on initViews having run first;
        // setView hands the presenter this activity as its view.
        presenter = new OilPresenter();
        presenter.setView(this);
    }

    @Override
    public void loadData() {
        // Without an id extra no query is sent, and the screen shows only what the bean extra
        // rendered, if anything.
        if (!StringUtils.isEmpty(oilRecordId)) {
            //查询订单详情
            presenter.queryOilRecordsDetail(oilRecordId);
        }
    }

    @Override
    public void initData2() {
        // Views must be bound before bindRefundDetail below touches them; until then the @BindView
        // fields are null.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("退款详情");

        // The hasExtra guards leave each field null when the launcher omits that extra.
        if (getIntent().hasExtra("HJZYDRIVER_OILRECORD_ID")) {
            oilRecordId = getIntent().getStringExtra("HJZYDRIVER_OILRECORD_ID");
        }

        if (getIntent().hasExtra("HJZYDRIVER_OILRECORD_BEAN")) {
            oilRecordBean = (OilRecordsDetailRespBean.QueryResultBean.EntityBean)
                    getIntent().getSerializableExtra("HJZYDRIVER_OILRECORD_BEAN");
            // Renders straight from the passed bean so the screen is filled before any query reply
            // arrives.
            bindRefundDetail(oilRecordBean);
        }
    }


    @Override
    public void onSuccess(String eventCode, Object object) {
        super.onSuccess(eventCode, object);

        // Only the record-detail reply is rendered here; any other event code gets just the base
        // class handling.
        if (eventCode.equals(presenter.oilRecordsDetailTag)) {//订单详情
            bindRefundDetail(object);
        }
    }

    @Override
    public void onBackClick() {
        // Finishing by class also closes open refund and consume-detail screens, so back leaves
        // the whole refund flow instead of returning into it.
        ActivityUtils.finishActivity(this);
        ActivityUtils.finishActivity(ActivityOilRefund.class);
        ActivityUtils.finishActivity(ActivityOilConsumeDetail.class);
    }

    /**
     * 根据订单详情设置退款详情页面
     *
     * @param object
     */
    private void bindRefundDetail(Object object) {

        // Returns without touching any view when ObjectUtils judges the object null or empty, so
        // the screen keeps its previous content.
        if (ObjectUtils.isEmpty(object)) {
            return;
        }

        // Callers must pass this bean type; any other object throws ClassCastException at this
        // cast.
        OilRecordsDetailRespBean.QueryResultBean.EntityBean oilRecordBean = (OilRecordsDetailRespBean.QueryResultBean.EntityBean) object;

        //top
        viewFundmoney.setLeftText("退款金额", -1);
        // The amount gets a yuan sign prefix and is shown in blue, for example an amount of 200.00
        // shows as ￥200.00.
        viewFundmoney.setRightText("￥" + oilRecordBean.getAmount(), ContextCompat.getColor(ActivityOilRefundDetail.this, R.color.Blue_0084FF));

        //订单信息
        SpanUtils.with(tvTransactionnumber).append("订单编号：").append(oilRecordBean.getConsumerOrderNumber()).create();
        SpanUtils.with(tvOilnumber).append("交易编号：").append(oilRecordBean.getOilGasTradeNumber()).create();
        SpanUtils.with(tvTime).append("交易时间：").append(oilRecordBean.getCreateDate()).create();
        SpanUtils.with(tvOilname).append("油气名称：").append(oilRecordBean.getOilProductName()).create();
        SpanUtils.with(tvSitename).append("站点名称：").append(oilRecordBean.getSiteName()).create();
        SpanUtils.with(tvLiquidunit).append("加液量：    ").append(oilRecordBean.getDosage()).append("（KG/L/方）").create();
        SpanUtils.with(tvPrice).append("单价：        ").append(oilRecordBean.getUnitPrice()).create();

        //只有成品油才展示优惠金额
        LocalDataModel dbLocalDataModel = new LocalDataModel();
        // isGasFuel decides by product name: for a gas product the discount line is GONE and takes
        // no space; for any other product it is shown with the discounted price.
        if (dbLocalDataModel.isGasFuel(oilRecordBean.getOilProductName())) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            SpanUtils.with(tvDiscount).append("优惠金额：").append(oilRecordBean.getDiscountedPrice()).create();
        }

        // A null or empty remark shows as 无 (none), and the same text is reused as the refund
        // reason in the submit step.
        String remarkText = StringUtils.isEmpty(oilRecordBean.getRemark()) ? "无" : oilRecordBean.getRemark();
        SpanUtils.with(tvRemark).append("备        注：").append(remarkText).create();

        // The label comes from two mappings: the channel code picks an index from 0 to 4, and the
        // index picks the label. For example, channel "3" gives index 2 and the label 钱包余额 (wallet
        // balance).
        int payTypeInt = -1;
        String paymentChan = oilRecordBean.getPaymentChannel();
        // A null channel string is treated as empty; a code outside 1 to 5 leaves the index at -1.
        switch (paymentChan == null ? "" : paymentChan) {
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

        // Stays empty when the index is -1, so an unknown channel shows the prefix with no label.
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

        //等待平台处理
        viewStepWait.setIvLogo(R.mipmap.ic_oil_setp_wait_grey);
        // The wait step has no line above it and a grey line below, with a grey icon and grey
        // title.
        viewStepWait.setTopLineVisible(false, -1);
        viewStepWait.setBottomLineVisible(true, ContextCompat.getColor(this, R.color.Grey_BEBEBE));
        // The header title at the end of this method copies this title back through
        // getTvTitleContent, so this call must come before that line.
        viewStepWait.setTitle("等待平台处理", ContextCompat.getColor(this, R.color.Grey_999999));
        viewStepWait.setReason(false, "");
        viewStepWait.setTime(false, "");

        //退款申请已提交
        viewStepSubmit.setIvLogo(R.mipmap.ic_oil_setp_success);
        // The submit step gets a blue top line and no bottom line, which closes the chain; its
        // reason is the remark text and its time is the record's creation date.
        viewStepSubmit.setTopLineVisible(true, ContextCompat.getColor(this, R.color.Blue_0084FF));
        viewStepSubmit.setBottomLineVisible(false, -1);
        viewStepSubmit.setTitle("退款申请已提交", ContextCompat.getColor(this, R.color.Black_333333));
        viewStepSubmit.setReason(true, "退款原因:" + remarkText);
        viewStepSubmit.setTime(true, oilRecordBean.getCreateDate());

        //title
        SpanUtils.with(tvFundtitle).append(viewStepWait.getTvTitleContent()).create();

    }
}
