/*
 * Lists drivers by name and phone, reusing the vehicle row's view ids, and keeps one radio-style
 * choice in selectedPosition. convert sets each row's check icon from that field.
 * updateCheckedItem changes icons in place on visible rows and does nothing when the same row is
 * picked again. A row whose limitStatus is neither "1" nor empty hides its icon and shows the
 * over-limit message.
 */
package com.melravan.driverapp.functionmodel.orderreceiving.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.GetDriverListRespBean;
import com.melravan.driverapp.utils.HuiJieStringUtils;

import java.util.List;

public class AdapterSelectDriver extends BaseQuickAdapter<GetDriverListRespBean.QueryResultBean.ListBean, BaseViewHolder> {


    /**
     * Layout position of the chosen driver; -1 until a visible row is picked.
     */
    public int selectedPosition = -1;

    public AdapterSelectDriver(int layoutResId, @Nullable List<GetDriverListRespBean.QueryResultBean.ListBean> data) {

        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetDriverListRespBean.QueryResultBean.ListBean item) {


        // The driver's name and phone go into the views named for plate and payee in the shared
        // row layout.
        helper.setText(R.id.adapter_selectcar_item_tv_plate, item.getDriverName());
        helper.setText(R.id.adapter_selectcar_item_tv_driver, item.getTelephone());
        helper.setImageResource(R.id.adapter_selectcar_item_iv,
                helper.getLayoutPosition() == selectedPosition ? R.mipmap.radio_check : R.mipmap.radio_default);


        String  limitStatus=item.getLimitStatus();

        // Null, empty and "1" all count as assignable; for example "0" shows the over-limit text
        // and hides the icon.
        if ("1".equals(limitStatus) || StringUtils.isEmpty(limitStatus)) {

            helper.setVisible(R.id.adapter_selectcar_item_iv, true);

            helper.setText(R.id.adapter_selectcar_item_tv_state, "可分配");


        } else {
            helper.setVisible(R.id.adapter_selectcar_item_iv, false);

            helper.setText(R.id.adapter_selectcar_item_tv_state
                    , HuiJieStringUtils.buildColoredText("超出当日分配次数", mContext.getResources().getColor(R.color.Red_C41111)
                            , "", mContext.getResources().getColor(R.color.Black_333333)));
        }


    }

    /**
     * 切换选中项
     */
    public void updateCheckedItem(RecyclerView rootView, int position) {

        // Picking the row that is already chosen returns at once, so its icon is not reset and
        // then checked again.
        if (position == selectedPosition) {

            return;
        }


        if (-1 != selectedPosition) {

            ImageView imageView = (ImageView) getViewByPosition(rootView, selectedPosition, R.id.adapter_selectcar_item_iv);
            if (null != imageView) {

                imageView.setImageResource(R.mipmap.radio_default);
            }


        }


        // This runs only for a new position. If its view is missing, the old row may already be
        // reset while selectedPosition still points to it.
        ImageView imageView = (ImageView) getViewByPosition(rootView, position, R.id.adapter_selectcar_item_iv);

        if (null != imageView) {

            selectedPosition = position;

            imageView.setImageResource(R.mipmap.radio_check);


        }


    }

}
