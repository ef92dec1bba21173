/*
 * Runs the QR code share screen: initData makes the status bar transparent and lays content out
 * behind it, then initViews moves the title bar down by the status bar height and wires the share
 * button to a ShareDialog. The activity is the click listener for both share dialogs. Choosing a
 * platform decodes the launcher icon and hands it, with the platform, to ShareUtils.shareImage,
 * either directly or after the storage permission is granted. Activity results are passed on to
 * UMShareAPI.
 */
package com.melravan.driverapp.functionmodel.my.share

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.gyf.immersionbar.ImmersionBar
import com.melravan.driverapp.R
import com.melravan.driverapp.base.BaseVerticalActivity
import com.melravan.driverapp.thirdpartymodule.umeng.ShareUtils
import com.melravan.driverapp.utils.ToastUtil
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.functions.Consumer

class ShareActivity : BaseVerticalActivity(), ShareDialog.Companion.SharePlatformClickListener,
    ShareImageDialog.Companion.ShareImagePlatformClickListener {

    /**
     * 分享弹窗分享弹窗
     */
    private lateinit var shareDialog: ShareDialog


    private fun initViews() {
        setBackTitle(true, "")
        setCenterTitle("二维码分享")
        findViewById<View>(R.id.titleBar).run {
            setBackgroundColor(Color.TRANSPARENT)
            (layoutParams as CoordinatorLayout.LayoutParams).run {
                // The top margin equals the status bar height so the bar sits below it; this is
                // needed because the LAYOUT_FULLSCREEN flag set in initData draws content under
                // the status bar.
                topMargin =  ImmersionBar.getStatusBarHeight(this@ShareActivity)
                // Here this is the LayoutParams and layoutParams is the title bar's own property;
                // assigning it again applies the new margin.
                layoutParams = this
            }
        }
        shareDialog = ShareDialog()

        findViewById<Button>(R.id.btnShare).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Showing a fragment that is already added throws, so the old instance is removed
                // first; the removal is queued ahead of the add that show commits.
                if (shareDialog.isAdded) {
                    supportFragmentManager.beginTransaction().remove(shareDialog).commit()
                }
                shareDialog.show(
                    supportFragmentManager,
                    shareDialog.javaClass.simpleName
                )
            }

        })
    }

    override fun onPlatformClick(platform: SHARE_MEDIA) {
        val shareIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        with(ShareUtils) { shareImage(platform, shareIcon, "1221121212123") }

    }



    override fun onBackClick() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_qrcode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UMShareAPI needs this result to complete share flows that come back through
        // onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun initData() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        ImmersionBar.with(this).navigationBarColor(R.color.Black_333333).init()
        initViews()
    }

    override fun loadData() {

    }

    override fun initView() {

    }


    override fun initStatusBar() {

    }

    override fun requestPermissionAndShare(platform: SHARE_MEDIA) {
        RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(object : Consumer<Permission>{
                override fun accept(permission: Permission) {
                    // requestEachCombined emits a single Permission for the whole request; a
                    // denial shows a toast and closes the screen without sharing.
                    if (!permission.granted) {
                        // 拒绝访问文件权限申请
                        ToastUtil.show("请同意申请的权限")
                        finish()
                    } else {
                        val shareIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                        with(ShareUtils) { shareImage(platform, shareIcon, "1221121212123") }
                    }
                }
            })

    }


    override fun onRefresh(position: Int) {


        if (position == 0) {
            ToastUtil.show("todo 刷新")
        }

    }


}
