/*
 * Shows a popup grid of order-state choices and reports the one the user taps. The constructor
 * inflates the layout, sets up a three-column grid and its click handler, then configures the
 * window. loadOrders must be called to fill the grid; it also sets the msgType label that later
 * events carry. A tap marks that entry as the only selected one (the flag is kept in the beans,
 * with lastPosition tracking the previous pick), posts an EventBus message with the entry's
 * dictionary value and closes the popup.
 */
package com.melravan.driverapp.functionmodel.orderform.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.melravan.driverapp.R
import com.melravan.driverapp.bean.own.EventBusSendDataBean
import com.melravan.driverapp.bean.own.OrderSelectStateBean
import com.melravan.driverapp.customview.customview.RecycleGridDivider
import com.melravan.driverapp.functionmodel.orderform.adapter.AdapterPopOrderSelectState
import com.melravan.driverapp.model.LocalDataModel
import org.greenrobot.eventbus.EventBus

@Suppress("SpellCheckingInspection")
class OrderSelectStatePop(context: Context) : PopupWindow(context, null, 0) {

    /**
     * Assigned in initRecyclerView during init, before any other method reads it.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * loadOrders replaces this list with a new one, and the new list reaches the adapter only
     * through setNewData.
     */
    private var dataList: MutableList<OrderSelectStateBean> = mutableListOf()
    /**
     * Created on first access, which is in initRecyclerView, around whatever list dataList holds
     * then (empty during init).
     */
    private val adapter by lazy { AdapterPopOrderSelectState(R.layout.adapter_poporderselectstate_item, dataList) }
    /**
     * Stays empty until loadOrders runs; after that it is copied into every posted event.
     */
    private var msgType = ""
    /**
     * Starts at 0, so the first tap clears the selected flag on entry 0 before setting it on the
     * tapped entry.
     */
    private var lastPosition = 0

    init {
        // Must be set first, because initRecyclerView looks up the grid inside contentView.
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_orderselectstate, null)
        initRecyclerView(context)
        bindItemClick()
        initPopWindow()
    }

    private fun initRecyclerView(context: Context) {
        recyclerView = contentView.findViewById(R.id.pop_orderselectstate_rclv)
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.addItemDecoration(
            RecycleGridDivider(
                SizeUtils.dp2px(20f),
                SizeUtils.dp2px(10f),
                0
            )
        )
        recyclerView.adapter = adapter
    }

    private fun bindItemClick() {
        // Example: lastPosition 2 and a tap on 4 unflags item 2, flags item 4, rebinds both rows
        // and stores 4. Tapping the current item unflags and then reflags it, so it stays
        // selected. If a shorter list loaded later leaves lastPosition past its end, the swap is
        // skipped and lastPosition is not updated.
        adapter.setOnItemClickListener { _, _, position ->
            if (lastPosition < dataList.size) {
                (adapter.data[lastPosition] as OrderSelectStateBean).apply { setSelect(false) }
                (adapter.data[position] as OrderSelectStateBean).apply { setSelect(true) }
                adapter.notifyItemChanged(lastPosition)
                adapter.notifyItemChanged(position)
                lastPosition = position
            }
            // Runs on every tap, whether or not the selection swap above took place.
            val orderSelectStateBean = adapter.data[position] as OrderSelectStateBean
            postSelectEvent(orderSelectStateBean)
            dismiss()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initPopWindow() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setAnimationStyle(R.style.OrderPopWindow)
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(contentView.context, R.color.white)))
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        // Returns true only for ACTION_OUTSIDE, so the interceptor consumes outside touches before
        // the popup's own outside-touch handling. Every other event passes through to the grid.
        setTouchInterceptor { _, event ->
            return@setTouchInterceptor (event.action == MotionEvent.ACTION_OUTSIDE)
        }
    }

    private fun postSelectEvent(orderSelectStateBean: OrderSelectStateBean) {
        val eventBusSendDataBean = EventBusSendDataBean()
        eventBusSendDataBean.eventBusType = "EVENTBUSTYPE_ORDER"
        eventBusSendDataBean.msgType = msgType
        // The event carries a fixed type string, the label chosen by loadOrders and the tapped
        // entry's dictionary value as transportStatus.
        eventBusSendDataBean.transportStatus = orderSelectStateBean.getDictionaryValue()
        EventBus.getDefault().post(eventBusSendDataBean)
    }

    /**
     * isHistory picks both the label and the list, which is read from a new LocalDataModel on each
     * call. lastPosition is not reset here.
     */
    fun loadOrders(isHistory: Boolean) {
        if (isHistory) {
            msgType = "历史订单"
            dataList = LocalDataModel().getOrderSelectStates()
        } else {
            msgType = "运输中"
            dataList = LocalDataModel().getOrderStatuses()
        }
        adapter.setNewData(dataList)
    }
}
