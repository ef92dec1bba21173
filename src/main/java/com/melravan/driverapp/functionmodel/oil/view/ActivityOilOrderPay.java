/*
 * Shows an oil or gas order passed in from the order confirmation page, lists the balances it can
 * be paid from, and submits the order after a verification code is entered. initData reads the
 * intent extras and fills the order rows, and from the waybill id and the amount still due it
 * decides whether a pay method is needed; loadData then asks the presenter for pay methods only
 * when one is. Presenter results come back through viewCallback, which routes them by tag: the pay
 * methods response fills the list and sets accountNormal, and the order response opens the result
 * page. Tapping a list item sets payType and enables the confirm button, whose click opens the
 * code popup that finally calls submitPay.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.OilOrderConfirmBean;
import com.melravan.driverapp.bean.own.OilOrderPayRespBean;
import com.melravan.driverapp.bean.own.PayMethodRespBean;
import com.melravan.driverapp.bean.own.RechargeWayBean;
import com.melravan.driverapp.customview.customview.ViewLeftTextAndRightText;
import com.melravan.driverapp.functionmodel.oil.adapter.AdapterPayMethod;
import com.melravan.driverapp.model.LocalDataModel;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.OilPresenter;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.HuiJieStringUtils;
import com.melravan.driverapp.utils.PopUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付页
 */
public class ActivityOilOrderPay extends BaseVerticalActivity {
    /**
     * The rows below are bound by the ButterKnife.bind call in initData, so they are null before
     * it; bindOrderInfo sets a left label and a right value on each one.
     */
    @BindView(R.id.activity_oilorderpay_sitename)
    public ViewLeftTextAndRightText viewSitename;//加油站名称
    @BindView(R.id.activity_oilorderpay_plate)
    public ViewLeftTextAndRightText viewPlate;//车牌号
    @BindView(R.id.activity_oilorderpay_fueltype)
    public ViewLeftTextAndRightText viewFueltype;//油品种类
    @BindView(R.id.activity_oilorderpay_price)
    public ViewLeftTextAndRightText viewPrice;//油品单价
    @BindView(R.id.activity_oilorderpay_totladiscount)
    public ViewLeftTextAndRightText viewTotladiscount;//优惠总计
    @BindView(R.id.activity_oilorderpay_oilnum)
    public ViewLeftTextAndRightText viewOilnum;//油品数量
    @BindView(R.id.activity_oilorderpay_totlapay)
    public ViewLeftTextAndRightText viewTotlapay;//应付总计
    @BindView(R.id.activity_oilorderpay_needpay)
    public ViewLeftTextAndRightText viewNeedpay;//尚需油气支付
    @BindView(R.id.activity_oilorderpay_orderdeductionmoney)
    public ViewLeftTextAndRightText viewOrderdeductionmoney;//订单可抵扣

    @BindView(R.id.activity_oilorderpay_payway)
    public TextView tvPayway;//支付方式
    @BindView(R.id.activity_oilorderpay_payway_line)
    public View payWayLine;//支付方式下面那条横线

    @BindView(R.id.activity_oilorderpay_paywayrclv)
    public RecyclerView rclvPayway;//支付方式

    @BindView(R.id.activity_oilorderpay_btn_paycomfirm)
    public Button btnPaycomfirm;

    /**
     * Created in initView with viewCallback as its view and detached in onDestroy; its oilOrderTag
     * and payMethodTag fields tell viewCallback which request a result belongs to.
     */
    public OilPresenter presenter;

    /**
     * Type code of the chosen method, "5" for oil-gas balance or "3" for wallet as set in
     * populatePayMethods; it stays empty until an item is tapped and is sent as it is by
     * submitPay.
     */
    public String payType = "";//支付方式
    /**
     * Label of the chosen method, used to build the insufficient balance message in onFailure.
     */
    public String payContent = "";

    /**
     * 是否需要支付
     */
    public boolean needPay = true;

    /**
     * Read again later by submitPay for the request fields and by openPayResult for the discount
     * text.
     */
    public OilOrderConfirmBean orderConfirm;//订单确认页传递过来的Bean

