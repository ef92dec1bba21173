/*
 * Drives a driver lookup screen where the user types a phone number and sees matching drivers in a
 * paged, pull-to-refresh list. Typing five or more characters, or tapping the right title text,
 * sets searchKeyword, resets to page one and calls searchDrivers, which asks DriverSearchPresenter
 * for a page. Results come back through baseViewCallback, which fills or extends the adapter.
 * Pull-to-refresh clears the keyword and reloads page one, while load-more advances currentPage
 * until it reaches pageCount. The paging fields currentPage, pageSize and pageCount are shared by
 * all these paths, so each request sets currentPage before calling searchDrivers.
 */
package com.melravan.driverapp.functionmodel.my.drivermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.base.RecyclerViewSpaceItemDecoration;
import com.melravan.driverapp.bean.own.GetDriverListRespBean;
import com.melravan.driverapp.customview.customview.ClearEditText;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.DriverSearchPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.helper.KotlinExtKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:司机搜索
 */
public class ActivityDriverSearch extends BaseVerticalActivity {
    @BindView(R.id.edSearch)
    public ClearEditText edSearch;
    @BindView(R.id.rclv)
    public RecyclerView rclv;
    @BindView(R.id.refreshingView)
    public SmartRefreshLayout refreshingView;
    @BindView(R.id.layout_common_title_cl_back)
    public ConstraintLayout clBack;

    /**
     * Created in initRecyclerView with no data; showDriverList later replaces or extends its rows.
     */
    public AdapterActivityDriverManagementEntrance adapter;
    public DriverSearchPresenter presenter;

