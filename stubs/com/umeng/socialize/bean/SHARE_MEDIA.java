/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), which no registry serves and whose social apps are not here: the platforms the app shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