    /**
     * Created by initPayMethodList from inside bindOrderInfo and filled by populatePayMethods.
     */
    public AdapterPayMethod payMethodAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilorderpay;
    }

    @Override
    public void initView() {
        presenter = new OilPresenter();
        presenter.setView(viewCallback);
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("订单支付");

        // Read before bindOrderInfo runs, because the flag picks the price layout and hides the
        // discount row for gas filling.
        if (getIntent().hasExtra("HJZYDRIVER_ISGASFILLING")) {
            isGasFilling = getIntent().getBooleanExtra("HJZYDRIVER_ISGASFILLING", false);
        }

        //订单确认页传递过来的Bean
        if (getIntent().hasExtra("HJZYDRIVER_OILORDERCONFIRMBEAN")) {
            orderConfirm = (OilOrderConfirmBean) getIntent().getSerializableExtra("HJZYDRIVER_OILORDERCONFIRMBEAN");
            bindOrderInfo(orderConfirm);//绑定订单确认后UI信息
        }
    }

    @Override
    public void loadData() {

        // Runs after initData has set needPay, so the request depends on the order bound there.
        loadPayMethods();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    //初始化支付方式列表
    private void initPayMethodList() {
        // Starts with no data; populatePayMethods adds the entries once the pay methods response
        // arrives.
        payMethodAdapter = new AdapterPayMethod(null);
        rclvPayway.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rclvPayway.setAdapter(payMethodAdapter);
        payMethodAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * 加载支付方式
     */
    private void loadPayMethods() {
        // When bindOrderInfo found a waybill whose need pay is "0.00", needPay is false and no
        // request is made, so the list stays empty and payType stays "".
        if (needPay) presenter.getPayMethods();

    }

    /**
     * Builds the create-order request from the confirmed order, the fuel type id looked up from
     * the fuel type name and turned into a string, the chosen payType and the entered code. Every
     * "-" is removed from the discount, so "-12.50" is sent as "12.50". The result returns through
     * viewCallback under presenter.oilOrderTag.
     */
    private void submitPay() {
        //创建订单 点击确认支付按钮调用支付接口
        presenter.createOilGasOrder(orderConfirm.getStationCode(), orderConfirm.getSiteName(), orderConfirm.getFuelType(), new LocalDataModel().getFuelTypeId(orderConfirm.getFuelType()) + "", orderConfirm.getPrice(),
                orderConfirm.getTotalPayable(), //订单实际支付金额
                orderConfirm.getWaybillId(), orderConfirm.getOilNum(), orderConfirm.getPlate(), payType, orderConfirm.getTotalDiscount().replace("-", ""), orderConfirm.getSitePicUrl(), verifyCode);
    }

    /**
     * Shows the code popup, capped at the dp310 height and dismissed automatically, for the phone
     * number taken from the order.
     */
    private void showVerifyCodePopup() {
        // Becomes false only after the pay methods response reports an account status other than
        // "1". Before that response arrives it stays true. It blocks paying from the oil-gas
        // balance ("5") only, so another method can still be chosen.
        if (!accountNormal && "5".equals(payType)) {
            showToast("您的油气账户存在异常，请更换支付方式");
            return;
        }
        // verifyCode is stored before submitPay because submitPay reads the field rather than
        // taking the code as an argument.
        verifyCodePopup = new PopOilVerificationCode(this, userPhone, code -> {
            verifyCode = code;
            submitPay();
            verifyCodePopup = null;
        });
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .autoDismiss(true)
                .maxHeight(ActivityOilOrderPay.this.getResources().getDimensionPixelSize(R.dimen.dp310))
                .asCustom(verifyCodePopup)
                .show();
    }

    /**
     * Set from the intent in initData; it chooses between the two price layouts and is forwarded
     * to the result page.
     */
    public boolean isGasFilling = false;

    public PopOilVerificationCode verifyCodePopup;
    public String verifyCode = "";
    /**
     * Filled in bindOrderInfo from the confirmed order and handed to the code popup.
     */
    public String userPhone = "";//支付页需要用户手机号 验证码需要
    public boolean accountNormal = true;

    /**
     * 点击提交
     */
    @OnClick({R.id.activity_oilorderpay_btn_paycomfirm})
    public void onViewClicked() {
        // Every tap goes through the code popup; the order is only submitted from the popup's
        // callback.
        showVerifyCodePopup();
    }

    /**
     * 绑定订单确认后UI信息
     */
    private void bindOrderInfo(OilOrderConfirmBean orderConfirmBean) {
        // Returns before initPayMethodList is called, so with an empty bean the pay method adapter is
        // never created.
        if (ObjectUtils.isEmpty(orderConfirmBean)) return;
        //加油站名称
        viewSitename.setLeftText(getResources().getString(R.string.Title_SiteName), -1);
        viewSitename.setRightText(orderConfirmBean.getSiteName(), -1);

        //油品种类
        viewFueltype.setLeftText(getResources().getString(R.string.Title_FuelName), -1);
        viewFueltype.setRightText(orderConfirmBean.getFuelType(), -1);

        //车牌号
        viewPlate.setLeftText(getResources().getString(R.string.Title_PlateNumber), -1);
        viewPlate.setRightText(orderConfirmBean.getPlate(), -1);

        // Kept in a field because the code popup is built later, when the confirm button is
        // tapped.
        userPhone = orderConfirmBean.getUserPhone();

        // Gas filling shows only the price in dark text and hides the discount row; otherwise the
        // right text is the price in blue, a slash and the market price struck through, such as
        // "6.80/7.20", and the discount total is shown in blue.
        if (isGasFilling) {
            //油品单价
            viewPrice.setLeftText(getResources().getString(R.string.Title_UnitPrice), -1);
            if (null != viewPrice.getTvRight())
                SpanUtils.with(viewPrice.getTvRight())
                        .append(orderConfirmBean.getPrice())
                        .setForegroundColor(ContextCompat.getColor(this, R.color.Black_333333 ))
                        .create();
            viewTotladiscount.setVisibility(View.GONE);
        } else {
            //油品单价
            viewPrice.setLeftText(getResources().getString(R.string.Title_tuuoilprice), -1);
            if (null != viewPrice.getTvRight())
                SpanUtils.with(viewPrice.getTvRight())
                        .append(orderConfirmBean.getPrice())
                        .setForegroundColor(ContextCompat.getColor(this, R.color.Blue_0084FF ))
                        .append("/")
                        .append(orderConfirmBean.getMarketPrice())
                        .setForegroundColor(ContextCompat.getColor(this, R.color.Black_333333 ))
                        .setStrikethrough()
                        .create();

            viewTotladiscount.setVisibility(View.VISIBLE);
            //优惠总计
            viewTotladiscount.setLeftText(getResources().getString(R.string.Title_discounttoal), -1);
            if (null != viewTotladiscount.getTvRight())
                SpanUtils.with(viewTotladiscount.getTvRight())
                        .append(orderConfirmBean.getTotalDiscount())
                        .setForegroundColor(ContextCompat.getColor(this, R.color.Blue_0084FF ))
                        .create();
        }

        //油品数量
        viewOilnum.setLeftText(getResources().getString(R.string.Tilte_liquidunit), -1);
        viewOilnum.setRightText(orderConfirmBean.getOilNum(), -1);

        //应付总计
        viewTotlapay.setLeftText(getResources().getString(R.string.Title_payabletotla), -1);
        viewTotlapay.setRightText(orderConfirmBean.getTotalPayable(), -1);

        //订单可抵扣
        if (StringUtils.isEmpty(orderConfirmBean.getOilOrderDeductionMoney())) {
            viewOrderdeductionmoney.setVisibility(View.GONE);
        } else {
            viewOrderdeductionmoney.setVisibility(View.VISIBLE);
            viewOrderdeductionmoney.setLeftText(getResources().getString(R.string.Title_oilOrderDeduction), -1);
            if (null != viewOrderdeductionmoney.getTvRight())
                SpanUtils.with(viewOrderdeductionmoney.getTvRight())
                        .append("-")
                        .append(HuiJieStringUtils.formatMoney(orderConfirmBean.getOilOrderDeductionMoney()))
                        .create();

        }

        // The adapter has to exist before the pay methods response, requested from loadData,
        // reaches populatePayMethods.
        initPayMethodList();
        //运单号为空时需选择支付方式
        if (StringUtils.isEmpty(orderConfirmBean.getWaybillId())) {
            needPay = true;
            viewNeedpay.setVisibility(View.GONE);
            tvPayway.setVisibility(View.VISIBLE);
            payWayLine.setVisibility(View.VISIBLE);
        } else {
            // With a waybill, only the exact string "0.00" counts as fully covered: the confirm
            // button is enabled at once and the pay method header is hidden. Any other string,
            // even "0", takes the else branch and shows the amount still due.
            if ("0.00".equals(orderConfirmBean.getNeedPay())) {
                needPay = false;
                viewNeedpay.setVisibility(View.GONE);
                btnPaycomfirm.setEnabled(true);
                tvPayway.setVisibility(View.GONE);
                payWayLine.setVisibility(View.GONE);
            } else {
                needPay = true;
                viewNeedpay.setVisibility(View.VISIBLE);
                tvPayway.setVisibility(View.VISIBLE);
                payWayLine.setVisibility(View.VISIBLE);
                //尚需油气支付
                viewNeedpay.setLeftText(getResources().getString(R.string.Title_oilNeedPay), -1);
                viewNeedpay.setRightText(orderConfirmBean.getNeedPay(), -1);

            }

        }

    }

    /**
     * 进入支付结果页
     */
    private void openPayResult(Object payResult) {
        // Casts the result to the pay response entity and passes it, with the gas flag and the
        // confirmed discount text, to the result page; this page stays open underneath.
        if (ObjectUtils.isEmpty(payResult)) return;
        OilOrderPayRespBean.QueryResultBean.EntityBean entity = (OilOrderPayRespBean.QueryResultBean.EntityBean) payResult;
        Intent intent = new Intent(this, ActivityOilOrderPayResult.class);
        intent.putExtra("HJZYDRIVER_OILORDERPAYSUCCESSBEAN", entity);
        intent.putExtra("HJZYDRIVER_ISGASFILLING", isGasFilling);
        intent.putExtra("HJZYDRIVER_TUUDISCOUNT", orderConfirm.getTotalDiscount());
        ActivityUtils.startActivity(intent);
    }

    /**
     * 填充油气付款方式
     */
    private void populatePayMethods(Object result) {
        if (ObjectUtils.isEmpty(result)) return;

        PayMethodRespBean.QueryResultBean.EntityBean entity = (PayMethodRespBean.QueryResultBean.EntityBean) result;
        // Any status other than "1", null included, marks the account abnormal, which blocks
        // paying with type "5" in showVerifyCodePopup.
        accountNormal = "1".equals(entity.getAccountStatus());

        List<RechargeWayBean> datas = new ArrayList<>();
        /**
         * 油气余额
         */
        RechargeWayBean oilBalance = new RechargeWayBean();
        // The list always has two entries in this order, oil-gas balance with type "5" and then
        // wallet with type "3"; each title joins the label and the balance with spaces.
        oilBalance.setTitle("油气余额   " + entity.getOilGasAvailableBalance());
        oilBalance.setContent("油气余额");
        oilBalance.setIcon(R.mipmap.ic_recharge_oil);
        oilBalance.setType("5");
        datas.add(oilBalance);

        /**
         * 钱包余额
         */
        RechargeWayBean payWallet = new RechargeWayBean();
        payWallet.setTitle("钱包余额   " + entity.getWalletAvailableBalance());
        payWallet.setContent("钱包余额");
        payWallet.setIcon(R.mipmap.ic_recharge_wallet);
        payWallet.setType("3");
        datas.add(payWallet);

        // Old entries are cleared so a repeated response replaces the list instead of doubling it.
        if (payMethodAdapter.getData().size() > 0) {
            payMethodAdapter.getData().clear();
        }
        payMethodAdapter.addData(datas);
    }


    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        // Looks up the tapped item in the adapter and passes it on with its position.
        onPayMethodSelected(adapter.getItem(position), position);
    };

    /**
     * 支付方式选择事件
     */
    private void onPayMethodSelected(Object item, int position) {
        if (ObjectUtils.isEmpty(item)) return;
        // The row is marked selected in the adapter before payType and payContent change.
        payMethodAdapter.selectItem(rclvPayway, position);

        RechargeWayBean entity = (RechargeWayBean) item;
        payType = entity.getType();
        payContent = entity.getContent();

        // The confirm button is enabled either here, by choosing a method, or by the zero need pay
        // case in bindOrderInfo.
        btnPaycomfirm.setEnabled(true);
    }

    /**
     * view 回传参数
     */
    public BaseView viewCallback = new BaseView() {
        // Routes a result by comparing the tag with the presenter's tag fields; a tag matching
        // neither is ignored.
        @Override
        public void onSuccess(String type, Object result) {
            //支付成功
            if (type.equals(presenter.oilOrderTag))
                openPayResult(result);
            //获取支付方式结束
            if (type.equals(presenter.payMethodTag))
                populatePayMethods(result);
        }

        @Override
        public void onFailure(String type, String message) {
            // A failure message containing the insufficient balance text opens a confirm popup
            // naming payContent, whose confirm action only dismisses it; any other message is
            // shown as a toast.
            if (message.contains("余额不足"))
                PopUtils.showConfirmPopup(ActivityOilOrderPay.this, "取消", "确认", payContent + "可用余额不足，请核实后再试",
                        () ->
                                PopUtils.dismissPopup(PopUtils.popupView));
            else
                showToast(message);
        }

        @Override
        public void onError(String id, NetObserver.Error error) {

            int httpCode = error.code;
            // An unauthorized code is handed to ErrorUtils; a server message is shown as sent, and
            // any other error puts the code before the message, so code 500 with message "x" shows
            // "500x".
            if (httpCode == HttpNetException.UNAUTHORIZED) {//登录失效
                ErrorUtils.handleTokenInvalid();
            } else {//其他错误
                String message;
                if (error.code == HttpNetException.SERVER_MESSAGE)
                    message = error.message;
                else
                    message = error.code + error.message;
                showToast(message);
            }
        }

        // Messages are ignored on this page.
        @Override
        public void onMessage(String type, String message) {
        }
    };

}
