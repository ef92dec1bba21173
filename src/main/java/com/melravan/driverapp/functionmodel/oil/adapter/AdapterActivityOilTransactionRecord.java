/*
 * Binds the sectioned oil account history, where each OilTransactionBean is either a month header
 * or one record. Headers show the month title with recharge and consumption totals. Records show
 * the time, then a type label, a badge and a signed amount chosen from the type code. The three
 * type-dependent views are blanked first, so an empty or unknown code leaves them empty.
 */
package com.melravan.driverapp.functionmodel.oil.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.OilTransactionBean;
import com.melravan.driverapp.bean.own.OilTransactionHeaderBean;
import com.melravan.driverapp.bean.own.OilTransactionRecordBean;
import com.melravan.driverapp.utils.UnitFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

//油交易记录adapter
public class AdapterActivityOilTransactionRecord extends BaseSectionQuickAdapter<OilTransactionBean<Object>, BaseViewHolder> {

    /**
     * Both formatters are per adapter and used only by formatMonthTitle: the first parses the
     * month key and the second renders the title.
     */
    public SimpleDateFormat isoMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    public SimpleDateFormat chineseMonthFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());

    /**
     * The first layout is for record rows and the second for section headers.
     */
    public AdapterActivityOilTransactionRecord(List<OilTransactionBean<Object>> data) {
        super(R.layout.item_list_oil_transaction_content, R.layout.item_list_oil_transaction_title, data);
    }

    /**
     * 格式化月份标题
     *
     * @param month 月份，格式为“yyyy-MM”
     * @return 格式化后的月份标题，如“2022年12月”
     */
    public String formatMonthTitle(String month) {
        String title = "";
        try {
            // Parsing may stop before the end of the text, so "2022-12-05" still gives "2022年12月".
            // Text the pattern cannot read throws ParseException, and the method returns an empty
            // string.
            Date date = isoMonthFormat.parse(month);
            title = chineseMonthFormat.format(Objects.requireNonNull(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return title;
    }

    @Override
    public void convertHead(BaseViewHolder helper, OilTransactionBean<Object> item) {
        // Header rows must carry an OilTransactionHeaderBean in t, or this cast throws
        // ClassCastException.
        OilTransactionHeaderBean headerBean = (OilTransactionHeaderBean) item.t;
        helper.setText(R.id.tvMonth, formatMonthTitle(headerBean.getTime()));
        helper.setText(R.id.tvInComeMoney, "充值 ￥" + UnitFormatUtils.formatMoney(String.valueOf(headerBean.getRecharge())));
        helper.setText(R.id.tvExpensesMoney, "消费 ￥" + UnitFormatUtils.formatMoney(String.valueOf(headerBean.getConsumption())));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OilTransactionBean<Object> item) {
        // Content rows must carry an OilTransactionRecordBean in t.
        OilTransactionRecordBean itemBean = (OilTransactionRecordBean) item.t;
        helper.setText(R.id.tvTransactionTime, itemBean.getCreateDate());
        // Views are recycled between rows, so these resets stop a row with no type, or an unknown
        // type, from showing the previous row's label and amount.
        helper.setText(R.id.tvTransactionType, "");
        helper.setText(R.id.tvCircleTransactionType, "");
        helper.setText(R.id.tvMoney, "");
        // With no type, only the time is bound, and type and amount views stay blank.
        if (StringUtils.isEmpty(itemBean.getType())) {
            return;
        }
        // Codes "1", "3" and "9" are payments (minus), "2" and "4" refunds (plus), "5" recharge
        // (plus), "7" withdrawal (minus); other codes leave these views blank.
        switch (itemBean.getType()) {
            case "1":
            case "3":
            case "9":
                //支付 -
                helper.setText(R.id.tvTransactionType, "支付");
                helper.setText(R.id.tvCircleTransactionType, "支付");
                helper.setText(R.id.tvMoney, "-" + UnitFormatUtils.formatMoney(String.valueOf(itemBean.getAmount())));
                break;
            case "2":
            case "4":
                //退款 +
                helper.setText(R.id.tvTransactionType, "退款");
                helper.setText(R.id.tvCircleTransactionType, "退款");
                helper.setText(R.id.tvMoney, "+" + UnitFormatUtils.formatMoney(String.valueOf(itemBean.getAmount())));
                break;
            case "5":
                //充值 +
                helper.setText(R.id.tvTransactionType, "充值");
                helper.setText(R.id.tvCircleTransactionType, "充值");
                helper.setText(R.id.tvMoney, "+" + UnitFormatUtils.formatMoney(String.valueOf(itemBean.getAmount())));
                break;
            case "7":
                //提现 -
                helper.setText(R.id.tvTransactionType, "提现");
                helper.setText(R.id.tvCircleTransactionType, "提现");
                helper.setText(R.id.tvMoney, "-" + UnitFormatUtils.formatMoney(String.valueOf(itemBean.getAmount())));
                break;
        }
    }

}
