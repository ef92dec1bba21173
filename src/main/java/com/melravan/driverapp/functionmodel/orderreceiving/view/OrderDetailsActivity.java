/*
 * Shows one waybill and offers only the actions its transport status allows. The id arrives in the
 * Intent and is read by readExtras; loadData asks WaybillPresenter for the detail, and
 * presenterView stores the result in entity and calls showOrder. showOrder fills the texts, sets
 * which buttons are visible, and for completed waybills also requests the evaluation, which
 * showEvaluation then displays. The click handlers read entity to start the follow-up screens. A
 * cancel event from EventBus, a new Intent or a return to this screen all reload through loadData.
 */
package com.melravan.driverapp.functionmodel.orderreceiving.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;
import com.melravan.driverapp.bean.own.OrderInfoRespBean;
import com.melravan.driverapp.bean.own.WaybillEvaluateBean;
import com.melravan.driverapp.functionmodel.oil.view.ActivityOiling;
import com.melravan.driverapp.functionmodel.uoloadcar.ActivityUploadCar;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.WaybillPresenter;
import com.melravan.driverapp.utils.ErrorUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.List;

/**
 * 运单详情：显示运单信息，并按运单状态给出装车/送达、取消运单、更换司机车辆、运输轨迹、评价；运单有油气值时可去加油。
 * Extras: HJZYDRIVER_ORDERID (运单ID), HJZYDRIVER_ISORDER. Brought back with CLEAR_TOP|SINGLE_TOP
 * and no extras, it keeps the waybill it shows and reloads it.
 */
public class OrderDetailsActivity extends BaseVerticalActivity {

    public WaybillPresenter presenter;
    /**
     * Keeps the last id read; readExtras only replaces it when the Intent carries the extra.
     */
    public String orderId = "";
    /**
     * Kept across Intents: readExtras uses the current value as its default.
     */
    public boolean isOrder = false;
    /**
     * Null until the first successful detail load. Every button handler dereferences it.
     */
    public OrderInfoRespBean.QueryResultBean.EntityBean entity;

