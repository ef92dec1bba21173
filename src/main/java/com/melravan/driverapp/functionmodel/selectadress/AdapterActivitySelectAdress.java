/*
 * Draws each area as a grid cell and keeps one cell highlighted by position. convert styles cells
 * as they are bound, while highlightPosition restyles the visible old and new cells directly
 * without a rebind. Both read selectedPosition, which the activity resets to -1 whenever it loads
 * a new list.
 */
package com.melravan.driverapp.functionmodel.selectadress;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.GetAdressRespBean;

import java.util.List;

public class AdapterActivitySelectAdress extends BaseQuickAdapter<GetAdressRespBean.QueryResultBean.ListBean, BaseViewHolder>
{
    /**
     * -1 means no highlight; otherwise it is the adapter position of the chosen cell.
     */
    public int selectedPosition = -1;//修改底色 被选中的position

    public AdapterActivitySelectAdress(int layoutResId,
        @Nullable List<GetAdressRespBean.QueryResultBean.ListBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetAdressRespBean.QueryResultBean.ListBean item)
    {
        //地址文字
        helper.setText(R.id.adapter_activityselectadress_item_tv_adress, item.getAreaName());
        // Every cell's text view is marked selected; the highlight itself comes from the
        // background and colour set below.
        helper.getView(R.id.adapter_activityselectadress_item_tv_adress).setSelected(true);
        TextView tvAdress = helper.getView(R.id.adapter_activityselectadress_item_tv_adress);
        // Comparing the bound position with selectedPosition keeps recycled cells right: a cell
        // reused for the chosen position turns blue, and any other turns grey.
        if(helper.getLayoutPosition()==selectedPosition){
            tvAdress.setBackground(mContext.getDrawable(R.drawable.bg_blueframe_whitebg));
            tvAdress.setTextColor(mContext.getResources().getColor(R.color.Blue_0084FF));
        }else{
            tvAdress.setBackground(mContext.getDrawable(R.drawable.bg_greyframe_whitebg));
            tvAdress.setTextColor(mContext.getResources().getColor(R.color.Black_333333));
        }
    }

    //选中数据单独处理
    public void highlightPosition(RecyclerView rclv, int position){
        //恢复上次选中项的样式
        if(selectedPosition!=-1){
            // getViewByPosition returns null for cells that are off screen; those are restyled
            // in convert when they are bound again.
            TextView viewByPosition =
                (TextView)getViewByPosition(rclv, selectedPosition, R.id.adapter_activityselectadress_item_tv_adress);
            if(viewByPosition!=null){
                viewByPosition.setBackground(mContext.getDrawable(R.drawable.bg_greyframe_whitebg));
                viewByPosition.setTextColor(mContext.getResources().getColor(R.color.Black_333333));
            }
        }
        TextView viewByPosition2 =
            (TextView)getViewByPosition(rclv, position, R.id.adapter_activityselectadress_item_tv_adress);
        // selectedPosition moves only when the clicked cell's view is found. If it is not found,
        // the old highlight has already been cleared but the old position stays recorded.
        if(viewByPosition2!=null){
            selectedPosition = position;
            viewByPosition2.setBackground(mContext.getDrawable(R.drawable.bg_blueframe_whitebg));
            viewByPosition2.setTextColor(mContext.getResources().getColor(R.color.Blue_0084FF));
        }
    }
}
