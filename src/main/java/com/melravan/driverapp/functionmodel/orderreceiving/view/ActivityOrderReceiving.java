/*
 * Runs a two-step screen for taking a freight order, or for swapping the driver and vehicle on one
 * when the intent flag HJZYDRIVER_ISCHANGE is set. The user first picks a vehicle from a paged,
 * searchable list, then picks a driver, ticks the contract agreement and submits. One RecyclerView
 * and one search box serve both steps, and carMode records which list was last requested; that
 * choice steers the adapter, keyword, search hint and input style. Requests go through
 * WaybillPresenter, whose replies return through viewCallback and are routed by tag to the list
 * renderer or to a success handler. The paging counters and the isRefreshing/isLoadingMore flags
 * are shared by both lists and go back to page 1 whenever the step, keyword or refresh changes.
 */
package com.melravan.driverapp.functionmodel.orderreceiving.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.GetCarListRespBean;
import com.melravan.driverapp.bean.own.GetDriverListRespBean;
import com.melravan.driverapp.bean.own.GoodsListRespBean;
import com.melravan.driverapp.bean.own.OrderReceivingRespBean;
import com.melravan.driverapp.customview.viewcontroller.ViewControllerOrderRecelvingSearchView;
import com.melravan.driverapp.functionmodel.my.carmanagement.PlatePops;
import com.melravan.driverapp.functionmodel.orderreceiving.adapter.AdapterSelectCar;
import com.melravan.driverapp.functionmodel.orderreceiving.adapter.AdapterSelectDriver;
import com.melravan.driverapp.functionmodel.pdf.ActivityPdf;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.WaybillPresenter;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.DialogFactory;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.PopUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityOrderReceiving extends BaseVerticalActivity {


    @BindView(R.id.activity_orderreceiving_rclv)
    public RecyclerView rclv;//列表


    @BindView(R.id.activity_orderreceiving_srlayout)
    public SmartRefreshLayout srLayout;

    @BindView(R.id.activity_orderreceiving_vc_search)
    public ViewControllerOrderRecelvingSearchView vcSearch;


    @BindView(R.id.tvAgreement)
    public TextView tvAgreement;//协议

    @BindView(R.id.activity_orderreceiving_cl_selectcaranddriver_tv_selectcar)
    public TextView tvSelectcar;//车牌
    @BindView(R.id.activity_orderreceiving_cl_selectcaranddriver_tv_selectdriver)
    public TextView tvSelectdriver;//司机
    @BindView(R.id.activity_orderreceiving_cl_selectcaranddriver_tv_selectcarcontent)
    public TextView tvSelectcarcontent;//车牌号

    @BindView(R.id.activity_orderreceiving_btn_laststep)
    public Button btnLaststep;//上一步
    @BindView(R.id.activity_orderreceiving_btn_nextstep)
    public Button btnNextstep;//下一步
    @BindView(R.id.activity_orderreceiving_btn_orderreceiving)
    public Button btnOrderreceiving;//抢单
    @BindView(R.id.checkBox)
    public CheckBox checkBox;
    @BindView(R.id.llCheckBox)
    public LinearLayout llCheckBox;


    /**
     * Created in initView, detached in onDestroy; every reply it produces arrives through
     * viewCallback.
     */
    public WaybillPresenter presenter;

    /**
     * Plate-entry popup used only while the vehicle list is showing; its text is copied into the
     * search box.
     */
    public PlatePops platePops;

    public GoodsListRespBean.QueryResultBean.ListBean goodsBean;
    /**
     * Set by loadCars and loadDrivers themselves, so it always names the list most recently
     * requested, which is also the list handleListResult will render.
     */
    public boolean carMode = true;//车牌号true   司机false
    public String driverId = "";
    public String driverName = "";
    /**
     * Filled only by a tap on a vehicle whose limit status allows it; refresh in vehicle mode
     * empties it again.
     */
    public String carId = "";
    public String carNumber = "";
    /**
     * Sent both as the order key for the vehicle list request and as the first argument to
     * receiveOrder.
     */
    public String orderId = "";
    /**
     * Each list keeps its own keyword, so moving between steps reloads each list with its last
     * search.
     */
    public String driverKeyword = "";
    public String carKeyword = "";
    /**
     * Used only when submitting a driver and vehicle change.
     */
    public String goodsId = "";
    public AdapterSelectCar carAdapter;
    public AdapterSelectDriver driverAdapter;
    public boolean changeMode = false;//是否是变更


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The setup below touches bound views and the presenter, so it relies on initView having
        // run by this point.
        super.onCreate(savedInstanceState);
        initRefresh();
        initAdapters();
        initSearch();
        updateSearchHint();
        // changeMode must already hold the intent value from initData for the submit button to be
        // relabelled.
        if (changeMode) {
            btnOrderreceiving.setText("确定更换");
        }
        // SpanUtils applies a click span and colour to the segment appended just before them, so
        // only the contract title is blue and opens the PDF.
        SpanUtils.with(tvAgreement)
                .append("我已仔细阅读并同意")
                .append("《运输服务合同》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(ActivityOrderReceiving.this, ActivityPdf.class);
                        // The contract link is always the same default template under
                        // Constant.BASE_URL.
                        intent.putExtra("HJZYDRIVER_PDFURL", Constant.BASE_URL + "contract/template/default.pdf");
                        ActivityUtils.startActivity(intent);
                    }
                })
                .setForegroundColor(ContextCompat.getColor(this, R.color.Blue_0084FF))
                .append("内容")
                .create();
        initPlatePops();
    }

    public BaseView viewCallback = new BaseView() {
        @Override
        public void onSuccess(String tag, Object event) {
            // The tags are tested one after another rather than as alternatives, so a tag matching
            // none of them is ignored.
            if (presenter.orderReceivingTag.equals(tag)) {
                handleOrderSuccess(event);
            }
            if (presenter.driverListTag.equals(tag) || presenter.carListTag.equals(tag)) {
                handleListResult(event);
            }
            if (presenter.changeDriverAndCarTag.equals(tag)) {
                // The change reply is shown as text through String.valueOf, after which the screen
                // closes.
                showToast(String.valueOf(event));
                ActivityUtils.finishActivity(ActivityOrderReceiving.this);
            }
        }

        @Override
        public void onFailure(String tag, String event) {
            // Both failure paths close any loading dialog first, since submission opens one before
            // the request.
            DialogFactory.getInstance().dismissDialog();
            showToast(event);
            finishRefresh();
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            DialogFactory.getInstance().dismissDialog();
            // An unauthorized error returns early, so no toast is shown and the refresh state is
            // left as it was.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            }
            String msg;
            // A server message is shown alone; any other error has its code prefixed with no
            // separator, e.g. code 500 with message "timeout" shows "500timeout".
            if (error.code == HttpNetException.SERVER_MESSAGE) {
                msg = error.message;
            } else {
                msg = error.code + error.message;
            }
            showToast(msg);
            finishRefresh();
        }

        @Override
        public void onMessage(String tag, String message) {
            showToast(message);
            // Clears the spinners and paging flags so the next list reply is not taken for a
            // refresh or page append.
            finishRefresh();
        }

    };

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);

    }

    @Override
    public void loadData() {
        // Reloads whichever list is current, using that list's stored keyword.
        if (carMode) {
            loadCars(carKeyword);
        } else {
            loadDrivers(driverKeyword);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null only if initView never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick({R.id.activity_orderreceiving_btn_laststep
            , R.id.activity_orderreceiving_btn_nextstep
            , R.id.activity_orderreceiving_btn_orderreceiving
            , R.id.llCheckBox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_orderreceiving_btn_laststep: {
                //上一步
                setAgreementVisible(false);
                // showCarStep reloads the vehicle list at page 1 with carKeyword.
                showCarStep();
                // Disabling next also hides and empties the selected plate label, so a vehicle
                // must be tapped again before going forward.
                setNextStepEnabled(false);
                setOrderButtonEnabled(false);
                break;
            }
            case R.id.activity_orderreceiving_btn_nextstep: {
                //下一步
                setAgreementVisible(true);
                // The order button stays disabled until a driver row is tapped.
                showDriverStep();
                break;
            }
            case R.id.activity_orderreceiving_btn_orderreceiving: {
                //接单
                if (!checkBox.isChecked()) {
                    showLongToast("请阅读并同意合同");
                    return;
                }
                // checkUserAuthed decides the result; false stops the submission here.
                if (!checkUserAuthed(true)) return;
                // A change is sent at once, with neither the confirmation dialog nor the loading
                // dialog.
                if (changeMode) {
                    submitChange();
                } else {
                    PopUtils.showConfirmPop(this
                            , "取消", "确定"
                            , "接单后6小时内，如果未装车运单将自动取消,确定接单？", () -> {
                                // This loading dialog is closed by handleOrderSuccess, by
                                // receiveOrder's missing-argument branch, or by the failure and
                                // error callbacks.
                                DialogFactory.getInstance().showLoading(this, "正在抢单中...");
                                // orderId fills receiveOrder's goodsId parameter and the current
                                // user id is sent as the carrier.
                                receiveOrder(orderId, driverId, carId, Constant.userId);
                            });

                }
                break;
            }
            case R.id.llCheckBox:
                // Tapping anywhere on the agreement row toggles the box.
                checkBox.setChecked(!checkBox.isChecked());
                break;
        }
    }

    @Override
    public void initView() {
        // Bound here: the base's onCreate goes on to loadData, which sets the search box's hint.
        ButterKnife.bind(this);
        // The callback is attached before any request can be made, so no reply is missed.
        presenter = new WaybillPresenter();
        presenter.setView(viewCallback);
    }

    @Override
    public void initData() {
        // The goods bean supplies the fee, order mode and consignor id that receiveOrder sends, so
        // it must be present for a new order.
        goodsBean = (GoodsListRespBean.QueryResultBean.ListBean) getIntent().getSerializableExtra("HJZYDRIVER_ORDERDATABEAN");
        orderId = getIntent().getStringExtra("HJZYDRIVER_ORDERID");
        goodsId = getIntent().getStringExtra("HJZYDRIVER_GOODSID");
        // Defaults to a new order when the flag is absent.
        changeMode = getIntent().getBooleanExtra("HJZYDRIVER_ISCHANGE", false);

        setBackTitle(true, "");
        setCenterTitle("接单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderreceiving;
    }

    private void initRefresh() {
        // Pull-to-refresh restarts the current list; the load-more gesture fetches its next page.
        srLayout.setOnRefreshListener(refreshlayout -> {
            refresh();
        });
        srLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });
    }

    /**
     * Paging only continues while currentPage is below the pageCount set by the last response.
     * Each step raises currentPage by one and marks isLoadingMore, so handleListResult appends
     * the result instead of replacing it.
     */
    private void loadMore() {
        if (currentPage < pageCount) {
            currentPage++;
            isLoadingMore = true;
            if (carMode) {
                loadCars(carKeyword);
            } else {
                loadDrivers(driverKeyword);
            }
        } else {
            // On the last page the footer is simply closed without a request.
            srLayout.finishLoadMore();
        }
    }

    private void refresh() {
        // Re-arms load-more in case an earlier reply marked the list as complete.
        srLayout.setNoMoreData(false);
        isRefreshing = true;
        currentPage = 1;
        // Clearing the box keeps it in step with the emptied keyword below.
        vcSearch.setEtSearchContent("");
        if (carMode) {
            // Dropping the chosen vehicle here matches setNextStepEnabled(false), which hides its
            // plate label.
            carId = "";
            carKeyword = "";
            loadCars("");
            // The vehicle step keeps the agreement row hidden, since the box is only needed on the
            // driver step.
            setAgreementVisible(false);
            showCarStep();
            setNextStepEnabled(false);
            setOrderButtonEnabled(false);
        } else {
            // Only the driver choice is dropped; the chosen vehicle is kept for submission.
            driverId = "";
            driverKeyword = "";
            loadDrivers("");
            setAgreementVisible(true);
            showDriverStep();
        }
    }

    private void submitChange() {
        // Its reply comes back under changeDriverAndCarTag and closes the screen.
        presenter.changeDriverAndCar(goodsId, driverId, carId);
    }

    private void finishRefresh() {
        // Guards the case where a callback runs when no refresh layout is bound.
        if (null != srLayout) {
            srLayout.finishRefresh();
            srLayout.finishLoadMore();
        }
        // Clearing both flags makes the next reply replace the list rather than append to it.
        isLoadingMore = false;
        isRefreshing = false;
    }

    private void showCarStep() {
        // On the vehicle step only the next button is visible.
        btnLaststep.setVisibility(View.GONE);
        btnOrderreceiving.setVisibility(View.GONE);
        btnNextstep.setBackground(getResources().getDrawable(R.drawable.btn_selector_blue));
        btnNextstep.setEnabled(true);
        btnNextstep.setVisibility(View.VISIBLE);
        // The driver label turns back to the inactive colour; showDriverStep turns it blue.
        tvSelectdriver.setTextColor(getResources().getColor(R.color.Black_333333));
        // Each step change starts its list from the first page.
        currentPage = 1;
        loadCars(carKeyword);
    }

    private void showDriverStep() {
        btnNextstep.setVisibility(View.GONE);
        btnLaststep.setVisibility(View.VISIBLE);
        btnOrderreceiving.setVisibility(View.VISIBLE);
        // A driver row must be tapped before the order can be sent.
        setOrderButtonEnabled(false);
        tvSelectdriver.setTextColor(getResources().getColor(R.color.Blue_0084FF));
        currentPage = 1;
        loadDrivers(driverKeyword);
    }

    private void setOrderButtonEnabled(boolean enabled) {
        if (enabled) {
            btnOrderreceiving.setEnabled(true);
            btnOrderreceiving.setBackground(getResources().getDrawable(R.drawable.btn_selector_blue));
        } else {
            btnOrderreceiving.setEnabled(false);
            // The disabled state replaces the selector drawable with a flat grey colour; enabling
            // restores the drawable.
            btnOrderreceiving.setBackgroundColor(getResources().getColor(R.color.Grey_C2C2C2));
        }
    }

    private void setNextStepEnabled(boolean enabled) {
        if (enabled) {
            btnNextstep.setEnabled(true);
            btnNextstep.setBackground(getResources().getDrawable(R.drawable.btn_selector_blue));
        } else {
            btnNextstep.setEnabled(false);
            btnNextstep.setBackgroundColor(getResources().getColor(R.color.Grey_C2C2C2));
            // Vehicle selection is shown only while next is usable, so disabling also hides the
            // plate.
            tvSelectcarcontent.setVisibility(View.GONE);
            tvSelectcarcontent.setText("");
        }
    }

    private void updateSearchHint() {
        String hint;
        // The vehicle list searches by plate number, the driver list by phone number.
        if (carMode) {
            hint = getResources().getString(R.string.Hint_PlateNumber);
        } else {
            hint = getResources().getString(R.string.PhoneNumber_Init);
        }
        vcSearch.setEtSearchHint(hint);
    }

    private void loadCars(String keyword) {
        // carMode is switched before the request so the hint, the click behaviour of the search
        // box and the reply's rendering all follow this list.
        carMode = true;
        presenter.getCarList(orderId, keyword, currentPage, pageSize);
        updateSearchHint();
    }

    private void loadDrivers(String keyword) {
        carMode = false;
        // Drivers are listed for the current user id rather than the order.
        presenter.getDriverList(Constant.userId, keyword, currentPage, pageSize);
        updateSearchHint();
    }

    private void initAdapters() {
        rclv.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters share one row layout and start empty; showListData attaches the matching
        // one only when its data arrives.
        carAdapter = new AdapterSelectCar(R.layout.adapter_selectcar_item, null);
        carAdapter.setOnItemClickListener(carClickListener);
        driverAdapter = new AdapterSelectDriver(R.layout.adapter_selectcar_item, null);
        driverAdapter.setOnItemClickListener(driverClickListener);
    }

    /**
     * Last selected rows, written by the click listeners.
     */
    public int carPosition = 0;
    public int driverPosition = 0;
    public BaseQuickAdapter.OnItemClickListener carClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            GetCarListRespBean.QueryResultBean.ListBean bean = (GetCarListRespBean.QueryResultBean.ListBean) adapter.getItem(position);
            if (ObjectUtils.isEmpty(bean)) return;
            // Only a limit status of "1" allows selection; any other value, including null, gets
            // the over-limit message instead.
            if ("1".equals(bean.getLimitStatus())) {
                carPosition = position;
                carId = bean.getId();
                carNumber = bean.getVehicleNumber();
                //显示车牌号布局
                tvSelectcarcontent.setVisibility(View.VISIBLE);
                tvSelectcarcontent.setText(bean.getVehicleNumber());
                // Going forward is possible only once a vehicle has been chosen.
                setNextStepEnabled(true);
                // The adapter updates its own check mark for the tapped row.
                carAdapter.updateCheckedItem(rclv, position);
            } else {
                showToast("当前车辆已超出接单次数");
            }
        }
    };

    public BaseQuickAdapter.OnItemClickListener driverClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            GetDriverListRespBean.QueryResultBean.ListBean bean = (GetDriverListRespBean.QueryResultBean.ListBean) adapter.getItem(position);
            if (ObjectUtils.isEmpty(bean)) return;
            if ("1".equals(bean.getLimitStatus())) {
                driverPosition = position;
                driverId = bean.getId();
                driverName = bean.getDriverName();
                // Choosing a driver is what enables final submission.
                setOrderButtonEnabled(true);
                driverAdapter.updateCheckedItem(rclv, position);
            } else {
                showToast("当前司机已超出接单次数");
            }
        }
    };

    private void initSearch() {
        vcSearch.setOnClickSearch(new ViewControllerOrderRecelvingSearchView.onClickSearch() {
            @Override
            public void onSearch(String keyword) {
                //搜索数据
                currentPage = 1;
                if (carMode) {
                    carKeyword = keyword;
                    loadCars(carKeyword);
                } else {
                    driverKeyword = keyword;
                    loadDrivers(driverKeyword);
                }
            }

            @Override
            public void onSearchInputClick() {
                //点击搜索框
                if (carMode) {
                    // In vehicle mode the keyboard is suppressed and the plate popup supplies the
                    // text instead.
                    KeyboardUtils.hideSoftInput(ActivityOrderReceiving.this);
                    if (vcSearch.getEtSearch() != null) {
                        vcSearch.getEtSearch().setFocusableInTouchMode(false);
                    }
                    showPlatePops();

                } else {
                    // Driver search types straight into the box, restricted to digits for phone
                    // numbers.
                    platePops.dismiss();
                    if (vcSearch.getEtSearch() != null) {
                        vcSearch.getEtSearch().setFocusableInTouchMode(true);
                        vcSearch.getEtSearch().setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }
            }
        });
    }

    private void initPlatePops() {
        platePops = new PlatePops(this);
        platePops.setContentChangeListener(content -> {
            // Every change in the popup is mirrored into the search box.
            vcSearch.setEtSearchContent(content);
        });
        //popwindow消失监听
        platePops.setOnDismissListener(() -> {
            //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
            animateWindowAlpha(0.5f, 1f);
        });
        // The box starts non-focusable because the screen opens on the vehicle step, where input
        // comes from the popup.
        if (vcSearch.getEtSearch() != null) {
            vcSearch.getEtSearch().setFocusable(false);
        }
    }

    private void showPlatePops() {
        // Dims the window from 1.0 to 0.5 while the popup is open.
        animateWindowAlpha(1.0f, 0.5f);
        // Offsetting by the navigation bar height keeps the popup above it.
        platePops.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, ImmersionBar.getNavigationBarHeight(this));
    }

    //抢单成功处理
    private void handleOrderSuccess(Object data) {
        DialogFactory.getInstance().dismissDialog();
        // An empty reply closes the dialog but leaves the screen open with no message.
        if (ObjectUtils.isEmpty(data)) return;
        showToast("接单成功！");
        // On success the reply is the created order entity, whose id opens its detail screen
        // before this one closes.
        OrderReceivingRespBean.QueryResultBean.EntityBean entity = (OrderReceivingRespBean.QueryResultBean.EntityBean) data;
        Intent intent = new Intent(ActivityOrderReceiving.this, OrderDetailsActivity.class);
        intent.putExtra("HJZYDRIVER_ORDERID", entity.getId());
        ActivityUtils.startActivity(intent);
        ActivityUtils.finishActivity(ActivityOrderReceiving.this);
    }

    //渲染列表
    private void handleListResult(Object data) {
        // An empty reply empties whichever list is current.
        if (ObjectUtils.isEmpty(data)) {
            clearAdapterData();
            return;
        }
        // The search box is cleared on every non-empty reply, though the stored keyword is kept.
        vcSearch.setEtSearchContent("");
        if (isRefreshing) {
            clearAdapterData();
            // A refresh empties the list, then appends to it, and closes the spinner after a 1000
            // ms delay.
            srLayout.finishRefresh(1000);
            showListData(true, data);
            isRefreshing = false;
        } else if (isLoadingMore) {
            showListData(true, data);
            srLayout.finishLoadMore(1000);
            isLoadingMore = false;
        } else {
            // Any other reply, such as a search or step change, replaces the list.
            clearAdapterData();
            showListData(false, data);
        }
    }

    private void clearAdapterData() {
        if (carMode) {
            // Notifies only when rows were actually removed; the selection index is reset either
            // way.
            if (carAdapter.getData().size() > 0) {
                carAdapter.getData().clear();
                carAdapter.notifyDataSetChanged();
            }
            carAdapter.selectedPosition = -1;
        } else {
            if (driverAdapter.getData().size() > 0) {
                driverAdapter.getData().clear();
                driverAdapter.notifyDataSetChanged();
            }
            driverAdapter.selectedPosition = -1;
        }
    }

    private void receiveOrder(String goodsId, String driverId, String carId, String carrierId) {
        // StringUtils.isEmpty treats null and "" alike, so a missing vehicle or driver stops
        // submission here.
        if (StringUtils.isEmpty(goodsId)
                || StringUtils.isEmpty(driverId)
                || StringUtils.isEmpty(carId)
                || StringUtils.isEmpty(carrierId)) {
            // The loading dialog opened before this call must be closed here, since no request
            // follows.
            DialogFactory.getInstance().dismissDialog();
            showToast("参数缺失！");
            return;
        }
        // The phone number is read from the SPUtils default store under HJZYDRIVER_USERPHONE.
        presenter.orderReceiving(goodsId, driverId, carId
                , carrierId, goodsBean.getManagementFee(), goodsBean.getOrderMode(), goodsBean.getConsignorId()
                , SPUtils.getInstance().getString("HJZYDRIVER_USERPHONE"));
    }

    /**
     * append true appends the page to the current list, false replaces it. Each call also
     * resets the selection index to -1, so any checked row is lost whenever a page arrives.
     * pageCount is recomputed as getTotal() / pageSize + 1 on every page. For example, a total of
     * 45 with pageSize 10 gives 5.
     */
    private void showListData(boolean append, Object data) {
        if (carMode) {
            carAdapter.selectedPosition = -1;
            // Setting the adapter each time swaps the shared RecyclerView to whichever list this
            // reply belongs to.
            rclv.setAdapter(carAdapter);
            GetCarListRespBean.QueryResultBean bean = (GetCarListRespBean.QueryResultBean) data;
            pageCount = bean.getTotal() / pageSize + 1;
            if (append) {
                carAdapter.addData(bean.getList());
            } else {
                carAdapter.setNewData(bean.getList());
            }
        } else {
            driverAdapter.selectedPosition = -1;
            rclv.setAdapter(driverAdapter);
            GetDriverListRespBean.QueryResultBean bean = (GetDriverListRespBean.QueryResultBean) data;
            pageCount = bean.getTotal() / pageSize + 1;
            if (append) {
                driverAdapter.addData(bean.getList());
            } else {
                driverAdapter.setNewData(bean.getList());
            }
        }
    }

    private void setAgreementVisible(boolean show) {
        if (show) {
            llCheckBox.setVisibility(View.VISIBLE);
        } else {
            llCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // On stop the current step is rebuilt and its list reloaded from page 1; on the vehicle
        // step the chosen plate is cleared and next is disabled.
        if (carMode) {
            showCarStep();
            setNextStepEnabled(false);
            setOrderButtonEnabled(false);
            setAgreementVisible(false);
        } else {
            showDriverStep();
            setNextStepEnabled(false);
            // On the driver step the order button stays usable only if a driver id is still held.
            setOrderButtonEnabled(!StringUtils.isEmpty(driverId));
            setAgreementVisible(true);
        }
    }
}
