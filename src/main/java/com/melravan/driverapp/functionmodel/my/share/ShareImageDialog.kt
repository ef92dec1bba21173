/*
 * A bottom sheet that lets the user pick QQ, WeChat moments or WeChat friends and reports the
 * choice to the hosting activity. onAttach takes the host context as the listener, and
 * onViewCreated wires the close button and the three platform rows. Each row calls onPlatformClick
 * before it dismisses the sheet.
 */
package com.melravan.driverapp.functionmodel.my.share

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melravan.driverapp.R
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * @desc 分享到朋友圈成图片 弹窗
 */
class ShareImageDialog : BottomSheetDialogFragment() {

    private var listener: ShareImagePlatformClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ShareImagePlatformClickListener; with any other context this
        // cast throws ClassCastException.
        listener = context as ShareImagePlatformClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dialog_share_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()

    }

    private fun initClickListeners() {
        // requireView is valid here because this runs from onViewCreated, after onCreateView has
        // returned the view.
        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })
        requireView().findViewById<LinearLayout>(R.id.llQQ).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.onPlatformClick(SHARE_MEDIA.QQ)
                dismiss()
            }
        })

        // This row sends WEIXIN_CIRCLE, the WeChat moments target, unlike the friends row below.
        requireView().findViewById<LinearLayout>(R.id.llWeChat).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.onPlatformClick(SHARE_MEDIA.WEIXIN_CIRCLE)
                dismiss()
            }
        })

        requireView().findViewById<LinearLayout>(R.id.llWeChatFriends).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The WeChat-friends row sends WEIXIN (a chat with friends) as its platform.
                listener?.onPlatformClick(SHARE_MEDIA.WEIXIN)
                dismiss()
            }
        })
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {

        /**
         * Declared inside the companion, so implementers refer to it as
         * ShareImageDialog.Companion.ShareImagePlatformClickListener.
         */
        interface ShareImagePlatformClickListener {

            fun onPlatformClick(platform: SHARE_MEDIA)
        }
    }
}
