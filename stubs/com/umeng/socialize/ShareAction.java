/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), which no registry serves and whose social apps are not here.
 * A share to a platform: it gathers the platform, text and media; share() hands nothing to a
 * social app (none is here) and logs what would have gone.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private BaseMediaObject media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public void share() {
        Log.i("UMShare", "share to " + platform + ": text=" + text
                + (media == null ? "" : ", media=" + media.getClass().getSimpleName()));
    }
}
