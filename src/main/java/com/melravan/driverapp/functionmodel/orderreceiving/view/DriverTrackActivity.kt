/*
 * Shows a waybill's route on an AMap view. It first requests the order by the waybillId intent
 * extra, then requests that order's location records by the order's id. onSuccess tells the two
 * replies apart by presenter tag. With both replies it marks the loading and unloading points and
 * the latest position, fills the bottom panel and draws a textured polyline through every record.
 * The MapView gets each lifecycle callback forwarded to it, aMap is read from the view in initMap,
 * and missing order info or an empty track closes the screen.
 */
package com.melravan.driverapp.functionmodel.orderreceiving.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.blankj.utilcode.util.SizeUtils
import com.melravan.driverapp.R
import com.melravan.driverapp.base.BaseMVPActivity
import com.melravan.driverapp.base.BaseView
import com.melravan.driverapp.bean.own.GetLocusListRespBean
import com.melravan.driverapp.bean.own.OrderInfoRespBean
import com.melravan.driverapp.presenter.WaybillPresenter
import com.melravan.driverapp.utils.DialogFactory
import kotlinx.android.synthetic.main.activity_driver_track.*

class DriverTrackActivity : BaseMVPActivity<BaseView, WaybillPresenter>() {

    override fun getLayoutId() = R.layout.activity_driver_track

    // Stays null until initMap reads it from mapView; every use goes through ?., so drawing is
    // skipped while it is null.
    private var aMap: AMap? = null
    private var waybillId: String = ""
    // Set from the first reply; refreshTrack reads the endpoint coordinates, vehicle number and
    // transportStatus from it.
    private var orderInfo: OrderInfoRespBean.QueryResultBean.EntityBean? = null
    // Set from the second reply; its last element is treated as the current position.
    private var trackList: List<GetLocusListRespBean.QueryResultBean.ListBean>? = null

    override fun initViews() {
        // The presenter has to be attached to this view before initView issues requests through
        // it.
        mPresenter = WaybillPresenter()
        mPresenter.setView(this)
    }

    override fun initView() {
        DialogFactory.getInstance().showLoading(this, true)
        // A missing extra becomes an empty id, and the request is still sent with it.
        waybillId = intent.getStringExtra("waybillId") ?: ""
        DialogFactory.getInstance().showLoading(this)
        mPresenter.getOrderInfo(waybillId)
    }

    override fun initData2() {
        setBackTitle(
            isBackVisible = true,
            text = ""
        )
        setCenterTitle("运输轨迹")
        initMap()
        initListeners()
    }

    override fun onSuccess(tag: String?, data: Any?) {
        super.onSuccess(tag, data)
        DialogFactory.getInstance().dismissDialog()
        // Any tag other than orderInfoTag is handled as the track-list reply.
        if (tag == mPresenter.orderInfoTag) {
            // The safe cast gives null when data is absent or of another type, which ends the
            // activity before the track request is made.
            orderInfo = data as? OrderInfoRespBean.QueryResultBean.EntityBean
            if (orderInfo == null) {
                finish()
                return
            }

            // Because orderInfo is a mutable property it is not smart-cast, so !! is used even
            // though it was just checked for null.
            mPresenter.getLocusList(orderInfo!!.id)

        } else {
            DialogFactory.getInstance().dismissDialog()
            // At runtime as? checks only that data is a List, because the element type is erased.
            trackList = data as? List<GetLocusListRespBean.QueryResultBean.ListBean>
            // Called before the emptiness check, so markers and placeholder texts are set even
            // when the screen then closes.
            refreshTrack()
            if (trackList == null || trackList!!.isEmpty()) {
                showToast("暂无轨迹信息")
                finish()
            } else {
                drawTrackLine(trackList!!)
            }
        }
    }

    override fun onBackClick() {
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshTrack() {
        orderInfo?.apply {
            // 装货点
            if (loadingLatitude != null && loadingLongitude != null && aMap != null) {
                val loadingMarkerOptions = MarkerOptions()
                loadingMarkerOptions.position(LatLng(loadingLatitude!!.toDouble(), loadingLongitude!!.toDouble()))
                loadingMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_track_loading_car))
                aMap?.addMarker(loadingMarkerOptions)
            }
            // 卸货点
            if (unloadingLatitude != null && unloadingLongitude != null && aMap != null) {
                val unloadingOptions = MarkerOptions()
                unloadingOptions.position(LatLng(unloadingLatitude!!.toDouble(), unloadingLongitude!!.toDouble()))
                unloadingOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_track_unloading_car))
                aMap?.addMarker(unloadingOptions)
            }
            if (trackList.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvLocation).text = "无"
                findViewById<TextView>(R.id.tvSpeed).text = "无"
                findViewById<TextView>(R.id.tvAltitude).text = "无"
                return
            }
            if (transportStatus == "5" || transportStatus == "0") {
                return
            }
            trackList?.apply {
                // The bottom panel is made visible only on this path.
                findViewById<ConstraintLayout>(R.id.bottomView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTime).text = get(lastIndex).locationDate ?: "无"
                findViewById<TextView>(R.id.tvCarNumber).text = vehicleNumber ?: "无"
                findViewById<TextView>(R.id.tvLocation).text = get(lastIndex).position
                findViewById<TextView>(R.id.tvSpeed).text = "${get(lastIndex).speed}km/h"
                findViewById<TextView>(R.id.tvAltitude).text =
                    if (get(lastIndex).altitude != null) "${get(lastIndex).altitude}m" else "无"

                val markerOption = MarkerOptions()
                markerOption.position(LatLng(get(lastIndex).latitude, get(lastIndex).longitude))
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_track_car))

                aMap?.addMarker(markerOption)
            }
        }
    }

    private fun initListeners() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must receive onCreate before initMap reads its map. initData2 calls initMap
        // again, and the null check there keeps the same map instance.
        mapView.onCreate(savedInstanceState)

        initMap()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView needs each of these lifecycle callbacks forwarded to keep its state,
        // rendering and resources in step with the activity.
        mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    /**
     * 初始化AMap对象
     */
    private fun initMap() {
        // The null check makes repeat calls reuse the first map instance; only the zoom-control
        // setting is applied again.
        if (aMap == null) {
            aMap = mapView.map
        }
        aMap?.apply {
            uiSettings?.isZoomControlsEnabled = false
        }
    }

    private fun drawTrackLine(trackList: List<GetLocusListRespBean.QueryResultBean.ListBean>) {
        // Called only with a non-empty list, so the bounds always contain at least one point.
        val latLngList = trackList.toLatLngList()
        // 移动画面到可视范围内
        aMap?.apply {
            val boundsBuilder = LatLngBounds.builder()
            latLngList.forEach { boundsBuilder.include(it) }

            // The bounds cover every point. Example: (30.0,120.0) and (30.2,120.5) give south-west
            // (30.0,120.0) and north-east (30.2,120.5). The camera fits that box with 32dp
            // padding.
            animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), SizeUtils.dp2px(32f)))
            addPolyline(
                PolylineOptions()
                    .addAll(latLngList)
                    .width(SizeUtils.dp2px(20f).toFloat())
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.ic_custtexture))
                    .setUseTexture(true)
            )
        }
    }

    // map keeps the record order, so the polyline joins the points in the order the records
    // arrived.
    private fun List<GetLocusListRespBean.QueryResultBean.ListBean>.toLatLngList() =
        map { LatLng(it.latitude, it.longitude) }
}
