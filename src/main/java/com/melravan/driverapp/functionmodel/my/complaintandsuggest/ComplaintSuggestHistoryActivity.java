/*
 * Shows complaint and suggestion records that ComplaintPresenter fetches page by page. The first
 * screen and each swipe refresh ask for the first page, and scrolling to the end of the list asks
 * for the next page. onSuccess replaces the rows or appends to them, and it stops paging once a
 * page brings fewer than 10 records. onFailure and onError stop the refresh and load-more
 * indicators. Tapping a row opens the complaint or suggestion result screen for that record's id,
 * chosen by its type code.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.ComplaintSuggestBean;
import com.melravan.driverapp.customview.customview.AdapterEmptyView;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.ComplaintPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's complaint and suggestion records with pull-to-refresh and paged load-more;
 * results arrive through onSuccess from the presenter.
 */
public class ComplaintSuggestHistoryActivity extends BaseMVPActivity<BaseView, ComplaintPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    public ComplaintSuggestHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initViews() {
        // The presenter must be attached here, before onRefresh or the load-more listener call
        // loadComplaints on it.
        presenter = new ComplaintPresenter();
        presenter.setView(this);
    }

    /**
     * ButterKnife.bind must run before setupViews, which uses the bound views; refresh is shown as
     * running before the first load so onSuccess can clear it.
     */
    @Override
    public void initData2() {
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("历史记录");

        setupViews();

        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    private void setupViews() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.Blue_0084FF));
        refreshLayout.setOnRefreshListener(this);

        // The thumbnail size comes from the screen width minus 12dp and 10dp on each side, split
        // three ways. For example, at 1080px wide and 3px per dp, 1080 - 72 - 60 = 948, so each
        // image is 316px wide.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;

        int width = screenWidth - ConvertUtils.dp2px(12) * 2 - ConvertUtils.dp2px(10) * 2;
        int imageSize = width / 3;

        adapter = new ComplaintSuggestHistoryAdapter(imageSize, new ArrayList<>());

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With no adapter attached there is no last position to compare against, so the
                // item gets no spacing.
                if (parent.getAdapter() == null) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    //10dp
                    int spaceHeight = ConvertUtils.dp2px(10);
                    int lastPosition = parent.getAdapter().getItemCount() - 1;
                    // Every item except the one at the adapter's last reported position gets a
                    // 10dp gap below it.
                    if (parent.getChildAdapterPosition(view) == lastPosition) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(0, 0, 0, spaceHeight);
                    }
                }

            }
        });

        recyclerView.setAdapter(adapter);
        // Load-more passes false so the presenter fetches the next page instead of restarting from
        // the first.
        adapter.setOnLoadMoreListener(() -> presenter.loadComplaints(false), recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's own parameter is named adapter and hides the field, so this.adapter is
            // needed to reach the activity's list data.
            ComplaintSuggestBean item = this.adapter.getData().get(position);

            // Type "0" opens the complaint result screen and "1" opens the suggestion result
            // screen. Any other type code opens nothing.
            if (item.getType().equals("0")) {
                Intent intent = new Intent(this, ComplaintResultActivity.class);
                intent.putExtra("id", item.getId());
                ActivityUtils.startActivity(intent);
            }

            if (item.getType().equals("1")) {
                Intent intent = new Intent(this, SuggestResultActivity.class);
                intent.putExtra("id", item.getId());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onRefresh() {
        // A swipe refresh and the first load both go through initView, which asks the presenter
        // for the first page.
        initView();
    }

    @Override
    public void initView() {
        presenter.loadComplaints(true);
    }

    @Override
    public void onSuccess(String eventTag, Object data) {
        super.onSuccess(eventTag, data);

        // The cast is unchecked, so data must be a list of ComplaintSuggestBean for every event
        // this screen receives.
        List<ComplaintSuggestBean> list = (List<ComplaintSuggestBean>) data;

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // An empty first page still replaces the old rows, so stale records disappear, then shows
        // the empty view. The early return skips loadMoreEnd.
        if (presenter.isListFirstPage()) {
            if (list.isEmpty()) {
                AdapterEmptyView emptyView = new AdapterEmptyView(this);
                emptyView.setViewData("暂时没有数据");
                adapter.setNewData(list);
                adapter.setEmptyView(emptyView);
                return;
            }
            adapter.setNewData(list);
        } else {
            // Later pages are appended. loadMoreComplete lets the next scroll to the end request
            // another page.
            adapter.addData(list);
            adapter.loadMoreComplete();
        }

        // A page with fewer than 10 records ends paging and keeps the end footer shown. For
        // example, 7 records end it, while exactly 10 leave load-more open for one more request.
        if (list.size() < 10) {
            adapter.loadMoreEnd(false);
        }
    }

    /**
     * Failure or error results stop the refresh spinner here, so it never stays spinning
     * after a request, and mark a failed load-more so it can be retried.
     */
    @Override
    public void onFailure(String eventTag, String data) {
        super.onFailure(eventTag, data);

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    /**
     * Network errors get the same cleanup as onFailure, so neither indicator is left running.
     */
    @Override
    public void onError(String eventTag, NetObserver.Error error) {
        super.onError(eventTag, error);

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }
}
