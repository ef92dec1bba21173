/*
 * Shows one settlement type's records as a paged list with pull-to-refresh, load-more and
 * tap-through to a details screen. newInstance stores the type, onCreate restores it from the
 * arguments, and initView builds the adapter for that type and wires the listeners. initViews or
 * onRefresh asks SettlementRecordPresenter for the first page once checkAuthorized(true) passes.
 * The presenter answers through onSuccess, onError or onFailure, and in onSuccess
 * presenter.isFirstPage() decides whether a result replaces the list or is appended to it.
 */
package com.melravan.driverapp.functionmodel.my.settlementmanagement.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPFragment;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.SettlementRecordBean;
import com.melravan.driverapp.functionmodel.my.settlementmanagement.ActivitySettlementDetails;
import com.melravan.driverapp.functionmodel.my.settlementmanagement.SettlementListAdapter;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.SettlementRecordPresenter;
import com.melravan.driverapp.utils.helper.KotlinExtKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SettlementFragment extends BaseMVPFragment<BaseView, SettlementRecordPresenter> implements OnRefreshListener {

    /**
     * settlementType is also kept in the arguments, so a fragment recreated by the system gets it
     * back in onCreate.
     */
    public static SettlementFragment newInstance(int settlementType) {
        SettlementFragment sf = new SettlementFragment();
        sf.settlementType = settlementType;
        Bundle args = new Bundle();
        args.putInt("settlementType", settlementType);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must be created through newInstance.
        settlementType = requireArguments().getInt("settlementType");
    }

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created in initView with settlementType, so the type must already be restored from the
     * arguments by then.
     */
    public SettlementListAdapter adapter;
    public int settlementType;

    @Override
    public void initViews() {
        if (!checkAuthorized(true)) return;
        presenter.loadRecords(settlementType, true);
    }

    @Override
    public void initView(View view) {
        KotlinExtKt.addVerticalItemDivideLine(recyclerView, 10, false, false);
        adapter = new SettlementListAdapter(settlementType);
        recyclerView.setAdapter(adapter);
        // Listeners are set only after the adapter exists, because setListeners registers its
        // callbacks on the adapter.
        setListeners();
    }

    @Override
    public void initData() {

    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(this);
        // The tapped row's waybill id is sent as "id" and the fragment's settlementType as "type",
        // so the details screen knows both the record and the kind of settlement to load.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(requireContext(), ActivitySettlementDetails.class);
            intent.putExtra("id", adapter.getData().get(position).getWaybillId());
            intent.putExtra("type", settlementType);
            ActivityUtils.startActivity(intent);
        });
        // Load-more requests the following page by passing false where the first-page loads pass
        // true.
        adapter.setOnLoadMoreListener(() -> {
            presenter.loadRecords(settlementType, false);
        }, recyclerView);
    }

    @Override
    public void initPresenter() {
        presenter = new SettlementRecordPresenter();
        presenter.setView(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!checkAuthorized(true)) return;
        presenter.loadRecords(settlementType, true);
    }

    @Override
    public void onSuccess(String id, Object data) {
        super.onSuccess(id, data);
        // Stops the pull-to-refresh spinner only when this response ended a pull, so a load-more
        // result leaves it alone.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Assumes the presenter delivers a List of SettlementRecordBean for this view.
        List<SettlementRecordBean> records = (List<SettlementRecordBean>) data;
        if (presenter.isFirstPage()) {
            // An empty first page clears the list and shows the no-data empty view; the early
            // return skips the end-of-list check below.
            if (records.isEmpty()) {
                adapter.setNewData(records);
                KotlinExtKt.setAdapterEmptyView(adapter, requireContext(), "暂时没有数据");
                return;
            }
            adapter.setNewData(records);
        } else {
            // A later page is appended, then loadMoreComplete ends the pending load-more.
            adapter.addData(records);
            adapter.loadMoreComplete();
        }
        // A page shorter than 10 is taken as the last one; for example 7 records on a later page
        // are appended and then loadMoreEnd(false) marks the end of the list.
        if (records.size() < 10) {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onError(String id, NetObserver.Error error) {
        super.onError(id, error);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Only a pending load-more is marked failed; a failed first-page or pull-to-refresh
        // request just stops the spinner.
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onFailure(String id, String message) {
        super.onFailure(id, message);

        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Same cleanup as onError, applied to the failure callback.
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settiment;
    }
}
