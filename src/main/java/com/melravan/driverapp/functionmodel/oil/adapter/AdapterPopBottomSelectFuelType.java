/*
 * Fills a bottom sheet of fuel types grouped under section headers, with one child row selectable.
 * Selection colours are applied in two places. convert compares the holder's layout position with
 * selectedPosition, and selectItem recolours the views that are on screen at that moment.
 * Positions count header rows too.
 */
package com.melravan.driverapp.functionmodel.oil.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.PopBottomSelectFuelTypeItem;
import com.melravan.driverapp.bean.own.PopBottomSelectFuelTypeSection;

import java.util.List;

public class AdapterPopBottomSelectFuelType extends BaseSectionQuickAdapter<PopBottomSelectFuelTypeSection, BaseViewHolder> {
    /**
     * Holds a layout position in the whole list, headers included; -1 means nothing is selected.
     */
    public int selectedPosition = -1;
    public AdapterPopBottomSelectFuelType(List<PopBottomSelectFuelTypeSection> data) {
        super(R.layout.adapter_popbottomselectfueltype_child_item,R.layout.adapter_popbottomselectfueltype_header_item, data);
    }


    @Override
    public void convertHead(BaseViewHolder helper, PopBottomSelectFuelTypeSection item) {
        helper.setText(R.id.adapter_popbottomselectfueltype_header_item_tv_title,item.header);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PopBottomSelectFuelTypeSection item) {
        PopBottomSelectFuelTypeItem childItem = item.t;
        helper.setText(R.id.adapter_popbottomselectfueltype_child_item_tv_content,childItem.getFuel());
        // Checking the position on each bind gives recycled rows the right colours when they
        // scroll back into view.
        boolean isSelected = helper.getLayoutPosition() == selectedPosition;
        helper.setBackgroundColor(R.id.adapter_popbottomselectfueltype_child_item_tv_content,
                mContext.getResources().getColor(isSelected ? R.color.Blue_C7E4FF : R.color.Grey_F6F5F8));
        helper.setTextColor(R.id.adapter_popbottomselectfueltype_child_item_tv_content,
                mContext.getResources().getColor(isSelected ? R.color.Blue_0084FF : R.color.Grey_666666));
    }

    /**
     * When isGas is true, the call returns before doing anything, so selection and colours stay as
     * they were.
     */
    public void selectItem(RecyclerView rv, int position, boolean isGas) {
        if(isGas){
            return;
        }

        if (selectedPosition != -1) {
            TextView tvPreSelectFuel = (TextView) getViewByPosition(rv, selectedPosition,R.id.adapter_popbottomselectfueltype_child_item_tv_content);
            if (tvPreSelectFuel != null) {
                tvPreSelectFuel.setBackgroundColor(mContext.getResources().getColor(R.color.Grey_F6F5F8));
                tvPreSelectFuel.setTextColor(mContext.getResources().getColor(R.color.Grey_666666));
            }
        }
        TextView tvSelectedFuel = (TextView) getViewByPosition(rv, position,R.id.adapter_popbottomselectfueltype_child_item_tv_content);
        // If no view is found at the position, selectedPosition keeps its old value, but the
        // previous row has already been reset to grey.
        if (tvSelectedFuel != null) {
            selectedPosition = position;
            tvSelectedFuel.setBackgroundColor(mContext.getResources().getColor(R.color.Blue_C7E4FF));
            tvSelectedFuel.setTextColor(mContext.getResources().getColor(R.color.Blue_0084FF));
        }
    }
}
