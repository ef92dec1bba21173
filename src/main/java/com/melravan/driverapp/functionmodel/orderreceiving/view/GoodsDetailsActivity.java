/*
 * Read-only screen for one goods source: it takes the id from the launching Intent, asks
 * WaybillPresenter for the details, and fills eight text views with the result. initView creates
 * the presenter and attaches presenterView as its callback; initData reads the extras; loadData
 * sends the request only when an id is present. Results arrive on presenterView, which renders the
 * goods entity or shows the error as a toast. onDestroy detaches the callback from the presenter.
 */
package com.melravan.driverapp.functionmodel.orderreceiving.view;

import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.GoodsInfoRespBean;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.WaybillPresenter;
import com.melravan.driverapp.utils.ErrorUtils;

/**
 * 货源详情。Extras: HJZYDRIVER_ORDERID (货源ID), HJZYDRIVER_ISORDER.
 */
public class GoodsDetailsActivity extends BaseVerticalActivity {

    public WaybillPresenter presenter;
    /**
     * Starts as "" and is replaced by the extra in initData, which can be null when the extra is
     * missing; loadData's isEmpty check covers both cases.
     */
    public String goodsId = "";
    public boolean isOrder = true;

    public TextView tvCompany;
    public TextView tvDate;
    public TextView tvLoad;
    public TextView tvUnload;
    public TextView tvGoods;
    public TextView tvPrice;
    public TextView tvCarCount;
    public TextView tvRemark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodsdetails;
    }

    /**
     * The presenter is created here, and loadData uses it, so this must run before loadData.
     */
    @Override
    public void initView() {
        presenter = new WaybillPresenter();
        presenter.setView(presenterView);
        tvCompany = findViewById(R.id.activity_goodsdetails_tv_company);
        tvDate = findViewById(R.id.activity_goodsdetails_tv_date);
        tvLoad = findViewById(R.id.activity_goodsdetails_tv_load);
        tvUnload = findViewById(R.id.activity_goodsdetails_tv_unload);
        tvGoods = findViewById(R.id.activity_goodsdetails_tv_goods);
        tvPrice = findViewById(R.id.activity_goodsdetails_tv_price);
        tvCarCount = findViewById(R.id.activity_goodsdetails_tv_carcount);
        tvRemark = findViewById(R.id.activity_goodsdetails_tv_remark);
    }

    @Override
    public void initData() {
        setBackTitle(true, "");
        setCenterTitle("货源详情");
        goodsId = getIntent().getStringExtra("HJZYDRIVER_ORDERID");
        isOrder = getIntent().getBooleanExtra("HJZYDRIVER_ISORDER", true);
    }

    @Override
    public void loadData() {
        // With no id no request is sent, and the text views keep their layout contents.
        if (!StringUtils.isEmpty(goodsId)) {
            presenter.getGoodsInfo(goodsId);
        }
    }

    public BaseView presenterView = new BaseView() {
        @Override
        public void onSuccess(String tag, Object data) {
            // Only the goods-info tag with non-empty data is rendered; the data is cast to the
            // entity type without a check, so the presenter must deliver that type for this tag.
            if (presenter.goodsInfoTag.equals(tag) && !ObjectUtils.isEmpty(data)) {
                showGoods((GoodsInfoRespBean.QueryResultBean.EntityBean) data);
            }
        }

        @Override
        public void onFailure(String tag, String msg) {
            showToast(msg);
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            // An expired login is passed to ErrorUtils with no toast; the method returns so the
            // user sees no error text as well.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            }
            // Backend messages (666) are shown as they are, while local errors put the number in
            // front, e.g. 1001 gives "1001网络连接失败，请检查网络！".
            showToast(error.code == HttpNetException.SERVER_MESSAGE ? error.message : error.code + error.message);
        }

        @Override
        public void onMessage(String tag, String msg) {
            showToast(msg);
        }
    };

    private void showGoods(GoodsInfoRespBean.QueryResultBean.EntityBean goods) {
        tvCompany.setText(text(goods.getConsignorName()));
        tvDate.setText(text(goods.getDespatchActualBeginDateTime()) + " 至 " + text(goods.getDespatchActualEndDateTime()));
        // The address is built as province + city + district + place with no separators; a missing
        // part adds nothing rather than "null".
        tvLoad.setText("装：" + text(goods.getLoadingProvinceAddress()) + text(goods.getLoadingCityAddress()) + text(goods.getLoadingPrefectureAddress()) + text(goods.getPlaceOfLoading()));
        tvUnload.setText("卸：" + text(goods.getUnloadingProvinceAddress()) + text(goods.getUnloadingCityAddress()) + text(goods.getUnloadingPrefectureAddress()) + text(goods.getGoodsReceiptPlace()));
        tvGoods.setText(text(goods.getGoodsTypeValue()));
        tvPrice.setText("单价：" + text(goods.getUnitPrice()) + "元/吨");
        tvCarCount.setText("车数：" + text(goods.getVehicleCount()));
        tvRemark.setText(text(goods.getRemark()));
    }

    /**
     * Turns null into "", so string concatenation never prints "null".
     */
    private String text(String value) {
        return StringUtils.isEmpty(value) ? "" : value;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
