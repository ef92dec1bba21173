package com.melravan.driverapp.networkrequest;

import com.melravan.driverapp.bean.own.AddAuthenticationfailCarReqBean;
import com.melravan.driverapp.bean.own.AddAuthenticationfailDriverReqBean;
import com.melravan.driverapp.bean.own.AddUnauthorizedCarReqBean;
import com.melravan.driverapp.bean.own.AuthBankInfoReqBean;
import com.melravan.driverapp.bean.own.BindBankCardReq;
import com.melravan.driverapp.bean.own.CarDeleteReq;
import com.melravan.driverapp.bean.own.ChangeAuthFailReqBean;
import com.melravan.driverapp.bean.own.ExitOrderReqBean;
import com.melravan.driverapp.bean.own.GetLoginCodeReqBean;
import com.melravan.driverapp.bean.own.GetVcodeBychangeAuthFailDriverReqBean;
import com.melravan.driverapp.bean.own.MessageBean;
import com.melravan.driverapp.bean.own.OilOrderReqBean;
import com.melravan.driverapp.bean.own.OilSiteListReqBean;
import com.melravan.driverapp.bean.own.OldDriverReqBean;
import com.melravan.driverapp.bean.own.ReUploadPoundReqBean;
import com.melravan.driverapp.bean.own.SaveWaybillReqBean;
import com.melravan.driverapp.bean.own.UploadMapTrackReqBean;
import com.melravan.driverapp.bean.own.WithdrawalReqBean;
import com.melravan.driverapp.bean.param.ChangeDriverAndCarForm;
import com.melravan.driverapp.bean.param.ComplaintSuggestCreateForm;
import com.melravan.driverapp.bean.param.WaybillEvaluateForm;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The backend's REST interface. Paths are relative to Constant.BASE_URL and read
 * "area/action"; reads are GET, changes are POST. The first argument is always the request
 * headers (jtiToken, UmengDeviceToken, or Authorization for the login calls). The comment on each
 * method says what the call does.
 */
public interface NetApi {

    /******************************* 登录、注册 *****************************/
    //发送短信验证码（成功时code为"10011"）
    @POST("auth/sms-code")
    Observable<ResponseBody> sendSmsCode(@HeaderMap Map<String, String> headers, @Query("phone") String phone, @Query("type") String type);

    //短信验证码登录，返回token
    @POST("auth/login")
    Observable<ResponseBody> loginBySmsCode(@HeaderMap Map<String, String> headers, @Query("phone") String phone, @Query("code") String code);

    //短信验证码注册
    @POST("auth/register")
    Observable<ResponseBody> register(@HeaderMap Map<String, String> headers, @Query("phone") String phone, @Query("code") String code);

    //司机是否存在
    @GET("auth/driver-exists")
    Observable<ResponseBody> checkDriverExists(@HeaderMap Map<String, String> headers, @Query("phone") String phone);

    //退出登录
    @POST("auth/logout")
    Observable<ResponseBody> logout(@HeaderMap Map<String, String> headers, @Query("userName") String userName);

    //用token换取JWT（accessToken、refreshToken、jti）
    @POST("auth/jwt")
    Observable<ResponseBody> exchangeTokenForJwt(@HeaderMap Map<String, String> headers, @Query("token") String token);

    //老系统司机授权登录
    @POST("auth/old-system-driver/authorize")
    Observable<ResponseBody> authorizeOldSystemDriver(@HeaderMap Map<String, String> headers, @Query("password") String password, @Query("userId") String userId,
                                                     @Query("code") String code, @Query("driverId") String driverId);

    //更新老系统司机
    @POST("auth/old-system-driver/update")
    Observable<ResponseBody> updateOldSystemDriver(@HeaderMap Map<String, String> headers, @Query("companyId") String companyId, @Query("driverId") String driverId,
                                                  @Query("driverName") String driverName, @Query("driverPhone") String driverPhone);

    /******************************* 司机认证 *****************************/
    //上传认证图片（身份证、驾驶证、资格证），返回OCR结果
    @Multipart
    @POST("driver/auth/images")
    Observable<ResponseBody> uploadAuthFiles(@HeaderMap Map<String, String> headers, @Part List<MultipartBody.Part> parts, @Query("fileType") String fileType);

