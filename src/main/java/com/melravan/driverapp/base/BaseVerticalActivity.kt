/*
 * onCreate places the subclass layout inside the shared title-bar frame, routes every title-bar
 * tap to an overridable hook, then calls runInitHooks. Screens change the bar through the setters,
 * which show or hide its views by id. Photo picking takes two steps: pickImages or openCamera
 * starts a screen for a result, and onActivityResult passes the path to the listener set with
 * setMatisseResultListener. Permission requests report each permission to one of three overridable
 * callbacks. The login and authentication checks read flags saved in SPUtils.
 */
package com.melravan.driverapp.base

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.melravan.driverapp.R
import com.melravan.driverapp.functionmodel.login.ActivityLogin
import com.melravan.driverapp.functionmodel.my.mypurse.view.ActivityTakePhoto
import com.melravan.driverapp.functionmodel.my.selfinfo.SelectPhotoWayPop
import com.melravan.driverapp.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.internal.utils.PathUtils
import me.jessyan.autosize.AutoSizeConfig

/**
 * Base of the portrait screens: the common title bar above the screen's own layout, the start-up hooks,
 * and the helpers the screens share (toasts, login and authentication checks, permissions, photo picking).
 */
abstract class BaseVerticalActivity : AppCompatActivity() {

    /**
     * These permission sets are the arrays screens pass to requestPermissions.
     */
    @JvmField var cameraPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    @JvmField var locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    @JvmField var callPhonePermissions = arrayOf(Manifest.permission.CALL_PHONE)
    @JvmField var pendingPermissions: Array<String>? = null
    @JvmField var grantedPermissions: Array<String>? = null

    /** Paging and state slots that the screens keep here. */
    @JvmField var pageSize = 10
    @JvmField var currentPage = 1
    @JvmField var pageCount = 0
    @JvmField var pageIndex = 1
    @JvmField var isRefreshing = false
    @JvmField var isLoadingMore = false
    @JvmField var isPhotoPopupShown = false

    /**
     * Set through setMatisseResultListener; while it is null, picked or taken photos are ignored.
     */
    private var matisseResultListener: onSelectMatisseResult? = null
    /**
     * Set by setLeftTitle and never cleared. While set, back-area taps go to onLeftTitleClick
     * instead of onBackClick, and right-title taps go to onRightTitleClick instead of
     * onRightTextClick.
     */
    private var leftTitleMode = false
    private var lastClickTime = 0L

