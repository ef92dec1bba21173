/*
 * Shows the account's transaction history as a paged list with pull-to-refresh, load-more and
 * tap-through to details. initViews creates TransactionRecordPresenter, initData binds the views
 * and builds the adapter and listeners, and initView requests the first page. Every load passes a
 * first-page flag and the adapter's current rows to presenter.loadRecords. The presenter answers
 * through onSuccess, onError or onFailure, where presenter.isFirstPage() chooses between replacing
 * and appending. Rows are TransactionHistoryBean entries whose payload t is checked for
 * TransactionRecordBean before a tap does anything.
 */
package com.melravan.driverapp.functionmodel.my.transactionrecord;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.TransactionHistoryBean;
import com.melravan.driverapp.bean.own.TransactionRecordBean;
import com.melravan.driverapp.customview.customview.AdapterEmptyView;
import com.melravan.driverapp.functionmodel.my.transactionrecord.adapter.AdapterActivityTransactionRecord;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.TransactionRecordPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransactionRecord extends BaseMVPActivity<BaseView, TransactionRecordPresenter> implements OnRefreshListener {

    @BindView(R.id.activity_transactionrecord_rclv)
    public RecyclerView activityTransactionrecordRclv;
    @BindView(R.id.refreshingView)
    public SmartRefreshLayout refreshingView;

    public AdapterActivityTransactionRecord transactionAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transactionrecord;
    }

    @Override
    public void initViews() {
        presenter = new TransactionRecordPresenter();
        presenter.setView(this);
    }

    @Override
    public void initData() {
        // Binding must happen before refreshingView and activityTransactionrecordRclv are used
        // below, or they would still be null.
        ButterKnife.bind(this);

        super.setBackTitle(true, "");
        super.setCenterTitle("交易记录");

        refreshingView.setOnRefreshListener(this);

        //初始化适配器
        transactionAdapter = new AdapterActivityTransactionRecord(new ArrayList<>());
        //添加分割线
        activityTransactionrecordRclv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 1dp gap below it, converted to pixels for the screen density;
                // the other three sides stay 0.
                outRect.set(0, 0, 0, ConvertUtils.dp2px(1));
            }
        });

        activityTransactionrecordRclv.setAdapter(transactionAdapter);


        setListeners();
    }

    @Override
    public void onFailure(String id, String message) {
        super.onFailure(id, message);
        if (refreshingView.isRefreshing()) {
            refreshingView.finishRefresh();
        }
        // Only a pending load-more is marked failed; a failed first-page or refresh request only
        // has its spinner stopped.
        if (transactionAdapter.isLoading()) {
            transactionAdapter.loadMoreFail();
        }
    }

    private void setListeners() {
        // Load-more passes false for the following page, together with the rows the adapter
        // already holds.
        transactionAdapter.setOnLoadMoreListener(() -> presenter.loadRecords(false, transactionAdapter.getData()), activityTransactionrecordRclv);
        //点击事件
        transactionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only rows whose payload is a TransactionRecordBean open the details screen; a tap on
            // any other payload does nothing.
            Object obj = transactionAdapter.getData().get(position).t;
            if (obj instanceof TransactionRecordBean) {
                Intent intent = new Intent(this, ActivityTransactionRecordDetails.class);
                TransactionRecordBean bean = (TransactionRecordBean) obj;
                // The id and trade type are passed as the extras that
                // ActivityTransactionRecordDetails reads back in its initView.
                intent.putExtra("id", bean.getId());
                intent.putExtra("type", bean.getTradeType());
                ActivityUtils.startActivity(intent);
            }

        });
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void initView() {
        // Relies on transactionAdapter having been created in initData, since its data list is
        // handed to the presenter.
        presenter.loadRecords(true, transactionAdapter.getData());
    }

    @Override
    public void onSuccess(String id, Object data) {
        super.onSuccess(id, data);
        if (refreshingView.isRefreshing()) {
            refreshingView.finishRefresh();
        }
        // Assumes the presenter delivers a List of TransactionHistoryBean for this view.
        List<TransactionHistoryBean<Object>> records = (List<TransactionHistoryBean<Object>>) data;
        if (presenter.isFirstPage()) {
            // An empty first page clears the list and shows an AdapterEmptyView with the no-data
            // text; the early return skips the end-of-list check.
            if (records.isEmpty()) {
                AdapterEmptyView emptyView = new AdapterEmptyView(this);
                emptyView.setViewData("暂时没有数据");
                transactionAdapter.setNewData(records);
                transactionAdapter.setEmptyView(emptyView);
                return;
            }
            transactionAdapter.setNewData(records);
        } else {
            transactionAdapter.addData(records);
            transactionAdapter.loadMoreComplete();
        }
        // A page with fewer than 10 entries is treated as the last; for example 4 entries on a
        // later page are appended and then loadMoreEnd(true) is called, where the settlement list
        // passes false instead.
        if (records.size() < 10) {
            transactionAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onError(String id, NetObserver.Error error) {
        super.onError(id, error);
        if (refreshingView.isRefreshing()) {
            refreshingView.finishRefresh();
        }
        // Same cleanup as onFailure: stop the spinner and fail only a load-more that is still
        // pending.
        if (transactionAdapter.isLoading()) {
            transactionAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh reloads from the first page, and the empty-data branch in onSuccess then shows
        // the empty view.
        presenter.loadRecords(true, transactionAdapter.getData());
    }

    @Override
    public void initListener() {}
}
