/*
 * Bottom sheet that turns each tapped row into a call on the host activity, which must implement
 * SharePlatformClickListener. The activity's listener is captured in onAttach and used by the
 * click handlers set up in onViewCreated. The three platform rows go through share(), which asks
 * the host to request permission and share before closing the sheet. The image row closes this
 * sheet and opens ShareImageDialog instead, and the refresh row calls the host's onRefresh.
 */
package com.melravan.driverapp.functionmodel.my.share

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melravan.driverapp.R
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * @desc 分享弹窗：选择分享平台，或分享成图片、刷新
 */
class ShareDialog : BottomSheetDialogFragment() {

    /**
     * Set in onAttach from the host context; stays null only if no attach happened, and the safe
     * calls then make every row just close the sheet.
     */
    private var listener: SharePlatformClickListener? = null

    /**
     * The `as` cast throws ClassCastException when the host does not implement
     * SharePlatformClickListener, so only such activities may show this dialog.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity receives the choices.
        listener = context as SharePlatformClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnClose).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.llWeChatFriends).setOnClickListener { share(SHARE_MEDIA.WEIXIN) }
        view.findViewById<View>(R.id.llWeChat).setOnClickListener { share(SHARE_MEDIA.WEIXIN_CIRCLE) }
        view.findViewById<View>(R.id.llQQ).setOnClickListener { share(SHARE_MEDIA.QQ) }
        view.findViewById<View>(R.id.llShareImage).setOnClickListener {
            dismiss()
            // Shown through the activity's fragment manager, so the new dialog does not depend on
            // this sheet, which has just been dismissed.
            ShareImageDialog().show(requireActivity().supportFragmentManager, ShareImageDialog::class.java.simpleName)
        }
        view.findViewById<View>(R.id.llRefresh).setOnClickListener {
            listener?.onRefresh(0)
            dismiss()
        }
    }

    /**
     * The host is called before dismiss, so it receives the chosen platform while this sheet is
     * still attached.
     */
    private fun share(platform: SHARE_MEDIA) {
        listener?.requestPermissionAndShare(platform)
        dismiss()
    }

    companion object {

        /**
         * Contract the host activity fulfils; both callbacks run on the main thread from click
         * handlers.
         */
        interface SharePlatformClickListener {

            fun requestPermissionAndShare(platform: SHARE_MEDIA)

            fun onRefresh(position: Int)
        }
    }
}
