/*
 * Shows a pull-to-refresh list of fuel stations near the device, with a banner, a fuel-type
 * selector and an area filter, and opens a station's detail screen on tap. Every query goes
 * through queryOilSites, which gets a location fix and passes it to OilPresenter together with the
 * current filter fields (distance, province, address, stationName, fuelType, fuelMode). Results
 * come back through onSuccess to handleSiteList, while onError and onFailure only end the refresh.
 * The filter fields are shared state: reloadInitData resets them, receiveType fills the area
 * fields from an EventBus event, and the fuel popup sets the fuel fields. The isRefreshing flag,
 * set by reloadData, tells handleSiteList whether a result answers a pull-to-refresh.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPFragment;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.base.RecyclerViewSpaceItemDecoration;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;
import com.melravan.driverapp.bean.own.OilSiteListRespBean.QueryResultBean.EntityBean.DataBean;
import com.melravan.driverapp.bean.own.OrderInfoRespBean;
import com.melravan.driverapp.functionmodel.login.ActivityLogin;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.OilPresenter;
import com.melravan.driverapp.thirdpartymodule.ali.amap.AmapUtil;
import com.melravan.driverapp.utils.PopUtils;
import com.melravan.driverapp.utils.helper.KotlinExtKt;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页加油
 */
public class FragmentOiling extends BaseMVPFragment<BaseView, OilPresenter> {

    /**
     * FragmentOiling_ViewBinding fills these four view fields and nulls them again in unbind, so
     * they are null outside the bound view lifetime.
     */
    @BindView(R.id.fragment_oiling_banner)
    public Banner banner;
    @BindView(R.id.fragment_oiling_rclvsite)
    public RecyclerView rclvOilSite;
    @BindView(R.id.fragment_oiling_srlayout)
    public SmartRefreshLayout srLayout;
    @BindView(R.id.fragment_oiling_cl_selectoiltype)
    public ViewControllerOilType viewSelectOiltype;
    /**
     * Created in initSiteList; handleSiteList and showEmptyView replace its rows in place.
     */
    public AdapterOilSite siteAdapter;
    //请求的根据经纬度查询的区域范围
    public String distance = "1000";
    /**
     * Area and station filters, empty by default and after reloadInitData; receiveType sets all
     * three from an address-selection event.
     */
    public String province = "";
    public String address = "";
    public String stationName = "";
    //请求参数的燃料类型和模式
    public int fuelType = 0, fuelMode = 0;
    //订单数据
    public OrderInfoRespBean.QueryResultBean.EntityBean orderEntity;

    /**
     * With order data, openSiteDetail also puts orderEntity into the detail Intent, as long as it
     * is not empty and resetView has not cleared it.
     */
    public FragmentOiling(OrderInfoRespBean.QueryResultBean.EntityBean orderEntityBean) {
        orderEntity = orderEntityBean;
    }

    /**
     * Android recreates fragments through a public no-argument constructor; a fragment built this
     * way has no order data, so orderEntity stays null.
     */
    public FragmentOiling() {
    }

