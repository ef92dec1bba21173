/*
 * Lets the user ask for a refund on one fuel order. The order arrives as a serialized bean in the
 * launching intent and is shown as labelled text rows. A text watcher keeps the reason to 20
 * trimmed characters, updates a counter, and enables the confirm button only while a reason is
 * present. Confirming sends the order id and reason to the presenter, and the matching onSuccess
 * event opens either the refund-success or the refund-detail screen with the returned bean.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.OilRecordsDetailRespBean.QueryResultBean.EntityBean;
import com.melravan.driverapp.model.LocalDataModel;
import com.melravan.driverapp.presenter.OilPresenter;

public class ActivityOilRefund extends BaseMVPActivity<BaseView, OilPresenter> {

    @BindView(R.id.activity_oilrefund_cl_orderinfo_tv_transactionnumber)
    public TextView tvTransactionnumber;
    @BindView(R.id.activity_oilrefund_cl_orderinfo_tv_money)
    public TextView tvMoney;
    @BindView(R.id.activity_oilrefund_cl_orderinfo_tv_time)
    public TextView tvTime;
    @BindView(R.id.activity_oilrefund_cl_orderinfo_tv_oilnumber)
    public TextView tvOilnumber;
    @BindView(R.id.activity_oilrefund_cl_orderinfo_tv_oilname)
    public TextView tvOilname;
    @BindView(R.id.activity_oilrefund_cl_orderinfo_tv_sitename)
    public TextView tvSitename;
    @BindView(R.id.activity_oilrefund_cl_orderinfo_tv_liquidunit)
    public TextView tvLiquidunit;
    @BindView(R.id.activity_oilrefund_cl_orderinfo_tv_price)
    public TextView tvPrice;
    @BindView(R.id.activity_oilrefund_cl_orderinfo_tv_discount)
    public TextView tvDiscount;
    @BindView(R.id.activity_oilrefund_cl_orderinfo_tv_remark)
    public TextView tvRemark;
    @BindView(R.id.activity_oilrefund_cl_orderinfo_tv_paymethod)
    public TextView tvPaymethod;
    @BindView(R.id.activity_oilrefund_cl_reason_etcontent)
    public EditText etcontent;
    @BindView(R.id.activity_oilrefund_cl_reason_tvinputlengthnum)
    public TextView tvInputlengthnum;
    @BindView(R.id.activity_oilrefund_btn_comfirm)
    public Button btnComfirm;

    /**
     * The order being refunded; it stays null unless the launching intent carries the bean extra,
     * and submitRefund reads its id.
     */
    public EntityBean orderBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilrefund;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
    }

    @Override
    public void initViews() {
        presenter = new OilPresenter();
        presenter.setView(this);
    }

    @Override
    public void initData2() {
        // Binding must come before initReasonInput and showOrderInfo, which both use the bound
        // views.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("退款申请");
        initReasonInput();
        if (getIntent().hasExtra("HJZYDRIVER_OILRECORD_BEAN")) {
            orderBean = (EntityBean) getIntent().getSerializableExtra("HJZYDRIVER_OILRECORD_BEAN");
            showOrderInfo(orderBean);
        }
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    private void initReasonInput() {
        etcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s and trims it, so leading or trailing spaces
                // count neither toward the limit nor on the counter.
                String inputStr = etcontent.getText().toString().trim();
                // Empty or all-space text returns early and leaves the counter at its previous
                // value.
                if (StringUtils.isEmpty(inputStr)) {
                    return;
                }
                if (inputStr.length() > 20) {
                    showToast("请输入少于20字的退款理由！");
                    // Rewriting the text fires this watcher again with 20 characters, and that
                    // nested call sets the counter to 20/20. For example, typing a 21st character
                    // makes a string of length 21, the toast shows, and the first 20 trimmed
                    // characters replace the text.
                    etcontent.setText(inputStr.substring(0, 20));
                    // The text is now exactly 20 characters long, so the cursor goes to its end.
                    etcontent.setSelection(20);
                } else {
                    tvInputlengthnum.setText(inputStr.length() + "/20");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabling follows the trimmed text, so a reason made only of spaces keeps the
                // button disabled.
                String inputStr = etcontent.getText().toString().trim();
                if (StringUtils.isEmpty(inputStr)) {
                    updateConfirmButton(false);
                } else {
                    updateConfirmButton(true);
                }
            }
        });
    }

    @OnClick(R.id.activity_oilrefund_btn_comfirm)
    public void onViewClicked() {
        submitRefund();
    }

    private void showOrderInfo(EntityBean orderInfo) {
        // Checks the field, which initData2 has just set to the same object as orderInfo.
        if (ObjectUtils.isEmpty(orderBean)) {
            return;
        }
        SpanUtils.with(tvTransactionnumber).append("订单编号：").append(orderInfo.getConsumerOrderNumber()).create();
        SpanUtils.with(tvMoney).append("金额：        ").append(orderInfo.getAmount()).create();
        SpanUtils.with(tvTime).append("交易时间：").append(orderInfo.getCreateDate()).create();
        SpanUtils.with(tvOilnumber).append("交易编号：").append(orderInfo.getOilGasTradeNumber()).create();
        SpanUtils.with(tvOilname).append("油气名称：").append(orderInfo.getOilProductName()).create();
        SpanUtils.with(tvSitename).append("站点名称：").append(orderInfo.getSiteName()).create();
        SpanUtils.with(tvLiquidunit).append("加液量：    ").append(orderInfo.getDosage()).append("（KG/L/方）").create();
        SpanUtils.with(tvPrice).append("单价：        ").append(orderInfo.getUnitPrice()).create();

        // For a gas fuel, as judged by LocalDataModel from the product name, the discount row is
        // hidden; other fuels show the discounted price.
        if (new LocalDataModel().isGasFuel(orderInfo.getOilProductName())) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            SpanUtils.with(tvDiscount).append("优惠金额：").append(orderInfo.getDiscountedPrice()).create();
        }
        // An empty remark shows the fallback text instead of a bare label.
        SpanUtils.with(tvRemark).append("备        注：").append(StringUtils.isEmpty(orderInfo.getRemark()) ? "无" : orderInfo.getRemark()).create();
        // Null is mapped to an empty string first, because switching on a null String throws.
        String payMethodValue = orderInfo.getPaymentChannel() == null ? "" : orderInfo.getPaymentChannel();
        String paymethodStr;
        // Payment channel codes 1 to 5 map to their labels; any other code, or a null channel,
        // shows an empty label.
        switch (payMethodValue) {
            case "1":
                paymethodStr = "订单扣减";
                break;
            case "2":
                paymethodStr = "银行卡";
                break;
            case "3":
                paymethodStr = "钱包余额";
                break;
            case "4":
                paymethodStr = "微信支付";
                break;
            case "5":
                paymethodStr = "油气余额";
                break;
            default:
                paymethodStr = "";
        }
        SpanUtils.with(tvPaymethod).append("支付渠道：").append(paymethodStr).create();
    }

    private void updateConfirmButton(boolean isEnabled) {
        if (isEnabled) {
            btnComfirm.setEnabled(true);
        } else {
            btnComfirm.setEnabled(false);
        }
    }

    private void submitRefund() {
        String input = etcontent.getText().toString().trim();
        // A blank reason shows a toast and sends nothing.
        if (StringUtils.isEmpty(input)) {
            showToast("请填写退款理由");
            return;
        }

        // An order without an id sends nothing and shows no message.
        if (StringUtils.isEmpty(orderBean.getId())) {
            return;
        }

        // The trimmed reason is sent, so it matches what the counter showed.
        presenter.requestOilRefund(orderBean.getId(), input);
    }

    @Override
    public void onSuccess(String eventName, Object data) {
        super.onSuccess(eventName, data);
        // Only the refund event is handled here; other events go only to the base class.
        if (eventName.equals(presenter.oilRefundTag)) {
            openResult(data);
        }
    }

    private void openResult(Object data) {
        if (ObjectUtils.isEmpty(data)) {
            return;
        }

        EntityBean bean = (EntityBean) data;

        Intent intent = new Intent();
        // A status of "1" on the returned bean opens the success screen; any other status,
        // including null, opens the detail screen.
        if ("1".equals(bean.getOrderStatus())) {
            intent.setClass(this, ActivityOilRefundSuccess.class);
        } else {
            intent.setClass(this, ActivityOilRefundDetail.class);
        }
        // The returned bean is forwarded under the same extra key this screen reads its order
        // from.
        intent.putExtra("HJZYDRIVER_OILRECORD_BEAN", bean);
        ActivityUtils.startActivity(intent);
    }

}
