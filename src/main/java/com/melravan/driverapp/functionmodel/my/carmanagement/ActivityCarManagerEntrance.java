/*
 * Shows the driver's cars in a paged, pull-to-refresh list with two tabs chosen by auditStatus,
 * "0" or "1", and puts car counts in the tab titles. initView creates the presenter and initData
 * builds the tab titles from intent extras. loadData, pull-to-refresh, load-more and tab switches
 * all end in requestCarList, which uses currentPage and the current auditStatus. Replies come back
 * through presenterView and act only on the car-list tag. renderResult then replaces or appends
 * rows depending on the isRefreshing and isLoadingMore flags. Tapping a row opens the car detail
 * by id, while the search icon and the add button both open the search screen.
 */
package com.melravan.driverapp.functionmodel.my.carmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.GetCarListRespBean;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.CarSearchPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.helper.KotlinExtKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理入口
 */
public class ActivityCarManagerEntrance extends BaseVerticalActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, and they are nulled again by
     * the binding's unbind.
     */
    @BindView(R.id.activity_carmanagerentrance_btn_addcar)
    public Button btnAddcar;
    @BindView(R.id.activity_carmanagerentrance_rclv)
    public RecyclerView rclv;
    @BindView(R.id.activity_carmanagerentrance_srlayout)
    public SmartRefreshLayout srlayout;

    /**
     * The counts are kept as strings exactly as they arrive in the intent extras.
     */
    public String vehicleAuditNum;//已认证车辆数
    public String allVehicleAuditNum;//所有车辆数
    public String pendingAuditNum;//未认证车辆数
    public AdapterActivityCarManagementEntrance adapter;
    public String auditStatus;//0 处理中，1 已认证
    /**
     * This presenter has to exist before any load, since requestCarList calls it directly.
     */
    public CarSearchPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bind has to run before the two init calls below, because both of them use rclv and
        // srlayout.
        ButterKnife.bind(this);
        initRecyclerView();
        initRefreshListeners();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_carmanagerentrance;
    }

    /**
     * 页面初始化 （init view/init action ）
     */
    @Override
    public void initView() {
        // The presenter reports back through presenterView, so every reply is routed by its tag.
        presenter = new CarSearchPresenter();
        presenter.setView(presenterView);
        // The screen starts on tab "0".
        auditStatus = "0";
        // The first load asks for page 1, so load-more goes on with page 2.
        currentPage = 1;
    }

    @Override
    public void initData() {
        // A present but empty extra is shown as "0", while a missing extra leaves the field unset.
        if (getIntent().hasExtra("HJZYDRIVER_VEHICLEAUDITNUM")) {
            vehicleAuditNum = getIntent().getStringExtra("HJZYDRIVER_VEHICLEAUDITNUM");
            if (StringUtils.isEmpty(vehicleAuditNum)) {
                vehicleAuditNum = "0";
            }
        }
        if (getIntent().hasExtra("HJZYDRIVER_ALLVEHICLEAUDITNUM")) {
            allVehicleAuditNum = getIntent().getStringExtra("HJZYDRIVER_ALLVEHICLEAUDITNUM");
        }
        // The pattern rejects "0" and leading zeros, so the difference is taken only when both
        // counts are at least 1. For example, an all-cars count of "5" and a verified count of "3"
        // give a pending count of "2".
        if (!StringUtils.isEmpty(vehicleAuditNum) && RegexUtils.isMatch("^[1-9]\\d*$", vehicleAuditNum) && !StringUtils.isEmpty(allVehicleAuditNum) && RegexUtils.isMatch("^[1-9]\\d*$", allVehicleAuditNum)) {
            pendingAuditNum = (Integer.parseInt(allVehicleAuditNum) - Integer.parseInt(vehicleAuditNum)) + "";
        }
        setCenterButtonVisible(true);
        // These first titles come from the intent; updateStatusTab later overwrites the active
        // tab's title with the server total.
        setLeftButtonText("处理中（" + pendingAuditNum + "）");
        setRightButtonText("已认证（" + vehicleAuditNum + "）");
        setRightSearchIcon(true, R.mipmap.ic_search);
        setBackTitle(true, "");
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The adapter starts with no data, and renderResult or showEmptyState fill it.
        adapter = new AdapterActivityCarManagementEntrance(R.layout.adapter_activity_carmanagemententrance_item, null);
        rclv.setLayoutManager(new LinearLayoutManager(this));
        rclv.setAdapter(adapter);
        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * The tap is dropped while isFastClick reports a repeat; otherwise the tapped item is handed
     * to openCarDetail.
     */
    public BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        if (isFastClick()) {
            return;
        }
        openCarDetail(adapter.getItem(position),position);
    };

    /**
     * 初始化刷新监听
     */
    private void initRefreshListeners() {
        //下拉刷新
        srlayout.setOnRefreshListener(layout -> refreshData());
        //上拉加载
        srlayout.setOnLoadMoreListener(layout -> loadNextPage());
    }

    /**
     * 加载分页
     */
    private void loadNextPage() {
        // Only pages up to pageCount are asked for; past that the footer is told there is no more
        // data.
        if (currentPage < pageCount) {
            // The page is advanced before the request, and the flag tells renderResult to append
            // rather than replace.
            currentPage++;
            isLoadingMore = true;
            requestCarList(auditStatus);
        } else {
            srlayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Clearing the no-more-data state lets load-more fire again after an earlier page run
        // reached the end.
        srlayout.setNoMoreData(false);
        isRefreshing = true;
        currentPage = 1;
        requestCarList(auditStatus);
    }

    /**
     * 停止刷新加载
     */
    private void resetRefreshState() {
        // The null check covers replies that arrive after unbind has cleared the view fields.
        if (srlayout != null) {
            srlayout.finishRefresh();
            srlayout.finishLoadMore();
        }
        // Both flags are cleared so the next result is not treated as a refresh or an append.
        isLoadingMore = false;
        isRefreshing = false;
    }

    /**
     * 获取车辆列表
     */
    private void requestCarList(String auditStatus) {
        // The last argument is always an empty string from this screen.
        presenter.getCarList(currentPage, pageSize, Constant.requestTag, auditStatus, "");
    }

    /**
     * 逻辑执行
     */
    @Override
    public void loadData() {
        // On the first load neither flag is set, so renderResult takes its replace branch with
        // page 1.
        requestCarList(auditStatus);
    }

    /**
     * 回调
     */
    public BaseView presenterView = new BaseView() {
        @Override
        public void onSuccess(final String tag, Object data) {
            // Replies with any other tag are ignored, and data is cast on the assumption that it
            // is a QueryResultBean.
            if (tag.equals(presenter.getCarListTag)) {
                GetCarListRespBean.QueryResultBean queryResultBean = (GetCarListRespBean.QueryResultBean) data;
                renderResult(queryResultBean);
            }
        }

        @Override
        public void onFailure(String tag, String message) {
            // Resetting here stops the refresh and load-more spinners and clears both flags.
            if (tag.equals(presenter.getCarListTag)) {
                resetRefreshState();
                showToast(message);
            }
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            if (tag.equals(presenter.getCarListTag)) {
                String errorMessage = "";
                // An unauthorized error goes to ErrorUtils and returns at once, with no toast and
                // no reset. A server message is shown as it is, and any other error shows the code
                // text directly followed by the message.
                switch (error.code) {
                    case HttpNetException.UNAUTHORIZED:
                        ErrorUtils.handleUnauthorized();
                        return;
                    case HttpNetException.SERVER_MESSAGE:
                        errorMessage = error.message;
                        break;
                    default:
                        errorMessage = error.code + error.message;
                        break;
                }
                showToast(errorMessage);
                resetRefreshState();
                showToast(errorMessage);
            }
        }

        @Override
        public void onMessage(final String tag, String message) {
            // This only shows the message and leaves the refresh state and the list as they are.
            if (tag.equals(presenter.getCarListTag)) {
                showToast(message);
            }
        }
    };


    /**
     * 我的车辆（认证未认证数量）
     */
    private void renderResult(GetCarListRespBean.QueryResultBean queryResultBean) {
        // A null result clears the rows, and showEmptyState(null) then stops the spinners and
        // shows the empty view.
        if (queryResultBean == null) {
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            showEmptyState(null);
            return;
        }
        List<GetCarListRespBean.QueryResultBean.ListBean> carList = queryResultBean.getList();
        // This acts only when the list is null or empty: it resets the flags and swaps in an empty
        // list, so the else branch below then finds no rows.
        showEmptyState(carList);
        // Either status updates the title of the active tab with the server total.
        switch (auditStatus) {
            case "0":
                //未认证
                updateStatusTab(queryResultBean.getTotal());
                break;
            case "1":
                //已认证
                updateStatusTab(queryResultBean.getTotal());
                break;
        }
        if (carList != null && carList.size() > 0) {
            // Rounds up: 25 cars with a page size of 10 gives 3 pages, so the partial last page
            // loads too.
            pageCount = (queryResultBean.getTotal() + pageSize - 1) / pageSize;
            // A refresh replaces all rows, and the spinner closes after a 1000 ms delay.
            if (isRefreshing) {
                if (adapter.getData().size() > 0) {
                    adapter.getData().clear();
                }
                adapter.setNewData(carList);
                srlayout.finishRefresh(1000);
                isRefreshing = false;
            } else if (isLoadingMore) {
                adapter.addData(carList);
                srlayout.finishLoadMore(1000);
                isLoadingMore = false;
            } else {
                if (adapter.getData().size() > 0) {
                    adapter.getData().clear();
                }
                adapter.addData(carList);
            }
        } else {
            // Setting pageCount to 1 makes loadNextPage report no more data, because currentPage
            // is never below 1.
            pageCount = 1;
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新状态
     */
    private void updateStatusTab(int total) {
        // Only the active tab's title gets the new total, and the other tab keeps its last text.
        switch (auditStatus) {
            case "0":
                //未认证
                setLeftButtonText("处理中（" + total + "）");
                setCenterRightStyle(true);
                break;
            case "1":
                //已认证
                setRightButtonText("已认证（" + total + "）");
                setLeftButtonStyle(false);
                setCenterRightStyle(false);
                break;
        }
    }

    /**
     * 列表为空时停止刷新并显示空布局
     */
    private void showEmptyState(List<GetCarListRespBean.QueryResultBean.ListBean> carList) {
        // The flags are reset here because renderResult skips its finish calls when the list is
        // empty.
        if (carList == null || carList.size() == 0) {
            resetRefreshState();
            KotlinExtKt.setAdapterEmptyView(adapter, this, "暂时没有数据");
            adapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * 处理中（左边）
     */
    @Override
    public void onLeftTitleClick() {
        super.onLeftTitleClick();
        // Switching tab loads the other list afresh from page 1.
        auditStatus = "0";
        refreshData();
    }

    /**
     * 已认证（右边）
     */
    @Override
    public void onRightTitleClick() {
        super.onRightTitleClick();
        auditStatus = "1";
        // Like the left tab, this reloads from page 1 with the new status.
        refreshData();
    }


    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    /**
     * 搜索
     */
    @Override
    public void onRightSearchClick() {
        super.onRightSearchClick();
        // Passes false in HJZYDRIVER_ISWHOLENETSEARCH, while the add button passes true.
        openSearch(false);
    }

    @OnClick(R.id.activity_carmanagerentrance_btn_addcar)
    public void onViewClicked() {
        // When checkUserAuthed(true) returns false, the search screen is not opened.
        if (!checkUserAuthed(true)) {
            return;
        }
        //全网搜索
        openSearch(true);
    }

    /**
     * 搜索入口
     */
    private void openSearch(boolean wholeNetSearch) {
        Intent intent = new Intent(this, ActivityCarSearch.class);
        intent.putExtra("HJZYDRIVER_ISWHOLENETSEARCH", wholeNetSearch);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 项目点击（打开车辆详情）
     */
    private void openCarDetail(Object item,int position) {
        // An empty item gets a toast instead of opening the detail screen.
        if (ObjectUtils.isEmpty(item)) {
            showToast("当前车辆无详情内容！");
            return;
        }
        // The cast expects every adapter item to be a ListBean.
        GetCarListRespBean.QueryResultBean.ListBean listBean = (GetCarListRespBean.QueryResultBean.ListBean) item;
        Intent intent = new Intent(this, ActivityCarDetail.class);
        // Only the car's id is passed to the detail screen, under HJZYDRIVER_CARID.
        intent.putExtra("HJZYDRIVER_CARID", listBean.getId());
        ActivityUtils.startActivity(intent);
    }

}
