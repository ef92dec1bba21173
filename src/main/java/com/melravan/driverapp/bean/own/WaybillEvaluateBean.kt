package com.melravan.driverapp.bean.own

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 评价记录
 */
@Parcelize
data class WaybillEvaluateBean(
    val beEvaluationId: String,
    val content: String,
    val createDate: String,
    val createUser: String,
    val evaluationScore: Double,
    val evaluationType: String,
    val id: String,
    val pictureId: String,
    val remark: String,
    val updateDate: String,
    val updateUser: String,
    val waybillId: String
) :Parcelable