    public TextView tvWaybillNumber;
    public TextView tvStatus;
    public TextView tvCompany;
    public TextView tvLoad;
    public TextView tvUnload;
    public TextView tvGoods;
    public TextView tvCar;
    public TextView tvFreight;
    public TextView tvEvaluation;
    public Button btnUploadCar;
    public Button btnCancel;
    public Button btnChange;
    public Button btnTrack;
    public Button btnEvaluate;
    public Button btnOiling;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetails;
    }

    @Override
    public void initView() {
        presenter = new WaybillPresenter();
        presenter.setView(presenterView);
        tvWaybillNumber = findViewById(R.id.activity_orderdetails_tv_waybillnumber);
        tvStatus = findViewById(R.id.activity_orderdetails_tv_status);
        tvCompany = findViewById(R.id.activity_orderdetails_tv_company);
        tvLoad = findViewById(R.id.activity_orderdetails_tv_load);
        tvUnload = findViewById(R.id.activity_orderdetails_tv_unload);
        tvGoods = findViewById(R.id.activity_orderdetails_tv_goods);
        tvCar = findViewById(R.id.activity_orderdetails_tv_car);
        tvFreight = findViewById(R.id.activity_orderdetails_tv_freight);
        tvEvaluation = findViewById(R.id.activity_orderdetails_tv_evaluation);
        btnUploadCar = findViewById(R.id.activity_orderdetails_btn_uploadcar);
        btnCancel = findViewById(R.id.activity_orderdetails_btn_cancel);
        btnChange = findViewById(R.id.activity_orderdetails_btn_change);
        btnTrack = findViewById(R.id.activity_orderdetails_btn_track);
        btnEvaluate = findViewById(R.id.activity_orderdetails_btn_evaluate);
        btnOiling = findViewById(R.id.activity_orderdetails_btn_oiling);
        btnUploadCar.setOnClickListener(v -> openUploadCar());
        // The cancel popup gets the waybill's id; a finished cancel is reported back through the
        // EVENTBUSTYPE_CANCELORDER event handled in receiveType.
        btnCancel.setOnClickListener(v -> new XPopup.Builder(this).asCustom(new PopExitOrder(this, entity.getId())).show());
        btnChange.setOnClickListener(v -> openChangeDriverAndCar());
        btnTrack.setOnClickListener(v -> openWithWaybillId(DriverTrackActivity.class));
        btnEvaluate.setOnClickListener(v -> openWithWaybillId(WaybillEvaluationActivity.class));
        btnOiling.setOnClickListener(v -> openOiling());
        // Registered here and unregistered in onDestroy, so receiveType runs only while the screen
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        setBackTitle(true, "");
        setCenterTitle("运单详情");
        readExtras(getIntent());
    }

    @Override
    public void loadData() {
        if (!StringUtils.isEmpty(orderId)) {
            presenter.getOrderInfo(orderId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readExtras(intent);
        loadData();
    }

    /** Back from the change of driver and car, shows the waybill as it is now. */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    private void readExtras(Intent intent) {
        // Unlike GoodsDetailsActivity, a missing extra leaves the current id in place instead of
        // setting it to null.
        if (intent.hasExtra("HJZYDRIVER_ORDERID")) {
            orderId = intent.getStringExtra("HJZYDRIVER_ORDERID");
        }
        isOrder = intent.getBooleanExtra("HJZYDRIVER_ISORDER", isOrder);
    }

    /**
     * 运单取消后刷新详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveType(EventBusSendDataBean dataBean) {
        // Other event types on the bus are ignored.
        if (!ObjectUtils.isEmpty(dataBean) && "EVENTBUSTYPE_CANCELORDER".equals(dataBean.getEventBusType())) {
            loadData();
        }
    }

    public BaseView presenterView = new BaseView() {
        @Override
        public void onSuccess(String tag, Object data) {
            // The detail result replaces entity before showOrder runs, so the buttons always act
            // on the newest data.
            if (presenter.orderInfoTag.equals(tag) && !ObjectUtils.isEmpty(data)) {
                entity = (OrderInfoRespBean.QueryResultBean.EntityBean) data;
                showOrder();
            }
            // The evaluation result comes under this literal tag; its data is cast to a list
            // without a check, and showEvaluation handles null or empty.
            if ("getEvaluationById".equals(tag)) {
                showEvaluation((List<WaybillEvaluateBean>) data);
            }
        }

        @Override
        public void onFailure(String tag, String msg) {
            showToast(msg);
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            }
            showToast(error.code == HttpNetException.SERVER_MESSAGE ? error.message : error.code + error.message);
        }

        @Override
        public void onMessage(String tag, String msg) {
            showToast(msg);
        }
    };

    private void showOrder() {
        String status = entity.getTransportStatus();
        tvWaybillNumber.setText("运单号：" + text(entity.getWaybillNumber()));
        tvStatus.setText(statusName(status));
        tvCompany.setText(text(entity.getConsignorName()));
        tvLoad.setText("装：" + text(entity.getLoadingProvinceAddress()) + text(entity.getLoadingCityAddress()) + text(entity.getLoadingPrefectureAddress()) + text(entity.getPlaceOfLoading()));
        tvUnload.setText("卸：" + text(entity.getUnloadingProvinceAddress()) + text(entity.getUnloadingCityAddress()) + text(entity.getUnloadingPrefectureAddress()) + text(entity.getGoodsReceiptPlace()));
        tvGoods.setText(text(entity.getGoodsTypeValue()));
        tvCar.setText(text(entity.getVehicleNumber()) + "  " + text(entity.getDriverName()));
        tvFreight.setText("运费：" + text(entity.getMonetaryAmount()) + "元");

        // Status "1" (待装车) or "-2" (装车驳回) means a loading upload is due, and "2", "3" or "-4"
        // means delivery. For example, "-4" shows the button as "送达", and "4" or "5" hides it.
        boolean load = "1".equals(status) || "-2".equals(status);
        boolean unload = "2".equals(status) || "3".equals(status) || "-4".equals(status);
        btnUploadCar.setText(load ? "装车" : "送达");
        btnUploadCar.setVisibility(load || unload ? View.VISIBLE : View.GONE);
        btnCancel.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        btnChange.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        // Hidden only for "1" and "0"; any other status, null included, shows the track button.
        btnTrack.setVisibility("1".equals(status) || "0".equals(status) ? View.GONE : View.VISIBLE);
        btnEvaluate.setVisibility("5".equals(status) ? View.VISIBLE : View.GONE);
        String oilGasValue = entity.getOilGasValueOfWaybill();
        // The value is read as a decimal, so "0.00" hides the oil button and "12.5" shows it.
        btnOiling.setVisibility(!StringUtils.isEmpty(oilGasValue) && new BigDecimal(oilGasValue).signum() > 0 ? View.VISIBLE : View.GONE);
        // Hidden on every refresh; only showEvaluation makes it visible again.
        tvEvaluation.setVisibility(View.GONE);
        if ("5".equals(status)) {
            // Only completed waybills ask for their evaluation. The reply may then hide the
            // evaluate button that was just shown.
            presenter.getEvaluationById(entity.getId(), "1");
        }
    }

    /**
     * 已评价的运单显示评价，不再可评价
     */
    private void showEvaluation(List<WaybillEvaluateBean> evaluations) {
        // With no evaluation the evaluate button shown by showOrder stays visible.
        if (evaluations == null || evaluations.isEmpty()) return;
        // Only the first evaluation in the list is displayed.
        WaybillEvaluateBean evaluation = evaluations.get(0);
        tvEvaluation.setText("我的评价：" + evaluation.getEvaluationScore() + "星  " + text(evaluation.getContent()));
        tvEvaluation.setVisibility(View.VISIBLE);
        btnEvaluate.setVisibility(View.GONE);
    }

    private String statusName(String status) {
        if (status == null) return "";
        switch (status) {
            case "5": return "已完成";
            case "0": return "已取消";
            case "1": return "待装车";
            case "2": return "待送达";
            case "4": return "待付款";
            case "3": return "待签收";
            case "-4": return "签收驳回";
            case "-2": return "装车驳回";
            default: return "";
        }
    }

    private String text(String value) {
        return StringUtils.isEmpty(value) ? "" : value;
    }

    private void openUploadCar() {
        String status = entity.getTransportStatus();
        Intent intent = new Intent(this, ActivityUploadCar.class);
        intent.putExtra("HJZYDRIVER_GOODSDATABEAN", entity);
        // True for the same statuses that label the button "装车", so the upload screen knows
        // whether this is loading or unloading.
        intent.putExtra("HJZYDRIVER_ISUPLOADCAR", "1".equals(status) || "-2".equals(status));
        ActivityUtils.startActivity(intent);
    }

    private void openChangeDriverAndCar() {
        Intent intent = new Intent(this, ActivityOrderReceiving.class);
        // The entity's orderId goes in as the order id, and its id goes in under
        // HJZYDRIVER_GOODSID.
        intent.putExtra("HJZYDRIVER_ORDERID", entity.getOrderId());
        intent.putExtra("HJZYDRIVER_GOODSID", entity.getId());
        intent.putExtra("HJZYDRIVER_ISCHANGE", true);
        ActivityUtils.startActivity(intent);
    }

    /** 用运单的油气值加油 */
    private void openOiling() {
        Intent intent = new Intent(this, ActivityOiling.class);
        intent.putExtra("HJZYDRIVER_ORDERDATABEAN", entity);
        ActivityUtils.startActivity(intent);
    }

    private void openWithWaybillId(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Both the track and the evaluation screens receive the entity's id as "waybillId".
        intent.putExtra("waybillId", entity.getId());
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
