/*
 * Restricts String parameters annotated with it to these eight constants. Only lint checks this,
 * because the annotation is kept in source only. The constant values are also the literal labels
 * StatusMsgButton puts on its button.
 */
package com.melravan.driverapp.customview.customview;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        StatusButtonMsgType.waitLoad,
        StatusButtonMsgType.loadRejected,
        StatusButtonMsgType.cancelled,
        StatusButtonMsgType.completed,
        StatusButtonMsgType.waitSettle,
        StatusButtonMsgType.paying,
        StatusButtonMsgType.arrived,
        StatusButtonMsgType.waitPay,
})
@Retention(RetentionPolicy.SOURCE)
public @interface StatusButtonMsgType {
    String waitLoad = "待装车";
    String loadRejected = "装车驳回";
    String cancelled = "已取消";
    String completed = "已完成";
    String waitSettle = "待结算";
    String paying = "打款中";
    String arrived = "已到账";
    String waitPay = "待付款";
}
