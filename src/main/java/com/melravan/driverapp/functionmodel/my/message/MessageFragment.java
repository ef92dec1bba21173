/*
 * Shows one type of message as a pull-to-refresh, load-more list. The presenter is created in
 * initPresenter and the first page is requested in initViews. Pull-to-refresh asks again for the
 * first page, and scrolling to the end asks for the next one. Every reply lands in onSuccess, or
 * in onFailure or onError, which close whichever indicator was running. Tapping a row marks it
 * read if needed and opens MessageDetailsActivity with its id and type.
 */
package com.melravan.driverapp.functionmodel.my.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPFragment;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.MessageBean;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.MessagePresenter;
import com.melravan.driverapp.utils.helper.KotlinExtKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MessageFragment extends BaseMVPFragment<BaseView, MessagePresenter>
        implements OnRefreshListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public MessageAdapter adapter;
    /**
     * Sent to the presenter as a string and passed on to the adapter and the details screen, so
     * all three see the same type.
     */
    public int messageType;

    /**
     * messageType is also kept in the arguments, so a fragment the system re-creates gets it back
     * in onCreate.
     */
    public static MessageFragment newInstance(int messageType) {
        MessageFragment fragment = new MessageFragment();
        fragment.messageType = messageType;
        Bundle args = new Bundle();
        args.putInt("messageType", messageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading it back from the arguments covers a fragment the system rebuilds through its
        // no-argument constructor, which leaves the field at 0.
        messageType = requireArguments().getInt("messageType");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settiment;
    }

    @Override
    public void initView(View rootView) {
        refreshLayout.setOnRefreshListener(this);
        KotlinExtKt.addVerticalItemDivideLine(recyclerView, 1, true, false);
        adapter = new MessageAdapter(messageType);
        recyclerView.setAdapter(adapter);
        // Load more passes false, while the first load and refresh pass true; onSuccess then asks
        // presenter.isFirstPage to decide between replacing and appending.
        adapter.setOnLoadMoreListener(() -> presenter.loadMessageList(messageType + "", false), recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            MessageBean item = adapter.getData().get(position);
            // Only an unread row is changed: the flag is flipped locally and the row redrawn so
            // its dot goes away, and the item is handed to markMessageRead. A null flag throws
            // here.
            if (item.getMobileIsRead().equals("0")) {
                item.setMobileIsRead("1");
                presenter.markMessageRead(item);
                adapter.notifyItemChanged(position);
            }
            Intent intent = new Intent(requireContext(), MessageDetailsActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("messageType", messageType);
            startActivity(intent);
        });

    }

    @Override
    public void onFailure(String s, String o) {
        super.onFailure(s, o);
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (adapter.isLoading()) adapter.loadMoreFail();
    }

    @Override
    public void initPresenter() {
        presenter = new MessagePresenter();
        presenter.setView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        presenter.loadMessageList(messageType + "", true);
    }

    @Override
    public void onSuccess(String s, Object data) {
        super.onSuccess(s, data);
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        List<MessageBean> items = (List<MessageBean>) data;
        // A first-page reply replaces the list; a later one appends and ends the loading state.
        if (presenter.isFirstPage()) {
            // An empty first page still clears old rows before showing the empty view, and returns
            // before the size check below.
            if (items.isEmpty()) {
                adapter.setNewData(items);
                KotlinExtKt.setAdapterEmptyView(adapter, requireContext(), "暂时没有数据");
                return;
            }
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
            adapter.loadMoreComplete();
        }

        // Fewer than 10 items means no further page. A reply of 7 items stops load-more, while
        // exactly 10 allows one more request, which may come back with 0 items and end it then.
        if (items.size() < 10) adapter.loadMoreEnd(false);
    }

    @Override
    public void onError(String s, NetObserver.Error error) {
        super.onError(s, error);
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (adapter.isLoading()) adapter.loadMoreFail();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMessageList(messageType + "", true);
    }
}
