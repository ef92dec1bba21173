/*
 * Renders each SettlementRecordBean as one row of item_list_settlement, with some text chosen by
 * the settlementType passed in at construction. Type 4 rows show the application time, the
 * waiting-total caption and the 待结算 button status. Any other type shows the settlement time and
 * the settled-total caption. Only type 5 sets 已到账 on the button.
 */
package com.melravan.driverapp.functionmodel.my.settlementmanagement;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.SettlementRecordBean;
import com.melravan.driverapp.customview.customview.StatusMsgButton;
import com.melravan.driverapp.utils.UnitFormatUtils;

public class SettlementListAdapter extends BaseQuickAdapter<SettlementRecordBean, BaseViewHolder> {
    /**
     * Set once in the constructor; nothing in the adapter changes it afterwards.
     */
    public int settlementType;
    public SettlementListAdapter(int type) {
        super(R.layout.item_list_settlement);
        settlementType = type;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SettlementRecordBean value) {
        holder.setText(R.id.tvConignor, value.getConsignorName());

        if (settlementType == 4){
            holder.setText(R.id.tvApplicationTime,
                    "申请时间："+value.getApplicationDate());
            holder.setText(R.id.tvWaitingSettlementTotalFreightTip, mContext.getResources().getString(R.string.Title_WaitingSettlementTotalFreight));
        }else {
            holder.setText(R.id.tvApplicationTime,
                    "结算时间："+value.getSettlementDate());
            holder.setText(R.id.tvWaitingSettlementTotalFreightTip, mContext.getResources().getString(R.string.Title_SettlementTotalFreight));
        }
        holder.setText(R.id.tvNumberPlate, value.getVehicleNumber());
        holder.setText(R.id.tvAeronaut, value.getDriverName());
        // Each address joins province and city, then the prefecture in parentheses, so a loading
        // row reads 装：ProvinceCity(Prefecture).
        holder.setText(R.id.tvLoadingAddress, "装："+value.getLoadingProvinceAddress()+value.getLoadingCityAddress()
                +"("+ value.getLoadingPrefectureAddress() +")");
        holder.setText(R.id.tvUnloadingAddress, "卸："+value.getUnloadingProvinceAddress()+value.getUnloadingCityAddress()
                +"("+ value.getUnloadingPrefectureAddress() +")");
        holder.setText(R.id.tvGoodsName, value.getGoodsType());
        holder.setText(R.id.tvFreight, "运费"+ UnitFormatUtils.formatMoney(String.valueOf(value.getMonetaryAmount()))+"元/吨");
        // Same rule as the details screen: status "0" shows the no-loss fee, and any other value
        // shows the fee that includes loss.
        if (value.getLossStatus().equals("0")) {
            holder.setText(R.id.tvWaitingSettlementTotalFreight,
                    UnitFormatUtils.formatMoney(String.valueOf(value.getCarrierReceiveNoLossFee())) + "元 ");
        }else {
            holder.setText(R.id.tvWaitingSettlementTotalFreight,
                    UnitFormatUtils.formatMoney(String.valueOf(value.getCarrierReceiveFee())) + "元 ");
        }

        holder.setText(R.id.tvPayee, value.getPayeeName());

        StatusMsgButton btnStatus = holder.getView(R.id.btnStatus);

        // Types other than 4 or 5 leave btnStatus as it was.
        if (settlementType == 4){
            btnStatus.setBtnStatus("待结算");
        }
        if (settlementType == 5){
            btnStatus.setBtnStatus("已到账");
        }
    }
}
