/*
 * Binds one waybill search result to each row of a list. The base adapter inflates the row layout,
 * and convert copies five text fields of the item into their views, then turns the transport
 * status code into a fixed label.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.SearchWayBillBean;

public class SelectOrderAdapter extends BaseQuickAdapter<SearchWayBillBean, BaseViewHolder> {

    /**
     * The layout id passed up is the row that the base adapter inflates for every item, and
     * convert fills it.
     */
    public SelectOrderAdapter() {
        /*布局*/
        super(R.layout.item_list_select_order);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchWayBillBean item) {
        helper.setText(R.id.tvGetOrderTime, item.getReceiveDate());
        helper.setText(R.id.tvOrderNum, item.getWaybillNumber());
        helper.setText(R.id.tvShipper, item.getConsignorName());
        helper.setText(R.id.tvPlateNum, item.getVehicleNumber());
        helper.setText(R.id.tvDriverName, item.getDriverName());
        // The status arrives as a string code, so matching is exact text. Any code not listed here
        // (for example "-1" or "-3") clears the label, so the recycled view shows no earlier
        // status.
        switch (item.getTransportStatus()) {
            case "5":
                helper.setText(R.id.tvOrderState, "已完成");
                break;
            case "4":
                helper.setText(R.id.tvOrderState, "待付款");
                break;
            case "3":
                helper.setText(R.id.tvOrderState, "待签收");
                break;
            case "0":
                helper.setText(R.id.tvOrderState, "已取消");
                break;
            case "1":
                helper.setText(R.id.tvOrderState, "待装车");
                break;
            case "2":
                helper.setText(R.id.tvOrderState, "待送达");
                break;
            case "-4":
                helper.setText(R.id.tvOrderState, "签收驳回");
                break;
            case "-2":
                helper.setText(R.id.tvOrderState, "装车驳回");
                break;
            default:
                helper.setText(R.id.tvOrderState, "");
                break;
        }
    }
}
