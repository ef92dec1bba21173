/*
 * Binds each bank entry in the bank-picker list to an item_list_select_bank row. The logo is
 * loaded from the entry's URL through GlideUtils, with a default bank mipmap as the fallback, and
 * the bank name is shown beside it.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.BankCardListRespBean;
import com.melravan.driverapp.utils.GlideUtils;

public class AdapterSelectBank extends BaseQuickAdapter<BankCardListRespBean.QueryResultBean.ListBean, BaseViewHolder> {
    public AdapterSelectBank() {
        super(R.layout.item_list_select_bank);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BankCardListRespBean.QueryResultBean.ListBean item) {
        GlideUtils.loadImage(helper.getView(R.id.imgLogo), item.getBankLogo(), R.mipmap.ic_bankdefault_logo);
        helper.setText(R.id.tvBankName, item.getBankName());
    }
}
