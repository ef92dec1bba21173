/*
 * Shows the available payment methods, each with a title and an icon, and tracks one selected row.
 * convert never touches the select image, so the check mark is set only by selectItem on views it
 * can find.
 */
package com.melravan.driverapp.functionmodel.oil.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.RechargeWayBean;

import java.util.List;

public class AdapterPayMethod extends BaseQuickAdapter<RechargeWayBean, BaseViewHolder> {

    /**
     * A value of -1 means nothing is selected yet.
     */
    public int selectedPosition = -1;
    public AdapterPayMethod(@Nullable List<RechargeWayBean> data) {
        super(R.layout.adapter_paymethodway_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RechargeWayBean item) {
        helper.setText(R.id.adapter_paymethodway_item_tv_way, item.getTitle());
        helper.setImageResource(R.id.adapter_paymethodway_item_iv_logo, item.getIcon());
    }

    /**
     * Clears the previous mark, then checks the new row. If no view is found at the new position,
     * selectedPosition stays unchanged, but the old mark has already been cleared.
     */
    public void selectItem(RecyclerView rv, int position) {
        if (selectedPosition != -1) {
            ImageView preImageView = (ImageView) getViewByPosition(rv, selectedPosition, R.id.adapter_paymethodway_item_iv_select);
            if (preImageView != null) {
                preImageView.setImageResource(R.mipmap.radio_default);
            }
        }
        ImageView imageView = (ImageView) getViewByPosition(rv, position, R.id.adapter_paymethodway_item_iv_select);
        if (imageView != null) {
            selectedPosition = position;
            imageView.setImageResource(R.mipmap.radio_check);
        }
    }
}