    //新增司机
    @POST("driver/add")
    Observable<ResponseBody> addDriver(@HeaderMap Map<String, String> headers, @Query("driverName") String driverName, @Query("drivingLicense") String drivingLicense,
                                       @Query("telephone") String telephone, @Query("userId") String userId);

    //身份证号对应的司机是否已存在
    @GET("driver/exists")
    Observable<ResponseBody> checkDriverExistsByIdCard(@HeaderMap Map<String, String> headers, @Query("idCardNumber") String idCardNumber, @Query("userId") String userId);

    //重新提交自己认证失败的资料
    @POST("driver/own/resubmit")
    Observable<ResponseBody> changeAuthFailInfo(@HeaderMap Map<String, String> headers, @Body ChangeAuthFailReqBean changeAuthFailReqBean);

    //提交实名认证的短信验证码
    @POST("driver/auth/confirm")
    Observable<ResponseBody> confirmAuth(@HeaderMap Map<String, String> headers, @Body GetLoginCodeReqBean getLoginCodeReqBean);

    //发送实名认证短信验证码
    @POST("driver/auth/sms-code")
    Observable<ResponseBody> sendAuthSmsCode(@HeaderMap Map<String, String> headers, @Query("telephone") String telephone);

    //添加已认证的司机（司机的短信验证码）
    @POST("driver/add-existing")
    Observable<ResponseBody> submitOldDriver(@HeaderMap Map<String, String> headers, @Body OldDriverReqBean oldDriverReqBean);

    //更新自己的司机资料
    @POST("driver/update")
    Observable<ResponseBody> updateDriver(@HeaderMap Map<String, String> headers, @Query("driverName") String driverName, @Query("drivingLicense") String drivingLicense,
                                          @Query("telephone") String telephone, @Query("driverId") String driverId);

    //重新提交认证失败的司机
    @POST("driver/auth-failed/resubmit")
    Observable<ResponseBody> addAuthFailDriver(@HeaderMap Map<String, String> headers, @Query("driverId") String driverId, @Body AddAuthenticationfailDriverReqBean bean);

    //修改他人认证失败的资料
    @POST("driver/resubmit")
    Observable<ResponseBody> submitChangeAuthFail(@HeaderMap Map<String, String> headers, @Body ChangeAuthFailReqBean changeAuthFailReqBean);

    //修改认证失败资料前获取短信验证码（返回flowId）
    @POST("driver/resubmit/sms-code")
    Observable<ResponseBody> getVcodeByChangeAuthFail(@HeaderMap Map<String, String> headers, @Body GetVcodeBychangeAuthFailDriverReqBean bean);

    /******************************* 司机管理 *****************************/
    //司机列表
    @GET("driver/list")
    Observable<ResponseBody> searchDrivers(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                           @Query("carrierId") String carrierId, @Query("auditStatus") String auditStatus, @Query("telephone") String telephone);

    //司机详情
    @GET("driver/detail")
    Observable<ResponseBody> getDriverDetail(@HeaderMap Map<String, String> headers, @Query("driverUserId") String driverUserId);

    //删除司机
    @POST("driver/delete")
    Observable<ResponseBody> deleteDriver(@HeaderMap Map<String, String> headers, @Query("driverUserId") String driverUserId,
                                          @Query("driverBranchRecordId") String driverBranchRecordId);

    /******************************* 车辆 *****************************/
    //添加车辆
    @POST("car/add")
    Observable<ResponseBody> addUnauthorizedCar(@HeaderMap Map<String, String> headers, @Body AddUnauthorizedCarReqBean bean);

    //重新提交认证失败的车辆
    @POST("car/resubmit")
    Observable<ResponseBody> addAuthenticationFailCar(@HeaderMap Map<String, String> headers, @Query("vehicleId") String vehicleId, @Body AddAuthenticationfailCarReqBean bean);

    //车辆列表
    @GET("car/list")
    Observable<ResponseBody> searchCars(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                        @Query("license") String license, @Query("vehiclePrefix") String auditStatus, @Query("vehicleStatus") String plateNumber);

