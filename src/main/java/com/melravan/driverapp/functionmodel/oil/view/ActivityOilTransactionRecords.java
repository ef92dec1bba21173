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
import com.melravan.driverapp.bean.own.OilTransactionBean;
import com.melravan.driverapp.bean.own.OilTransactionRecordBean;
import com.melravan.driverapp.customview.customview.AdapterEmptyView;
import com.melravan.driverapp.functionmodel.oil.adapter.AdapterActivityOilTransactionRecord;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.OilPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功 能: 交易记录
 */
public class ActivityOilTransactionRecords extends BaseMVPActivity<BaseView, OilPresenter> {

    @BindView(R.id.activity_oiltransactionrecords_rclv)
    public RecyclerView rclv;
    @BindView(R.id.activity_oiltransactionrecords_refreshingView)
    public SmartRefreshLayout sRefreshView;
    public AdapterActivityOilTransactionRecord adapter;

    @Override
    public void initPresenter() {
        presenter = new OilPresenter();
        presenter.setView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oiltransactionrecords;
    }

    @Override
    public void initPage() {
        ButterKnife.bind(this);
        setCenterTitle("交易记录");
        setBackTitle(true, "");
        initRecyclerView();
        initRefresh();

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        loadData(true);
    }

    /**
     * The list starts empty and is filled on every result delivered through onSuccess.
     */
    private void initRecyclerView() {
        //初始化adapter
        adapter = new AdapterActivityOilTransactionRecord(new ArrayList<>());
        rclv.addItemDecoration(new RecyclerViewSpaceItemDecoration(this, RecyclerView.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.dp1), getResources().getColor(R.color.Color_Line)));
        rclv.setAdapter(adapter);
        //上拉加载的adapter监听
        adapter.setOnLoadMoreListener(() -> loadData(false), rclv);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Each row wraps its record in t; jumpToDetail ignores anything that is not an
            // OilTransactionRecordBean.
            OilTransactionBean data = (OilTransactionBean) adapter.getData().get(i);
            //跳转到加油记录详情
            jumpToDetail(data.t);
        });
    }

    private void jumpToDetail(Object obj) {
        if (ObjectUtils.isEmpty(obj)) return;
        if (obj instanceof OilTransactionRecordBean) {
            OilTransactionRecordBean data = (OilTransactionRecordBean) obj;
            Intent intent = new Intent();
            intent.putExtra("HJZYDRIVER_OILRECORD_ID", data.getId());
            // Type 5 opens the detail page as a recharge and 7 opens it as a non-recharge. 1, 3
            // and 9 are consumption, and 2 and 4 are refunds, split by order status. Any other
            // type opens nothing.
            switch (data.getType()) {
                case "5"://充值
                    intent.setClass(this, ActivityRechargeDetail.class);
                    intent.putExtra("HJZYDRIVER_ISRECHARGE", true);
                    break;
                case "7":
                    intent.setClass(this, ActivityRechargeDetail.class);
                    intent.putExtra("HJZYDRIVER_ISRECHARGE", false);
                    break;
                case "1":
                case "3":
                case "9":
                    intent.setClass(this, ActivityOilConsumeDetail.class);
                    break;
                case "4"://退款
                case "2":
                    // Order status "1" opens the refund success page, and every other status opens
                    // the refund detail page.
                    if ("1".equals(data.getOrderStatus())) {
                        intent.setClass(this, ActivityOilRefundSuccess.class);
                    } else {
                        intent.setClass(this, ActivityOilRefundDetail.class);
                    }
                    break;
                default:
                    return;
            }
            ActivityUtils.startActivity(intent);
        }
    }

    private void initRefresh() {
        //刷新下拉框
        sRefreshView.setOnRefreshListener(refreshLayout -> loadData(true));
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    private void loadData(boolean isRefresh) {
        // The presenter is handed the adapter's current list and the page size; isRefresh selects
        // whether to start over from the first page.
        presenter.loadOilRecordsList(isRefresh, adapter.getData(), pageSize);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        // The refresh spinner is stopped on every tag, success and error alike, so a failed
        // request never leaves it spinning.
        if (sRefreshView.isRefreshing()) {
            sRefreshView.finishRefresh();
        }
        //当前接口
        if (tag.equals(presenter.oilRecordsListTag)) {
            showData(data);
        }
    }

    private void showData(Object data) {
        // A null or empty result sets the empty view (shown while the list is empty) and ends
        // load-more, also when it arrives for a later page.
        if (ObjectUtils.isEmpty(data)) {
            AdapterEmptyView emptyView = new AdapterEmptyView(this);
            emptyView.setViewData("暂时没有数据");
            adapter.setEmptyView(emptyView);
            adapter.loadMoreEnd(true);
            return;
        }
        List<OilTransactionBean<Object>> records = (List<OilTransactionBean<Object>>) data;
        // The first page replaces the list, and later pages append to it and end that load-more
        // round.
        if (presenter.isFirstPage()) {
            if (records.isEmpty()) {
                AdapterEmptyView emptyView = new AdapterEmptyView(this);
                emptyView.setViewData("暂时没有数据");
                adapter.setEmptyView(emptyView);
                return;
            }
            adapter.setNewData(records);
        } else {
            adapter.addData(records);
            adapter.loadMoreComplete();
        }
        // A page shorter than pageSize rows is taken as the last page, so load-more stops. For
        // example, 7 rows ends paging, while exactly 10 rows asks for one more page.
        if (records.size() < pageSize) {
            adapter.loadMoreEnd(true);
        }

    }

    @Override
    public void onMessage(String tag, String msg) {
        super.onMessage(tag, msg);
        if (sRefreshView.isRefreshing()) {
            sRefreshView.finishRefresh();
        }
    }

    @Override
    public void onError(String tag, NetObserver.Error error) {
        super.onError(tag, error);
        if (sRefreshView.isRefreshing()) {
            sRefreshView.finishRefresh();
        }
    }
}
