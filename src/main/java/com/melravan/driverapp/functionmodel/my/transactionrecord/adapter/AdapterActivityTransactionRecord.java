/*
 * Binds the sectioned transaction list, where each TransactionHistoryBean is either a month header
 * or a single record. Header rows show the month title and the income and spending totals. Record
 * rows show the type, the time, a circle badge and a signed amount, plus a remittance status badge
 * that is visible only for withdrawals. The badge text and the amount sign both come from the
 * trade type code, through getCircleTypeLabel and getSignPrefix.
 */
package com.melravan.driverapp.functionmodel.my.transactionrecord.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.TransactionHeaderBean;
import com.melravan.driverapp.bean.own.TransactionHistoryBean;
import com.melravan.driverapp.bean.own.TransactionRecordBean;
import com.melravan.driverapp.utils.UnitFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

//交易记录adapter
public class AdapterActivityTransactionRecord extends BaseSectionQuickAdapter<TransactionHistoryBean<Object>, BaseViewHolder> {

    /**
     * Each call to formatMonthTitle uses these two formatters: the first reads the month key and
     * the second renders the title.
     */
    public SimpleDateFormat isoMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    public SimpleDateFormat chineseMonthFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());

    /**
     * Record rows use the content layout, and header rows use the title layout.
     */
    public AdapterActivityTransactionRecord(List<TransactionHistoryBean<Object>> data) {
        super(R.layout.item_list_transaction_history_content, R.layout.item_list_transaction_history_title, data);
    }

    /**
     * Unlisted codes give an empty badge, for example "5". Code "8" is listed here, but convert
     * sets its badge directly.
     */
    private String getCircleTypeLabel(String type) {
        String label = "";
        switch (type) {
            case "3":
                label = "提现";
                break;
            case "14":
            case "9":
            case "10":
            case "11":
            case "13":
                label = "油气";
                break;
            case "4":
                label = "运费";
                break;
            case "8":
                label = "支付";
                break;
        }
        return label;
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
            // parse(String) may stop before the end of the text, so "2022-12-05" still yields
            // "2022年12月". Text the pattern cannot read throws ParseException, and the title stays
            // empty.
            Date date = isoMonthFormat.parse(month);
            title = chineseMonthFormat.format(Objects.requireNonNull(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return title;
    }

    @Override
    public void convertHead(BaseViewHolder helper, TransactionHistoryBean item) {
        // Header rows must carry a TransactionHeaderBean in t, or this cast throws
        // ClassCastException.
        TransactionHeaderBean headerBean = (TransactionHeaderBean) item.t;
        helper.setText(R.id.tvMonth, formatMonthTitle(headerBean.getStatisticalDate()));
        helper.setText(R.id.tvInComeMoney, "收入 ￥" + UnitFormatUtils.formatMoney(String.valueOf(headerBean.getIncome())));
        helper.setText(R.id.tvExpensesMoney, "支出 ￥" + UnitFormatUtils.formatMoney(String.valueOf(headerBean.getSpending())));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TransactionHistoryBean item) {
        TransactionRecordBean itemBean = (TransactionRecordBean) item.t;
        helper.setText(R.id.tvTransactionType, itemBean.getTradeTypeValue());
        helper.setText(R.id.tvTransactionTime, itemBean.getCreateDate());
        // Type "8" replaces both the server type text and the badge with the fixed payment label.
        // Every other type keeps the server text and takes its badge from the lookup.
        if (itemBean.getTradeType().equals("8")) {
            //支付
            helper.setText(R.id.tvCircleTransactionType, "支付");
            helper.setText(R.id.tvTransactionType, "支付");
        } else {
            helper.setText(R.id.tvCircleTransactionType, getCircleTypeLabel(itemBean.getTradeType()));
            helper.setText(R.id.tvTransactionType, itemBean.getTradeTypeValue());
        }
        // Type "4" with 120 gives "+" followed by the formatted 120. Codes with no sign show the
        // bare amount.
        helper.setText(R.id.tvMoney, getSignPrefix(itemBean.getTradeType()) + UnitFormatUtils.formatMoney(String.valueOf(itemBean.getTradeMoney())));
        if (itemBean.getTradeType().equals("3")) {
            helper.setGone(R.id.tvWithDrawStatus, true);
            helper.setText(R.id.tvWithDrawStatus, itemBean.getRemitStatusValue());
        } else {
            helper.setGone(R.id.tvWithDrawStatus, false);
        }
        //汇款状态为2时绿色，其它都蓝色
        if (itemBean.getRemitStatus() != null && itemBean.getRemitStatus().equals("2")) {
            helper.setTextColor(R.id.tvWithDrawStatus, ContextCompat.getColor(mContext, R.color.Green_0C9C49));
            helper.setBackgroundRes(R.id.tvWithDrawStatus, R.drawable.shape_settlement_details_green);
        } else {
            helper.setTextColor(R.id.tvWithDrawStatus, ContextCompat.getColor(mContext, R.color.Blue_0084FF));
            helper.setBackgroundRes(R.id.tvWithDrawStatus, R.drawable.shape_settlement_details_blue);
        }
    }

    /**
     * Codes 13 and 14 take a minus, while 9, 10 and 11 take a plus, even though all five share one
     * badge label. Any other code gives an empty prefix.
     */
    public static String getSignPrefix(String type) {
        String sign = "";
        switch (type) {
            case "3":
            case "8":
            case "13":
            case "14":
                sign = "-";
                break;
            case "4":
            case "11":
            case "10":
            case "9":
                sign = "+";
                break;
        }
        return sign;
    }

}