    //用验证码验证车辆
    @POST("car/verify-code")
    Observable<ResponseBody> verifyCarByCode(@HeaderMap Map<String, String> headers, @Query("vehicleId") String vehicleId, @Query("verificationCode") String verificationCode);

    //按车牌号查找车辆
    @GET("car/search-by-plate")
    Observable<ResponseBody> searchCarByPlate(@HeaderMap Map<String, String> headers, @Query("vehicleNumber") String vehicleNumber, @Query("searchType") String searchType);

    //车辆详情
    @GET("car/detail")
    Observable<ResponseBody> getCarDetail(@HeaderMap Map<String, String> headers, @Query("vehicleId") String vehicleId);

    //删除车辆
    @POST("car/delete")
    Observable<ResponseBody> deleteCar(@HeaderMap Map<String, String> headers, @Body CarDeleteReq carDeleteReq);

    //添加已有车辆
    @POST("car/add-existing")
    Observable<ResponseBody> addExistingCar(@HeaderMap Map<String, String> headers, @Query("vehicleId") String vehicleId);

    /******************************* 钱包、银行卡 *****************************/
    //银行列表
    @GET("bank/list")
    Observable<ResponseBody> queryBanks(@HeaderMap Map<String, String> headers, @Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //按卡号查询银行
    @GET("bank/by-card-number")
    Observable<ResponseBody> queryBankByCardNumber(@HeaderMap Map<String, String> headers, @Query("bankCardNumber") String bankCardNumber);

    //钱包绑定的银行卡
    @GET("wallet/bank-card")
    Observable<ResponseBody> getBoundBankCard(@HeaderMap Map<String, String> headers, @Query("walletId") String walletId);

    //绑定银行卡（带短信验证码）
    @POST("wallet/bank-card/bind")
    Observable<ResponseBody> bindBankCard(@HeaderMap Map<String, String> headers, @Body BindBankCardReq bindBankCardReq);

    //解绑银行卡
    @POST("wallet/bank-card/unbind")
    Observable<ResponseBody> unbindBankCard(@HeaderMap Map<String, String> headers, @Body BindBankCardReq bindBankCardReq);

    //上传银行卡照片，返回识别结果
    @Multipart
    @POST("wallet/bank-card/image")
    Observable<ResponseBody> uploadBankInfoImages(@HeaderMap Map<String, String> headers, @Part List<MultipartBody.Part> parts);

    //银行卡四要素认证
    @POST("wallet/bank-card/verify")
    Observable<ResponseBody> authBankInfo(@HeaderMap Map<String, String> headers, @Body AuthBankInfoReqBean authBankInfoReqBean);

    //提现
    @POST("wallet/withdraw")
    Observable<ResponseBody> withdraw(@HeaderMap Map<String, String> headers, @Body WithdrawalReqBean withdrawalReqBean);

    //提现详情
    @GET("wallet/withdrawal/detail")
    Observable<ResponseBody> getWithdrawalDetail(@HeaderMap Map<String, String> headers, @Query("id") String id);

    //钱包余额
    @GET("wallet/balance")
    Observable<ResponseBody> getWalletBalance(@HeaderMap Map<String, String> headers, @Query("relation") String relation);

    //交易记录
    @GET("wallet/transactions")
    Observable<ResponseBody> loadTransactionRecords(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //交易详情
    @GET("wallet/transaction/detail")
    Observable<ResponseBody> loadTransactionDetail(@HeaderMap Map<String, String> headers, @Query("id") long id, @Query("type") int type);

    //结算记录
    @GET("settlement/list")
    Observable<ResponseBody> loadSettlementRecords(@HeaderMap Map<String, String> headers, @Query("settlementType") int settlementType,
                                                   @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //结算详情
    @GET("settlement/detail")
    Observable<ResponseBody> loadSettlementRecordByKey(@HeaderMap Map<String, String> headers, @Query("id") String id);

    /******************************* 货源、运单 *****************************/
    //货源列表（装货地、卸货地筛选）
    @GET("goods/list")
    Observable<ResponseBody> loadGoodsList(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                           @Query("loadingAreaIds") String loadingAreaIds, @Query("unloadingAreaIds") String unloadingAreaIds);

    //游客货源列表
    @GET("goods/visitor-list")
    Observable<ResponseBody> loadVisitorGoodsList(@HeaderMap Map<String, String> headers);

    //承运货源列表
    @GET("goods/carrier-list")
    Observable<ResponseBody> loadCarrierGoodsList(@HeaderMap Map<String, String> headers, @Query("goodsType") String goodsType, @Query("pageNum") int pageNum,
                                                  @Query("pageSize") int pageSize, @Query("loadingAreaIds") String loadingAreaIds, @Query("unloadingAreaIds") String unloadingAreaIds);

    //接单时可选的车辆
    @GET("waybill/selectable-cars")
    Observable<ResponseBody> loadSelectableCars(@HeaderMap Map<String, String> headers, @Query("orderId") String orderId, @Query("keyword") String keyword,
                                                @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //接单时可选的司机
    @GET("waybill/selectable-drivers")
    Observable<ResponseBody> loadSelectableDrivers(@HeaderMap Map<String, String> headers, @Query("userId") String userId, @Query("keyword") String keyword,
                                                   @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //接单
    @POST("waybill/accept")
    Observable<ResponseBody> acceptOrder(@HeaderMap Map<String, String> headers, @Body SaveWaybillReqBean saveWaybillReqBean);

    //运单详情
    @GET("waybill/detail")
    Observable<ResponseBody> getWaybillDetail(@HeaderMap Map<String, String> headers, @Query("waybillId") String waybillId);

    //货源详情
    @GET("goods/detail")
    Observable<ResponseBody> getGoodsDetail(@HeaderMap Map<String, String> headers, @Query("goodsId") String goodsId);

    //更换司机和车辆
    @POST("waybill/change-driver-car")
    Observable<ResponseBody> changeDriverAndCar(@HeaderMap Map<String, String> headers, @Body ChangeDriverAndCarForm changeDriverAndCarForm);

    //运单列表
    @GET("waybill/list")
    Observable<ResponseBody> loadWaybills(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                          @Query("keyword") String keyword, @Query("queryType") String queryType, @Query("orderStatus") String orderStatus);

    //退单（带原因）
    @POST("waybill/exit")
    Observable<ResponseBody> submitExitOrder(@HeaderMap Map<String, String> headers, @Body ExitOrderReqBean exitOrderReqBean);

    //装货磅单
    @POST("waybill/loading")
    Observable<ResponseBody> submitLoadingInfo(@HeaderMap Map<String, String> headers, @Query("waybillId") String waybillId, @Query("picUrl") String picUrl,
                                               @Query("weight") String weight, @Query("remark") String remark, @Query("picType") String picType);

    //卸货磅单
    @POST("waybill/unloading")
    Observable<ResponseBody> submitUnloadingInfo(@HeaderMap Map<String, String> headers, @Query("waybillId") String waybillId, @Query("picUrl") String picUrl,
                                                 @Query("weight") String weight, @Query("remark") String remark, @Query("picType") String picType);

    //重新上传磅单
    @POST("waybill/pound-image/reupload")
    Observable<ResponseBody> reUploadPoundImage(@HeaderMap Map<String, String> headers, @Body ReUploadPoundReqBean reUploadPoundReqBean);

    //上传运输轨迹点
    @POST("waybill/track/upload")
    Observable<ResponseBody> uploadMapTrack(@HeaderMap Map<String, String> headers, @Body UploadMapTrackReqBean uploadMapTrackReqBean);

    //运输轨迹
    @GET("waybill/track")
    Observable<ResponseBody> fetchTrack(@HeaderMap Map<String, String> headers, @Query("shippingNoteId") String shippingNoteId);

    //提交运单评价
    @POST("waybill/evaluation/submit")
    Observable<ResponseBody> submitWaybillEvaluation(@HeaderMap Map<String, String> headers, @Body WaybillEvaluateForm waybillEvaluateForm);

    //运单评价
    @GET("waybill/evaluation")
    Observable<ResponseBody> getWaybillEvaluation(@HeaderMap Map<String, String> headers, @Query("waybillId") String waybillId, @Query("evaluationType") String evaluationType);

    //下级地区
    @GET("area/children")
    Observable<ResponseBody> getAddressList(@HeaderMap Map<String, String> headers, @Query("parentId") String parentId);

    /******************************* 加油 *****************************/
    //附近油气站
    @POST("oil/site/list")
    Observable<ResponseBody> loadOilSiteList(@HeaderMap Map<String, String> headers, @Body OilSiteListReqBean oilSiteListReqBean);

    //油气站二维码内容（无请求头，返回顶层"data"）
    @GET("oil/site/qrcode")
    Observable<ResponseBody> loadSiteQrCode(@Query("siteCode") String siteCode);

    //车辆是否存在
    @GET("oil/car/exists")
    Observable<ResponseBody> checkCarExists(@HeaderMap Map<String, String> headers, @Query("carNumber") String carNumber);

    //支付方式
    @GET("oil/pay-methods")
    Observable<ResponseBody> loadPayMethods(@HeaderMap Map<String, String> headers);

    //创建加油订单
    @POST("oil/order/create")
    Observable<ResponseBody> submitOilOrder(@HeaderMap Map<String, String> headers, @Body OilOrderReqBean oilOrderReqBean);

    //加油订单详情
    @GET("oil/order/detail")
    Observable<ResponseBody> loadOilOrderDetail(@HeaderMap Map<String, String> headers, @Query("orderCode") String orderCode);

    //加油中的记录
    @GET("oil/order/oiling-records")
    Observable<ResponseBody> loadOilingRecords(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //加油交易记录（按月统计）
    @GET("oil/transaction-records")
    Observable<ResponseBody> loadOilTransactionRecords(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //油卡充值
    @POST("oil/recharge")
    Observable<ResponseBody> recharge(@HeaderMap Map<String, String> headers, @Query("rechargeType") String rechargeType, @Query("money") String money);

    //加油退款
    @POST("oil/refund")
    Observable<ResponseBody> refundOilOrder(@HeaderMap Map<String, String> headers, @Query("orderCode") String orderCode, @Query("reason") String reason);

    /******************************* 投诉建议、消息 *****************************/
    //新建投诉或建议
    @POST("complaint/create")
    Observable<ResponseBody> submitComplaint(@HeaderMap Map<String, String> headers, @Body ComplaintSuggestCreateForm complaintSuggestCreateForm);

    //投诉建议详情
    @GET("complaint/detail")
    Observable<ResponseBody> getComplaintDetail(@HeaderMap Map<String, String> headers, @Query("id") String id);

    //更新投诉建议（关闭）；body为ComplaintSuggestBean
    @POST("complaint/update")
    Observable<ResponseBody> updateComplaint(@HeaderMap Map<String, String> headers, @Body Object complaintSuggestBean);

    //可投诉的运单
    @GET("complaint/waybills")
    Observable<ResponseBody> getComplainableWaybills(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                     @Query("userId") String userId, @Query("orderNo") String orderNo);

    //投诉建议历史
    @GET("complaint/list")
    Observable<ResponseBody> getComplaintPage(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("userId") String userId);

    //消息列表（类型为空时返回未读数）
    @GET("message/list")
    Observable<ResponseBody> fetchMessages(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("messageType") String messageType);

    //消息详情
    @GET("message/detail")
    Observable<ResponseBody> fetchMessageDetail(@HeaderMap Map<String, String> headers, @Query("id") String id);

    //标记消息已读
    @POST("message/read")
    Observable<ResponseBody> markMessageRead(@HeaderMap Map<String, String> headers, @Body MessageBean messageBean);

    /******************************* 个人、其他 *****************************/
    //个人信息
    @GET("user/info")
    Observable<ResponseBody> loadPersonalInfo(@HeaderMap Map<String, String> headers, @Query("userName") String userName);

    //更新头像
    @POST("user/avatar")
    Observable<ResponseBody> updateAvatar(@HeaderMap Map<String, String> headers, @Query("avatarUrl") String avatarUrl);

    //最新版本
    @GET("app/version")
    Observable<ResponseBody> checkAppVersion(@HeaderMap Map<String, String> headers, @Query("clientType") int clientType);
}
