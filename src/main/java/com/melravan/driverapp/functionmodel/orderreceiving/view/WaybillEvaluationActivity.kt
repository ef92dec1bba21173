/*
 * Lets a driver rate and comment on a carrier for one waybill, optionally with photos. initView
 * reads the waybill id and asks the presenter for the order, and onSuccess stores the result and
 * fills the header views. Photos go through a permission check, a camera-or-gallery popup, Luban
 * compression and an OSS upload, and each returned URL is collected in imageUrls. The commit
 * button sends rating, text and URLs through the same presenter, and any reply other than the
 * order-info event opens the result screen. The presenter is created in initViews and is used by
 * initView and the commit button.
 */
package com.melravan.driverapp.functionmodel.orderreceiving.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Point
import android.view.Gravity
import android.widget.PopupWindow
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.melravan.driverapp.R
import com.melravan.driverapp.base.BaseMVPActivity
import com.melravan.driverapp.base.BaseVerticalActivity
import com.melravan.driverapp.base.BaseView
import com.melravan.driverapp.bean.own.OrderInfoRespBean
import com.melravan.driverapp.bean.param.WaybillEvaluateForm
import com.melravan.driverapp.callback.SimpleTextWatcher
import com.melravan.driverapp.customview.customview.RecycleGridDivider
import com.melravan.driverapp.functionmodel.my.complaintandsuggest.SelectImageAdapter
import com.melravan.driverapp.functionmodel.my.selfinfo.SelectPhotoWayPop
import com.melravan.driverapp.presenter.WaybillPresenter
import com.melravan.driverapp.thirdpartymodule.ali.oss.OssUtils
import com.melravan.driverapp.utils.Constant
import com.melravan.driverapp.utils.DialogFactory
import com.melravan.driverapp.utils.helper.wrapInParentheses
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.activity_order_credit_score.*
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class WaybillEvaluationActivity : BaseMVPActivity<BaseView, WaybillPresenter>(), SelectImageAdapter.OnImageItemClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_order_credit_score
    }

    /**
     * Set in initForm. The compression and upload failure handlers remove the last shown image, on
     * the assumption that it is the one just added.
     */
    private lateinit var adapter: SelectImageAdapter

    /**
     * Holds only URLs whose upload succeeded, in completion order. At commit they are
     * comma-joined, so an empty list sends an empty string.
     */
    private val imageUrls: ArrayList<String> = ArrayList()

    private var waybillId: String = ""

    private var orderEntity: OrderInfoRespBean.QueryResultBean.EntityBean? = null

    private lateinit var selectImgeWayPop: SelectPhotoWayPop

    /**
     * Parses the server timestamps; dateFormat then prints only their date part for the send-time
     * range.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private fun initForm() {
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        // Screen width minus 24dp side margins and two 10dp gaps, split into three columns. For
        // example, at 1080px and density 3 this gives 1080 − 144 − 60 = 876, so each cell is
        // 292px.
        val widthPixels =
            point.x - SizeUtils.dp2px(24f) * 2 - SizeUtils.dp2px(10f) * 2
        adapter = SelectImageAdapter(widthPixels / 3, true)
        adapter.setListener(this)
        recyclerView.addItemDecoration(
                RecycleGridDivider(SizeUtils.dp2px(10f))
        )
        adapter.setImages(ArrayList())
        recyclerView.adapter = adapter
        selectImgeWayPop = SelectPhotoWayPop(this)
        selectImgeWayPop.setListener(object : SelectPhotoWayPop.OnPopSelectPhotoWayListener {
            override fun onPhotoWaySelected(way: Int) {
                // Way 0 opens the camera; any other value opens the gallery, whose result arrives
                // through setupImagePicker.
                if (way == 0) {
                    openCamera()
                } else {
                    pickImages(this@WaybillEvaluationActivity)
                }
            }
        })
        selectImgeWayPop.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                // Restores the dimming that onAddClick applied before showing the popup.
                animateWindowAlpha(0.5f, 1f)
            }
        })
        edContentCarrier.addTextChangedListener(object : SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // The "/100" is display text only; this code caps nothing.
                tvContentNum.text = "${edContentCarrier.text.length}/100"
                // Only the text is required to submit; the rating and photos are optional.
                btnCommit.isEnabled = edContentCarrier.text.isNotEmpty()
            }
        })
        btnCommit.setOnClickListener {
            // While the order has not loaded, orderEntity is null and a tap does nothing.
            orderEntity?.let {
                val waybillEvaluateForm = WaybillEvaluateForm(
                        it.carrierId,
                        edContentCarrier.text.toString(),
                        ratingBarCarrier.rating.toString(),
                        Constant.userId,
                        imageUrls.joinToString(","),
                        it.id
                )
                // The loading dialog is dismissed in onSuccess, whichever event arrives.
                DialogFactory.getInstance().showLoading(this@WaybillEvaluationActivity)
                // The reply comes back through onSuccess under a name other than orderInfoTag,
                // which opens the result screen.
                presenter.submitEvaluation(waybillEvaluateForm)
            }
        }
    }

    private fun setupImagePicker() {
        setMatisseResultListener(object : BaseVerticalActivity.onSelectMatisseResult {
            override fun onResult(result: List<String>?) {
                // A cancelled or empty selection adds nothing.
                if (result.isNullOrEmpty()) return
                adapter.addImages(result.toMutableList())
                compressAndUpload(result[0])
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun fillOrderInfo() {
        orderEntity?.let {
            tvCompanyName.text = it.consignorName
            // Shows the actual despatch begin and end as "date 至 date".
            tvSendTime.text =
                "${dateFormat.format(dateTimeFormat.parse(it.despatchActualBeginDateTime) ?: "")} 至 ${dateFormat.format(
                        dateTimeFormat.parse(it.despatchActualEndDateTime) ?: ""
                )}"
            tvCarNumber.text = it.vehicleNumber.toString()
            tvCarDriver.text = it.driverName
            tvLoadingCarAddress.text =
                "装：${it.loadingProvinceAddress}${it.loadingCityAddress}${wrapInParentheses(it.loadingPrefectureAddress)}"
            tvUnLoadingCarAddress.text =
                "卸：${it.unloadingProvinceAddress}${it.unloadingCityAddress}${wrapInParentheses(it.unloadingPrefectureAddress)}"
            tvGoodsType.text = it.goodsTypeValue
            // A null amount falls back to the Double 0.00, which prints as "0.0", giving
            // "运费0.0元/吨".
            tvFare.text = "运费${it.monetaryAmount ?: 0.00}元/吨"
        }
    }

    override fun initViews() {
        presenter = WaybillPresenter()
        // Attaches this activity as the view, so presenter results reach onSuccess.
        presenter.setView(this@WaybillEvaluationActivity)
    }

    override fun initData2() {
        setBackTitle(true, "")
        setCenterTitle("订单评价")
        initForm()
        setupImagePicker()
    }

    override fun onBackClick() {
        finish()
    }

    override fun initView() {
        // A missing extra becomes an empty id, and the order is still requested with it.
        waybillId = intent.getStringExtra("waybillId") ?: ""
        // Dismissed in onSuccess once the order-info event arrives.
        DialogFactory.getInstance().showLoading(this@WaybillEvaluationActivity)
        presenter.getOrderInfo(waybillId)
    }

    /** 拍照上传 */
    override fun onAddClick() {
        // requestEachCombined emits one Permission for the whole set, so the popup shows only when
        // every camera permission is granted; a denial does nothing.
        val rxPermissions = RxPermissions(this)
        rxPermissions
                .requestEachCombined(*cameraPermissions)
                .subscribe(Consumer<Permission> { t ->
                    //请求是否同意
                    if (t.granted) {
                        KeyboardUtils.hideSoftInput(edContentCarrier)//隐藏软件盘
                        animateWindowAlpha(1f, 0.5f)//设置透明
                        // The y offset of the navigation bar height keeps the popup above the
                        // system bar.
                        selectImgeWayPop.showAtLocation(
                                window.decorView,//给一个有值的view 作为挂载依赖容器
                                Gravity.BOTTOM,
                                0,
                                ImmersionBar.getNavigationBarHeight(this@WaybillEvaluationActivity)
                        )
                    }
                })
    }

    /**
     * Only the first path of a selection reaches here. Luban skips compression for files under 100
     * KB; a compression error removes the picture again, as a failed upload does.
     */
    private fun compressAndUpload(photoPath: String) {
        Luban.with(this@WaybillEvaluationActivity)
                .ignoreBy(100)
                .load(photoPath)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}

                    override fun onError(e: Throwable) {
                        adapter.removeLastImage()
                    }

                    override fun onSuccess(file: File) {
                        // Whether the upload succeeds or fails, one of the listener callbacks
                        // below dismisses this dialog.
                        DialogFactory
                                .getInstance()
                                .showLoading(this@WaybillEvaluationActivity, "图片上传中...", true)
                        OssUtils.uploadPhoto(file.path, this@WaybillEvaluationActivity,
                                object : OssUtils.aLiOssOnUploadListener {
                                    override fun onSuccess(uploadPath: String, imageUrl: String) {
                                        LogUtils.eTag("success", uploadPath, imageUrl)
                                        DialogFactory.getInstance().dismissDialog()
                                        // Only now does the picture count toward the submitted
                                        // form; a picture still uploading at commit time is left
                                        // out.
                                        imageUrls.add(imageUrl)
                                    }

                                    override fun onProgress(
                                            currentSize: Int,
                                            currentSize1: Long,
                                            currentSize2: Long
                                    ) {
                                    }

                                    override fun onFailure(errorMsg: String) {
                                        LogUtils.eTag("onFailure", errorMsg)
                                        DialogFactory.getInstance().dismissDialog()
                                        //上传失败，删除刚才添加的图片
                                        adapter.removeLastImage()
                                    }
                                }
                        )
                    }
                }).launch()
    }

    override fun onSuccess(eventName: String?, eventResult: Any?) {
        super.onSuccess(eventName, eventResult)
        // Every event dismisses the dialog, covering both the order load and the submission.
        DialogFactory.getInstance().dismissDialog()
        // A cast that fails also gives null, treated like a missing entity.
        if (eventName == presenter.orderInfoTag) {
            // A missing entity leaves orderEntity null, so nothing is filled in or submitted.
            orderEntity = eventResult as? OrderInfoRespBean.QueryResultBean.EntityBean
            fillOrderInfo()
        } else {
            // This screen is not finished here; it is cleared only when the result screen
            // navigates back with CLEAR_TOP.
            startActivity(
                    Intent(this@WaybillEvaluationActivity, WaybillEvaluationResultActivity::class.java)
            )
        }
    }

    /**
     * Tapping an existing picture has no effect.
     */
    override fun onItemClick(position: Int, path: String?) {

    }

}
