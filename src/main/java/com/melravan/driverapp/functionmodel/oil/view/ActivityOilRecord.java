/*
 * Lists the user's fuelling records page by page and opens a detail screen for a tapped record.
 * The presenter made in initViews loads the pages, and results come back through onSuccess, which
 * ends any refresh spinner and hands the list to showRecords. There, the presenter's first-page
 * flag decides whether the adapter's data is replaced or appended. Pull-to-refresh and loadData
 * request the first page and the adapter's load-more callback requests the next one. loadRecords
 * uses both the presenter and the adapter, so initViews and initData2 must have run before either
 * fires.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.base.RecyclerViewSpaceItemDecoration;
import com.melravan.driverapp.bean.own.OilTransactionRecordBean;
import com.melravan.driverapp.customview.customview.AdapterEmptyView;
import com.melravan.driverapp.functionmodel.oil.adapter.AdapterActivityOilRecord;
import com.melravan.driverapp.presenter.OilPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityOilRecord extends BaseMVPActivity<BaseView, OilPresenter> {

    @BindView(R.id.activity_oilrecord_rclv)
    public RecyclerView rclv;
    @BindView(R.id.activity_oilrecord_refreshingview)
    public SmartRefreshLayout srFreshingview;

    /**
     * Holds every record shown so far; its data list is passed to the presenter on each load.
     */
    public AdapterActivityOilRecord adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilrecord;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViews() {
        presenter = new OilPresenter();
        presenter.setView(this);
    }

    @Override
    public void initData2() {
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("加油记录");
        initRecyclerView();
        setRefreshListener();
    }

    @Override
    public void loadData() {
        loadRecords(true);
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    private void setRefreshListener() {
        srFreshingview.setOnRefreshListener(refreshLayout -> {
            loadRecords(true);
        });
    }

    private void initRecyclerView() {
        adapter = new AdapterActivityOilRecord(new ArrayList<>());
        // Draws a one-dp divider in the line colour between items, using the dp1 dimension in
        // pixels.
        rclv.addItemDecoration(new RecyclerViewSpaceItemDecoration(this, RecyclerView.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.dp1), getResources().getColor(R.color.Color_Line)));
        rclv.setAdapter(adapter);
        // Load-more is tied to rclv, so reaching the end of the list calls loadRecords(false) for
        // the next page.
        adapter.setOnLoadMoreListener(() -> {
            loadRecords(false);
        }, rclv);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Passes the record at the tapped position as a plain object; openDetail does the
            // cast.
            openDetail(adapter.getData().get(position));
        });
    }

    private void openDetail(Object dataBean) {
        if (ObjectUtils.isEmpty(dataBean)) {
            return;
        }
        OilTransactionRecordBean bean = (OilTransactionRecordBean) dataBean;

        Intent intent = new Intent();
        // The chosen detail screen receives only the record's id, not the whole record.
        intent.putExtra("HJZYDRIVER_OILRECORD_ID", bean.getId());
        // the order status decides which detail screen opens
        switch (bean.getOrderStatus()) {
            case "1":
                intent.setClass(this, ActivityOilConsumeDetail.class);
                break;
            case "3":
            case "4":
            case "6":
                intent.setClass(this, ActivityOilRefundSuccess.class);
                break;
            case "5":
                intent.setClass(this, ActivityOilRefundDetail.class);
                break;
            default:
                // A status with no screen (e.g. "2") opens nothing.
                return;
        }

        ActivityUtils.startActivity(intent);
    }

    private void loadRecords(boolean isRefresh) {
        // A refresh reloads from the first page; otherwise the presenter continues from its own
        // pageIndex. The third argument is the page size.
        presenter.loadOilingRecordList(isRefresh, adapter.getData(), pageSize);
    }

    @Override
    public void onSuccess(String eventName, Object data) {
        super.onSuccess(eventName, data);

        // Any success event ends an active refresh, even one not for the record list, so the
        // spinner cannot stay up after a load returns.
        if (srFreshingview.isRefreshing()) {
            srFreshingview.finishRefresh();
        }

        if (eventName.equals(presenter.oilingRecordsListTag)) {
            showRecords(data);
        }
    }

    private void showRecords(Object data) {
        // An empty or null payload ends load-more on a later page, and shows the empty view on the
        // first page.
        if (ObjectUtils.isEmpty(data)) {
            if (!presenter.isFirstPage()) {
                adapter.loadMoreEnd(true);
                return;
            }
            AdapterEmptyView adapterEmptyView = new AdapterEmptyView(this);
            adapterEmptyView.setViewData("暂时没有数据");
            adapter.setEmptyView(adapterEmptyView);
            return;
        }

        // The cast is unchecked; the payload for this tag is taken to be a list of records.
        List<OilTransactionRecordBean> records = (List<OilTransactionRecordBean>) data;
        if (presenter.isFirstPage()) {
            if (records.isEmpty()) {
                AdapterEmptyView adapterEmptyView = new AdapterEmptyView(this);
                adapterEmptyView.setViewData("暂时没有数据");
                adapter.setEmptyView(adapterEmptyView);
                return;
            }
            adapter.setNewData(records);
        } else {
            // Later pages are appended and the loading footer is reset so load-more can fire
            // again.
            adapter.addData(records);
            adapter.loadMoreComplete();
        }

        // A page of fewer than pageSize records is taken as the last, so load-more stops.
        if (records.size() < pageSize) {
            // For example, with pageSize 10, a first page of 7 fills the list and ends load-more
            // at once. A page of exactly 10 leaves load-more on, and if the next request comes
            // back empty, the branch above stops it.
            adapter.loadMoreEnd(true);
        }
    }


}
