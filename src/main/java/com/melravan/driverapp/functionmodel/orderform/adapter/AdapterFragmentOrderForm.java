/*
 * Binds order rows in a RecyclerView list through BaseQuickAdapter. For each order, convert fills
 * in the consignor, dispatch date range, load and unload addresses, freight amount, plate, driver
 * and goods type. It then shows a status badge chosen from the transport status code. The
 * countdown fields are instance state written from the row's creation date just before the status
 * switch reads them, so that update must stay above the switch. A countdown view is shown only for
 * status "1" while the current time lies inside the window that ends at the deadline; every other
 * case leaves it hidden.
 */
package com.melravan.driverapp.functionmodel.orderform.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.OrderListRespBean;
import com.melravan.driverapp.utils.HuiJieStringUtils;
import com.melravan.driverapp.utils.UnitFormatUtils;

import java.util.List;

/**
 * Row adapter whose element type is the nested ListBean of the order list response; the row layout
 * id is supplied by the caller.
 */
public class AdapterFragmentOrderForm extends BaseQuickAdapter<OrderListRespBean.QueryResultBean.ListBean, BaseViewHolder> {

    /**
     * Length of the window before the deadline in which the countdown is shown: 2 × 60 × 60 × 1000
     * = 7,200,000 ms, which is two hours.
     */
    public long countdownWindowMillis = 2 * 60 * 60 * 1000;
    /**
     * Added to the parsed creation time to get the deadline: 6 × 60 × 60 × 1000 = 21,600,000 ms,
     * which is six hours. The product is computed in int before widening to long, so factors whose
     * product exceeds 2,147,483,647 would overflow.
     */
    public long expireOffsetMillis = 6 * 60 * 60 * 1000;
    /**
     * Deadline in epoch milliseconds for the row being bound, recomputed in convert from the
     * creation date; it is zero until a row with a creation date is bound.
     */
    public long deadlineMillis = 0;
    /**
     * Epoch millisecond at which the countdown window opens, equal to the deadline minus
     * countdownWindowMillis.
     */
    public long countdownStartMillis = 0;

    /**
     * Hands the row layout and initial list to BaseQuickAdapter, which inflates the layout for
     * each row and calls convert for each bound item.
     */
    public AdapterFragmentOrderForm(int layoutResId, @Nullable List<OrderListRespBean.QueryResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called by BaseQuickAdapter each time a holder is bound or rebound to an order. Because
     * holders are recycled, each view whose content is conditional is reset before it is set.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, OrderListRespBean.QueryResultBean.ListBean listBean) {


        holder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_company, listBean.getConsignorName());

