/*
 * Fills one recycled list row per goods listing. A row shows the consignor name, masked unless the
 * stored login flag is set, plus the dispatch dates, loading and unloading regions, goods type and
 * formatted freight amount. It also shows a receive-order button with the waiting-vehicle count,
 * an optional QR-code marker and a line with two distances. Each view is written on every branch,
 * so nothing from a previously bound item survives recycling. The distance line may be filled
 * later by a location callback; the listing stored as a tag on that TextView lets the callback see
 * whether the row still shows the same listing.
 */
package com.melravan.driverapp.functionmodel.lookingforgoods.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.GoodsListRespBean;
import com.melravan.driverapp.thirdpartymodule.ali.amap.AmapUtil;
import com.melravan.driverapp.utils.HuiJieStringUtils;
import com.melravan.driverapp.utils.UnitFormatUtils;

import java.util.List;

public class AdapterFragmentLookingforGoods extends BaseQuickAdapter<GoodsListRespBean.QueryResultBean.ListBean, BaseViewHolder> {
    /**
     * When true, convert hides the appoint label; a change reaches a row only when that row is
     * bound again.
     */
    public boolean selectMode = false;

    public AdapterFragmentLookingforGoods(int layoutResId, @Nullable List<GoodsListRespBean.QueryResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, GoodsListRespBean.QueryResultBean.ListBean listBean) {
        // The flag is read on every bind, so logging in or out changes masking as rows are
        // rebound; a missing key reads as false.
        boolean userisLogin = SPUtils.getInstance().getBoolean("HJZYDRIVER_ISLOGIN");
        String showValue;
        if (userisLogin) {
            showValue = listBean.getConsignorName();
        } else {
            // Names of 7 characters or fewer are fully hidden, because the first 3 plus last 4
            // would expose all of them. An 11-character name ABCDEFGHIJK becomes ABC****HIJK, and
            // an 8-character name ABCDEFGH becomes ABC****EFGH.
            if (StringUtils.isEmpty(listBean.getConsignorName()) || listBean.getConsignorName().length() <= 7) {
                showValue = "****";
            } else {
                showValue = listBean.getConsignorName().substring(0, 3) + "****" + listBean.getConsignorName().substring(listBean.getConsignorName().length() - 4, listBean.getConsignorName().length());
            }
        }
        baseViewHolder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_company, showValue);

