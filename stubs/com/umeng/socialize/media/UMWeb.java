/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), which no registry serves and whose social apps are not here: a link to share.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
