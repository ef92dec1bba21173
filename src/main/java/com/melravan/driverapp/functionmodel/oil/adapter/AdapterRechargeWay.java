/*
 * Lists the recharge methods as coloured cards, each with a title, text and an icon, and tracks
 * one selected card with a radio image. Each card's background colour comes from a colour string
 * in its bean. Selection works only through selectItem.
 */
package com.melravan.driverapp.functionmodel.oil.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.RechargeWayBean;

import java.util.List;

public class AdapterRechargeWay extends BaseQuickAdapter<RechargeWayBean, BaseViewHolder> {
    public int selectedPosition = -1;
    public AdapterRechargeWay(@Nullable List<RechargeWayBean> data) {
        super(R.layout.adapter_rechargeway_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RechargeWayBean item) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as an
        // empty value. Accepted forms include "#RRGGBB" and "#AARRGGBB".
        helper.getView(R.id.adapter_rechargeway_item_cl).setBackgroundColor(Color.parseColor(item.getBgColor()));
        helper.setText(R.id.adapter_rechargeway_item_tv_title, item.getTitle());
        helper.setText(R.id.adapter_rechargeway_item_tv_content, item.getContent());
        helper.setImageResource(R.id.adapter_rechargeway_item_iv_logo, item.getIcon());
    }

    /**
     * Resets the previously checked radio image before checking the new one. If the new view is
     * not found, selectedPosition keeps its old value.
     */
    public void selectItem(RecyclerView rv, int position) {
        if (selectedPosition != -1) {
            ImageView preImageView = (ImageView) getViewByPosition(rv, selectedPosition, R.id.adapter_rechargeway_item_iv_select);
            if (preImageView != null) {
                preImageView.setImageResource(R.mipmap.radio_default);
            }
        }
        ImageView imageView = (ImageView) getViewByPosition(rv, position, R.id.adapter_rechargeway_item_iv_select);
        if (imageView != null) {
            selectedPosition = position;
            imageView.setImageResource(R.mipmap.radio_check);
        }
    }
}
