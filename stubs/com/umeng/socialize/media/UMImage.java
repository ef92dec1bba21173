/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), which no registry serves and whose social apps are not here: an image to share, from a bitmap or a drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Bitmap bitmap;
    private final int resourceId;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resourceId = 0;
    }

    public UMImage(Context context, int resourceId) {
        this.bitmap = null;
        this.resourceId = resourceId;
    }
}
