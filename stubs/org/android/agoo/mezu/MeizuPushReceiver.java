/*
 * Stand-in for the Umeng push SDK's Meizu channel (org.android.agoo.mezu), which no registry
 * serves and whose push service is not here: the receiver of the Meizu push broadcasts, which
 * shows a message's notification as the push SDK does by default.
 */
package org.android.agoo.mezu;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message (action com.meizu.flyme.push.intent.MESSAGE) carries in its extra "message" the push
 * in the Umeng JSON shape {"msg_id", "body": {"title", "text"}}; the receiver posts a notification
 * with that title and text under the msg_id. Other broadcasts and unreadable messages are dropped.
 */
public class MeizuPushReceiver extends BroadcastReceiver {

    private static final String ACTION_MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";
    private static final String CHANNEL = "upush_default";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_MESSAGE.equals(intent.getAction()) || intent.getStringExtra("message") == null) {
            return;
        }
        try {
            JSONObject message = new JSONObject(intent.getStringExtra("message"));
            JSONObject body = message.getJSONObject("body");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, CHANNEL);
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle(body.optString("title"))
                    .setContentText(body.optString("text"))
                    .setAutoCancel(true);
            manager.notify(message.optString("msg_id").hashCode(), builder.build());
        } catch (JSONException ignored) {
        }
    }
}
