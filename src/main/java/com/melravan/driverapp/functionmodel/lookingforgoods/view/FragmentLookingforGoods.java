/*
 * Shows a paged, pull-to-refresh list of goods in one of two modes and routes taps on rows to the
 * detail, QR code and order-taking screens. loadData picks the mode from msgType. The plain goods
 * list gives signed-in users pages filtered by origin and destination, and gives visitors one
 * visitor list. The carrier-goods list first requires sign-in and identity verification. Requests
 * go through WaybillPresenter, whose callbacks reach presenterView and then handleGoodsResult,
 * which uses isRefreshing and isLoadingMore to choose between replacing and appending rows.
 * EventBus events switch the mode or set an address filter, then reload from page 1.
 */
package com.melravan.driverapp.functionmodel.lookingforgoods.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseFragment;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.base.RecyclerViewSpaceItemDecoration;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;
import com.melravan.driverapp.bean.own.GoodsListRespBean;
import com.melravan.driverapp.customview.customview.AdapterEmptyView;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerFgLookingforGoodsTop;
import com.melravan.driverapp.functionmodel.driverauthentication.ActivityDriverAuthentication;
import com.melravan.driverapp.functionmodel.login.ActivityLogin;
import com.melravan.driverapp.functionmodel.lookingforgoods.adapter.AdapterFragmentLookingforGoods;
import com.melravan.driverapp.functionmodel.orderreceiving.view.ActivityOrderReceiving;
import com.melravan.driverapp.functionmodel.orderreceiving.view.GoodsDetailsActivity;
import com.melravan.driverapp.functionmodel.qrcode.ActivityGoodsQrCode;
import com.melravan.driverapp.functionmodel.selectadress.ActivitySelectAdress;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.WaybillPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.HuiJieStringUtils;
import com.melravan.driverapp.utils.PopUtils;
import com.melravan.driverapp.utils.helper.KotlinExtKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找货页面
 */

public class FragmentLookingforGoods extends BaseFragment {
    @BindView(R.id.fragment_lookingforgoods_vctop)
    public ViewControllerFgLookingforGoodsTop vcTop;
    @BindView(R.id.fragment_lookingforgoods_rclv)
    public RecyclerView rclv;
    @BindView(R.id.fragment_lookingforgoods_srlayout)
    public SmartRefreshLayout srLayout;
    public AdapterFragmentLookingforGoods adapter;

    //判断是点击了出，还是到左右地址
    public boolean isLeftSide = true;
    /**
     * Origin filter passed to both signed-in request kinds; it stays an empty string, meaning no
     * filter, until an address event sets it.
     */
    public String leftAdressIds = "";
    /**
     * Destination filter, set the same way as leftAdressIds when the right address is chosen.
     */
    public String rightAdressIds = "";
    /**
     * Only the exact value "找货" selects the plain goods list in loadData; any other value, as set
     * by an event, selects the carrier-goods list.
     */
    public String msgType = "找货";