    /**
     * The banner shows a single image, passed to OilingBannerImgAdapter as a mipmap resource id.
     */
    private void initBanner() {
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.bg_oil_banner1);
        OilingBannerImgAdapter oilingBannerImgAdapter = new OilingBannerImgAdapter(data);
        banner.setAdapter(oilingBannerImgAdapter, true);
        banner.start();
    }

    /**
     * Passing null gives an adapter with no rows, and handleSiteList fills it later. Rows are
     * separated by a 1dp divider in Color_Line, and taps go to itemClickListener.
     */
    private void initSiteList() {
        siteAdapter = new AdapterOilSite(null);
        rclvOilSite.addItemDecoration(new RecyclerViewSpaceItemDecoration(context, RecyclerView.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.dp1), getResources().getColor(R.color.Color_Line)));
        rclvOilSite.setAdapter(siteAdapter);
        //item点击事件
        siteAdapter.setOnItemClickListener(itemClickListener);
    }

    //加油站列表item点击事件
    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        // The cast relies on the adapter holding only DataBean rows, which handleSiteList and
        // showEmptyView keep true. getItem gives null for an out-of-range position, and
        // openSiteDetail turns that into a toast.
        DataBean dataBeanFromAdapter = (DataBean) adapter.getItem(position);
        openSiteDetail(dataBeanFromAdapter);
    };

    /**
     * Checks run in order: a missing station shows a toast, and a logged-out user gets a dialog
     * whose second button opens ActivityLogin. Only after both checks pass is the detail activity
     * started.
     */
    private void openSiteDetail(DataBean dataBean) {
        if (ObjectUtils.isEmpty(dataBean)) {
            showToast("该站点暂无详情，无法查看！");
            return;
        }
        if (!checkLogin(false)) {
            PopUtils.showTipDialog(getActivity(), "知道了", "去登录", "登录之后才可去加油", () -> {
                ActivityUtils.startActivity(ActivityLogin.class);
            });
            return;
        }
        Intent intent = new Intent(getActivity(), ActivityOilSiteDetail.class);
        // The extras are keyed by plain strings, so any screen that reads them must use exactly
        // these spellings.
        intent.putExtra("HJZYDRIVER_OILSITEDETAILBEAN", dataBean);
        //有订单数据时一并传递
        if (!ObjectUtils.isEmpty(orderEntity)) {
            intent.putExtra("HJZYDRIVER_ORDERDATABEAN", orderEntity);
        }

        ActivityUtils.startActivity(intent);
    }

    /**
     * Pull-to-refresh runs reloadData, which resets every filter. Load-more is turned off, so each
     * query result replaces the list rather than extending it.
     */
    private void initRefresh() {
        //下拉刷新监听
        srLayout.setOnRefreshListener(layout -> {
            reloadData();
        });
        //不启用上拉加载
        srLayout.setEnableLoadMore(false);
    }

    /**
     * The selector reports the tapped button as a string, and showFuelTypePopup switches on it.
     */
    private void initOilTypeSelector() {
        viewSelectOiltype.setClickBtnListener(type -> showFuelTypePopup(type));
    }

    //弹出选择油的type
    private void showFuelTypePopup(String type) {
        // Null is filtered out here because a switch on a null String throws NullPointerException.
        if (StringUtils.isEmpty(type)) return;
        switch (type) {
            // Picking a fuel type needs login, like opening a station. A new
            // PopBottomSelectFuelType is built on every tap.
            case "LNG":
                if (!checkLogin(false)) {
                    PopUtils.showTipDialog(getActivity(), "知道了", "去登录", "登录之后才可去加油", () -> {
                        ActivityUtils.startActivity(ActivityLogin.class);
                    });
                    return;
                }
                // requireNonNull throws if the fragment is detached from its activity when the
                // button is tapped.
                PopBottomSelectFuelType popBottomSelectFuelType = new PopBottomSelectFuelType(Objects.requireNonNull(getActivity()), fuelTypeItem -> {
                    //选择回调信息
                    fuelType = fuelTypeItem.getFuelType();
                    fuelMode = fuelTypeItem.getFuelMode();
                    viewSelectOiltype.setTvLlTypeRootContent(fuelTypeItem.getFuel());
                    // Empty strings are sent for province, address and name, so this request drops
                    // the area filter. The province, address and stationName fields themselves are
                    // not cleared.
                    queryOilSites(distance, "", "", "", fuelType, fuelMode);
                });
                new XPopup.Builder(getContext()).asCustom(popBottomSelectFuelType).show();
                break;

            case "路线规划":
                showToast("敬请期待！");
                break;

            case "地图模式":
                showToast("敬请期待！");
                break;

            default:
                break;
        }
    }

    /**
     * 刷新动作开始执行
     */
    private void reloadData() {
        // Clears the layout's no-more-data state and marks the next site-list result as a refresh
        // result, so handleSiteList closes the spinner and clears the flag.
        srLayout.setNoMoreData(false);
        isRefreshing = true;
        reloadInitData();
    }

    /**
     * Restores every filter field to its default, queries with those defaults, and has
     * viewSelectOiltype bind its labels again.
     */
    private void reloadInitData() {
        distance = "1000";
        province = "";
        address = "";
        stationName = "";
        fuelType = 0;
        fuelMode = 0;
        queryOilSites(distance, province, address, stationName, fuelType, fuelMode);
        viewSelectOiltype.bindLabels();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oiling;
    }

    @Override
    public void initViews() {

    }

    /**
     * 刷新加载动作执行结束
     */
    private void finishRefresh() {
        //刷新布局完成
        if (srLayout != null) {
            // A late network callback or the permission branch can reach this method when srLayout
            // is not bound, so it is null-checked. isRefreshing is cleared either way.
            srLayout.finishRefresh();
        }
        //刷新加载动作结束
        isRefreshing = false;
    }

    @Override
    public void initView(View view) {
        // initSiteList must run before any query result arrives, because handleSiteList and
        // showEmptyView use siteAdapter without a null check.
        initBanner();
        initSiteList();
        initRefresh();
        initOilTypeSelector();
        //按省市筛选站点，选择结果由receiveType接收
        view.findViewById(R.id.fragment_oiling_tv_area).setOnClickListener(v -> ActivityUtils.startActivity(ActivityOilSelectAdressMainpage.class));
        // EventBus needs the @Subscribe method receiveType here. Registering again without the
        // unregister in onDestroyView would make EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // The first load uses the field defaults: distance "1000", no province, address or
        // station, and fuel type and mode 0.
        queryOilSites(distance, province, address, stationName, fuelType, fuelMode);
    }

    @Override
    public void initPresenter() {
        // setView links the presenter to this fragment, so results reach onSuccess, onError and
        // onFailure here.
        mPresenter = new OilPresenter();
        mPresenter.setView(this);
    }

    /**
     * autoRefresh starts the pull-to-refresh, and its listener from initRefresh runs reloadData,
     * which resets every filter. orderEntity is cleared as well, so stations opened afterwards no
     * longer carry the order.
     */
    public void resetView() {
        //滑动到顶部
        rclvOilSite.scrollToPosition(0);
        srLayout.autoRefresh();//触发自动刷新
        viewSelectOiltype.bindLabels();
        orderEntity = null;//清除允许加油信息
    }

    @Override
    public void onDestroyView() {
        // Detaching the presenter and unregistering from EventBus keep late network results and
        // address events away from a fragment whose views are gone.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The site query needs a location fix, sent as longitude then latitude. Without location
     * permission no request is made: the user is sent toward settings and any running refresh is
     * ended, so the spinner does not hang.
     */
    private void queryOilSites(String distance, String province, String address, String name, int fuelType, int fuelMode) {
        if (AmapUtil.hasLocationPermission()) {
            AmapUtil.getLocation(context, (code, longitude, latitude, location) -> {
                // The callback's code and location arguments are not used. The coordinates reach
                // the presenter as strings.
                mPresenter.queryOilSiteList(String.valueOf(longitude), String.valueOf(latitude), distance, province, address, name, fuelType, fuelMode);
            });
        } else {
            //位置权限被拒绝
            PopUtils.showTipDialog(getActivity(), "知道了", "去打开", "请打开定位权限", () -> {
                AmapUtil.openLocationSettings();
            });
            finishRefresh();
        }
    }

    @Override
    public void onError(String tag, NetObserver.Error error) {
        // Only ends the refresh; the list keeps the rows it already had.
        finishRefresh();
    }

    @Override
    public void onFailure(String tag, String message) {
        finishRefresh();
        // Besides ending the refresh, this swaps in an empty list with the empty-data view.
        showEmptyView(null);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Results are routed by tag, so other requests answered through this view leave the list
        // untouched.
        super.onSuccess(tag, data);
        //加载加油站列表请求回调
        if (mPresenter.siteListTag.equals(tag)) {
            handleSiteList(data);
        }
    }

    private void handleSiteList(Object data) {
        // Null or empty data drops any shown rows, with a change notification, and then shows the
        // empty-data view.
        if (ObjectUtils.isEmpty(data)) {
            //已加载维护数据，清空数据
            if (siteAdapter.getData().size() > 0) {
                siteAdapter.getData().clear();
                siteAdapter.notifyDataSetChanged();
            }
            //显示无数据空布局
            showEmptyView(null);
            return;
        }
        // This is an unchecked cast, so a non-list result throws ClassCastException here.
        List<DataBean> siteList = (List<DataBean>) data;

        // Both branches end with siteList as the only rows. A refresh result also closes the
        // spinner after a delay and clears isRefreshing, while area or fuel-filter results leave
        // the refresh state alone. Example: a pull-to-refresh returning 5 stations shows 5 and
        // closes the spinner; a later fuel selection returning 3 clears those 5 and adds 3.
        if (isRefreshing) {
            //此次数据为刷新数据
            showEmptyView(siteList);
            //已加载维护数据，清空数据
            if (siteAdapter.getData().size() > 0) {
                siteAdapter.getData().clear();
            }
            siteAdapter.setNewData(siteList);
            srLayout.finishRefresh(1000);//1秒后收起刷新布局
            isRefreshing = false;
        } else {
            //此次数据为加载数据
            showEmptyView(siteList);
            //已加载维护数据，清空数据
            if (siteAdapter.getData().size() > 0) {
                siteAdapter.getData().clear();
            }
            siteAdapter.addData(siteList);
        }
    }

    /**
     * Acts only on a null or empty list, installing the empty-data view on siteAdapter and
     * replacing its data with a new empty list. A non-empty list leaves the adapter untouched.
     */
    private void showEmptyView(List<DataBean> siteList) {
        if (siteList == null || siteList.size() == 0) {
            KotlinExtKt.setAdapterEmptyView(siteAdapter, context, "暂时没有数据");
            siteAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * 接收地址选择完成事件，并按最新的参数重新查询
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveType(EventBusSendDataBean eventBusSend) {
        if (ObjectUtils.isEmpty(eventBusSend)) return;
        LogUtils.dTag("receiveType", eventBusSend.toString());
        // Other event types are ignored. distance, fuelType and fuelMode keep their current values
        // here, unlike in reloadInitData.
        if ("EVENTBUSTYPE_OILSELECTADRESSFINISH".equals(eventBusSend.getEventBusType())) {
            //获取地址信息（名字、地区）
            province = eventBusSend.getAdressParentName();
            if ("全国".equals(province)) {
                //省参数为全国时，将province置空
                province = "";
            }
            address = eventBusSend.getAdress();
            stationName = eventBusSend.getStationName();
            //根据最新的参数重新查询
            queryOilSites(distance, province, address, stationName, fuelType, fuelMode);
        }
    }
}
