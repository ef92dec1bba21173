/*
 * Renders one row per driver from a GetDriverListRespBean list. The name and phone lines are built
 * by HuiJieStringUtils with a colon as separator. The audit status chooses the status icon,
 * whether the reason line shows, and which time label and date follow. Rows are bound through
 * BaseQuickAdapter's convert callback, so the same views are reused for different drivers.
 */
package com.melravan.driverapp.functionmodel.my.drivermanagement;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.GetDriverListRespBean;
import com.melravan.driverapp.utils.HuiJieStringUtils;

import java.util.List;

/**
 * Function:司机管理适配器
 */

public class AdapterActivityDriverManagementEntrance extends BaseQuickAdapter<GetDriverListRespBean.QueryResultBean.ListBean, BaseViewHolder> {
    /**
     * Data may be null; the search screen passes null and supplies rows later through setNewData
     * and addData.
     */
    public AdapterActivityDriverManagementEntrance(int layoutResId, @Nullable List<GetDriverListRespBean.QueryResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetDriverListRespBean.QueryResultBean.ListBean item) {
        // Name and phone follow the same pattern: a title string, the value in dark grey, and the
        // full-width colon as separator.
        helper.setText(R.id.adapter_activity_drivermanagemententrance_item_tv_drivername, HuiJieStringUtils.getColoredValueText(mContext.getResources()
                        .getString(R.string.Title_DriverNameColonRegx),
                item.getDriverName(), mContext.getResources()
                        .getColor(R.color.Black_333333), "："));
        helper.setText(R.id.adapter_activity_drivermanagemententrance_item_tv_driverphone, HuiJieStringUtils.getColoredValueText(mContext.getResources()
                        .getString(R.string.Title_DriverPhoneColon),
                item.getTelephone(), mContext.getResources()
                        .getColor(R.color.Black_333333), "："));

        // A null or empty status becomes an empty string so the string switch does not throw on
        // null. It then matches no case, leaving the icon, reason and time views unchanged by this
        // call.
        String auditStatus = StringUtils.isEmpty(item.getAuditStatus()) ? "" : item.getAuditStatus();
        switch (auditStatus) {
            //已认证
            case "已认证":
                // Verified status: the reason line is hidden, and the time line shows the
                // review-time label followed by updateDate, or nothing after the label when that
                // date is null.
                helper.setImageResource(R.id.adapter_activity_drivermanagemententrance_item_iv_state, R.mipmap.ic_square_authfinish);
                helper.getView(R.id.adapter_activity_drivermanagemententrance_item_tv_reason).setVisibility(View.GONE);
                // SpanUtils writes the label and date into the time TextView, coloring the
                // appended date dark grey; create applies the result to that view.
                SpanUtils.with(helper.getView(R.id.adapter_activity_drivermanagemententrance_item_tv_time))
                        .append(mContext.getResources().getString(R.string.Title_ToExamineTime))
                        .append(null == item.getUpdateDate() ? "" : item.getUpdateDate())
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.Black_333333))
                        .create();
                break;
            //认证失败
            case "认证失败":
                // Verification-failed status: the reason line is shown with the remark in red,
                // falling back to the text 无 when remark is null, and the time line uses
                // updateDate as in the verified case.
                helper.setImageResource(R.id.adapter_activity_drivermanagemententrance_item_iv_state, R.mipmap.ic_square_authfail);
                helper.getView(R.id.adapter_activity_drivermanagemententrance_item_tv_reason).setVisibility(View.VISIBLE);
                String Reason = null == item.getRemark() ? "无" : item.getRemark();
                helper.setText(R.id.adapter_activity_drivermanagemententrance_item_tv_reason, HuiJieStringUtils.getColoredValueText(mContext.getResources()
                                .getString(R.string.Reason),
                        Reason, mContext.getResources()
                                .getColor(R.color.Red_CB1313), "："))
                        .setVisible(R.id.adapter_activity_drivermanagemententrance_item_tv_reason, true);
                SpanUtils.with(helper.getView(R.id.adapter_activity_drivermanagemententrance_item_tv_time))
                        .append(mContext.getResources().getString(R.string.Title_ToExamineTime))
                        .append(null == item.getUpdateDate() ? "" : item.getUpdateDate())
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.Black_333333))
                        .create();
                break;
            //审核中
            case "审核中":
                // Under-review status: no reason line, and the time line pairs the submit-time
                // label with createDate instead of updateDate.
                helper.setImageResource(R.id.adapter_activity_drivermanagemententrance_item_iv_state, R.mipmap.ic_square_underreview);
                helper.getView(R.id.adapter_activity_drivermanagemententrance_item_tv_reason).setVisibility(View.GONE);
                SpanUtils.with(helper.getView(R.id.adapter_activity_drivermanagemententrance_item_tv_time))
                        .append(mContext.getResources().getString(R.string.Title_SubmitTime))
                        .append(null == item.getCreateDate() ? "" : item.getCreateDate())
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.Black_333333))
                        .create();
                break;
        }
    }
}
