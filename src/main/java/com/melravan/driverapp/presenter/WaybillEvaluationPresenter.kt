/*
 * Turns the JSON text returned by OrderEvaluationModel into beans and passes them to the view.
 * Each public method starts one request and reacts in its callback. It first reports null or empty
 * data as a failure and then returns if no view is attached. Next it reads code: on 200 it sends a
 * parsed result to the view's onSuccess, and otherwise it sends the server's message to onFailure.
 */
package com.melravan.driverapp.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melravan.driverapp.bean.own.WaybillEvaluateBean
import com.melravan.driverapp.bean.param.WaybillEvaluateForm
import com.melravan.driverapp.callback.SimpleMVPCallBackAdapter
import com.melravan.driverapp.model.OrderEvaluationModel
import org.json.JSONObject

open class WaybillEvaluationPresenter : MapPresenter() {
    /**
     * Built on first use and shared by both requests; false is passed to BaseModel's isNeedToken.
     */
    private val orderEvaluationModel by lazy { OrderEvaluationModel(false) }

    fun submitEvaluation(form: WaybillEvaluateForm) {
        orderEvaluationModel.submitEvaluation(form, object : SimpleMVPCallBackAdapter() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // This empty-reply failure is sent before the attachment check below runs.
                if (data == null || data.isEmpty()) {
                    getView().onFailure("", "空数据")
                    return
                }
                if (!isViewAttached()) {
                    return
                }
                // getInt throws if code is missing or not numeric. On 200, map is parsed as a
                // single WaybillEvaluateBean; otherwise optString gives the message, or an empty
                // string when it is absent.
                JSONObject(data).apply {
                    if (getInt("code") == 200) {
                        getView().onSuccess("",
                            Gson().fromJson(getString("map"), WaybillEvaluateBean::class.java))
                    } else {
                        getView().onFailure("", optString("message"))
                    }
                }
            }
        })
    }

    /**
     * evaluationType is "1" unless the caller passes another value.
     */
    fun getEvaluationById(waybillId:String,evaluationType:String="1"){
        orderEvaluationModel.getEvaluation(waybillId,evaluationType, object : SimpleMVPCallBackAdapter() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (data == null || data.isEmpty()) {
                    getView().onFailure("", "空数据")
                    return
                }
                if (!isViewAttached()) {
                    return
                }
                JSONObject(data).apply {
                    if (getInt("code") == 200) {
                        getJSONObject("queryResult").apply {
                            // If queryResult has no list key, the view gets neither onSuccess nor
                            // onFailure for this reply.
                            if(has("list")){
                                // The TypeToken keeps the element type, so Gson builds
                                // WaybillEvaluateBean items rather than generic maps.
                                val list: List<WaybillEvaluateBean> = Gson().fromJson<List<WaybillEvaluateBean>>(getString("list"), object: TypeToken<List<WaybillEvaluateBean>>(){}.type)
                                // The "getEvaluationById" tag lets the view tell this result apart
                                // from submitEvaluation, which sends an empty tag.
                                getView().onSuccess("getEvaluationById", list)
                            }
                        }
                    } else {
                        getView().onFailure("", optString("message"))
                    }
                }
            }
        })
    }
}
