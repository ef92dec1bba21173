/*
 * Inherits all behavior from the Umeng social library's DingCallBack and adds none.
 */
package com.melravan.driverapp.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {
}