    /**
     * Last keyword sent. Load-more reuses it so later pages belong to the same search, and refresh
     * resets it to an empty string.
     */
    public String searchKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_driversearch;
    }

    @Override
    public void initView() {
        presenter = new DriverSearchPresenter();
        // Results for every request arrive through baseViewCallback, which picks them out by tag.
        presenter.setView(baseViewCallback);
    }

    @Override
    public void initData() {
        setRightTitle("搜索");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Combined with the phone keypad input type below, the keyword is at most eleven
        // characters typed on a phone keypad.
        edSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)}); // 最多输入11个字符
        edSearch.setInputType(InputType.TYPE_CLASS_PHONE);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches on every edit once the text is at least five characters long. Shorter
                // text, including deleting back below five, sends no request and leaves the list
                // as it was.
                if (!StringUtils.isEmpty(edSearch.getText().toString()) && edSearch.getText().length() >= 5) {
                    searchKeyword = edSearch.getText().toString();
                    // A typed search starts again from the first page.
                    currentPage = 1;
                    refreshingView.setNoMoreData(false);
                    searchDrivers(searchKeyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initRecyclerView();
        initRefreshListeners();
        // Starts the refresh animation, which fires the refresh listener and so loads the first
        // page with an empty keyword.
        refreshingView.autoRefresh();
    }

    private void initRecyclerView() {
        adapter = new AdapterActivityDriverManagementEntrance(R.layout.adapter_activity_drivermanagemententrance_item, null);
        rclv.setLayoutManager(new LinearLayoutManager(this));
        rclv.addItemDecoration(new RecyclerViewSpaceItemDecoration(this,
                RecyclerView.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.dp1), getResources().getColor(R.color.Color_Line)));
        rclv.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }

    public BaseView baseViewCallback = new BaseView() {
        @Override
        public void onSuccess(String tag, Object obj) {


            // Only the driver-list tag is handled; the result is cast to QueryResultBean, and
            // showDriverList also accepts it as null.
            if (tag.equals(presenter.getDriverListTag)) {
                showDriverList((GetDriverListRespBean.QueryResultBean) obj);
            }
        }

        @Override
        public void onFailure(String tag, String msg) {
            if (tag.equals(presenter.getDriverListTag)) {
                // Stops the spinners so the list can be pulled again; during a failed load-more
                // this also steps currentPage back.
                finishRefreshAndLoad();
                showToast(msg);
            }
        }

        @Override
        public void onError(String tag, NetObserver.Error e) {

            String msg = "";
            // An unauthorized error is handed to ErrorUtils and returns before the tag check, so
            // it is handled for any request.
            if (e.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.onUnauthorized();
                return;
            }
            if (e.code == HttpNetException.SERVER_MESSAGE) {
                msg = e.message;
            } else {
                // For other codes the code is placed in front of the message, for example code 500
                // with message "timeout" gives "500timeout".
                msg = e.code + e.message;
            }
            if (tag.equals(presenter.getDriverListTag)) {
                finishRefreshAndLoad();
                showToast(msg);
            }

        }

        @Override
        public void onMessage(String tag, String mag) {
            // Shows the message without finishing refresh or load-more.
            if (tag.equals(presenter.getDriverListTag)) {
                showToast(mag);
            }
        }
    };

    private void initRefreshListeners() {

        refreshingView.setOnRefreshListener(refreshLayout -> reloadFirstPage());
        refreshingView.setOnLoadMoreListener(refreshLayout -> loadNextPage());

    }

    /**
     * 刷新时重置当前页码为第一页，并清空搜索关键字。
     */
    private void reloadFirstPage() {
        // Re-enables load-more in case an earlier run of pages ended with no more data.
        refreshingView.setNoMoreData(false);
        currentPage = 1;
        searchKeyword = "";
        searchDrivers(searchKeyword);
    }

    /**
     * 加载更多有别于刷新，不需要清空原有数据。在加载更多前，当前页数需要先进行一次累加
     */
    private void loadNextPage() {
        // Example: with pageCount 3 and currentPage 3, the else branch marks the list as fully
        // loaded instead of requesting page 4.
        if (currentPage < pageCount) {
            currentPage++;
            searchDrivers(searchKeyword);
        } else {
            refreshingView.finishLoadMoreWithNoMoreData();
        }
    }

    private void finishRefreshAndLoad() {
        if (refreshingView != null) {
            // Steps back only when a load-more failed, so the next pull asks for the same page
            // again: a failed request for page 3 leaves currentPage at 2, and the retry increments
            // it back to 3.
            if (refreshingView.isLoading() && currentPage > 1) {
                currentPage--;
            }
            refreshingView.finishRefresh();
            refreshingView.finishLoadMore();
        }
    }

    /**
     * The first empty string is passed as a fixed argument. Phone and paging come from this
     * screen's state.
     */
    private void searchDrivers(String phone) {
        presenter.getDriverList(currentPage, pageSize, Constant.driverListKey, "", phone);
    }

    /**
     * Page count rounds up: total 23 with pageSize 10 gives (23 + 9) / 10 = 3 pages, and total 0
     * gives 0, so loadNextPage then stops at once.
     */
    private void showDriverList(GetDriverListRespBean.QueryResultBean entity) {
        // A null result clears the list and shows the empty view. Refresh and load-more are
        // finished on this path too.
        if (entity == null) {
            refreshingView.finishRefresh();
            refreshingView.finishLoadMore();
            KotlinExtKt.setAdapterEmptyView(adapter, this, "暂时没有数据");
            adapter.setNewData(new ArrayList<>());
            return;
        }
        //总页数
        pageCount = (entity.getTotal() + pageSize - 1) / pageSize;
        List<GetDriverListRespBean.QueryResultBean.ListBean> list = entity.getList();
        // Each spinner is finished only if it is running, so a search started by typing or by the
        // right title, with neither active, leaves the layout untouched.
        if (refreshingView.isRefreshing()) {
            refreshingView.finishRefresh();
        }
        if (refreshingView.isLoading()) {
            refreshingView.finishLoadMore();
        }
        // Page one replaces all rows and later pages append, so a new search shows only its own
        // results because every search path resets currentPage to 1 first.
        if (currentPage == 1) {
            if (list == null || list.size() == 0) {
                KotlinExtKt.setAdapterEmptyView(adapter, this, "暂时没有数据");
            }
            adapter.setNewData(list);

        } else {
            adapter.addData(list);
        }
    }

    @OnClick({R.id.layout_common_title_cl_back})
    public void onViewClicked() {
        ActivityUtils.finishActivity(this);
    }

    /**
     * Clicks that isFastClick flags return without opening the detail screen.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = (baseAdapter, view, position) -> {
        if (isFastClick()) {
            return;
        }
        onDriverItemClick(baseAdapter.getItem(position), position);
    };


    private void onDriverItemClick(Object item, int position) {
        // An empty item shows a toast instead of opening details.
        if (ObjectUtils.isEmpty(item)) {
            showToast("当前司机无详情内容！");
            return;
        }
        GetDriverListRespBean.QueryResultBean.ListBean bean = (GetDriverListRespBean.QueryResultBean.ListBean) item;
        Intent intent = new Intent(ActivityDriverSearch.this, ActivityDriverDetail.class);
        // Only the driver id is passed to ActivityDriverDetail.
        intent.putExtra("HJZYDRIVER_DRIVERID", bean.getId());
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        // Text of one to four characters is rejected with a toast. Empty text passes and searches
        // with an empty keyword, the same request a refresh sends.
        if ((edSearch.getText().toString().length()>0)&&(edSearch.getText().toString().length()<5)) {
            showToast("请输入五位以上的手机号码进行搜索！");
            return;
        }
        searchKeyword = edSearch.getText().toString();
        // Resets paging the same way the text watcher does, so the reply replaces the list.
        currentPage = 1;
        refreshingView.setNoMoreData(false);
        searchDrivers(searchKeyword);
    }
}
