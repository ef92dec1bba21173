/*
 * Shows the current user's drivers in two tabs, pending ("0") and certified ("1"), with
 * pull-to-refresh and paged loading. Tab clicks, refresh and load-more each adjust currentStatus,
 * currentPage and the isRefreshing/isLoadingMore flags before calling loadDriverList, which asks
 * DriverSearchPresenter for one page. Replies come back through presenterView, filtered by the
 * presenter's getDriverListTag. showQueryResult then chooses replace, append or reset from those
 * flags and updates pageCount and the tab count. Tapping a row opens the detail screen by driver
 * id, and the add button opens driver authentication once checkUserAuthed passes.
 */
package com.melravan.driverapp.functionmodel.my.drivermanagement;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.GetDriverListRespBean;
import com.melravan.driverapp.functionmodel.driverauthentication.ActivityDriverAuthentication;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.DriverSearchPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.helper.KotlinExtKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityDriverManagementEntrance extends BaseVerticalActivity {
  @BindView(R.id.activity_drivermanagemententrance_rclv)
  public RecyclerView rclv;
  @BindView(R.id.activity_drivermanagemententrance_srlayout)
  public SmartRefreshLayout srlayout;
  @BindView(R.id.activity_drivermanagemententrance_btn_adddriver)
  public Button btnAdddriver;
  /**
   * Starts with no data; rows arrive only through showQueryResult.
   */
  public AdapterActivityDriverManagementEntrance adapter;
  //司机查询业务层
  public DriverSearchPresenter presenter;
  //当前选择的认证状态 0-处理中 1-已认证
  public String currentStatus;
  //已认证司机数量
  public String auditCount;
  //司机总数
  public String totalAuditCount;
  //处理中的
  public String pendingCount;

  private void initRecyclerView() {
    adapter = new AdapterActivityDriverManagementEntrance(R.layout.adapter_activity_drivermanagemententrance_item, null);
    rclv.setLayoutManager(new LinearLayoutManager(this));
    rclv.setAdapter(adapter);
    adapter.setOnItemClickListener(itemClickListener);
    // Spacing: the first row gets 10dp above and 1dp below, the last row none, every other row a
    // 1dp gap below. With a single row, position 0 matches first, so it gets the first-row
    // spacing.
    rclv.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() == null) {
          return;
        }
        if (parent.getChildAdapterPosition(view) == 0) {
          outRect.set(0, SizeUtils.dp2px(10), 0, SizeUtils.dp2px(1));
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
          outRect.set(0, 0, 0, 0);
        } else {
          outRect.set(0, 0, 0, SizeUtils.dp2px(1));
        }
      }
    });
  }

  private void initRefreshLayout() {
    srlayout.setOnRefreshListener(refreshLayout -> refreshData());
    srlayout.setOnLoadMoreListener(refreshLayout -> loadNextPage());
  }

  //加载更多
  private void loadNextPage() {
    // Past the last page (pageCount, worked out in showQueryResult) no request is made.
    if (currentPage < pageCount) {
      currentPage++;
      isLoadingMore = true;
      loadDriverList(currentStatus);
    } else {
      srlayout.finishLoadMoreWithNoMoreData();
    }
  }

  //下拉刷新
  private void refreshData() {
    // Clears the no-more-data state left by an earlier load-more, so paging works again after a
    // refresh.
    srlayout.setNoMoreData(false);
    isRefreshing = true;
    // A refresh always restarts from page 1; showQueryResult sees isRefreshing and replaces the
    // list instead of appending.
    currentPage = 1;
    loadDriverList(currentStatus);
  }

  //请求结束刷新
  private void endRefreshing() {
    // srlayout is checked because this can run from network callbacks after the views have been
    // unbound.
    if (null != srlayout) {
      srlayout.finishRefresh();
      srlayout.finishLoadMore();
    }
    isLoadingMore = false;
    isRefreshing = false;
  }

  //显示状态，数量
  private void showStatusCounts(int total) {
    String status = currentStatus;
    // c starts at a value no case matches, so a status other than "0" or "1" changes no button.
    char c = 65535;
    int hashCode = status.hashCode();
    // 48 and 49 are the hash codes of "0" and "1"; equals confirms the match. For example, "0"
    // gives c = 0 and the pending tab text, such as total 7 giving 处理中（7）.
    if (hashCode != 48) {
      if (hashCode == 49 && status.equals("1")) {
        c = 1;
      }
    } else if (status.equals("0")) {
      c = 0;
    }
    switch (c) {
      case 0:
        setLeftButtonText("处理中（" + total + "）");
        setCenterRightStyle(true);
        break;
      case 1:
        setRightButtonText("已认证（" + total + "）");
        setLeftButtonStyle(false);
        setCenterRightStyle(false);
        break;
    }
  }

  //根据currentStatus获取司机列表
  private void loadDriverList(String currentStatus) {
    // Always queries the current user with an empty last argument; the page and size come from
    // currentPage and pageSize.
    presenter.getDriverList(currentPage, pageSize, Constant.userId, currentStatus, "");
  }

  @Override
  public void loadData() {
    loadDriverList(currentStatus);
  }

  @Override
  public void onLeftTitleClick() {
    // Switching tabs resets to page 1 without setting isRefreshing, so showQueryResult takes its
    // last branch and swaps the rows without a refresh animation.
    super.onLeftTitleClick();
    currentStatus = "0";
    currentPage = 1;
    srlayout.setNoMoreData(false);
    loadDriverList(currentStatus);
  }

  @Override
  public void onRightTitleClick() {
    super.onRightTitleClick();
    currentStatus = "1";
    currentPage = 1;
    srlayout.setNoMoreData(false);
    loadDriverList(currentStatus);
  }

  @Override
  public void onBackClick() {
    ActivityUtils.finishActivity(ActivityDriverManagementEntrance.this);
  }

  @Override
  public void onRightSearchClick() {
    super.onRightSearchClick();
    ActivityUtils.startActivity(ActivityDriverSearch.class);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_drivermanagemententrance;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    initRecyclerView();
    initRefreshLayout();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // Detaching stops the presenter from calling back into this destroyed activity.
      presenter.detachView();
    }
  }

  @OnClick(R.id.activity_drivermanagemententrance_btn_adddriver)
  public void onViewClicked() {
    // The add button does nothing until checkUserAuthed passes; the true argument is handed to
    // that check.
    if (!checkUserAuthed(true)) {
      return;
    }
    Intent intent = new Intent(this, ActivityDriverAuthentication.class);
    intent.putExtra("HJZYDRIVER_USERISAUTH", true);
    ActivityUtils.startActivity(intent);
  }

  /**
   * Every callback ignores tags other than getDriverListTag, so replies to other presenter
   * requests never touch this list.
   */
  public BaseView presenterView = new BaseView() {
    @Override
    public void onSuccess(String tag, Object object) {
      if (tag.equals(presenter.getDriverListTag)) {
        showQueryResult((GetDriverListRespBean.QueryResultBean) object);
      }
    }

    @Override
    public void onFailure(String tag, String errorInfo) {
      if (tag.equals(presenter.getDriverListTag)) {
        // Undoes the page increment from loadNextPage, so the next load-more asks for the same
        // page again.
        if (isLoadingMore) {
          currentPage--;
        }
        endRefreshing();
        showToast(errorInfo);
      }
    }

    @Override
    public void onError(String tag, NetObserver.Error error) {
      int code = error.code;
      String value;
      // An unauthorized error is passed to ErrorUtils and returns before the tag check, whichever
      // request caused it.
      if (code == HttpNetException.UNAUTHORIZED) {
        ErrorUtils.handleUnauthorized();
        return;
      } else if (code == HttpNetException.SERVER_MESSAGE) {
        value = error.message;
      } else {
        // Other errors put the numeric code before the message, for example code 500 with message
        // "x" shows "500x".
        value = code + error.message;
      }
      if (tag.equals(presenter.getDriverListTag)) {
        if (isLoadingMore) {
          currentPage--;
        }
        endRefreshing();
        showToast(value);
      }
    }

    @Override
    public void onMessage(String tag, String message) {
      if (tag.equals(presenter.getDriverListTag)) {
        showToast(message);
      }
    }
  };

  @Override
  public void initView() {
    presenter = new DriverSearchPresenter();
    presenter.setView(presenterView);
    //默认处理中
    currentStatus = "0";
  }

  @Override
  public void initData() {
    if (getIntent().hasExtra("HJZYDRIVER_DRIVERAUDITNUM")) {
      auditCount = getIntent().getStringExtra("HJZYDRIVER_DRIVERAUDITNUM");
    }
    if (getIntent().hasExtra("HJZYDRIVER_ALLDRIVERAUDITNUM")) {
      totalAuditCount = getIntent().getStringExtra("HJZYDRIVER_ALLDRIVERAUDITNUM");
    }
    // The pending count is derived only when both counts are positive integers without leading
    // zeros, for example total "12" and audited "5" give "7". An audited count of "0" fails the
    // pattern, so the subtraction is skipped.
    if (!StringUtils.isEmpty(auditCount) && RegexUtils.isMatch("^[1-9]\\d*$", auditCount) &&
        !StringUtils.isEmpty(totalAuditCount) && RegexUtils.isMatch("^[1-9]\\d*$", totalAuditCount)) {
      pendingCount = String.valueOf(Integer.parseInt(totalAuditCount) - Integer.parseInt(auditCount));
    }
    setCenterButtonVisible(true);
    setLeftButtonText("处理中（" + pendingCount + "）");
    setRightButtonText("已认证（" + auditCount + "）");
    setRightSearchIcon(true, R.mipmap.ic_search);
    setBackTitle(true, "");
  }

  public BaseQuickAdapter.OnItemClickListener itemClickListener = (baseQuickAdapter, view, i) -> {
    // isFastClick drops a tap that comes right after a previous one, so one driver does not open
    // several detail screens.
    if (isFastClick()) {
      return;
    }
    onItemClicked(baseQuickAdapter.getItem(i), i);
  };

  private void onItemClicked(Object item, int position) {
    // An empty item only shows the toast and opens no detail page.
    if (ObjectUtils.isEmpty(item)) {
      showToast("当前司机无详情内容！");
      return;
    }
    GetDriverListRespBean.QueryResultBean.ListBean bean = (GetDriverListRespBean.QueryResultBean.ListBean) item;
    Intent intent = new Intent(this, ActivityDriverDetail.class);
    // The detail screen receives only the driver id under this key.
    intent.putExtra("HJZYDRIVER_DRIVERID", bean.getId());
    ActivityUtils.startActivity(intent);
  }

  private void showQueryResult(GetDriverListRespBean.QueryResultBean queryResultBean) {
    // A null result clears any old rows and shows the empty view; notifyDataSetChanged is needed
    // because the backing list was cleared directly.
    if (queryResultBean == null) {
      if (adapter.getData().size() > 0) {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
      }
      showEmptyState(null);
      return;
    }
    List<GetDriverListRespBean.QueryResultBean.ListBean> list = queryResultBean.getList();
    // Called before the branches: for an empty or null list it also ends the refresh or load
    // animation and installs the empty view.
    showEmptyState(list);
    showStatusCounts(queryResultBean.getTotal());
    if (list != null && list.size() > 0) {
      // round up so a partly filled last page is still loaded
      pageCount = (queryResultBean.getTotal() + pageSize - 1) / pageSize;
      if (isRefreshing) {
        if (adapter.getData().size() > 0) {
          adapter.getData().clear();
        }
        adapter.setNewData(list);
        srlayout.finishRefresh(1000);
        isRefreshing = false;
      } else if (isLoadingMore) {
        // Load-more appends to the existing rows; failures never reach here, because onFailure and
        // onError roll currentPage back instead.
        adapter.addData(list);
        srlayout.finishLoadMore(1000);
        isLoadingMore = false;
      } else {
        if (adapter.getData().size() > 0) {
          adapter.getData().clear();
        }
        adapter.addData(list);
      }
    } else {
      // An empty page sets pageCount to 1, so the next load-more reports no more data.
      pageCount = 1;
      if (adapter.getData().size() > 0) {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
      }
    }
  }

  private void showEmptyState(List<GetDriverListRespBean.QueryResultBean.ListBean> list) {
    if (list == null || list.size() == 0) {
      endRefreshing();
      KotlinExtKt.setAdapterEmptyView(adapter, this, "暂时没有数据");
      // Replaces the data with a new empty list so the empty view set just before is the one
      // shown.
      adapter.setNewData(new ArrayList<>());
    }
  }
}
