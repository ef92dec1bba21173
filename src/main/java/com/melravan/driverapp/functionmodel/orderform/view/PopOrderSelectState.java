/*
 * Popup that lists order states in a three-column grid and broadcasts the chosen state over
 * EventBus, where FragmentOrderForm.receiveType applies it as a new filter. The constructor sets
 * the message type and state list from historyOrder. Views are bound in onCreate and the grid is
 * built on the first onShow; later shows keep the adapter and its selection. Choosing an item
 * moves the selection mark, posts the event and dismisses the popup.
 */
package com.melravan.driverapp.functionmodel.orderform.view;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;
import com.melravan.driverapp.bean.own.OrderSelectStateBean;
import com.melravan.driverapp.customview.customview.RecycleGridDivider;
import com.melravan.driverapp.functionmodel.orderform.adapter.AdapterPopOrderSelectState;
import com.melravan.driverapp.model.LocalDataModel;
import com.lxj.xpopup.core.PositionPopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择订单状态
 */
@SuppressLint("ViewConstructor")
public class PopOrderSelectState extends PositionPopupView {
    @BindView(R.id.pop_orderselectstate_rclv)
    public RecyclerView rclv;
    public AdapterPopOrderSelectState adapter;
    public List<OrderSelectStateBean> stateList;
    public String msgType;
    /**
     * Index of the item marked as selected. It starts at 0, so the first choice unsets item 0's
     * flag.
     */
    public int selectedPosition = 0;

    public PopOrderSelectState(@NonNull Context context, boolean historyOrder) {
        super(context);
        // historyOrder picks both the msgType sent with every event and the LocalDataModel list
        // that fills the grid.
        if (historyOrder) {
            msgType = "\u5386\u53f2\u8ba2\u5355";
            stateList = new LocalDataModel().getOrderSelectStates();
        } else {
            msgType = "\u8fd0\u8f93\u4e2d";
            stateList = new LocalDataModel().getOrderStatuses();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_orderselectstate;
    }

    /**
     * Views are bound here, before onShow() calls initRecycler, because rclv is only usable once bound.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this, getPopupContentView());
    }

    @Override
    public void onShow() {
        super.onShow();
        // The adapter is built once, so later shows keep the existing adapter and its selection
        // marks.
        if (adapter == null) {
            initRecycler();
        }
    }

    //监听
    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> onItemSelected(adapter.getItem(position), position);

    private void onItemSelected(Object obj, int position) {
        if (ObjectUtils.isEmpty(obj)) {
            return;
        }
        // The old mark is cleared before the new one is set, so choosing the already-selected item
        // leaves it selected; both rows are then redrawn.
        adapter.getData().get(selectedPosition).setSelect(false);
        adapter.getData().get(position).setSelect(true);
        adapter.notifyItemChanged(selectedPosition);
        adapter.notifyItemChanged(position);
        //记录当前的选中位置
        selectedPosition = position;
        sendSelectEvent((OrderSelectStateBean) obj);
        dismiss();
    }

    /*发送选择状态*/
    private void sendSelectEvent(OrderSelectStateBean bean) {
        EventBusSendDataBean eventBusSendDataBean = new EventBusSendDataBean();
        // FragmentOrderForm.receiveType filters on this type string, and the dictionary value
        // becomes its selectState.
        eventBusSendDataBean.setEventBusType("EVENTBUSTYPE_ORDER");
        eventBusSendDataBean.setMsgType(msgType);
        eventBusSendDataBean.setTransportStatus(bean.getDictionaryValue());
        EventBus.getDefault().post(eventBusSendDataBean);
    }

    private void initRecycler() {
        rclv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new AdapterPopOrderSelectState(R.layout.adapter_poporderselectstate_item, stateList);
        rclv.setAdapter(adapter);
        // The 12dp gap is converted to pixels for the divider.
        RecycleGridDivider itemDecoration = new RecycleGridDivider(ConvertUtils.dp2px(12.0F));
        rclv.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(itemClickListener);
    }
}