        // The date line is set only when both dates are present; otherwise it is cleared so the
        // recycled view does not keep a previous item's dates.
        if (!StringUtils.isEmpty(listBean.getDespatchActualBeginDateTime()) && !StringUtils.isEmpty(listBean.getDespatchActualEndDateTime())) {
            String tempDespatchActualBeginDateTime = listBean.getDespatchActualBeginDateTime();
            String tempDespatchActualEndDateTime = listBean.getDespatchActualEndDateTime();
            // Only when both values are exactly 19 characters are they cut to their first 10. Any
            // other length, even in just one of them, leaves both shown whole.
            if (tempDespatchActualBeginDateTime.length() == 19 && tempDespatchActualEndDateTime.length() == 19) {
                tempDespatchActualBeginDateTime = tempDespatchActualBeginDateTime.substring(0, 10);
                tempDespatchActualEndDateTime = tempDespatchActualEndDateTime.substring(0, 10);
            }
            baseViewHolder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_sendoutgoodsdate, HuiJieStringUtils.format(mContext.getResources().getString(R.string.Title_SendOutGoodsDateColon), tempDespatchActualBeginDateTime, tempDespatchActualEndDateTime));
        } else {
            baseViewHolder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_sendoutgoodsdate, "");
        }

        // The region text is province plus city, followed by the prefecture in full-width
        // parentheses, inserted into the localized label.
        baseViewHolder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_load, HuiJieStringUtils.format(mContext.getResources().getString(R.string.Title_LoadColonRegx), listBean.getLoadingProvinceAddress() + listBean.getLoadingCityAddress() + "（" + listBean.getLoadingPrefectureAddress() + "）"));
        baseViewHolder.getView(R.id.adapter_fragmentlookingforgoods_item_tv_load).setSelected(true);
        baseViewHolder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_unload, HuiJieStringUtils.format(mContext.getResources().getString(R.string.Title_UnloadColonRegx), listBean.getUnloadingProvinceAddress() + listBean.getUnloadingCityAddress() + "（" + listBean.getUnloadingPrefectureAddress() + "）"));
        baseViewHolder.getView(R.id.adapter_fragmentlookingforgoods_item_tv_unload).setSelected(true);
        baseViewHolder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_goods, listBean.getGoodsTypeValue());
        baseViewHolder.setText(R.id.adapter_fragmentlookingforgoods_item_tv_freightmoney, HuiJieStringUtils.format(mContext.getResources().getString(R.string.Title_FreightMoneyRegx), UnitFormatUtils.formatAmount(listBean.getMonetaryAmount())));

        // The button is shown on every bind, and its taps go to the adapter's child-click listener
        // rather than the row click.
        baseViewHolder.setVisible(R.id.adapter_fragmentlookingforgoods_item_btn_orderreceiving, true);
        baseViewHolder.setText(R.id.adapter_fragmentlookingforgoods_item_btn_orderreceiving, HuiJieStringUtils.format(mContext.getResources().getString(R.string.Title_OrderReceivingRegx), listBean.getWaitingVehicleCount()));
        baseViewHolder.addOnClickListener(R.id.adapter_fragmentlookingforgoods_item_btn_orderreceiving);

        if (getSelectMode()) {
            baseViewHolder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_appoint, false);
        } else {
            baseViewHolder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_appoint, true);
        }

        // Only the exact string "1" shows the QR icon and its label; null or any other value hides
        // both.
        if ("1".equals(listBean.getIsQrCode())) {
            baseViewHolder.setVisible(R.id.adapter_fragmentlookingforgoods_item_iv_qrcode, true);
            baseViewHolder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_qrcode, true);
        } else {
            baseViewHolder.setVisible(R.id.adapter_fragmentlookingforgoods_item_iv_qrcode, false);
            baseViewHolder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_qrcode, false);
        }

        // The child-click listener is registered on every bind, whatever the QR flag is, so the
        // handler receives QR taps only while the icon is visible.
        baseViewHolder.addOnClickListener(R.id.adapter_fragmentlookingforgoods_item_iv_qrcode);

        baseViewHolder.setVisible(R.id.adapter_fragmentlookingforgoods_item_view_bottomline, true);
        baseViewHolder.setVisible(R.id.adapter_fragmentlookingforgoods_item_iv_car, true);
        baseViewHolder.setVisible(R.id.adapter_fragmentlookingforgoods_item_tv_adress, true);
        final TextView tv = baseViewHolder.getView(R.id.adapter_fragmentlookingforgoods_item_tv_adress);
        // The tag key is the view's own id, and the value is the bean itself. The callback
        // compares it by reference, not by equality.
        tv.setTag(R.id.adapter_fragmentlookingforgoods_item_tv_adress, listBean);

        //  有位置信息的时候   定位计算路程
        if (AmapUtil.isLocationEnabled() && !StringUtils.isEmpty(listBean.getLoadingLatitude()) && !StringUtils.isEmpty(listBean.getLoadingLongitude())
                && !StringUtils.isEmpty(listBean.getUnloadingLatitude()) && !StringUtils.isEmpty(listBean.getUnloadingLongitude())) {
            // The callback runs later and writes into tv; if the row has been bound to another
            // item by then, it writes nothing.
            AmapUtil.requestLocation(mContext, (address, latitude, longitude, amapLocation) -> {
                if (tv.getTag(R.id.adapter_fragmentlookingforgoods_item_tv_adress) != listBean) {
                    return;
                }
                // The first distance runs from the current position to the loading point, and the
                // second from the loading to the unloading point. The coordinate strings go
                // through Double.parseDouble, so a non-numeric value throws inside the callback.
                final String toLoadingDistance = AmapUtil.calculateDistance(latitude, longitude, Double.parseDouble(listBean.getLoadingLatitude()), Double.parseDouble(listBean.getLoadingLongitude()));
                final String distance = AmapUtil.calculateDistance(Double.parseDouble(listBean.getLoadingLatitude()), Double.parseDouble(listBean.getLoadingLongitude()), Double.parseDouble(listBean.getUnloadingLatitude()), Double.parseDouble(listBean.getUnloadingLongitude()));
                // create() builds the styled text and sets it on tv. Each setForegroundColor
                // applies to the append just before it, so only the two numbers are blue.
                SpanUtils.with(tv)
                        .append("距装货地约")
                        .append(toLoadingDistance).setForegroundColor(
                        ContextCompat.getColor(mContext, R.color.Blue_0084FF))
                        .append("公里，总运输里程约")
                        .append(distance).setForegroundColor(
                        ContextCompat.getColor(mContext, R.color.Blue_0084FF))
                        .append("公里").create();
            });
        } else {
         // Without location, or without the listing's coordinates, both distances are shown as
         // "0" so the row never keeps a previous item's distances.
         SpanUtils.with(tv)
                        .append("距装货地约")
                        .append("0").setForegroundColor(
                        ContextCompat.getColor(mContext, R.color.Blue_0084FF))
                        .append("公里，总运输里程约")
                        .append("0").setForegroundColor(
                        ContextCompat.getColor(mContext, R.color.Blue_0084FF))
                        .append("公里").create();
        }
    }

    public boolean getSelectMode() {
        return selectMode;
    }

    /**
     * This only stores the flag and redraws nothing itself.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
