/*
 * Sends waybill evaluation requests over the network and hands each raw reply to the caller's
 * MVPCallBack through SimpleNetObserverAdapter. Both request methods build the same two-entry
 * header map from values held in Constant and pass it, with the request arguments, to the NetApi
 * that getNetApi returns. RxExpand.applySchedulers wraps each call before subscribing. setNetApi
 * replaces the api value in the companion, so the change applies to every later request.
 */
package com.melravan.driverapp.model

import com.melravan.driverapp.base.BaseModel
import com.melravan.driverapp.bean.param.WaybillEvaluateForm
import com.melravan.driverapp.callback.MVPCallBack
import com.melravan.driverapp.networkrequest.NetApi
import com.melravan.driverapp.networkrequest.RxExpand
import com.melravan.driverapp.networkrequest.SimpleNetObserverAdapter
import com.melravan.driverapp.utils.Constant
import java.util.HashMap

class OrderEvaluationModel(isNeedToken: Boolean) : BaseModel(isNeedToken) {
    companion object {
        fun setNetApi(netApi: NetApi) {
            api = netApi
        }

        fun getNetApi(): NetApi {
            return api
        }
    }

    fun submitEvaluation(form: WaybillEvaluateForm, callBack: MVPCallBack) {
        val map = HashMap<String, String>()
        // Constant is read each time a request is built, so whatever tokens it holds at that
        // moment are sent.
        map["jtiToken"] = Constant.jtiToken
        map["UmengDeviceToken"] = Constant.umengDeviceToken
        RxExpand.applySchedulers(getNetApi().submitWaybillEvaluation(map, form))
            .subscribe(SimpleNetObserverAdapter(callBack))
    }

    fun getEvaluation(waybillId: String,evaluationType:String, callBack: MVPCallBack) {
        val map = HashMap<String, String>()
        map["jtiToken"] = Constant.jtiToken
        map["UmengDeviceToken"] = Constant.umengDeviceToken
        RxExpand.applySchedulers(getNetApi().getWaybillEvaluation(map, waybillId,evaluationType))
            .subscribe(SimpleNetObserverAdapter(callBack))
    }

}
