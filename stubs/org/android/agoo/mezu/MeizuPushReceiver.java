/*
 * Stand-in for the Umeng push SDK's Meizu channel (org.android.agoo.mezu), which no registry
 * serves and whose push service is not here: a receiver that takes Meizu push broadcasts and
 * does nothing with them.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
