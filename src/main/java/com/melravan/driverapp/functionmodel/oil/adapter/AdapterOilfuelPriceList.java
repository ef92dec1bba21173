/*
 * Binds one fuel price entry per row. The fuel name comes from this adapter's own LocalDataModel,
 * looked up by the entry's type and mode. The discount price is left blank for type "1". The
 * market price is always shown.
 */
package com.melravan.driverapp.functionmodel.oil.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.OilSiteListRespBean;
import com.melravan.driverapp.model.LocalDataModel;

import java.util.List;

public class AdapterOilfuelPriceList extends BaseQuickAdapter<OilSiteListRespBean.QueryResultBean.EntityBean.DataBean.PricesBean, BaseViewHolder> {
    public LocalDataModel localDataModel = new LocalDataModel();
    public AdapterOilfuelPriceList(@Nullable List<OilSiteListRespBean.QueryResultBean.EntityBean.DataBean.PricesBean> data) {
        super(R.layout.adapter_oilfuellist_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OilSiteListRespBean.QueryResultBean.EntityBean.DataBean.PricesBean item) {
        helper.setText(R.id.adapter_oilfuellist_item_tv_fule, localDataModel.getFuelNameByCode(item.getType(),item.getMode()));


        // The constant is on the left of equals, so a null type takes the else branch and shows
        // the price.
        if ("1".equals(item.getType())) {
            helper.setText(R.id.adapter_oilfuellist_item_tv_tuuprice, "");

        } else {
            helper.setText(R.id.adapter_oilfuellist_item_tv_tuuprice, item.getPrice());

        }
        helper.setText(R.id.adapter_oilfuellist_item_tv_marketprice, item.getMarketPrice());
    }

}
