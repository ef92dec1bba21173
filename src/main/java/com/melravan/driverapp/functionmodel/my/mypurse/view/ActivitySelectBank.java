/*
 * Shows a paged list of banks fetched through BankCardPresenter and hands the one the user taps
 * back to the calling activity. Pull-to-refresh goes back to page 1, load-more moves currentPage
 * forward, and loadData requests the current page; every request asks for 50 rows. Responses
 * arrive on presenterCallback, which sends list results to onBankCardsLoaded and stops the
 * spinners on failure. The flags isRefreshing and isLoadingMore are set on the request side and
 * read on the response side to decide whether a page replaces the list or is appended.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.BankCardListRespBean;
import com.melravan.driverapp.functionmodel.my.mypurse.adapter.AdapterSelectBank;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.BankCardPresenter;
import com.melravan.driverapp.utils.ErrorUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 选择银行类型
 */
public class ActivitySelectBank extends BaseVerticalActivity {

    public AdapterSelectBank adapter;

    @BindView(R.id.rv_photo_preview)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_select_bank_srlayout)
    public SmartRefreshLayout srLayout;

    public BankCardPresenter presenter;

  private void initRefreshListeners(){

        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

    }
    /**
     * Raises currentPage and sets isLoadingMore before the request, so onBankCardsLoaded appends
     * the page and endRefresh can step the page back if the request fails.
     */
    private void loadMoreData() {
        // Once the last page (pageCount, computed in onBankCardsLoaded) is reached, load-more is
        // closed out instead of issuing another request.
        if (currentPage < pageCount) {
            currentPage++;
            isLoadingMore = true;
            requestBankCards();
        }else {
            srLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Clears the no-more-data state left by finishLoadMoreWithNoMoreData, so load-more works again
     * once the list restarts from page 1.
     */
    private void refreshData() {
        srLayout.setNoMoreData(false);
        isRefreshing = true;
        currentPage = 1;
        requestBankCards();
    }


    private void initRecyclerView() {
        adapter = new AdapterSelectBank();
        recyclerView.addItemDecoration(new MyItemDecoration());
        recyclerView.setAdapter(adapter);
        // A tapped bank's ListBean goes back under HJZYDRIVER_BANKCARDBEAN with result code 10001
        // and the screen closes; taps flagged by isFastClick are dropped.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isFastClick()){
                    return;
                }
                BankCardListRespBean.QueryResultBean.ListBean listBean = (BankCardListRespBean.QueryResultBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("HJZYDRIVER_BANKCARDBEAN",listBean);
                setResult(10001,intent);
                ActivityUtils.finishActivity(ActivitySelectBank.this);
            }
        });
    }

    /**
     * pageSize is set to 50 on every request, and onBankCardsLoaded divides the reported total by
     * this same value to get pageCount.
     */
    private void requestBankCards() {
        pageSize = 50;
        presenter.getBankCardList(currentPage,pageSize);

    }

    @Override
    public void initView() {
        presenter = new BankCardPresenter();
        presenter.setView(presenterCallback);
    }
    public BaseView presenterCallback = new BaseView() {
        @Override
        public void onSuccess(String requesTag, Object response) {
            if(presenter.bankCardListRequestTag.equals(requesTag)){

                onBankCardsLoaded(response);
            }
        }

        @Override
        public void onFailure(String requestTag, String msg) {
            endRefresh();
            showToast(msg);
        }

        @Override
        public void onError(String requestTag, NetObserver.Error error) {

            endRefresh();
            String message;
            // SERVER_MESSAGE shows only the server text, UNAUTHORIZED is passed to ErrorUtils with
            // no toast, and any other code shows the code followed by the message.
            switch (error.code) {
                default:
                    message = error.code + error.message;
                    break;
                case HttpNetException.SERVER_MESSAGE:
                    message = error.message;
                    break;
                case HttpNetException.UNAUTHORIZED:
                    ErrorUtils.handleUnauthorized();
                    return;
            }
            showToast(message);
        }
        @Override
        public void onMessage(String requestTag, String msg) {
            showToast(msg);
        }
    };

    /**
     * Ends both the refresh and the load-more animation, because it is not told which one started
     * the request. Undoing the load-more increment makes the next swipe ask for the same page
     * again: if page 2 fails, currentPage goes from 2 back to 1 and the next load-more requests 2.
     */
    private void endRefresh() {
        if (srLayout != null){
            srLayout.finishRefresh();
            srLayout.finishLoadMore();
        }
        if (isLoadingMore) {
            currentPage--;
        }
        isLoadingMore = false;
        isRefreshing = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_bank;
    }


    @Override
    public void initData() {
        // Binding has to come first, because initRefreshListeners and initRecyclerView use
        // srLayout and recyclerView, which stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        setBackTitle(true,"");
        setCenterTitle("选择开户行");

        initRefreshListeners();
        initRecyclerView();
    }

    /**
     * The first load sets neither isRefreshing nor isLoadingMore, so onBankCardsLoaded takes its
     * third branch and replaces the list contents.
     */
    @Override
    public void loadData() {
        requestBankCards();
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }


    /**
     * Spaces the cards 10dp apart vertically. A single item gets only a top gap; otherwise the
     * first item gets top and bottom gaps, middle items get a bottom gap and the last item gets
     * none. With three items the offsets are (top 10, bottom 10), (bottom 10), (none).
     */
    public class MyItemDecoration extends RecyclerView.ItemDecoration{

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getAdapter() == null){
                outRect.set(0,0,0,0);
            }else {
                int spacePx = ConvertUtils.dp2px(10);
                if (parent.getAdapter().getItemCount() == 1){
                    outRect.set(0,spacePx,0,0);
                }else if (parent.getChildAdapterPosition(view) == 0){
                    outRect.set(0,spacePx,0,spacePx);
                }else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount()-1) {
                    outRect.set(0,0,0,0);
                }else {
                    outRect.set(0,0,0,spacePx);

                }
            }
        }

    }

    /**
     * pageCount is total / pageSize + 1 using integer division, so a total of 120 with pageSize 50
     * gives 2 + 1 = 3. A refresh replaces the data and ends the refresh animation, a load-more
     * appends and ends load-more, and a plain load clears and adds. A null response changes
     * nothing.
     */
    private void onBankCardsLoaded(Object response) {
        if (response == null)   return;
        BankCardListRespBean.QueryResultBean queryResultBean = (BankCardListRespBean.QueryResultBean) response;
        pageCount = queryResultBean.getTotal() / pageSize + 1;//可以分的页数
        if (isRefreshing) {
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
            }
            adapter.setNewData(queryResultBean.getList());
            srLayout.finishRefresh(1000);
            isRefreshing = false;
        } else {
            if (isLoadingMore) {
                adapter.addData(queryResultBean.getList());
                srLayout.finishLoadMore(1000);
                isLoadingMore = false;
            } else {
                if (adapter.getData().size() > 0) {
                    adapter.getData().clear();
                }
                adapter.addData(queryResultBean.getList());
            }
        }
    }

}
