/*
 * Shows the driver's orders in a paged RecyclerView inside a pull-to-refresh layout and opens an
 * order's detail screen on tap. Every request goes through loadData, which checks login and
 * authorization, turns messageOrderType and selectState into a queryType, and then asks
 * OrderFormPresenter for one page. The reply comes back through presenterView to showOrderList.
 * showOrderList reads the shared isRefreshing and isLoadingMore flags to decide whether to replace
 * or append rows. Filter changes arrive as EventBus events from PopOrderSelectState; the fragment
 * registers in initView and unregisters in onDestroy.
 */
package com.melravan.driverapp.functionmodel.orderform.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseFragment;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.base.RecyclerViewSpaceItemDecoration;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;
import com.melravan.driverapp.bean.own.OrderListRespBean;
import com.melravan.driverapp.customview.customview.AdapterEmptyView;
import com.melravan.driverapp.functionmodel.login.ActivityLogin;
import com.melravan.driverapp.functionmodel.orderform.adapter.AdapterFragmentOrderForm;
import com.melravan.driverapp.functionmodel.orderreceiving.view.OrderDetailsActivity;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.OrderFormPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.PopUtils;
import com.melravan.driverapp.utils.helper.KotlinExtKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:订单列表
 */
public class FragmentOrderForm extends BaseFragment {
    /**
     * Created in initViews, and loadData calls it without a null check, so initViews must run
     * before the first load.
     */
    public OrderFormPresenter presenter;
    @BindView(R.id.fragment_orderform_rclv)
    public RecyclerView rclv;
    @BindView(R.id.fragment_orderform_srlayout)
    public SmartRefreshLayout srLayout;
    /**
     * Created in initRecycler; showOrderList and showEmptyData use it without a null check, so
     * initView must have run before any reply arrives.
     */
    public AdapterFragmentOrderForm adapter;
    //消息类型 历史订单 正在装车 运输中
    public String messageOrderType = "\u8fd0\u8f93\u4e2d";
    /**
     * Status value from the last filter event, where empty means the filter comes from
     * messageOrderType alone. loadData consumes the values 100 and 101 and clears them, and
     * refresh also clears it.
     */
    public String selectState = "";
    /**
     * Sent with each request and recomputed by loadData; it keeps its previous value when no state
     * is selected and messageOrderType matches neither known string.
     */
    public String queryType = "0";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orderform;
    }

    /**
     * The adapter starts with no data, and rows arrive later through showOrderList.
     * itemClickListener is already set here because field initializers run when the fragment is
     * constructed.
     */
    private void initRecycler() {
        rclv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AdapterFragmentOrderForm(R.layout.adapter_fragmentlookingforgoods_item, null);
        rclv.setAdapter(adapter);
        //设置Items之间间隔样式
        RecyclerViewSpaceItemDecoration decoration = new RecyclerViewSpaceItemDecoration(context, RecyclerView.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.dp5), getResources().getColor(R.color.Color_Line));
        rclv.addItemDecoration(decoration);
        adapter.setOnItemClickListener(itemClickListener);
    }

    private void initListeners() {
        // Both gestures end in loadData, and the mode flags they set tell showOrderList whether to
        // replace or append rows.
        srLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        srLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });
    }

    @Override
    public void initViews() {
        // presenterView receives every result of this presenter's requests.
        presenter = new OrderFormPresenter();
        presenter.setView(presenterView);

    }

    /**
     * On the last page (pageCount, set in showOrderList) only the load-more footer is closed and
     * no request is sent.
     */
    private void loadMore() {
        //滑动到底部加载更多 判断当前页数与总后台返回的数据叶数 判断是否可以加载更多
        if (currentPage < pageCount) {
            currentPage = currentPage + 1;
            // This flag makes showOrderList append the new page instead of replacing the rows.
            isLoadingMore = true;
            loadData();
        } else {
            // Marks the footer as exhausted; refresh and receiveType undo this with
            // setNoMoreData(false).
            srLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Restarts at page 1 and clears selectState, so a pull-to-refresh drops any status filter and
     * keeps only messageOrderType.
     */
    private void refresh() {
        srLayout.setNoMoreData(false);
        isRefreshing = true;
        currentPage = 1;
        selectState = "";
        loadData();
    }

    private void loadData() {
        // When checkLogin(false) fails, no request is sent; the list instead gets an empty view
        // whose login action opens the login screen.
        if (!checkLogin(false)) {
            //  未登录可以进入 展示暂无数据需要引导用户去登录
            AdapterEmptyView view = new AdapterEmptyView(context);
            view.setViewData("\u767b\u5f55\u67e5\u770b\u60a8\u7684\u8ba2\u5355\u4fe1\u606f");
            view.setListener(new AdapterEmptyView.AdapterEmptyViewListener() {
                @Override
                public void onLogin() {
                    ActivityUtils.startActivity(ActivityLogin.class);
                }

                @Override
                public void onReload() {

                }
            });
            adapter.setEmptyView(view);
            // Still called with no request sent, so the spinner and mode flags do not stay set.
            finishRefreshLoad();
            return;
        }
        //查看是否已经实名认证
        if (!checkAuthorized(false)) {
            // Passing null takes showEmptyData's null-list branch, which shows the plain empty
            // view.
            showEmptyData(null);
            finishRefreshLoad();
            return;
        }
        // With no state selected, queryType follows messageOrderType: the string
        // PopOrderSelectState uses when historyOrder is true gives "1", the other known string
        // gives "0", and any other value leaves queryType unchanged.
        if (StringUtils.isEmpty(selectState)) {
            if ("\u5386\u53f2\u8ba2\u5355".equals(messageOrderType)) {
                queryType = "1";
            }
            //运输中的订单
            if ("\u8fd0\u8f93\u4e2d".equals(messageOrderType)) {
                queryType = "0";
            }
        } else {
            //100、101 直接对应查询类型 其他状态按状态查询
            if (selectState.equals("100")) {
                // The values 100 and 101 only pick the queryType and are then cleared, so the
                // request carries an empty state.
                queryType = "0";
                selectState = "";
            } else if (selectState.equals("101")) {
                queryType = "1";
                selectState = "";
            } else {
                // Any other state is passed through as-is, with queryType set to empty.
                queryType = "";
            }
        }

        // showOrderList divides by the same pageSize for the page count.
        presenter.queryOrderList(currentPage, pageSize, Constant.ORDER_QUERY_PARAM, queryType, selectState);
    }

    /**
     * The layout is null-checked in case the views are not bound. The flags are reset either way,
     * so the next reply goes to showOrderList's first-load branch.
     */
    private void finishRefreshLoad() {
        if (srLayout != null) {
            srLayout.finishRefresh();
            srLayout.finishLoadMore();
        }
        isLoadingMore = false;
        isRefreshing = false;
    }

    @Override
    public void initData() {
        // Neither mode flag is set on the first load, so the reply takes showOrderList's final
        // branch.
        loadData();
    }

    /**
     * 回到顶部
     */
    public void scrollToTop() {
        rclv.scrollToPosition(0);
        // autoRefresh fires the refresh listener set in initListeners, so this also reloads page 1
        // through refresh().
        srLayout.autoRefresh();
    }

    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        // Taps that isFastClick flags are ignored. The lambda's adapter parameter shadows the
        // field.
        if (isFastClick()) {
            return;
        }
        openOrderDetail(adapter.getItem(position), position);
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; receiveType gets no more events after this.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is null only if initViews never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /*订单选择状态*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveType(EventBusSendDataBean busSendDataBean) {

        // A null event is ignored, and only events with the type string posted by
        // PopOrderSelectState.sendSelectEvent are handled.
        if (ObjectUtils.isEmpty(busSendDataBean)) {
            return;
        }
        if ("EVENTBUSTYPE_ORDER".equals(busSendDataBean.getEventBusType())) {
            // Both filters are stored before loadData reads them. isRefreshing is not set, so the
            // reply usually takes showOrderList's first-load branch, which clears the old rows.
            messageOrderType = busSendDataBean.getMsgType();
            selectState = busSendDataBean.getTransportStatus();
            // A new filter starts again from page 1 and replaces the list.
            srLayout.setNoMoreData(false);
            currentPage = 1;
            loadData();
        }
    }


    @Override
    public void initView(View view) {
        initListeners();
        initRecycler();
        // receiveType is this fragment's @Subscribe method and runs on the main thread because it
        // touches views.
        EventBus.getDefault().register(this);
    }

    public BaseView presenterView = new BaseView() {
        @Override
        public void onSuccess(String msgTag, Object obj) {
            // Only the order-list tag is handled, and its payload is cast to QueryResultBean.
            if (presenter.orderListTag.equals(msgTag)) {
                showOrderList((OrderListRespBean.QueryResultBean) obj);
            }
        }

        @Override
        public void onFailure(String action, String msg) {
            showToast(msg);
            finishRefreshLoad();
        }

        @Override
        public void onError(String operatTag, NetObserver.Error error) {
            // Unauthorized errors go to ErrorUtils.handleUnauthorized and show no toast.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
            } else {
                //其他的显示吐司
                String errorMsg = "";
                // Server messages are shown as they are, while other errors have the code
                // prefixed: a code of 7 with the message "fail" shows "7fail".
                if (error.code == HttpNetException.SERVER_MESSAGE) {
                    errorMsg = error.message;
                } else {
                    errorMsg = error.code + error.message;
                }
                showToast(errorMsg);
                finishRefreshLoad();
            }
        }

        @Override
        public void onMessage(String msgTag, String message) {
            showToast(message);
            finishRefreshLoad();
        }
    };

    /**
     * Login is checked again here because logged-out users can still reach this list. They get a
     * popup whose callback opens the login screen.
     */
    private void openOrderDetail(Object obj, int position) {

        if (ObjectUtils.isEmpty(obj)) {
            showToast("\u5f53\u524d\u8ba2\u5355\u65e0\u8be6\u60c5\u65e0\u6cd5\u67e5\u770b\uff01");
            return;
        }
        if (!checkLogin(false)) {
            PopUtils.showConfirmPop(getActivity(), "\u77e5\u9053\u4e86", "\u53bb\u767b\u5f55", "\u767b\u5f55\u4e4b\u540e\u624d\u53ef\u67e5\u770b\u8ba2\u5355\u8be6\u60c5", () -> {
                ActivityUtils.startActivity(ActivityLogin.class);
            });
            return;
        }
        // Each row is cast to ListBean. The detail screen receives the order id and a false
        // HJZYDRIVER_ISORDER flag.
        OrderListRespBean.QueryResultBean.ListBean listBean = (OrderListRespBean.QueryResultBean.ListBean) obj;
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("HJZYDRIVER_ORDERID", listBean.getId());
        intent.putExtra("HJZYDRIVER_ISORDER", false);
        ActivityUtils.startActivity(intent);

    }

    /**
     * A refresh replaces the rows and a load-more appends them. Any other reply, such as the first
     * load or a filter change, clears the rows and refills them. An empty page during a refresh or
     * first load shows the empty view instead.
     */
    private void showOrderList(OrderListRespBean.QueryResultBean obj) {
        if (srLayout.isRefreshing()) {
            srLayout.finishRefresh();
        }
        //显示列表
        if (ObjectUtils.isEmpty(obj)) {
            // A null result wipes any rows still shown before the empty view appears.
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            showEmptyData(null);
            return;
        }
        List<OrderListRespBean.QueryResultBean.ListBean> data = obj.getList();
        // Integer division plus one page: a total of 25 with a pageSize of 10 gives 25/10 = 2, so
        // pageCount is 3 and loadMore allows pages 2 and 3.
        pageCount = obj.getTotal() / pageSize + 1;
        //刷新
        if (isRefreshing) {
            //刷新
            if (obj.getList() == null || obj.getList().size() == 0) {
                //说明没有数据列表为空
                showEmptyData(obj.getList());
                return;
            }
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
            }
            // setNewData swaps in the new page. The 1000 passed to finishRefresh is a delay in
            // milliseconds before the header closes.
            adapter.setNewData(data);
            srLayout.finishRefresh(1000);
            isRefreshing = false;
        } else if (isLoadingMore) {
            //说明是加载更多
            adapter.addData(data);
            // Closes the footer after 1000 ms and clears the flag, so the next reply is not
            // appended as well.
            srLayout.finishLoadMore(1000);
            isLoadingMore = false;
        } else {
            //表示第一次加载
            if (obj.getList() == null || obj.getList().size() == 0) {
                //说明没有数据列表为空
                showEmptyData(obj.getList());
                return;
            }
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
            }
            // The rows were cleared just above, so this addData replaces the whole list.
            adapter.addData(data);
        }
    }

    /*空数据暂无数据*/
    private void showEmptyData(List<OrderListRespBean.QueryResultBean.ListBean> list) {
        // A non-empty list does nothing. Otherwise the spinner and flags are reset, the empty-data
        // view is installed and the adapter gets a fresh empty list.
        if (list == null || list.size() == 0) {
            finishRefreshLoad();
            KotlinExtKt.setAdapterEmptyView(adapter, context, "\u6682\u65f6\u6ca1\u6709\u6570\u636e");
            adapter.setNewData(new ArrayList<>());
        }
    }


}
