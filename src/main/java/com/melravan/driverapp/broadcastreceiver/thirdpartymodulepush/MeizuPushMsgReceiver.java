/*
 * Subclasses the imported push receiver without adding or overriding any members.
 */
package com.melravan.driverapp.broadcastreceiver.thirdpartymodulepush;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuPushMsgReceiver extends MeizuPushReceiver {
}
