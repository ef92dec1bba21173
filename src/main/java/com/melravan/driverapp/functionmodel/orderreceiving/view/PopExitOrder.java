/*
 * Shows a centred popup for cancelling one order: it lists cancel reasons from LocalDataModel,
 * lets the user pick one and submits it with the order id through ExitOrderPresenter. onCreate
 * binds the views, and each onShow rebuilds the presenter and list, so showing depends on that
 * earlier binding. The item listener writes the chosen text into reason, and the confirm button
 * reads it. A success result for the exit-order key posts a cancel-order event on the default
 * EventBus and closes the popup; other outcomes only show a toast.
 */
package com.melravan.driverapp.functionmodel.orderreceiving.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;
import com.melravan.driverapp.functionmodel.orderreceiving.adapter.AdapterActivityExitOrder;
import com.melravan.driverapp.model.LocalDataModel;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.ExitOrderPresenter;
import com.melravan.driverapp.utils.ErrorUtils;
import com.melravan.driverapp.utils.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import org.greenrobot.eventbus.EventBus;

public class PopExitOrder extends CenterPopupView {
    @BindView(R.id.pop_exitorder_rclv)
    public RecyclerView rclv;
    @BindView(R.id.pop_exitorder_btn_exit)
    public Button btnExit;
    @BindView(R.id.pop_exitorder_btn_enter)
    public Button btnEnter;

    /**
     * Empty until a list item is tapped; submitCancelOrder refuses to send while it is empty.
     */
    public String reason = "";
    public String orderId = "";
    public AdapterActivityExitOrder adapter;
    public LocalDataModel model;
    public ExitOrderPresenter presenter;

    public PopExitOrder(@NonNull Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds against the inflated popup content rather than the popup itself, which is where
        // the pop_exitorder layout views live.
        ButterKnife.bind(this, getPopupContentView());
    }

    @Override
    public void onShow() {
        super.onShow();
        // initPresenter must run first because initRecyclerView reads its reason list from the
        // model created there; each show replaces the model, presenter and adapter.
        initPresenter();
        initRecyclerView();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_exitorder;
    }

    @Override
    public int getMaxWidth() {
        // Caps the popup at 70% of the window width, for example a 1080-pixel-wide window gives
        // (int)(756.0) = 756.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.7f);
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        model = new LocalDataModel();
        presenter = new ExitOrderPresenter();
        presenter.setView(presenterView);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rclv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is filled straight from the model's cancel reasons; the item listener casts
        // them to String.
        adapter = new AdapterActivityExitOrder(R.layout.adapter_popexitorder_item, model.getCancelReasons());
        rclv.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * 提交取消订单
     */
    private void submitCancelOrder() {
        // Also true for null, so a missing reason never reaches the presenter.
        if (StringUtils.isEmpty(reason)) {
            ToastUtil.show("请选择取消原因！");
            return;
        }
        presenter.submitExitOrder(reason, orderId);
    }

    @OnClick({R.id.pop_exitorder_btn_enter, R.id.pop_exitorder_btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_exitorder_btn_enter:
                submitCancelOrder();
                break;
            case R.id.pop_exitorder_btn_exit:
                dismiss();
                break;
        }
    }

    public BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The listener's own adapter parameter hides the field, so the outer field is named
            // explicitly to move the checked mark in rclv.
            PopExitOrder.this.adapter.updateCheckedItem(rclv, position);
            // Reads the tapped item through the adapter passed in, which is the same instance the
            // listener was registered on.
            reason = (String) adapter.getItem(position);
        }
    };

    public BaseView presenterView = new BaseView() {
        @Override
        public void onSuccess(String tag, Object msg) {
            // Results carrying other tags are ignored, so only the exit-order response closes the
            // popup.
            if (presenter.exitOrderKey.equals(tag)) {
                ToastUtil.show(String.valueOf(msg));
                EventBusSendDataBean eventBusSendDataBean = new EventBusSendDataBean();
                eventBusSendDataBean.setEventBusType("EVENTBUSTYPE_CANCELORDER");
                EventBus.getDefault().post(eventBusSendDataBean);
                dismiss();

            }
        }

        @Override
        public void onFailure(String tag, String msg) {
            ToastUtil.show(msg);
        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            // Unauthorized errors go to the shared handler and show no toast.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
                return;
            }
            // A server message is shown alone, while other errors show the code text immediately
            // followed by the message.
            ToastUtil.show(error.code == HttpNetException.SERVER_MESSAGE ? error.message : error.code + error.message);

        }

        @Override
        public void onMessage(String tag, String message) {
            ToastUtil.show(message);
        }
    };
}
