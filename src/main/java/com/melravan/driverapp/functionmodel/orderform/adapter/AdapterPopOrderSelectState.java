/*
 * Binds one state option per row of a selection list, showing its name in a single text view and
 * colouring that view by whether the option is marked selected.
 */
package com.melravan.driverapp.functionmodel.orderform.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.OrderSelectStateBean;
import com.melravan.driverapp.utils.helper.KotlinExtKt;

import java.util.List;

public class AdapterPopOrderSelectState  extends BaseQuickAdapter<OrderSelectStateBean, BaseViewHolder> {


    public AdapterPopOrderSelectState(int layoutResId, @Nullable List<OrderSelectStateBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderSelectStateBean item) {

        helper.setText(R.id.adapter_poporderselectstate_item_tv, item.getName());
        // Both branches set the background and text colour, so a recycled row never keeps the
        // previous option's highlight; colours are resolved through KotlinExtKt.findColor using
        // the adapter's context.
        if(item.isSelect()){
            helper.setBackgroundColor(R.id.adapter_poporderselectstate_item_tv, KotlinExtKt.findColor(mContext, R.color.Blue_C7E4FF));
            helper.setTextColor(R.id.adapter_poporderselectstate_item_tv, KotlinExtKt.findColor(mContext, R.color.Blue_0084FF));
        }else{
            helper.setBackgroundColor(R.id.adapter_poporderselectstate_item_tv, KotlinExtKt.findColor(mContext, R.color.Grey_F6F5F8));
            helper.setTextColor(R.id.adapter_poporderselectstate_item_tv, KotlinExtKt.findColor(mContext, R.color.Grey_666666));
        }

    }
}
