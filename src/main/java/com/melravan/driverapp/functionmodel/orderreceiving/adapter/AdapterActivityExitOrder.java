/*
 * Shows a list of plain strings as rows and tracks one radio-style choice in selectedPosition.
 * convert fills in only the text. updateCheckedItem swaps the check icon directly on rows that are
 * on screen, clearing the old row before checking the new one.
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

public class AdapterActivityExitOrder extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the checked row, or -1 while none is checked; only updateCheckedItem changes it.
     */
    public int selectedPosition = -1;

    public AdapterActivityExitOrder(int layoutResId, @Nullable List<String> data) {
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

        // getViewByPosition gives null for a row that is not on screen, and the old icon is then
        // left untouched.
        if (-1 != selectedPosition) {

            ImageView imageView = (ImageView) getViewByPosition(rootView, selectedPosition, R.id.adapter_popexitorder_item_iv_check);
            if (null != imageView) {

                imageView.setImageResource(R.mipmap.radio_default);
            }


        }


        ImageView imageView = (ImageView) getViewByPosition(rootView, position, R.id.adapter_popexitorder_item_iv_check);

        // The choice moves only if the new row's icon is found. For example, with 2 checked and 5
        // visible, row 2 is reset, row 5 is checked and selectedPosition becomes 5.
        if (null != imageView) {

            selectedPosition = position;
            imageView.setImageResource(R.mipmap.radio_check);


        }


    }
}