    /** Receives the paths of the pictures picked from the album or taken with the camera. */
    interface onSelectMatisseResult {
        fun onResult(result: List<String>?)
    }

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The landscape camera screens switch AutoSize to landscape and leave it so.
        AutoSizeConfig.getInstance().setVertical(true)
        setContentView(R.layout.activity_base_vertical)
        // attachToRoot is true, so the subclass layout is added into the content frame beneath the
        // title bar.
        layoutInflater.inflate(getLayoutId(), findViewById(R.id.activity_base_fl_content), true)
        initStatusBar()
        findViewById<View>(R.id.layout_common_title_cl_back).setOnClickListener { if (leftTitleMode) onLeftTitleClick() else onBackClick() }
        findViewById<View>(R.id.layout_common_title_tv_righttitle).setOnClickListener { if (leftTitleMode) onRightTitleClick() else onRightTextClick() }
        // The centre button is marked chosen before its hook runs, so the hook can read the new
        // selection.
        findViewById<View>(R.id.layout_common_title_btn_centerleft).setOnClickListener { selectCenterButton(true); onLeftTitleClick() }
        findViewById<View>(R.id.layout_common_title_btn_centerright).setOnClickListener { selectCenterButton(false); onRightTitleClick() }
        findViewById<View>(R.id.layout_common_title_iv_rightsearch).setOnClickListener { onRightSearchClick() }
        findViewById<View>(R.id.layout_common_title_iv_rightimage).setOnClickListener { onRightImageClick() }
        // Runs last, after the title bar is wired, so the hooks may already change the bar.
        runInitHooks()
    }

    /** Calls the start-up hooks in the order the screens rely on. */
    protected open fun runInitHooks() {
        // BaseMVPActivity overrides this method with its own, longer order.
        initComponents()
        initView()
        initData()
        loadData()
    }

    open fun initStatusBar() {}
    open fun initComponents() {}
    open fun initView() {}
    open fun initData() {}
    open fun loadData() {}
    open fun onBackClick() = finish()
    open fun onRightTextClick() {}
    open fun onLeftTitleClick() {}
    open fun onRightTitleClick() {}
    open fun onRightSearchClick() {}
    open fun onRightImageClick() {}
    open fun onPhotoFromAlbum() {}
    open fun onPhotoFromCamera() {}
    /**
     * onSelectAlbum and onTakePhoto start picking. onPhotoFromAlbum and onPhotoFromCamera, which
     * the photo popup calls, do nothing until a screen overrides them.
     */
    open fun onSelectAlbum() = pickImages(this)
    open fun onTakePhoto() = openCamera()
    open fun isAllowCamera() = true
    open fun getLeftButtonText(): String = findViewById<Button>(R.id.layout_common_title_btn_centerleft).text.toString()
    open fun getRightButtonText(): String = findViewById<Button>(R.id.layout_common_title_btn_centerright).text.toString()
    open fun onPermissionAllowed(permission: String?): String? = permission
    /**
     * Only forwards to onPermissionAllowed. requestPermissions calls onPermissionAllowed directly,
     * so overriding onPermissionGranted alone doesn't change what a grant there does.
     */
    open fun onPermissionGranted(permission: String?): String? = onPermissionAllowed(permission)
    /**
     * Both callbacks show a toast and return the permission name unchanged.
     */
    open fun onPermissionRefused(permission: String?): String? = permission.also { showToast("权限被拒绝，无法使用该功能") }
    open fun onPermissionDeniedForever(permission: String?): String? = permission.also { showToast("权限被禁止，请在设置中开启") }

    fun setBackTitle(isBackVisible: Boolean, text: String?) {
        // INVISIBLE keeps the back area's space in the bar.
        findViewById<View>(R.id.layout_common_title_cl_back).visibility = if (isBackVisible) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.layout_common_title_tv_back).text = text
    }

    fun setLeftTitle(isBackVisible: Boolean, text: String?) {
        leftTitleMode = true
        setBackTitle(isBackVisible, text)
    }

    fun initTitleBar(isBackVisible: Boolean, text: String?) = setBackTitle(isBackVisible, text)

    fun setCenterTitle(title: String?) {
        // Also makes the title visible again, even after setCenterButtonVisible(true) hid it.
        findViewById<TextView>(R.id.layout_common_title_tv_centertitle).apply { text = title; visibility = View.VISIBLE }
    }

    fun setTitleText(title: String?) = setCenterTitle(title)

    fun setRightTitle(title: String?) {
        findViewById<TextView>(R.id.layout_common_title_tv_righttitle).apply { text = title; visibility = View.VISIBLE }
    }

    fun setRightTitleText(title: String?) = setRightTitle(title)

    fun setCenterButtonVisible(visible: Boolean) {
        // The button pair and the centre title swap: one is shown and the other hidden. Showing
        // the pair also marks the left button as chosen.
        findViewById<View>(R.id.layout_common_title_ll_centerbutton).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.layout_common_title_tv_centertitle).visibility = if (visible) View.GONE else View.VISIBLE
        if (visible) selectCenterButton(true)
    }

    fun setLeftButtonText(text: String?) {
        findViewById<Button>(R.id.layout_common_title_btn_centerleft).text = text
    }

    fun setRightButtonText(text: String?) {
        findViewById<Button>(R.id.layout_common_title_btn_centerright).text = text
    }

    /** Marks the left (true) or the right (false) centre button as the chosen one. */
    fun setLeftButtonStyle(isLeft: Boolean) = selectCenterButton(isLeft)

    fun setCenterRightStyle(isLeft: Boolean) = selectCenterButton(isLeft)

    private fun selectCenterButton(isLeft: Boolean) {
        // After each call exactly one of the two centre buttons is selected.
        findViewById<View>(R.id.layout_common_title_btn_centerleft).isSelected = isLeft
        findViewById<View>(R.id.layout_common_title_btn_centerright).isSelected = !isLeft
    }

    fun setRightSearchIcon(visible: Boolean, res: Int) = showIcon(R.id.layout_common_title_iv_rightsearch, visible, res)

    fun setRightImage(visible: Boolean, res: Int) = showIcon(R.id.layout_common_title_iv_rightimage, visible, res)

    private fun showIcon(id: Int, visible: Boolean, res: Int) {
        // The image is set even when the icon is hidden.
        findViewById<ImageView>(id).apply { setImageResource(res); visibility = if (visible) View.VISIBLE else View.GONE }
    }

    fun showToast(msg: String?) = ToastUtil.showToast(msg)

    fun showLongToast(msg: String?) = ToastUtil.show(msg)

    /** True for a second tap within half a second of the last one. */
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        // Example: taps 300 ms apart are fast and taps 600 ms apart are not. The stored time moves
        // even on a fast tap.
        val fast = now - lastClickTime < 500
        lastClickTime = now
        return fast
    }

    /** Whether the driver is logged in; when not, and [toLogin] is set, the login screen opens. */
    fun checkLogin(toLogin: Boolean): Boolean {
        val isLogin = SPUtils.getInstance().getBoolean("HJZYDRIVER_ISLOGIN")
        if (!isLogin && toLogin) ActivityUtils.startActivity(ActivityLogin::class.java)
        return isLogin
    }

    /** Whether the driver has passed real-name authentication; when not, and [showTip] is set, says so. */
    fun checkUserAuthed(showTip: Boolean): Boolean {
        // As in checkLogin, a missing flag counts as not authenticated.
        val authed = SPUtils.getInstance().getBoolean("HJZYDRIVER_USERISAUTH")
        if (!authed && showTip) showToast("请先完成实名认证")
        return authed
    }

    /** Asks for each permission and reports it to onPermissionAllowed, onPermissionRefused or onPermissionDeniedForever. */
    fun requestPermissions(permissions: Array<String>) {
        // requestEach emits one result per permission, so a screen that asks for two permissions
        // gets two callbacks.
        RxPermissions(this).requestEach(*permissions).subscribe { permission ->
            when {
                permission.granted -> onPermissionAllowed(permission.name)
                // Here the permission was denied but can still be asked for again. The else branch
                // covers a denial with further prompts blocked, which only the system settings can
                // undo.
                permission.shouldShowRequestPermissionRationale -> onPermissionRefused(permission.name)
                else -> onPermissionDeniedForever(permission.name)
            }
        }
    }

    fun checkAndRequestPermissions(permissions: Array<String>) = requestPermissions(permissions)

    /** Offers camera or album; the choice goes to onPhotoFromCamera or onPhotoFromAlbum. */
    fun showPhotoPopup() {
        val pop = SelectPhotoWayPop(this)
        pop.setListener(object : SelectPhotoWayPop.OnPopSelectPhotoWayListener {
            // Choice 0 means camera; any other value goes to the album.
            override fun onPhotoWaySelected(way: Int) = if (way == 0) onPhotoFromCamera() else onPhotoFromAlbum()
        })
        pop.setOnDismissListener { isPhotoPopupShown = false }
        // Set before the popup shows and cleared by the dismiss listener, so it is true only while
        // the popup is up.
        isPhotoPopupShown = true
        pop.showAtLocation(window.decorView, android.view.Gravity.BOTTOM, 0, 0)
    }

    fun setMatisseResultListener(listener: onSelectMatisseResult?) {
        matisseResultListener = listener
    }

    /** Opens the album; the picked picture's path goes to the listener of setMatisseResultListener. */
    fun pickImages(activity: Activity) {
        // Without EXTRA_ALLOW_MULTIPLE only one picture can be picked. The reply goes to the given
        // activity's onActivityResult, so that activity's listener is the one that hears it.
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM)
    }

    fun openAlbum(activity: Activity) = pickImages(activity)

    /** Takes a photo; its path goes to the listener of setMatisseResultListener. */
    fun openCamera() {
        ActivityUtils.startActivityForResult(this, ActivityTakePhoto::class.java, REQUEST_CAMERA)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ActivityTakePhoto answers a photo with its own result code, 10003.
        if ((resultCode != RESULT_OK && resultCode != 10003) || data == null) return
        // Both cases hand the listener a one-item list. A reply without a URI or a path extra
        // calls nothing.
        when (requestCode) {
            // PathUtils turns the URI into a file path before it is passed on.
            REQUEST_ALBUM -> data.data?.let { matisseResultListener?.onResult(listOf(PathUtils.getPath(this, it))) }
            REQUEST_CAMERA -> data.getStringExtra("HJZYDRIVER_IMGPATH")?.let { matisseResultListener?.onResult(listOf(it)) }
        }
    }

    /** Shows a value picked from a list as filled in. */
    fun styleSelectableText(textView: TextView) {
        // Only the text colour changes.
        textView.setTextColor(ContextCompat.getColor(this, R.color.Black_333333))
    }

    /** Dims (or restores) the screen behind a popup. */
    fun animateWindowAlpha(from: Float, to: Float) {
        ValueAnimator.ofFloat(from, to).apply {
            duration = 200
            // The attributes are reassigned on every frame, because setting them back on the
            // window is what applies the new alpha. Example: going from 1f to 0.5f dims the screen
            // to half over 200 ms, and 0.5f to 1f restores it.
            addUpdateListener { window.attributes = window.attributes.apply { alpha = it.animatedValue as Float } }
        }.start()
    }

    companion object {
        /**
         * These codes are kept apart from BaseMVPFragment's 10201 and 10202.
         */
        const val REQUEST_ALBUM = 10101
        const val REQUEST_CAMERA = 10102
    }
}
