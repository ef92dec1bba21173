/*
 * Lets a driver confirm a fuel order for the station passed in the intent: pick a fuel type, enter
 * a plate and an amount, see price and totals, then open the pay screen. initData2 binds the
 * views, loads the site's prices into picker names, and fills and locks the plate if a waybill was
 * passed. Typing an amount reposts a delayed runnable, so totals are recomputed once input pauses.
 * A plate change clears carVerified and may ask the presenter about the car; the network callbacks
 * set the flag. Each change ends in updateConfirmButton, and submitOrder packs the totals and any
 * waybill deduction into an OilOrderConfirmBean for ActivityOilOrderPay.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.OilOrderConfirmBean;
import com.melravan.driverapp.bean.own.OilSiteListRespBean;
import com.melravan.driverapp.bean.own.OrderInfoRespBean;
import com.melravan.driverapp.customview.inputfilter.DecimalDigitsInputFilter;
import com.melravan.driverapp.customview.customview.ViewEnterLicensePlateNumber;
import com.melravan.driverapp.functionmodel.my.carmanagement.PlatePops;
import com.melravan.driverapp.model.LocalDataModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.OilPresenter;
import com.melravan.driverapp.utils.CustomSinglePickerUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ActivityOilOrderConfirm extends BaseMVPActivity<BaseView, OilPresenter> {

    //输入监听
    private static final int INPUT_MSGWHAT = 0;
    /**
     * Posted with a delay on every amount edit; when it finally runs it only sends INPUT_MSGWHAT,
     * so the totals work happens in the handler callback.
     */
    public Runnable inputRunnable = new Runnable() {
        @Override
        public void run() {
            getHandler().sendEmptyMessage(INPUT_MSGWHAT);
        }
    };
    /**
     * Quiet period after the last amount keystroke. For example, typing 4 then 0 within 800 ms
     * gives one calculation for 40, not one for 4 and another for 40.
     */
    public int inputDelayMillis = 800;
    /**
     * Its callback is ActivityOilOrderConfirmHandler, which either clears the totals or calls
     * calculateTotals.
     */
    public Handler handler = new Handler(new ActivityOilOrderConfirmHandler());
    /**
     * loadSiteData appends names in the same order as prices, so a picker position is also an
     * index into prices; the list is only appended to, never cleared.
     */
    public List<String> fuelTypeNames = new ArrayList<>();
    //油品选择
    public CustomSinglePickerUtil fuelTypePicker;
    public PlatePops platePops;
    public final int defaultPriceIndex = 0;
    /**
     * Index into prices and fuelTypeNames, set by applyFuelType; calculateTotals and submitOrder
     * read the price at this index.
     */
    public int selectedPriceIndex = 0;
    /**
     * Set from the car-exists query results. The confirm button stays disabled until that query
     * has returned a non-empty result for the current plate.
     */
    public boolean carVerified = false;
    /**
     * True when the chosen fuel's id equals the first entry of dataModel.getFuelTypes(). Then the
     * market price is charged, the discount row is hidden, and the pay screen receives this flag.
     */
    public boolean gasFilling = false;
    //站点详情
    public OilSiteListRespBean.QueryResultBean.EntityBean.DataBean site;
    /**
     * Created only in loadSiteData, so applyFuelType relies on a site extra having been present.
     */
    public LocalDataModel dataModel;
    public List<OilSiteListRespBean.QueryResultBean.EntityBean.DataBean.PricesBean> prices;
    //运单
    public OrderInfoRespBean.QueryResultBean.EntityBean waybill;

    @BindView(R.id.activity_oilorderconfirm_tv_sitename)
    public TextView tvSitename;
    @BindView(R.id.activity_oilorderconfirm_cl_feul_tv_typecontent)
    public TextView tvTypecontent;
    @BindView(R.id.activity_oilorderconfirm_cl_feul)
    public ConstraintLayout clFeul;
    @BindView(R.id.activity_oilorderconfirm_cl_plate_et_plate)
    public EditText etPlate;
    @BindView(R.id.activity_oilorderconfirm_cl_price_tv_pricetitle)
    public TextView tvPricetitle;
    @BindView(R.id.activity_oilorderconfirm_cl_price_tv_pricetitlecontent)
    public TextView tvPricetitlecontent;
    @BindView(R.id.activity_oilorderconfirm_cl_payabletotal_tv_payabletotaltitlecontent)
    public TextView tvPayabletotaltitlecontent;
    @BindView(R.id.activity_oilorderconfirm_cl_discounttotal_tv_discounttotaltitlecontent)
    public TextView tvDiscounttotaltitlecontent;
    @BindView(R.id.activity_oilorderconfirm_btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.activity_oilorderconfirm_cl_oiling_et_oiling)
    public EditText etOiling;
    @BindView(R.id.activity_oilorderconfirm_cl_discounttotal_tv_discounttotaltitle)
    public TextView tvDiscounttotaltitle;
    @BindView(R.id.activity_oilorderconfirm_cl_discounttotal)
    public ConstraintLayout clDiscounttotal;

    //Runnable与handler配合使用，加油量输入停止一段时间后再计算总价
    private Runnable getInputRunnable() {
        return inputRunnable;
    }

    private Handler getHandler() {
        return handler;
    }

    private int getInputDelay() {
        return inputDelayMillis;
    }

    //Handler处理加油量输入消息
    private class ActivityOilOrderConfirmHandler implements Handler.Callback {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case INPUT_MSGWHAT:
                    // A blank amount empties both totals here, because calculateTotals would
                    // return early and leave the old figures on screen.
                    if (StringUtils.isEmpty(etOiling.getText().toString().trim())) {
                        tvPayabletotaltitlecontent.setText("");
                        tvDiscounttotaltitlecontent.setText("");
                    } else {
                        calculateTotals();
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; a plain Handler
            // does nothing there.
            return false;
        }
    }

    private void initListeners() {
        etPlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String plate = s.toString().trim();
                // A changed plate needs its own car check before the order can be confirmed.
                carVerified = false;
                updateConfirmButton();
                if (StringUtils.isEmpty(plate)) {
                    return;
                }
                // The car query fires for a whole plate: 7 characters, or 8 for a new-energy
                // plate. Shorter or longer plates send no request.
                if (plate.length() > ViewEnterLicensePlateNumber.MAX_LENGTH) {
                    return;
                } else if (plate.length() >= ViewEnterLicensePlateNumber.MIN_LENGTH) {
                    presenter.queryCarIsExist(plate);
                }
            }
        });
        // initPlatePicker makes the field non-focusable, so a tap opens the plate popup instead of
        // the keyboard. The window alpha goes from 1 to 0.5 while the popup shows and back on
        // dismiss.
        etPlate.setOnClickListener(view -> {
            animateWindowAlpha(1f, 0.5f);
            platePops.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, ImmersionBar.getNavigationBarHeight(this));
        });
        //加油量改变
        etOiling.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getHandler().removeCallbacks(getInputRunnable());//停止Runnable
                getHandler().postDelayed(getInputRunnable(), getInputDelay());//延迟重新计算
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //加油量格式化
        etOiling.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2, 5)});
    }

    private void initPlatePicker() {
        // The popup writes its chosen plate into etPlate, which runs the plate TextWatcher and so
        // the car check.
        platePops = new PlatePops(this);
        platePops.setContentChangeListener(content -> {
            etPlate.setText(content);
        });
        platePops.setOnDismissListener(() -> animateWindowAlpha(0.5f, 1));
        // Without focus the field never raises the soft keyboard, so its text comes from the popup
        // or a waybill.
        etPlate.setFocusable(false);
    }

    private void initFuelTypePicker() {
        fuelTypePicker = new CustomSinglePickerUtil(this);
    }

    private void showFuelTypePicker() {
        // The keyboard is hidden so it does not cover the list picker.
        KeyboardUtils.hideSoftInput(this);
        this.fuelTypePicker.showListPicker((position, item) -> {
            // Order matters here. The label is set first so checkInput sees a chosen type, and
            // applyFuelType sets selectedPriceIndex before calculateTotals reads it.
            tvTypecontent.setText(item);
            applyFuelType(position, item);
            calculateTotals();
        }, fuelTypeNames);
    }

    private void applyFuelType(int position, String item) {
        // With no price list nothing is shown, and selectedPriceIndex keeps its old value.
        if (prices == null || prices.size() <= 0) {
            return;
        }
        selectedPriceIndex = position;
        OilSiteListRespBean.QueryResultBean.EntityBean.DataBean.PricesBean priceBean = prices.get(position);
        // This branch decides how price and totals are presented, not which entry of prices is
        // used.
        if (dataModel.getFuelTypeId(item) == dataModel.getFuelTypes()[0]) {
            gasFilling = true;
            tvPricetitle.setText(getResources().getString(R.string.Title_UnitPrice));
            clDiscounttotal.setVisibility(View.GONE);
            tvDiscounttotaltitle.setVisibility(View.GONE);
            tvDiscounttotaltitlecontent.setVisibility(View.GONE);
            // Only the market price is shown, in black.
            SpanUtils.with(tvPricetitlecontent)
                    .append(priceBean.getMarketPrice())
                    .setForegroundColor(ContextCompat.getColor(this, R.color.Black_333333))
                    .create();
        } else {
            gasFilling = false;
            tvPricetitle.setText(getResources().getString(R.string.Title_tuuoilprice));
            clDiscounttotal.setVisibility(View.VISIBLE);
            tvDiscounttotaltitle.setVisibility(View.VISIBLE);
            tvDiscounttotaltitlecontent.setVisibility(View.VISIBLE);
            // Shows the price in blue, a slash, then the market price struck through, for example
            // 6.80/7.50.
            SpanUtils.with(tvPricetitlecontent)
                    .append(priceBean.getPrice())
                    .setForegroundColor(ContextCompat.getColor(this, R.color.Blue_0084FF))
                    .append("/")
                    .append(priceBean.getMarketPrice())
                    .setForegroundColor(ContextCompat.getColor(this, R.color.Black_333333))
                    .setStrikethrough()
                    .create();
        }
        // The type may have been the last missing field, so the button state is checked again.
        updateConfirmButton();
    }

    private void calculateTotals() {
        // A type must be chosen before any total can be computed. The toast also shows when the
        // delayed amount calculation fires before a type is picked.
        if (StringUtils.isEmpty(tvTypecontent.getText().toString()) || tvTypecontent.getText().equals("请选择")) {
            showToast("请先选择燃料类型");
            return;
        }
        // CNG暂不可充，这里作限制
        if ("CNG".equals(tvTypecontent.getText().toString())) {
            showToast("暂不支持CNG油气类型");
            return;
        }

        // A blank amount leaves the totals as they are; the handler clears them in that case.
        if (StringUtils.isEmpty(etOiling.getText().toString().trim())) {
            return;
        }
        // All three values are rounded to two decimals before use. new BigDecimal throws
        // NumberFormatException on text that is not a number.
        OilSiteListRespBean.QueryResultBean.EntityBean.DataBean.PricesBean price = prices.get(selectedPriceIndex);
        BigDecimal unitPrice = new BigDecimal(price.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal marketPrice = new BigDecimal(price.getMarketPrice()).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal oilNum = new BigDecimal(etOiling.getText().toString().trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Worked example: price 6.80, market 7.50 and amount 40 give a discount of 40.00 × 0.70 =
        // 28.0000 and a payable of 272.0000, or 300.0000 when gasFilling. The discount is still
        // computed then, but its row is hidden.
        BigDecimal discountTotal = oilNum.multiply(marketPrice.subtract(unitPrice));
        BigDecimal payableTotal;
        if (gasFilling) {
            payableTotal = marketPrice.multiply(oilNum);
        } else {
            payableTotal = unitPrice.multiply(oilNum);
        }
        // A product of two 2-scale values has scale 4, so the final setScale(2, HALF_UP) rounds
        // it. For example, 6.83 × 12.35 = 84.3505 shows as 84.35.
        SpanUtils.with(tvDiscounttotaltitlecontent)
                .append("-")
                .append(discountTotal.stripTrailingZeros().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString())
                .create();
        tvPayabletotaltitlecontent.setText(payableTotal.stripTrailingZeros().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        // Called after each change of type, plate, amount or car check, so the button follows the
        // current form; no toast is shown here.
        if (this.checkInput(false)) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }

    /**
     * With isToast false, this only gates the button. Only the first failing field is reported. A
     * missing carVerified fails silently in both modes.
     */
    private boolean checkInput(boolean isToast) {
        // Checks run in a fixed order: type, plate, amount, car check, then CNG.
        if (StringUtils.isEmpty(tvTypecontent.getText()) || tvTypecontent.getText().equals("请选择")) {
            if (isToast) {
                showToast("请选择燃料类型");
            }
            return false;
        }
        if (StringUtils.isEmpty(etPlate.getText().toString().trim())) {
            if (isToast) {
                showToast("请输入车牌号");
            }
            return false;
        }
        if (StringUtils.isEmpty(etOiling.getText().toString().trim())) {
            if (isToast) {
                showToast("请输入加液量");
            }
            return false;
        }
        if (!carVerified) {
            return false;
        }
        // CNG cannot be ordered yet; calculateTotals tells the driver so.
        if ("CNG".equals(tvTypecontent.getText().toString())) {
            return false;
        }
        return true;
    }


    private void submitOrder() {
        // Reached only through onViewClicked for the confirm button, so failures here are reported
        // by toast.
        if (checkInput(true)) {
            // A pending debounced run is dropped so it cannot recalculate after the bean is built.
            // The direct calculateTotals call below brings the totals text up to date with the
            // amount.
            getHandler().removeCallbacks(getInputRunnable());
            calculateTotals();
            OilSiteListRespBean.QueryResultBean.EntityBean.DataBean.PricesBean price = prices.get(selectedPriceIndex);
            //加油量单价，总价，优惠等信息
            OilOrderConfirmBean oilOrderConfirmBean = new OilOrderConfirmBean();
            oilOrderConfirmBean.setSiteName(tvSitename.getText().toString());
            oilOrderConfirmBean.setFuelType(tvTypecontent.getText().toString());
            oilOrderConfirmBean.setPlate(etPlate.getText().toString().trim());
            // Gas orders are priced at the market price, matching how calculateTotals computed
            // payable.
            if (gasFilling) {
                oilOrderConfirmBean.setPrice(price.getMarketPrice());
            } else {
                oilOrderConfirmBean.setPrice(price.getPrice());
            }
            oilOrderConfirmBean.setMarketPrice(price.getMarketPrice());
            oilOrderConfirmBean.setOilNum(etOiling.getText().toString().trim());
            // The totals are taken from the displayed text, which is recalculated just above
            // for the current amount. The discount
            // text keeps its leading "-" for display; the pay screen sends it without.
            oilOrderConfirmBean.setTotalPayable(tvPayabletotaltitlecontent.getText().toString());
            oilOrderConfirmBean.setTotalDiscount(tvDiscounttotaltitlecontent.getText().toString());
            oilOrderConfirmBean.setStationCode(site.getStationCode());
            oilOrderConfirmBean.setSitePicUrl(site.getStationPic());
            // This phone comes from shared preferences and is replaced by the waybill's carrier
            // mobile below when a waybill is present.
            oilOrderConfirmBean.setUserPhone(SPUtils.getInstance().getString("HJZYDRIVER_USERPHONE"));
            // The waybill balance pays as much of the total as it can. The deduction is the
            // smaller of balance and total, and needPay is the rest. For example, a balance of
            // 200.00 against 272.00 deducts 200.00 and leaves 72.00; a balance of 300.00 deducts
            // 272.00 and leaves 0.00.
            if (!ObjectUtils.isEmpty(waybill)) {
                BigDecimal oilGasValue = new BigDecimal(waybill.getOilGasValueOfWaybill()).setScale(2, BigDecimal.ROUND_HALF_UP);//运单油气包
                oilOrderConfirmBean.setWaybillId(waybill.getId());
                // Parsed back from the unsigned payable text that calculateTotals just wrote.
                BigDecimal totalPayable = new BigDecimal(tvPayabletotaltitlecontent.getText().toString()).setScale(2, BigDecimal.ROUND_HALF_UP);//总价
                // compareTo returns -1, 0 or 1, so exactly one of these three checks sets the
                // deduction.
                if (oilGasValue.compareTo(totalPayable) == 1) {//抵扣金额
                    oilOrderConfirmBean.setOilOrderDeductionMoney(totalPayable.toPlainString());
                }
                if (oilGasValue.compareTo(totalPayable) == 0) {
                    oilOrderConfirmBean.setOilOrderDeductionMoney(totalPayable.toPlainString());
                }
                if (oilGasValue.compareTo(totalPayable) == -1) {
                    oilOrderConfirmBean.setOilOrderDeductionMoney(oilGasValue.toPlainString());
                }
                // A result above -1 means the balance covers the whole total, so nothing remains
                // to pay.
                if (oilGasValue.compareTo(totalPayable) > -1) {
                    oilOrderConfirmBean.setNeedPay("0.00");
                } else {
                    oilOrderConfirmBean.setNeedPay(totalPayable.subtract(oilGasValue).stripTrailingZeros().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());//减掉运单油气包之后应该支付的金额
                }
                oilOrderConfirmBean.setUserPhone(waybill.getCarrierMobile());
            }
            //进入加油支付页面
            Intent intent = new Intent(this, ActivityOilOrderPay.class);
            intent.putExtra("HJZYDRIVER_ISGASFILLING", gasFilling);
            intent.putExtra("HJZYDRIVER_OILORDERCONFIRMBEAN", oilOrderConfirmBean);
            ActivityUtils.startActivity(intent);
        }
    }

    private void loadSiteData(OilSiteListRespBean.QueryResultBean.EntityBean.DataBean site) {
        // With no site, prices and dataModel stay null.
        if (ObjectUtils.isEmpty(site)) {
            return;
        }
        dataModel = new LocalDataModel();
        prices = site.getPrices();
        // getFuelNameByCode turns each entry's type and mode into the name shown in the picker.
        for (OilSiteListRespBean.QueryResultBean.EntityBean.DataBean.PricesBean priceBean : this.prices) {
            String fuelName = dataModel.getFuelNameByCode(priceBean.getType(), priceBean.getMode());
            fuelTypeNames.add(fuelName);
        }
    }

    private void fillPlateFromOrder(OrderInfoRespBean.QueryResultBean.EntityBean orderBean) {
        if (ObjectUtils.isEmpty(orderBean)) {
            return;
        }
        // 运单存在，则 车牌号 自动回填，且不可修改
        etPlate.setText(orderBean.getVehicleNumber());
        // The setText above already ran the plate watcher, so a car check may be in flight.
        // Disabling the field also stops taps from opening the plate popup.
        etPlate.setEnabled(false);
        etPlate.setFocusable(false);
    }

    private void showSiteInfo(OilSiteListRespBean.QueryResultBean.EntityBean.DataBean site) {
        if (ObjectUtils.isEmpty(site)) {
            return;
        }
        tvSitename.setText(site.getStationName());
        // Shows the placeholder 0.00/0.00, second part struck through, until a fuel type is
        // picked.
        SpanUtils.with(tvPricetitlecontent)
                .append("0.00")
                .append("/")
                .setForegroundColor(ContextCompat.getColor(this, R.color.Black_333333))
                .append("0.00")
                .setForegroundColor(ContextCompat.getColor(this, R.color.Black_333333))
                .setStrikethrough()
                .create();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViews() {
        // The plate watcher and the callbacks below use this presenter and its carExistTag.
        presenter = new OilPresenter();
        presenter.setView(this);
    }

    @Override
    public void initData2() {
        // Binding must come first, because every init step below touches the bound views.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("订单确认");
        initFuelTypePicker();
        // Listeners are added before the waybill plate is set, so that setText runs the car check
        // for that plate.
        initListeners();
        if (getIntent().hasExtra("HJZYDRIVER_OILSITEDETAILBEAN")) {
            this.site = (OilSiteListRespBean.QueryResultBean.EntityBean.DataBean) getIntent().getSerializableExtra("HJZYDRIVER_OILSITEDETAILBEAN");
            loadSiteData(site);
            showSiteInfo(this.site);
        }
        if (getIntent().hasExtra("HJZYDRIVER_ORDERDATABEAN")) {
            this.waybill = (OrderInfoRespBean.QueryResultBean.EntityBean) getIntent().getSerializableExtra("HJZYDRIVER_ORDERDATABEAN");
            fillPlateFromOrder(waybill);
        }
        initPlatePicker();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onMessage(String mTag, String jsonStr) {
        super.onMessage(mTag, jsonStr);
        if (mTag.equals(presenter.carExistTag)) {
            // A plain success callback for the car query clears the flag. Only onSuccess with a
            // non-empty payload sets it.
            this.carVerified = false;
            updateConfirmButton();
        }
    }

    @Override
    public void onSuccess(String mTag, Object o) {
        super.onSuccess(mTag, o);
        // Only the car query is handled here; other tags go to the base class alone.
        if (mTag.equals(presenter.carExistTag)) {
            onCarExistResult(o);
        }
    }

    private void onCarExistResult(Object o) {
        // An empty result leaves carVerified as the plate watcher left it, which is false.
        if (ObjectUtils.isEmpty(o)) {
            return;
        }
        this.carVerified = true;
        updateConfirmButton();
    }

    @Override
    public void onError(String mTag, NetObserver.Error error) {
        super.onError(mTag, error);
        // A failed query keeps the order blocked for this plate.
        if (mTag.equals(presenter.carExistTag)) {
            this.carVerified = false;
            updateConfirmButton();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilorderconfirm;
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    /**
     * Clicks on the fuel row open the picker; clicks on the enabled confirm button submit the
     * order.
     */
    @OnClick({R.id.activity_oilorderconfirm_cl_feul, R.id.activity_oilorderconfirm_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_oilorderconfirm_cl_feul:
                showFuelTypePicker();
                break;
            case R.id.activity_oilorderconfirm_btn_confirm:
                submitOrder();
                break;
        }
    }
}
