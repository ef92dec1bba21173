/*
 * Fills each row of the car management list from one car record. The plate number, a reason line
 * and the submit time are shown as labelled text, and an icon is chosen by audit status. The
 * reason line is shown only for a failed authentication and is hidden for the other two known
 * statuses.
 */
package com.melravan.driverapp.functionmodel.my.carmanagement;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.GetCarListRespBean;
import com.melravan.driverapp.utils.HuiJieStringUtils;

import java.util.List;

/**
 * Each row is backed by the nested ListBean, and the layout id passed in must contain every view
 * id that convert uses.
 */
public class AdapterActivityCarManagementEntrance extends BaseQuickAdapter<GetCarListRespBean.QueryResultBean.ListBean, BaseViewHolder> {
    public AdapterActivityCarManagementEntrance(int layoutResId, @Nullable List<GetCarListRespBean.QueryResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, GetCarListRespBean.QueryResultBean.ListBean queryResultBean) {
        // Each label is built from a string resource title, the field value, a colour and the
        // full-width colon as separator. The plate and the time use the dark colour, and the
        // reason uses the red one.
        baseViewHolder.setText(R.id.adapter_activity_carmanagemententrance_item_tv_platenumber, HuiJieStringUtils.buildColoredLabel(mContext.getResources().getString(R.string.Title_PlateNumberRegx), queryResultBean.getVehicleNumber(), mContext.getResources().getColor(R.color.Black_333333), "："));
        // A null or empty remark is shown as "无" (none) instead of a blank value.
        String remark = StringUtils.isEmpty(queryResultBean.getRemark()) ? "无" : queryResultBean.getRemark();
        baseViewHolder.setText(R.id.adapter_carmanagemententrance_item_tv_reason, HuiJieStringUtils.buildColoredLabel(mContext.getResources().getString(R.string.Reason), remark,mContext.getResources().getColor(R.color.Red_CB1313),"："));
        baseViewHolder.setText(R.id.adapter_activity_carmanagemententrance_item_tv_time, HuiJieStringUtils.buildColoredLabel(mContext.getResources().getString(R.string.Title_SubmitTimeRegx), queryResultBean.getCreateDate(), mContext.getResources().getColor(R.color.Black_333333), "："));

        // A null status becomes the empty string because a switch on a null String throws a
        // NullPointerException.
        String authenticationState = StringUtils.isEmpty(queryResultBean.getAuditStatus()) ? "" : queryResultBean.getAuditStatus();
        // Matching is on exact text: "已认证" means authenticated, "认证失败" means authentication failed
        // and "审核中" means under review. An empty or any other status matches no case, so neither
        // the icon nor the reason visibility is set for that row.
        switch (authenticationState) {
            case "已认证":
                baseViewHolder.setImageResource(R.id.adapter_activity_carmanagemententrance_item_iv_authenticationresult, R.mipmap.ic_square_authfinish);
                baseViewHolder.getView(R.id.adapter_carmanagemententrance_item_tv_reason).setVisibility(View.GONE);
                break;
            case "认证失败":
                baseViewHolder.setImageResource(R.id.adapter_activity_carmanagemententrance_item_iv_authenticationresult, R.mipmap.ic_square_authfail);
                baseViewHolder.getView(R.id.adapter_carmanagemententrance_item_tv_reason).setVisibility(View.VISIBLE);
                break;
            case "审核中":
                baseViewHolder.setImageResource(R.id.adapter_activity_carmanagemententrance_item_iv_authenticationresult, R.mipmap.ic_square_underreview);
                baseViewHolder.getView(R.id.adapter_carmanagemententrance_item_tv_reason).setVisibility(View.GONE);
                break;

        }

    }
}
