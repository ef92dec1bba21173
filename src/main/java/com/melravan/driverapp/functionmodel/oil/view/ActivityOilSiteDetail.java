/*
 * Shows one fuel station's logo, name, phone, address and price list, and lets the driver call it,
 * navigate to it or go on to order confirmation. The station arrives either as a serialized bean
 * in the intent, which initData binds at once, or as a QR code that loadData sends to the
 * presenter; the result is bound when viewCallback.onSuccess reports siteQrcodeTag. Calling and
 * navigating first request permissions, and onPermissionAllowed gathers granted permissions until
 * they equal the phone or location set before it dials or starts Amap navigation. The presenter is
 * detached in onDestroy.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.base.RecyclerViewSpaceItemDecoration;
import com.melravan.driverapp.bean.own.OilSiteListRespBean;
import com.melravan.driverapp.bean.own.OrderInfoRespBean;
import com.melravan.driverapp.functionmodel.oil.adapter.AdapterOilfuelPriceList;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.OilPresenter;
import com.melravan.driverapp.thirdpartymodule.ali.amap.AmapUtil;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.GlideUtils;

import java.util.Arrays;

public class ActivityOilSiteDetail extends BaseVerticalActivity {
    @BindView(R.id.activity_oilsitedetail_sitedetail_cl_iv_logo)public ImageView ivLogo;
    @BindView(R.id.activity_oilsitedetail_sitedetail_cl_tv_sitename)public TextView tvSitename;
    @BindView(R.id.activity_oilsitedetail_sitedetail_cl_tv_phone) public TextView tvPhone;
    @BindView(R.id.activity_oilsitedetail_sitedetail_cl_iv_phone)public ImageView ivPhone;
    @BindView(R.id.activity_oilsitedetail_sitedetail_cl_tv_adress)public TextView tvAdress;
    @BindView(R.id.activity_oilsitedetail_sitedetail_cl_tv_navigation)public TextView tvNavigation;
    @BindView(R.id.activity_oilsitedetail_sitedetail_cl_iv_navigation)public ImageView ivNavigation;
    @BindView(R.id.activity_oilsitedetail_sitedetail_oilpricelist)public RecyclerView rclvOilpricelist;
    @BindView(R.id.activity_oilsitedetail_sitedetail_oiling) public Button btnOiling;

    //当前位置
    public double currentLatitude = 0.0d;
    /**
     * Written only by the location callback in bindSiteDetail. Until the first fix arrives, both
     * values stay 0.0, and startNavigation passes them as they are.
     */
    public double currentLongitude = 0.0d;
    //站点位置
    public double siteLatitude = 0.0d;
    /**
     * Copied from the bound station bean; both stay 0.0 until a station is bound.
     */
    public double siteLongitude = 0.0d;

    public OilPresenter presenter;
    /**
     * Left empty when the intent has no QR extra, in which case loadSiteByQrCode sends no request.
     */
    public String siteQrCode = "";
    /**
     * Set in bindSiteDetail and dialled once call permission is fully granted. It is null until a
     * station is bound.
     */
    public String phone;
    //oil price list adapter
    public AdapterOilfuelPriceList priceAdapter;
    public OilSiteListRespBean.QueryResultBean.EntityBean.DataBean siteBean;
    /**
     * Optional order data from the intent, forwarded to ActivityOilOrderConfirm only when present.
     */
    public OrderInfoRespBean.QueryResultBean.EntityBean orderInfo;

    private void startNavigation() {
        // Uses whatever coordinates are stored at the moment of the call, so a late location fix
        // is not picked up afterwards.
        AmapUtil.startNavi(this,currentLatitude,currentLongitude,siteLatitude,siteLongitude);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilsitedetail;
    }

    @Override
    public void initView() {
        // loadSiteByQrCode calls this presenter, so it must exist before loadData runs.
        presenter = new OilPresenter();
        presenter.setView(viewCallback);
    }

    @Override
    public void initData() {
        // Views must be bound before bindSiteDetail below writes to them.
        ButterKnife.bind(this);

        setBackTitle(true, "");
        setCenterTitle("站点详情");

        //接收传入的站点bean
        if (getIntent().hasExtra("HJZYDRIVER_OILSITEDETAILBEAN")) {
            // If the intent carries both a bean and a QR code, this bean is shown first and
            // replaced when the QR lookup succeeds.
            siteBean = (OilSiteListRespBean.QueryResultBean.EntityBean.DataBean) getIntent().getSerializableExtra("HJZYDRIVER_OILSITEDETAILBEAN");
            bindSiteDetail(siteBean);
        }
        if (getIntent().hasExtra("HJZYDRIVER_TUUSITEQRCODE")) {
            siteQrCode = getIntent().getStringExtra("HJZYDRIVER_TUUSITEQRCODE");
        }
        if (getIntent().hasExtra("HJZYDRIVER_ORDERDATABEAN")) {
            orderInfo = (OrderInfoRespBean.QueryResultBean.EntityBean) getIntent().getSerializableExtra("HJZYDRIVER_ORDERDATABEAN");
        }
    }

    @Override
    public void loadData() {
        // Runs after initData has read the intent's QR code.
        loadSiteByQrCode();
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(ActivityOilSiteDetail.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick({R.id.activity_oilsitedetail_sitedetail_cl_iv_phone, R.id.activity_oilsitedetail_sitedetail_oiling, R.id.activity_oilsitedetail_sitedetail_cl_tv_navigation, R.id.activity_oilsitedetail_sitedetail_cl_iv_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_oilsitedetail_sitedetail_cl_iv_phone:
                // Nothing happens yet; dialling happens in onPermissionAllowed once the granted
                // permissions match callPhonePermissions.
                requestPermissions(callPhonePermissions);
                break;
            case R.id.activity_oilsitedetail_sitedetail_oiling:
                // siteBean is empty when neither extra was given or the QR lookup has not
                // returned; in that case only a toast is shown.
                if (!ObjectUtils.isEmpty(siteBean)) {
                    Intent intent = new Intent(ActivityOilSiteDetail.this,ActivityOilOrderConfirm.class);
                    intent.putExtra("HJZYDRIVER_OILSITEDETAILBEAN",siteBean);
                    if (!ObjectUtils.isEmpty(orderInfo)) {
                        intent.putExtra("HJZYDRIVER_ORDERDATABEAN",orderInfo);
                    }
                    ActivityUtils.startActivity(intent);
                } else {
                    showToast("信息有误无法加油");
                }
                break;
            case R.id.activity_oilsitedetail_sitedetail_cl_tv_navigation:
            case R.id.activity_oilsitedetail_sitedetail_cl_iv_navigation:
                requestPermissions(locationPermissions);
                break;
        }
    }

    private void bindSiteDetail(OilSiteListRespBean.QueryResultBean.EntityBean.DataBean bean) {
        // A null or empty bean leaves every view unchanged.
        if (ObjectUtils.isEmpty(bean)) {
            return;
        }

        GlideUtils.loadImage(ivLogo,bean.getStationPic(), R.mipmap.ic_oilsite_fail);

        //站点名称
        tvSitename.setText(bean.getStationName());
        tvSitename.setSelected(true);
        //电话
        SpanUtils.with(tvPhone).append("联系电话：").append(bean.getPhone()).create();
        phone = bean.getPhone();
        //站点地址
        tvAdress.setText(bean.getAddressDetail());
        tvAdress.setSelected(true);

        //油价列表
        rclvOilpricelist.setLayoutManager(new LinearLayoutManager(ActivityOilSiteDetail.this));
        //数据绑定
        priceAdapter = new AdapterOilfuelPriceList(bean.getPrices());
        rclvOilpricelist.addItemDecoration(new RecyclerViewSpaceItemDecoration(ActivityOilSiteDetail.this, RecyclerView.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.dp1), getResources().getColor(R.color.Color_Line)));
        rclvOilpricelist.setAdapter(priceAdapter);

        //保存位置坐标
        siteLatitude = bean.getLatitude();
        siteLongitude = bean.getLongitude();
        //获取最新当前位置
        AmapUtil.requestLocation(ActivityOilSiteDetail.this,(address,latitude, longitude, location) -> {
            currentLatitude = latitude;
            currentLongitude = longitude;
        });
    }

    private void loadSiteByQrCode() {
        // A null or empty code skips the request, so only an intent bean, if any, is shown.
        if (StringUtils.isEmpty(siteQrCode)) {
            return;
        }
        presenter.getSiteQrcodeContent(siteQrCode);
    }

    private void setSiteFromObject(Object data) {
        if (ObjectUtils.isEmpty(data)) {
            return;
        }

        // The cast assumes the presenter delivers this bean type for siteQrcodeTag; any other type
        // throws ClassCastException.
        siteBean = (OilSiteListRespBean.QueryResultBean.EntityBean.DataBean) data;
        bindSiteDetail(siteBean);
    }

    @Override
    public String onPermissionRefused(String permission) {
        showToast("您拒绝了权限，无法操作");
        return super.onPermissionRefused(permission);
    }

    @Override
    public String onPermissionDeniedForever(String permission) {
        showToast("您拒绝了权限，无法操作");
        return super.onPermissionRefused(permission);
    }

    @Override
    public String onPermissionAllowed(String permission) {
        // Each grant is appended to pendingPermissions. For example, if a permission set held two
        // entries, the first grant would give a one-element array that matches neither set, and
        // the second grant would complete the match and reset the array.
        if (pendingPermissions == null) {
            pendingPermissions = new String[1];
            pendingPermissions[0] = permission;
        } else {
            // copyOf grows the array by one slot and keeps the earlier grants; the new permission
            // fills the last slot.
            pendingPermissions = Arrays.copyOf(pendingPermissions, pendingPermissions.length + 1);
            pendingPermissions[pendingPermissions.length - 1] = permission;
        }
        // Arrays.equals needs the same length and the same order, so grants must arrive in the
        // order the permission set lists them.
        if (Arrays.equals(pendingPermissions, callPhonePermissions)) {
            //允许打电话
            PhoneUtils.dial(phone);
            pendingPermissions = null;
        }
        // Runs after the phone check, which may already have reset pendingPermissions to null;
        // null does not equal a non-null set.
        if (Arrays.equals(pendingPermissions, locationPermissions)) {
            //允许定位
            startNavigation();
            pendingPermissions = null;
        }

        return super.onPermissionAllowed(permission);
    }

    public BaseView viewCallback = new BaseView() {
        @Override
        public void onSuccess(String tag, Object data) {
            // Only the QR lookup's result is used; successes reported under any other tag are
            // ignored.
            if (tag.equals(presenter.siteQrcodeTag)) {
                setSiteFromObject(data);
            }
        }

        @Override
        public void onFailure(String tag,String message) {
            showToast(message);
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            String showMsg = "";

            switch (error.code) {
                // An unauthorized error is handed to ErrorUtils and returns without a toast.
                case HttpNetException.UNAUTHORIZED:
                    ErrorUtils.handleUnauthorized();
                    return;
                case HttpNetException.SERVER_MESSAGE:
                    //逻辑错误
                    showMsg = error.message;
                    break;
                default:
                    // The code is placed directly in front of the message with no separator.
                    showMsg = error.code + error.message;
                    break;
            }

            showToast(showMsg);
        }

        @Override
        public void onMessage(String tag,String message) {
            showToast(message);
        }
    };
}
