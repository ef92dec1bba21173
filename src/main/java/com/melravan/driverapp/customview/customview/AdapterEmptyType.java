/*
 * Lists the messages allowed for an empty list view as a source-only StringDef annotation. The
 * constant strings are themselves the type values, so AdapterEmptyView switches on the exact
 * displayed text. Each constant must stay unique for that switch to compile and to pick the right
 * image.
 */
package com.melravan.driverapp.customview.customview;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description : RecyclerView为空时显示的视图类型
 * * 状态分为六种
 * * 1. 网络错误
 * * 2. 暂无数据
 * * 3. 暂无搜索结果
 * * 4. 加载错误
 * * 5. 需要登录
 * * 6. 需要实名认证
 */

@Retention(RetentionPolicy.SOURCE)
@StringDef({AdapterEmptyType.noData, AdapterEmptyType.noSearchResult, AdapterEmptyType.networkError,AdapterEmptyType.loadingError,AdapterEmptyType.loginForOrders,AdapterEmptyType.loginForSource,AdapterEmptyType.realNameAuthTip})
public @interface AdapterEmptyType {
    String noData = "暂时没有数据";
    String noSearchResult = "暂无搜索结果";
    String networkError = "网络连接失败";
    String loadingError = "加载失败，点击屏幕重新加载";
    String loginForOrders = "登录查看您的订单信息";
    String loginForSource = "登录查看指定您的货源";
    String realNameAuthTip = "实名认证之后，开放更多功能";

}