        // Cleared first, so a recycled row without both dates shows no earlier order's dates.
        holder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_sendoutgoodsdate, "");
        // The range is written only when both the begin and end times are non-empty; if either is
        // missing, the field stays cleared.
        if(!StringUtils.isEmpty(listBean.getDespatchActualBeginDateTime())){
            if(!StringUtils.isEmpty(listBean.getDespatchActualEndDateTime())){

                String startTime = listBean.getDespatchActualBeginDateTime(), endTime = listBean.getDespatchActualEndDateTime();

                // Full "yyyy-MM-dd HH:mm:ss" timestamps are shortened to the date part
                if(startTime.length() == 19 && endTime.length() == 19){
                    // Keeps characters 0 to 9, the yyyy-MM-dd part. If either string has another
                    // length, both are shown as given, so a mixed pair is never half-trimmed.
                    startTime = startTime.substring(0, 10);
                    endTime = endTime.substring(0, 10);
                }

                // The title comes from string resources, so the label follows the app's locale
                // while the dates are inserted by formatRange.
                holder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_sendoutgoodsdate, com.melravan.driverapp.utils.HuiJieStringUtils.formatRange(mContext.getResources().getString(R.string.Title_SendOutGoodsDateColon)
                        , startTime
                        , endTime));
            }
        }

        // The countdown is shown during the last window before the deadline derived from the creation date
        if(!StringUtils.isEmpty(listBean.getCreateDate())){
            // Parsed with TimeUtils' default pattern. For example, a creation time of 10:00:00
            // gives a deadline of 16:00:00 and a window start of 14:00:00.
            deadlineMillis = TimeUtils.string2Millis(listBean.getCreateDate());
            deadlineMillis += expireOffsetMillis;
            countdownStartMillis = deadlineMillis - countdownWindowMillis;
        }

        // The load address is province plus city, followed by the prefecture-level part in
        // full-width parentheses, inserted into the title pattern by HuiJieStringUtils.format.
        holder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_load, HuiJieStringUtils.format(mContext.getResources().getString(R.string.Title_LoadColonRegx)
                , new Object[]{listBean.getLoadingProvinceAddress() + listBean.getLoadingCityAddress() + "（" + listBean.getLoadingPrefectureAddress() + "）"}));
        // Selecting the view lets a TextView set to marquee ellipsizing scroll a long address.
        holder.getView(R.id.adapter_fragmentlookingforgoods_item_tv_load).setSelected(true);
        holder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_unload, HuiJieStringUtils.format(mContext.getResources().getString(R.string.Title_UnloadColonRegx)
                , new Object[]{listBean.getUnloadingProvinceAddress() + listBean.getUnloadingCityAddress() + "（" + listBean.getUnloadingPrefectureAddress() + "）"}));

        holder.getView(R.id.adapter_fragmentlookingforgoods_item_tv_unload).setSelected(true);
        holder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_goods, "");

        // The monetary amount is formatted by UnitFormatUtils.formatMoney before it goes into the
        // freight title pattern.
        holder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_freightmoney, HuiJieStringUtils.format(mContext.getResources().getString(R.string.Title_FreightMoneyRegx)
                , new Object[]{UnitFormatUtils.formatMoney(listBean.getMonetaryAmount())}));

        // The label and value are forced visible on each bind rather than relying on the layout's
        // initial visibility.
        holder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_plate, true)
                .setText(R.id.adapter_fragmentlookingforgoods_item_tv_platecontent , listBean.getVehicleNumber())
                .setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_platecontent, true);

        holder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_drivername, true)
                .setText(R.id.adapter_fragmentlookingforgoods_item_tv_drivernamecontent , listBean.getDriverName())
                .setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_drivernamecontent, true);

        holder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_goods, listBean.getGoodsTypeValue());
        CountdownView countdownView = holder.getView(R.id.adapter_fragmentlookingforgoods_item_countdownview);
        // Hidden by default on every bind, so a recycled holder does not display a previous
        // order's countdown; only the status "1" branch can make it visible again.
        countdownView.setVisibility(View.GONE);

        String transportStatue = listBean.getTransportStatus();
        // Hidden first, so an empty or unrecognised status does not show the badge the recycled
        // holder last set.
        holder.setGone(R.id.adapter_fragmentlookingforgoods_item_tv_state, false);
        // A code with no matching case falls through the switch, which leaves the badge gone.
        if(!StringUtils.isEmpty(transportStatue)){
            switch (transportStatue){
                // Statuses "5" and "0" use a grey background, "1" to "4" use blue, and the
                // negative codes use a red frame with red text.
                case "5":
                    holder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_state, true)
                            .setText(R.id.adapter_fragmentlookingforgoods_item_tv_state, "\u5df2\u5b8c\u6210")
                            .setBackgroundRes(R.id.adapter_fragmentlookingforgoods_item_tv_state, R.color.Grey_C2C2C2)
                            .setTextColor(R.id.adapter_fragmentlookingforgoods_item_tv_state, mContext.getResources().getColor(R.color.white));
                    break;
                case "0":
                    holder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_state, true)
                            .setText(R.id.adapter_fragmentlookingforgoods_item_tv_state, "\u5df2\u53d6\u6d88")
                            .setBackgroundRes(R.id.adapter_fragmentlookingforgoods_item_tv_state, R.color.Grey_C2C2C2)
                            .setTextColor(R.id.adapter_fragmentlookingforgoods_item_tv_state, mContext.getResources().getColor(R.color.white));
                    break;

                case "1":
                    holder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_state, true)
                            .setText(R.id.adapter_fragmentlookingforgoods_item_tv_state, "\u5f85\u88c5\u8f66")
                            .setBackgroundRes(R.id.adapter_fragmentlookingforgoods_item_tv_state, R.color.Blue_0084FF)
                            .setTextColor(R.id.adapter_fragmentlookingforgoods_item_tv_state, mContext.getResources().getColor(R.color.white));

                    // The countdown is shown only while now lies between countdownStartMillis and
                    // deadlineMillis inclusive. With a 16:00:00 deadline, at 15:30:00 it starts
                    // with 1,800,000 ms left; at 13:00:00 or after 16:00:00 it stays gone.
                    if(TimeUtils.getNowMills() <= deadlineMillis){
                        if(TimeUtils.getNowMills() >= countdownStartMillis){
                            countdownView.setVisibility(View.VISIBLE);
                            // start takes a remaining duration rather than an end time, so the
                            // deadline is converted to milliseconds left at bind time.
                            countdownView.start(deadlineMillis - TimeUtils.getNowMills());
                        }else{
                            countdownView.setVisibility(View.GONE);
                        }
                    }

                    break;
                case "2":
                    holder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_state, true)
                            .setText(R.id.adapter_fragmentlookingforgoods_item_tv_state, "\u5f85\u9001\u8fbe")
                            .setBackgroundRes(R.id.adapter_fragmentlookingforgoods_item_tv_state, R.color.Blue_0084FF)
                            .setTextColor(R.id.adapter_fragmentlookingforgoods_item_tv_state, mContext.getResources().getColor(R.color.white));
                    break;
                case "4":
                    holder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_state, true)
                            .setText(R.id.adapter_fragmentlookingforgoods_item_tv_state, "\u5f85\u4ed8\u6b3e")
                            .setBackgroundRes(R.id.adapter_fragmentlookingforgoods_item_tv_state, R.color.Blue_0084FF)
                            .setTextColor(R.id.adapter_fragmentlookingforgoods_item_tv_state, mContext.getResources().getColor(R.color.white));
                    break;
                case "3":
                    holder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_state, true)
                            .setText(R.id.adapter_fragmentlookingforgoods_item_tv_state, "\u5f85\u7b7e\u6536")
                            .setBackgroundRes(R.id.adapter_fragmentlookingforgoods_item_tv_state, R.color.Blue_0084FF)
                            .setTextColor(R.id.adapter_fragmentlookingforgoods_item_tv_state, mContext.getResources().getColor(R.color.white));
                    break;

                case "-4":
                    holder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_state, true)
                            .setText(R.id.adapter_fragmentlookingforgoods_item_tv_state, "\u7b7e\u6536\u9a73\u56de")
                            .setBackgroundRes(R.id.adapter_fragmentlookingforgoods_item_tv_state, R.drawable.bg_redframe)
                            .setTextColor(R.id.adapter_fragmentlookingforgoods_item_tv_state, mContext.getResources().getColor(R.color.Red_CB1313));
                    break;
                case "-2":
                    holder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_state, true)
                            .setText(R.id.adapter_fragmentlookingforgoods_item_tv_state, "\u88c5\u8f66\u9a73\u56de")
                            .setBackgroundRes(R.id.adapter_fragmentlookingforgoods_item_tv_state, R.drawable.bg_redframe)
                            .setTextColor(R.id.adapter_fragmentlookingforgoods_item_tv_state, mContext.getResources().getColor(R.color.Red_CB1313));
                    break;

            }
        }
    }

}
