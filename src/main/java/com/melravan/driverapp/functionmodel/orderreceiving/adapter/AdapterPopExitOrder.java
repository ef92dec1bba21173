/*
 * Binds a list of strings to text rows and keeps a single radio-style choice in selectedPosition.
 * convert writes only the text. updateCheckedItem switches check icons on visible rows, first
 * resetting the previously chosen row and then checking the new one.
 */
package com.melravan.driverapp.functionmodel.orderreceiving.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;

import java.util.List;

public class AdapterPopExitOrder extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the checked row; -1 means nothing is chosen yet.
     */
    public int selectedPosition = -1;

    public AdapterPopExitOrder(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

        helper.setText(R.id.adapter_popexitorder_item_tv_content, item);

    }


    /**
     * 切换选中项
     */
    public void updateCheckedItem(RecyclerView rootView, int position) {

        // Skipped on the first pick, since no earlier row holds a check icon.
        if (-1 != selectedPosition) {

            ImageView imageView = (ImageView) getViewByPosition(rootView, selectedPosition, R.id.adapter_popexitorder_item_iv_check);
            if (null != imageView) {

                imageView.setImageResource(R.mipmap.radio_default);
            }


        }


        ImageView imageView = (ImageView) getViewByPosition(rootView, position, R.id.adapter_popexitorder_item_iv_check);

        // If the target row is off screen its icon view is null, so selectedPosition keeps its old
        // value.
        if (null != imageView) {

            selectedPosition = position;
            imageView.setImageResource(R.mipmap.radio_check);
        }


    }
}