    public WaybillPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lookingforgoods;
    }

    @Override
    public void initView(View view) {
        // loadData needs the adapter created in initRecyclerView and the presenter created in
        // initViews, so both must exist before initData runs.
        initAdressListener();
        initRefreshListeners();
        initRecyclerView();
        // Registered here and unregistered in onDestroy, so events reach receiveType for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        presenter = new WaybillPresenter();
        presenter.setView(presenterView);
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * 将当前列表的数据滑动到最顶端. 并且刷新数据.
     */
    public void scrollToTopAndRefresh() {
        rclv.scrollToPosition(0);
        // autoRefresh fires the refresh listener set in initRefreshListeners, which calls
        // refresh(), so paging restarts at page 1.
        srLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Paired with setView in initViews; the presenter is released when the view goes away.
            presenter.detachView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveType(EventBusSendDataBean dataBean) {
        if (!ObjectUtils.isEmpty(dataBean)) {
            LogUtils.dTag("receiveType", dataBean.toString());
            // A mode switch resets paging by hand instead of calling refresh, so isRefreshing
            // stays false and handleGoodsResult takes its last branch, which clears the rows
            // before adding the new ones.
            if ("EVENTBUSTYPE_FINDGOODS".equals(dataBean.getEventBusType())) {
                msgType = dataBean.getMsgType();
                currentPage = 1;
                srLayout.setNoMoreData(false);
                loadData();
            }


            if ("EVENTBUSTYPE_ADRESS".equals(dataBean.getEventBusType())) {
                String areaName = "";
                if ("全国".equals(dataBean.getAdress())) {
                    //全国就传递空字符串
                    areaName = "";
                } else {
                    areaName = dataBean.getAdress();
                }
                // isLeftSide was set by the address click that opened the selector, so the chosen
                // address lands in the filter on the side that was tapped.
                if (isLeftSide) {
                    // The filter value is "areaName,name,level" joined with commas. For the
                    // whole-country choice the name part is left empty.
                    leftAdressIds = joinParams(dataBean.getAdressId(), areaName, "" + dataBean.getAreaLevel());
                    vcTop.setLeftAdress(dataBean.getAdress());
                } else {
                    vcTop.setRightAdress(dataBean.getAdress());
                    rightAdressIds = joinParams(dataBean.getAdressId(), areaName, "" + dataBean.getAreaLevel());
                }
                // The list is reloaded from page 1 under the new filter.
                refresh();
            }
        }
    }

    /**
     * initRecyclerView
     */
    private void initRecyclerView() {
        rclv.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; rows arrive only through handleGoodsResult.
        adapter = new AdapterFragmentLookingforGoods(R.layout.adapter_fragmentlookingforgoods_item, null);

        rclv.setAdapter(adapter);
        rclv.addItemDecoration(new RecyclerViewSpaceItemDecoration(context, RecyclerView.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.dp5), getResources().getColor(R.color.Color_Line)));
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemChildClickListener(itemChildClickListener);
    }

    private void initRefreshListeners() {
        //刷新
        srLayout.setOnRefreshListener(layout -> refresh());
        //加载更多
        srLayout.setOnLoadMoreListener(layout -> loadMore());
    }

    private void initAdressListener() {
        vcTop.setOnClickAdress(adressClickListener);
    }

    //加载更多
    private void loadMore() {
        // Only requests the next page while the current page number is below the page count from
        // the last result. Otherwise, and for a visitor (whose list is one page), the load-more
        // footer is closed with no request.
        if (checkLogin(false) && currentPage < pageCount) {
            currentPage++;
            isLoadingMore = true;
            loadData();
        } else {
            srLayout.finishLoadMoreWithNoMoreData();
            return;
        }
    }

    /**
     * Clearing the no-more-data state first lets load-more work again after an earlier last page;
     * isRefreshing tells handleGoodsResult to replace rather than append.
     */
    private void refresh() {
        srLayout.setNoMoreData(false);
        isRefreshing = true;
        currentPage = 1;
        loadData();
    }

    private void requestGoods() {
        if (checkLogin(false)) {
            // Signed-in users get page currentPage of size pageSize, filtered by both address
            // strings.
            presenter.getGoodList(currentPage, pageSize, leftAdressIds, rightAdressIds);
        } else {
            // Visitors get one list with no paging or filters; loadMore never asks for a second
            // page for them.
            presenter.getVisitorGoodsList();
        }
    }

    private void loadData() {
        if ("找货".equals(msgType)) {
            // The adapter's row mode is switched before the request, so the returned rows are
            // drawn in the mode that matches the list kind.
            adapter.setSelectMode(true);
            requestGoods();
        } else {
            adapter.setSelectMode(false);
            requestGoodsWithCheck(Constant.CARRIER_GOODS_TYPE);
        }
    }

    /**
     * Called on each failure and empty-result path, so the refresh and load-more animations stop
     * and both flags are cleared before the next pull.
     */
    private void resetLoading() {
        if (srLayout != null) {
            srLayout.finishRefresh();
            srLayout.finishLoadMore();
        }
        isLoadingMore = false;
        isRefreshing = false;
    }

    public ViewControllerFgLookingforGoodsTop.onClickAdress adressClickListener = new ViewControllerFgLookingforGoodsTop.onClickAdress() {

        @Override
        public void onLeftAddressClick() {
            if (checkLogin(false)) {
                // Set before the selector opens; receiveType reads it when the chosen address
                // comes back.
                isLeftSide = true;
                ActivityUtils.startActivity(ActivitySelectAdress.class);
            } else {
                PopUtils.showConfirmPop(getActivity(), "知道了", "去登录", "登录之后才可选择地区", () -> ActivityUtils.startActivity(ActivityLogin.class));

            }
        }

        @Override
        public void onRightAddressClick() {
            if (checkLogin(false)) {
                isLeftSide = false;
                ActivityUtils.startActivity(ActivitySelectAdress.class);
            } else {
                PopUtils.showConfirmPop(getActivity(), "知道了", "去登录", "登录之后才可选择地区", () -> ActivityUtils.startActivity(ActivityLogin.class));
            }
        }
    };

    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        // Child taps are debounced; the row item arrives as Object and is cast in the handlers
        // after an emptiness check.
        if (isFastClick()) {
            return;
        }
        if (view.getId() == R.id.adapter_fragmentlookingforgoods_item_iv_qrcode) {
            openQrCode(adapter.getItem(position), position);
        } else if (view.getId() == R.id.adapter_fragmentlookingforgoods_item_btn_orderreceiving) {
            receiveOrder(adapter.getItem(position), position);
        }
    };

    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        if (!checkLogin(false)) {
            PopUtils.showConfirmPop(getActivity(), "知道了", "去登录", "登录之后才可查看订单详情", () -> ActivityUtils.startActivity(ActivityLogin.class));
            return;
        }

        // The verification flag is read from shared preferences, and a missing key reads as false,
        // so such users are stopped here.
        if (!SPUtils.getInstance().getBoolean("HJZYDRIVER_USERISAUTH")) {
            showToast("实名认证之后，开放更多功能");
            return;
        }
        if (isFastClick()) {
            return;
        }
        openGoodsDetails(adapter.getItem(position), position);
    };

    public BaseView presenterView = new BaseView() {
        @Override
        public void onSuccess(String type, Object o) {
            //找货
            if (presenter.goodListTag.equals(type) || presenter.visitorGoodsListTag.equals(type)) {
                handleGoodsResult(o);
            }
            //找车找货
            if (presenter.findCarrierGoodsListTag.equals(type)) {
                handleGoodsResult(o);
            }
        }

        @Override
        public void onFailure(String type, String msg) {
            showToast(msg);
            resetLoading();
        }

        @Override
        public void onError(String type, NetObserver.Error error) {
            // Unauthorized responses are handed to ErrorUtils and get no toast.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            }
            String message = "";
            // Server messages are shown as sent; other errors put the code in front, so code 500
            // with message "timeout" shows "500timeout".
            if (error.code == HttpNetException.SERVER_MESSAGE){
                message =  error.message;
            }else {
                message = error.code+error.message;
            }
            showToast(message);
            resetLoading();
        }

        @Override
        public void onMessage(String type, String msg) {
            showToast(msg);
            resetLoading();
        }
    };


    private void openGoodsDetails(Object object, int position) {
        if (ObjectUtils.isEmpty(object)) {
            showToast("当前订单无详情无法查看！");
            return;
        }
        GoodsListRespBean.QueryResultBean.ListBean dataBean = (GoodsListRespBean.QueryResultBean.ListBean) object;
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        // The details screen receives only the row id, plus a flag that is always true here.
        intent.putExtra("HJZYDRIVER_ORDERID", dataBean.getId());
        intent.putExtra("HJZYDRIVER_ISORDER", true);
        ActivityUtils.startActivity(intent);
    }

    private void receiveOrder(Object object, int position) {
        if (!checkLogin(false)) {
            PopUtils.showConfirmPop(getActivity(), "知道了", "去登录", "登录之后才可进行接单", () -> ActivityUtils.startActivity(ActivityLogin.class));
            return;
        }
        // A false result ends here with no message from this method.
        if (!checkAuthorized(true)) {
            return;
        }
        if (ObjectUtils.isEmpty(object)) {
            showToast("当前订单无法接单！");
            return;
        }
        GoodsListRespBean.QueryResultBean.ListBean dataBean = (GoodsListRespBean.QueryResultBean.ListBean) object;
        // The count is compared as text, so only the exact string "0" blocks taking the order; any
        // other value, null included, goes on.
        if ("0".equals(dataBean.getWaitingVehicleCount())) {
            showToast("当前订单已无可接单车数！");
            return;
        }
        Intent intent = new Intent(context, ActivityOrderReceiving.class);
        intent.putExtra("HJZYDRIVER_ORDERID", dataBean.getId());
        // The whole row bean travels with the id, so it must be storable as an Intent extra.
        intent.putExtra("HJZYDRIVER_ORDERDATABEAN", dataBean);
        ActivityUtils.startActivity(intent);
    }



    /**
     * 处理返回结果
     *
     * @param o
     */
    private void handleGoodsResult(Object o) {
        // An empty or null result clears any rows already shown and switches to the empty view.
        // The loading state and both mode flags are reset here as well.
        if (ObjectUtils.isEmpty(o)) {
            resetLoading();
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            showEmptyIfNone(null);
            return;
        }
        // pageCount is total divided by pageSize, rounded up: total 45 with pageSize 20 gives
        // (45+19)/20 = 3; total 0 gives 0, so loadMore sends no request.
        GoodsListRespBean.QueryResultBean listRespBean = (GoodsListRespBean.QueryResultBean) o;
        //设置全部的页码
        pageCount = (listRespBean.getTotal() + pageSize - 1) / pageSize;

        if (isRefreshing) {//下拉刷新的數據
            if (listRespBean.getList() == null || listRespBean.getList().size() == 0) {
                //显示空页面
                resetLoading();
                showEmptyIfNone(listRespBean.getList());
                return;
            }
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
            }
            // setNewData replaces the list wholesale; finishRefresh(1000) ends the header
            // animation after a 1000 ms delay.
            adapter.setNewData(listRespBean.getList());
            srLayout.finishRefresh(1000);
            isRefreshing = false;
        } else if (isLoadingMore) {//加载更多
            // Rows of the next page are appended after the existing ones.
            adapter.addData(listRespBean.getList());
            srLayout.finishLoadMore(1000);
            isLoadingMore = false;
        } else {
            // Neither flag is set: this is the first load or a mode switch from receiveType. Rows
            // are cleared and then added, and the loading animations are not finished here.
            if (listRespBean.getList() == null || listRespBean.getList().size() == 0) {
                //显示空页面
                resetLoading();
                showEmptyIfNone(listRespBean.getList());
                return;
            }
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
            }
            adapter.addData(listRespBean.getList());
        }

    }

    /**
     * 当请求接口，加载数据的时候,如果没有数据，就设置空页面
     *
     * @param listBeans
     */
    private void showEmptyIfNone(List<GoodsListRespBean.QueryResultBean.ListBean> listBeans) {
        // Both null and empty lists install the empty view and an empty data list, so the adapter
        // shows the empty view.
        if (listBeans == null || listBeans.size() == 0) {
            KotlinExtKt.setAdapterEmptyView(adapter, context, "暂时没有数据");
            adapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * 找车找货
     *
     * @param goodsType
     */
    private void requestGoodsWithCheck(String goodsType) {
        // Carrier goods need sign-in and then verification. Each failed check installs an empty
        // view whose button opens the matching screen, clears the rows and stops loading, with no
        // request sent.
        if (!checkLogin(false)) {
            //未登录
            AdapterEmptyView emptyView = new AdapterEmptyView(context);
            emptyView.setViewData("登录查看指定您的货源");
            emptyView.setListener(new AdapterEmptyView.AdapterEmptyViewListener() {
                @Override
                public void onLogin() {
                    ActivityUtils.startActivity(ActivityLogin.class);
                }

                @Override
                public void onReload() {

                }
            });
            adapter.setEmptyView(emptyView);
            adapter.setNewData(new ArrayList<>());
            resetLoading();
            return;
        }

        if (!SPUtils.getInstance().getBoolean("HJZYDRIVER_USERISAUTH")) {
            // 未实名
            AdapterEmptyView emptyView = new AdapterEmptyView(context);
            emptyView.setViewData("实名认证之后，开放更多功能");
            emptyView.setListener(new AdapterEmptyView.AdapterEmptyViewListener() {
                @Override
                public void onLogin() {
                    // The same onLogin callback opens identity verification here, not sign-in.
                    ActivityUtils.startActivity(ActivityDriverAuthentication.class);
                }

                @Override
                public void onReload() {

                }
            });
            adapter.setEmptyView(emptyView);
            adapter.setNewData(new ArrayList<>());
            resetLoading();
            return;
        }

        // Unlike requestGoods, this request also carries the goods type ahead of the page and
        // filters.
        presenter.getFindCarrierGoodsList(goodsType, currentPage, pageSize, leftAdressIds, rightAdressIds);
    }

    private void openQrCode(Object object, int position) {
        if (ObjectUtils.isEmpty(object)) {
            showToast("当前订单无二维码信息！");
            return;
        }
        GoodsListRespBean.QueryResultBean.ListBean dataBean = (GoodsListRespBean.QueryResultBean.ListBean) object;
        Intent intent = new Intent(context, ActivityGoodsQrCode.class);
        // The QR screen receives the whole row bean rather than an id.
        intent.putExtra("HJZYDRIVER_GOODSDATABEAN", dataBean);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Copies the arguments, in the order given, into a list and joins them with commas;
     * receiveType passes address id, area name and level in that order.
     */
    private String joinParams(String... params){
        List<String> objects = new ArrayList<String>();
        for(int i = 0 ; i < params.length; i++){
            objects.add(params[i]);
        }
        return HuiJieStringUtils.join(",", objects);
    }
}
