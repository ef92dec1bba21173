/*
 * Lists vehicles with their plate, payee and usage state, and tracks one radio-style choice in
 * selectedPosition. convert draws each row's check icon from selectedPosition. updateCheckedItem
 * swaps icons on rows already on screen, so no rebind is needed. A row whose limitStatus is
 * neither "1" nor empty hides its check icon and shows a daily-limit message instead of the
 * available label.
 */
package com.melravan.driverapp.functionmodel.orderreceiving.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.GetCarListRespBean;
import com.melravan.driverapp.utils.HuiJieStringUtils;

import java.util.List;

public class AdapterSelectCar extends BaseQuickAdapter<GetCarListRespBean.QueryResultBean.ListBean, BaseViewHolder> {


    /**
     * Layout position of the chosen vehicle, or -1 when none is chosen; it is read in convert and
     * written in updateCheckedItem.
     */
    public int selectedPosition = -1;

    public AdapterSelectCar(int layoutResId, @Nullable List<GetCarListRespBean.QueryResultBean.ListBean> data) {

        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetCarListRespBean.QueryResultBean.ListBean item) {

        // SpanUtils applies setBold to the last appended piece, so only the plate number is bold
        // and the label keeps its normal style.
        SpanUtils.with((TextView) helper.getView(R.id.adapter_selectcar_item_tv_plate)).
                append("车牌：").
                append(item.getVehicleNumber()).
                setBold().
                create();

        // Without a payee the driver line is cleared.
        if (!StringUtils.isEmpty(item.getPayee())) {

            SpanUtils.with((TextView) helper.getView(R.id.adapter_selectcar_item_tv_driver)).
                    append("收款人：").
                    append(item.getPayee()).
                    setBold().
                    create();

        } else {

            helper.setText(R.id.adapter_selectcar_item_tv_driver, "");
        }

        // A row bound at the chosen position shows the checked icon, and every other row shows the
        // default icon.
        helper.setImageResource(R.id.adapter_selectcar_item_iv,
                helper.getLayoutPosition() == selectedPosition ? R.mipmap.radio_check : R.mipmap.radio_default);

        String limitStatus = item.getLimitStatus();

        // A null or empty limitStatus is treated the same as "1", so the row is shown as
        // available; any other value, such as "0", goes to the else branch.
        if ("1".equals(limitStatus) || StringUtils.isEmpty(limitStatus)) {

            helper.setVisible(R.id.adapter_selectcar_item_iv, true);

            helper.setText(R.id.adapter_selectcar_item_tv_state, "可接单");


        } else {
            // Only the icon's visibility changes here, while the row itself stays in the list.
            helper.setVisible(R.id.adapter_selectcar_item_iv, false);

            // The message is passed with the Red_C41111 colour, followed by an empty second part
            // coloured Black_333333.
            helper.setText(R.id.adapter_selectcar_item_tv_state
                    , HuiJieStringUtils.buildColoredText("超出当日使用次数", mContext.getResources().getColor(R.color.Red_C41111)
                            , "", mContext.getResources().getColor(R.color.Black_333333)));
        }


    }

    /**
     * 切换选中项
     */
    public void updateCheckedItem(RecyclerView rootView, int position) {

        // convert restores the check icon from selectedPosition when a row is bound.
        if (-1 != selectedPosition) {

            // The icon lookup uses the same layout ids that convert uses for this row.
            ImageView imageView = (ImageView) getViewByPosition(rootView, selectedPosition, R.id.adapter_selectcar_item_iv);
            if (null != imageView) {

                imageView.setImageResource(R.mipmap.radio_default);
            }


        }


        ImageView imageView = (ImageView) getViewByPosition(rootView, position, R.id.adapter_selectcar_item_iv);

        // A null icon, meaning the row is not on screen, leaves both selectedPosition and the
        // icons unchanged.
        if (null != imageView) {

            selectedPosition = position;

            imageView.setImageResource(R.mipmap.radio_check);


        }


    }

}
