/*
 * Binds each oil purchase record to a row: the station name, the station picture, three labelled
 * text fields and a status stamp image. Each label is a fixed prefix followed by the bean value,
 * built with SpanUtils and written to its TextView. The stamp is chosen from the order status code
 * after the image view is cleared.
 */
package com.melravan.driverapp.functionmodel.oil.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.OilTransactionRecordBean;
import com.melravan.driverapp.functionmodel.glide.GlideApp;
import com.melravan.driverapp.utils.GlideUtils;

import java.util.List;

public class AdapterActivityOilRecord extends BaseQuickAdapter<OilTransactionRecordBean, BaseViewHolder> {

    public AdapterActivityOilRecord(@Nullable List<OilTransactionRecordBean> data) {
        super(R.layout.adapter_activityoilrecord_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OilTransactionRecordBean item) {
        helper.setText(R.id.adapter_activityoilrecord_item_tv_sitename, item.getSiteName());
        // Loads the station picture from its URL through GlideUtils, passing bg_oil_record_head as
        // the default image resource.
        GlideUtils.loadImage(helper.getView(R.id.adapter_activityoilrecord_item_iv_head), item.getSitePicUrl(), R.mipmap.bg_oil_record_head);
        // create() writes the joined prefix and value straight into the view, so the text is
        // replaced in full on every bind.
        SpanUtils.with((TextView) helper.getView(R.id.adapter_activityoilrecord_item_tv_oiltype))
                .append("油品类型：")
                .append(item.getOilProductName())
                .create();
        SpanUtils.with((TextView) helper.getView(R.id.adapter_activityoilrecord_item_tv_money))
                .append("金额：￥")
                .append(item.getAmount())
                .create();
        SpanUtils.with((TextView) helper.getView(R.id.adapter_activityoilrecord_item_tv_time))
                .append("消费时间：")
                .append(item.getCreateDate())
                .create();

        String orderStatus = item.getOrderStatus();
        ImageView ivState = helper.getView(R.id.adapter_activityoilrecord_item_iv_state);
        // An empty or unknown status loads no stamp; the previous row's stamp is cleared first.
        GlideApp.with(mContext).clear(ivState);
        if (!StringUtils.isEmpty(orderStatus)) {
            // Code "1" loads the finished stamp, "3" the refund stamp, and "4" and "6" share the
            // refund-failed stamp. Any other non-empty code leaves the view cleared.
            switch (orderStatus) {
                case "1":
                    GlideApp.with(mContext)
                            .load(R.mipmap.ic_oil_transaction_finished)
                            .into(ivState);
                    break;
                case "6":
                case "4":
                    GlideApp.with(mContext)
                            .load(R.mipmap.ic_oil_transaction_refundfail)
                            .into(ivState);
                    break;
                case "3":
                    GlideApp.with(mContext)
                            .load(R.mipmap.ic_oil_transaction_refund)
                            .into(ivState);
                    break;
            }
        }
    }
}
