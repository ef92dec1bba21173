/*
 * Lets the user search orders by a typed keyword, page through the results and pick one. Tapping
 * the search button stores the keyword, shows a loading indicator and asks ComplaintPresenter for
 * the first page. Scrolling to the end asks for later pages with that same keyword. onSuccess
 * fills or extends the list. Choosing a row returns it to the calling screen as the "bean" extra
 * with RESULT_OK and closes this screen.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseMVPActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.customview.customview.ClearEditText;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.ComplaintPresenter;
import com.melravan.driverapp.utils.helper.KotlinExtKt;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SelectOrderActivity extends BaseMVPActivity<BaseView, ComplaintPresenter> {
    @BindView(R.id.edSearch)
    public ClearEditText edSearch;
    @BindView(R.id.tvSearch)
    public TextView tvSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public SelectOrderAdapter adapter;

    /**
     * Load-more reuses the last submitted keyword, not whatever is currently typed in the field.
     */
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_order;
    }

    @Override
    public void initViews() {
        presenter = new ComplaintPresenter();
        presenter.setView(this);
    }

    /**
     * Left empty because nothing loads until the user submits a search.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData2() {
        // Views must be bound before the decoration and adapter below are attached to
        // recyclerView.
        ButterKnife.bind(this);
        setBackTitle(true, "");
        setCenterTitle("查询订单");

        //设置分割线间距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With no adapter, the offsets stay as the base call set them.
                if (parent.getAdapter() == null) return;
                //10dp
                int spaceHeight = ConvertUtils.dp2px(10);
                int lastPosition = parent.getAdapter().getItemCount() - 1;
                if (parent.getChildAdapterPosition(view) == lastPosition) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, spaceHeight);
                }
            }
        });

        adapter = new SelectOrderAdapter();

        recyclerView.setAdapter(adapter);
        setListeners();

    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The chosen row must implement Serializable to travel as an extra. Otherwise this
                // cast throws.
                intent.putExtra("bean", (Serializable) SelectOrderActivity.this.adapter.getData().get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the next page of the same keyword's results.
                presenter.searchComplaints(false, keyword);
            }
        }, recyclerView);
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @OnClick(R.id.tvSearch)
    public void onViewClicked() {
        // requireNonNull throws if the field returns no text. An empty keyword shows a toast,
        // sends no request and keeps the previous results.
        keyword = Objects.requireNonNull(edSearch.getText()).toString();
        if (keyword.isEmpty()) {
            showLongToast("请输入订单号");
            return;
        }
        // The loading indicator appears only for a new search. Load-more relies on the list's own
        // footer.
        showLoading();
        presenter.searchComplaints(true, keyword);
    }

    @Override
    public void onSuccess(String eventTag, Object data) {
        super.onSuccess(eventTag, data);

        List list = (List) data;

        // Only the first page dismisses the loading indicator, because only a new search showed
        // it. An empty first page clears the old results, shows the empty view and returns before
        // loadMoreEnd.
        if (presenter.isSearchFirstPage()) {
            dismissLoading();
            if (list.isEmpty()) {
                adapter.setNewData(list);
                KotlinExtKt.setAdapterEmptyView(adapter, this, "暂时没有数据");
                return;
            } else {
                adapter.setNewData(list);
            }
        } else {
            // Later pages are appended, and loadMoreComplete lets the next scroll request again.
            adapter.addData(list);
            adapter.loadMoreComplete();
        }

        // A page with fewer than 10 orders ends paging.
        if (list.size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Success and error callbacks also hide the loading shown when the search started, and mark a
     * failed load-more so it can be retried.
     */
    @Override
    public void onFailure(String eventTag, String data) {
        super.onFailure(eventTag, data);
        dismissLoading();
        if (adapter.isLoading()) adapter.loadMoreFail();
    }

    /**
     * Errors get the same cleanup as onFailure.
     */
    @Override
    public void onError(String eventTag, NetObserver.Error error) {
        super.onError(eventTag, error);
        dismissLoading();
        if (adapter.isLoading()) adapter.loadMoreFail();
    }
}
