/*
 * Provides extension functions on AppCompatActivity that build an Umeng ShareAction for one chosen
 * platform and start sharing at once. Text is sent as plain text. An image is sent as a UMImage
 * with a thumbnail, which defaults to the launcher icon. A link is sent as a UMWeb carrying a
 * title, description and thumbnail. Each call must run on an activity, because both the action and
 * the images are created from it.
 */
package com.melravan.driverapp.thirdpartymodule.umeng

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.melravan.driverapp.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareUtils {

    /**
     * 分享文本
     */
    fun AppCompatActivity.shareText(
        platform: SHARE_MEDIA,
        title: String = ""
    ) {
        ShareAction(this).apply {
            setPlatform(platform)
            withText(title)
        }.share()
    }

    /**
     * 分享图片
     */
    fun AppCompatActivity.shareImage(
        platform: SHARE_MEDIA,
        bitmap: Bitmap,
        title: String = "",
        thumb: Int = R.mipmap.ic_launcher
    ) {
        ShareAction(this).apply {
            setPlatform(platform)
            withText(title)
            // Inside apply, this is the ShareAction, so this@shareImage names the activity that
            // the images are built from.
            withMedia(UMImage(this@shareImage, bitmap).apply {
                setThumb(UMImage(this@shareImage, thumb))
                compressStyle = UMImage.CompressStyle.SCALE
            })
        }.share()
    }

    /**
     * 分享链接
     */
    fun AppCompatActivity.shareLink(
        platform: SHARE_MEDIA,
        linkAddress: String,
        title: String = "",
        des: String = "",
        thumb: Int = R.mipmap.ic_launcher
    ) {
        ShareAction(this).apply {
            setPlatform(platform)
            // A link share sets no text on the action; the title and description travel on the
            // UMWeb instead.
            withMedia(UMWeb(linkAddress).apply {
                // this.title is needed because a bare title would resolve to the parameter, not
                // the UMWeb property.
                this.title = title
                description = des
                setThumb(UMImage(this@shareLink, thumb))
            })
        }.share()
    }
}
