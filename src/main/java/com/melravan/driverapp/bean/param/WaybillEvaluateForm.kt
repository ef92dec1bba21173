package com.melravan.driverapp.bean.param

/**
 * 网单评价
 */
data class WaybillEvaluateForm (
    var beEvaluationId: String, //被评价人ID
    var content: String, //评价内容
    var evaluationScore: String,//评价分数
    var createUser: String,//创建人ID
    var pictureId: String,//图片id
    var waybillId: String,//网单编号
    var evaluationType: String = "1"
)
