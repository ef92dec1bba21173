/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), which no registry serves and whose social apps are not here: the share SDK's entry, here only taking back activity results (no social app answers).
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /**
     * Every result is ignored here, where the SDK passes it on to the platform's share handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
