/*
 * Fills each oil-station row with the station's name, logo and distance from the device. The name
 * view is set selected so its marquee scrolls. The logo loads through GlideUtils with a fallback
 * image. The distance arrives later, from an AmapUtil location request that is started on every
 * bind and written into the row only if the row still shows the same station.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.OilSiteListRespBean;
import com.melravan.driverapp.thirdpartymodule.ali.amap.AmapUtil;
import com.melravan.driverapp.utils.GlideUtils;

import java.util.List;

public class AdapterOilSite extends BaseQuickAdapter<OilSiteListRespBean.QueryResultBean.EntityBean.DataBean, BaseViewHolder> {
    public AdapterOilSite(@Nullable List<OilSiteListRespBean.QueryResultBean.EntityBean.DataBean> data) {
        // Every row inflates adapter_oilsite_item, and the list passed in may be null.
        super(R.layout.adapter_oilsite_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OilSiteListRespBean.QueryResultBean.EntityBean.DataBean item) {
        helper.setText(R.id.adapter_oilsite_item_tv_name, item.getStationName());
        //此样式是为了在TextView中跑马灯,因为在跑马灯中,TextView必须获得焦点,这样才会跑马灯
        helper.getView(R.id.adapter_oilsite_item_tv_name).setSelected(true);

        //加载图片
        GlideUtils.loadImage((ImageView) helper.getView(R.id.adapter_oilsite_item_iv_logo), item.getStationPic(), R.mipmap.ic_oilsite_fail);

        // 请求地址
        // The callback runs later; if the row has been bound to another station by then, it
        // writes nothing.
        helper.getView(R.id.adapter_oilsite_item_tv_distance).setTag(R.id.adapter_oilsite_item_tv_distance, item);
        // Each bind starts its own location request, and the callback computes the distance from
        // the device's latitude and longitude to the station's before writing 距离您, the distance
        // and KM into the row.
        AmapUtil.requestLocation(mContext, (address, latitude, longitude, aMapLocation) -> {
            // Compares by reference, so a recycled row whose tag now holds another station bean is
            // left alone even if both beans hold equal values.
            if (helper.getView(R.id.adapter_oilsite_item_tv_distance).getTag(R.id.adapter_oilsite_item_tv_distance) != item) {
                return;
            }

            //计算距离
            String distance = AmapUtil.calculateDistance(latitude, longitude, item.getLatitude(), item.getLongitude());

            //距离
            SpanUtils.with(helper.getView(R.id.adapter_oilsite_item_tv_distance))
                    .append("距离您")
                    .append(distance)
                    .append("KM")
                    .create();
        });
    }
}
