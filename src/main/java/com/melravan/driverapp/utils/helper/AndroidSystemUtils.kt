/*
 * Collects static helpers for system actions: opening the SMS composer, opening the dialer, and
 * writing or reading plain clipboard text. The SMS helper and the Context dial helper strip spaces
 * from the number and start an implicit intent. They show a toast only when no app can handle that
 * intent, and they drop any other exception. sendSmsToList joins several numbers into one address
 * string and passes it to sendSms.
 */
package com.melravan.driverapp.utils.helper

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.util.ArrayList

object AndroidSystemUtils {

    fun sendSmsToList(context: Context, phoneList: ArrayList<String>, content: String) {
        val sb = StringBuilder()
        // Each number is followed by a semicolon, so ["123", "456"] becomes "123;456;" with a
        // trailing separator, and an empty list gives an empty address.
        for (phone in phoneList) {
            sb.append(phone)
            sb.append(";")
        }
        sendSms(context, sb.toString(), content)
    }

    /**
     * 复制文字到剪切板
     */
    fun copyToClipboard(context: Context, string: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
            // The new clip replaces whatever was on the clipboard; "text" is only its label.
            setPrimaryClip(ClipData.newPlainText("text", string))
        }
    }

    /**
     * 发送短信
     */
    fun sendSms(context: Context, phoneStr: String, content: String) {
        try {
            Intent().apply {
                action = Intent.ACTION_SENDTO
                // Spaces are removed, so "138 0000" becomes "1380000". The sms_body extra
                // pre-fills the message text.
                data = Uri.parse("smsto:${phoneStr.replace(" ", "")}")
                putExtra("sms_body", content)
                context.startActivity(this)
            }
        } catch (e: Exception) {
            // Only ActivityNotFoundException shows a toast; every other exception is caught and
            // ignored.
            when (e) {
                is ActivityNotFoundException -> {
                    Toast.makeText(context, "该设备不支持发送短信", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * 跳转拨号页
     */
    fun dialPhone(fragment: Fragment, phone: String) {
        // This Fragment overload has no try/catch, so a device without a dialer throws to the
        // caller.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.replace(" ", "")}"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.startActivity(intent)
    }

    /**
     * 跳转拨号页
     */
    fun dialPhone(context: Context, phone: String) {
        try {
            val intent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.replace(" ", "")}"))
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an Activity, such
            // as an application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (error: Exception) {
            when (error) {
                is ActivityNotFoundException -> {
                    Toast.makeText(context, "该设备不支持打电话", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Returns the first item's text from the primary clip. It returns an empty string when there
     * is no clip, when the clip has no items, or when the first item's text is null or empty.
     */
    fun getClipboardText(context: Context): String {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
            primaryClip?.let {
                if (it.itemCount > 0) {
                    if (!it.getItemAt(0).text.isNullOrEmpty()) {
                        return it.getItemAt(0).text.toString()
                    }
                }
            }
        }
        return ""
    }
}
