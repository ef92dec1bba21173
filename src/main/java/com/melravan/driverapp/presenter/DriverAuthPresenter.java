/*
 * Turns driver-authentication actions from a screen into network calls and routes each reply back
 * to that screen. Every public method first checks connectivity with NetworkUtils; when offline it
 * shows a toast and returns without any view callback. Otherwise it puts the jtiToken and
 * UmengDeviceToken values read from Constant into a header map and copies its arguments into
 * request fields or a request bean. It then hands these to one DriverAuthModel method together
 * with an anonymous MVPCallBack. On a reply, the callback parses the JSON with Gson, checks
 * isSuccess, and sends a payload or fixed text to onSuccess, or the server message to onFailure.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.AddAuthenticationfailDriverReqBean;
import com.melravan.driverapp.bean.own.AddDriverExistResp;
import com.melravan.driverapp.bean.own.AddOldDriverRespBean;
import com.melravan.driverapp.bean.own.BaseRespBean;
import com.melravan.driverapp.bean.own.ChangeAuthFailReqBean;
import com.melravan.driverapp.bean.own.DriverAuthReqBean;
import com.melravan.driverapp.bean.own.DriverAuthRespBean;
import com.melravan.driverapp.bean.own.DriverUploadImgRespBean;
import com.melravan.driverapp.bean.own.GetLoginCodeReqBean;
import com.melravan.driverapp.bean.own.GetVcodeBychangeAuthFailDriverReqBean;
import com.melravan.driverapp.bean.own.GetVcodeBychangeAuthFailDriverRespBean;
import com.melravan.driverapp.bean.own.GetVerificationCodeRespBean;
import com.melravan.driverapp.bean.own.OldDriverReqBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.DriverAuthModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.DialogFactory;
import com.melravan.driverapp.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the driver real-name authentication screens. Each public method sends one request
 * through a fresh DriverAuthModel and reports back to the attached view through onSuccess,
 * onFailure or onError, always passing the tag for that method. The view tells
 * replies apart only by these tags, so every method must keep using its own tag.
 */
public class DriverAuthPresenter extends BasePresenter<BaseView> {

    /**
     * Holds the simple class name, "DriverAuthPresenter", which is the prefix of every tag below.
     * The tags are plain concatenation with no separator, so uploadDriverImgTag becomes
     * "DriverAuthPresenteruploadDriverImg".
     */
    public String presenterName = DriverAuthPresenter.class.getSimpleName();
    /**
     * These initializers read presenterName, so it must stay declared above them. Java runs field
     * initializers in textual order and rejects a forward reference by simple name. The tag fields
     * are public and not final, and each callback reads its tag when the reply arrives, so
     * reassigning a tag before then changes what that reply carries.
     */
    public String uploadDriverImgTag = presenterName + "uploadDriverImg";
    /**
     * The suffix is spelled "getLogincode" with a lowercase c, unlike the method name. A view that
     * compares against a literal must use this exact spelling.
     */
    public String getLoginCodeTag = presenterName + "getLogincode";
    public String addNewDriverTag = presenterName + "addNewDriver";
    public String updateDriverTag = presenterName + "updateDriver";
    public String checkDriverIsExistTag = presenterName + "checkDriverIsExist";
    public String addOldDriverTag = presenterName + "addOldDriver";
    public String addAuthenticationfailDriverTag = presenterName + "addAuthenticationfailDriver";
    public String getOcrVerifyCodeTag = presenterName + "getOcrVerifyCode";
    public String changeAuthFailDriverTag = presenterName + "changeAuthFailDriver";
    public String changeOwnAuthFailDriverTag = presenterName + "changeOwnAuthFailDriver";
    public String getVcodeBychangeAuthFailDriverTag = presenterName + "getVcodeBychangeAuthFailDriver";

    /***
     * 上传司机图片
     */
    public void uploadDriverImg(List<String> list, String fileType) {
        // On this path no request is built, the dialog is not dismissed, and no tag reaches the
        // view. The only feedback is the toast.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        // A null or empty list sends nothing and produces no callback at all, so the view hears
        // nothing for this call.
        if (list != null && list.size() != 0) {
            // FORM sets the multipart/form-data type for the parts built below.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i));
                // Every file is labelled application/octet-stream whatever its extension. The file
                // is not read here: its bytes are read only when the request body is written
                // during sending.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                // All files share the field name "img", so three paths yield three parts each
                // named img. The filename is only the last path segment, so "/sdcard/a/front.jpg"
                // is sent as "front.jpg".
                builder.addFormDataPart("img", file.getName(), requestBody);
            }
            // The body is built only to pull out its parts. The model receives the part list and
            // the fileType string, not this body or its boundary.
            List<MultipartBody.Part> parts = builder.build().parts();
            Map<String, String> head = new HashMap<>();
            // The header values are copied out of Constant at call time. A token that changes
            // while this request is in flight does not affect it.
            head.put("jtiToken", Constant.jtiToken);
            head.put("UmengDeviceToken", Constant.umengDeviceToken);
            // A new model is created for each call and none is kept in the presenter, so nothing
            // ties one request to another.
            DriverAuthModel driverAuthModel = new DriverAuthModel(false);
            driverAuthModel.uploadAuthFiles(head, parts, fileType, new MVPCallBack() {
                @Override
                public void onFailure(String errorMessage) {
                    // Of all the methods here, only the upload callbacks dismiss the shared
                    // DialogFactory dialog. They do it before the attachment check, so the dialog
                    // closes even when the view has gone.
                    DialogFactory.getInstance().dismissDialog();
                    // getView() is used only after isViewAttached() returns true, so a detached
                    // view gets no call and the reply is dropped.
                    if (isViewAttached()) {
                        getView().onFailure(uploadDriverImgTag, errorMessage);
                    }
                }

                @Override
                public void onSuccess(String object) {
                    DialogFactory.getInstance().dismissDialog();
                    if (isViewAttached()) {
                        // Parsing happens inside the attachment check, so a reply that arrives
                        // after the view detaches is never parsed.
                        DriverUploadImgRespBean driverUploadImgRespBean = new Gson().fromJson(object, DriverUploadImgRespBean.class);
                        if (driverUploadImgRespBean.isSuccess()) {
                            // The view receives only the map from the query result, not the whole
                            // response bean.
                            getView().onSuccess(uploadDriverImgTag, driverUploadImgRespBean.getQueryResult().getMap());
                        } else {
                            // A reply whose isSuccess is false goes to the same onFailure as a
                            // transport failure. Under this tag the view cannot tell the two
                            // apart; it gets only a message string either way.
                            getView().onFailure(uploadDriverImgTag, driverUploadImgRespBean.getMessage());
                        }
                    }
                }

                @Override
                public void onError(NetObserver.Error error) {
                    DialogFactory.getInstance().dismissDialog();
                    if (isViewAttached()) {
                        // The NetObserver.Error is passed on unchanged. Turning it into user text
                        // is left to the view.
                        getView().onError(uploadDriverImgTag, error);
                    }
                }

                // Empty in every callback of this class. All reporting happens in onSuccess,
                // onFailure and onError.
                @Override
                public void onComplete() {

                }
            });
        }
    }

    /***
     * 校验司机是否存在
     */
    public void checkDriverIsExist(String idCardNumber, String userId) {
        // The same offline guard as the upload, but this method has no dialog handling in any
        // branch.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> head = new HashMap<>();
        head.put("jtiToken", Constant.jtiToken);
        head.put("UmengDeviceToken", Constant.umengDeviceToken);
        DriverAuthModel driverAuthModel = new DriverAuthModel(false);
        // Sends the ID-card number and the user id as separate arguments, with no request bean.
        driverAuthModel.checkDriverExistsByIdCard(head, idCardNumber, userId, new MVPCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().onFailure(checkDriverIsExistTag, errorMessage);
                }
            }

            @Override
            public void onSuccess(String object) {
                if (isViewAttached()) {
                    AddDriverExistResp addDriverExistResp = new Gson().fromJson(object, AddDriverExistResp.class);
                    if (addDriverExistResp.isSuccess()) {
                        // On success the view receives the entity object from the query result.
                        // What it holds is defined by AddDriverExistResp.
                        getView().onSuccess(checkDriverIsExistTag, addDriverExistResp.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(checkDriverIsExistTag, addDriverExistResp.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(checkDriverIsExistTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 修改本人实名认证失败的驾驶员信息
     */
    public void changeOwnAuthFailDriver(String id,String vCode,String flowId,DriverAuthReqBean.driverString driverString){
        // driverString must be non-null. Its getters are called without a check, so a null
        // argument throws before any request is made.
        if(!NetworkUtils.isConnected()){
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> head = new HashMap<>();
        head.put("jtiToken", Constant.jtiToken);
        head.put("UmengDeviceToken", Constant.umengDeviceToken);
        // Copies the same twenty driver fields, in the same order, as changeAuthFailDriver does.
        ChangeAuthFailReqBean changeAuthFailReqBean = new ChangeAuthFailReqBean();
        // id names the record being changed. flowId is stored as the flow id, and vCode is sent
        // as the authcode.
        changeAuthFailReqBean.setId(id);
        changeAuthFailReqBean.setAuthcode(vCode);
        changeAuthFailReqBean.setFlowId(flowId);
        changeAuthFailReqBean.setDriverName(driverString.getDriverName());
        changeAuthFailReqBean.setDrivingLicense(driverString.getDrivingLicense());
        changeAuthFailReqBean.setVehicleClass(driverString.getVehicleClass());
        changeAuthFailReqBean.setTelephone(driverString.getTelephone());
        changeAuthFailReqBean.setIdCardFrom(driverString.getIdCardFrom());
        changeAuthFailReqBean.setIdCardTo(driverString.getIdCardTo());
        changeAuthFailReqBean.setValidPeriodFrom(driverString.getValidPeriodFrom());
        changeAuthFailReqBean.setValidPeriodTo(driverString.getValidPeriodTo());
        changeAuthFailReqBean.setQualificationCertificate(driverString.getQualificationCertificate());
        changeAuthFailReqBean.setPractitionersType(driverString.getPractitionersType());
        changeAuthFailReqBean.setIdcardFrontFileId(driverString.getIdcardFrontFileId());
        changeAuthFailReqBean.setIdcardBackFileId(driverString.getIdcardBackFileId());
        changeAuthFailReqBean.setValidMasterFileId(driverString.getValidMasterFileId());
        changeAuthFailReqBean.setQualificationCertificateFileId(driverString.getQualificationCertificateFileId());
        changeAuthFailReqBean.setIssuingOrganizations(driverString.getIssuingOrganizations());
        changeAuthFailReqBean.setCreateUser(driverString.getCreateUser());
        changeAuthFailReqBean.setIdCardAddress(driverString.getIdCardAddress());
        changeAuthFailReqBean.setIssuedBy(driverString.getIssuedBy());
        changeAuthFailReqBean.setGender(driverString.getGender());
        changeAuthFailReqBean.setDrivingLicenseNum(driverString.getDrivingLicenseNum());
        DriverAuthModel driverAuthModel = new DriverAuthModel(false);
        // The endpoint is changeAuthFailInfo. Besides its tag, this is the only difference from
        // changeAuthFailDriver, which calls submitChangeAuthFail with an identical bean.
        driverAuthModel.changeAuthFailInfo(head,changeAuthFailReqBean,new MVPCallBack(){
            @Override
            public void onFailure(String errorMessage) {
                if(isViewAttached()){
                    getView().onFailure(changeOwnAuthFailDriverTag,errorMessage);
                }
            }

            @Override
            public void onSuccess(String object) {
                if(isViewAttached()){
                    DriverAuthRespBean driverAuthRespBean = new Gson().fromJson(object,DriverAuthRespBean.class);
                    if(driverAuthRespBean.isSuccess()){
                        // Only fixed text reaches the view on success. Any entity in the response
                        // is ignored.
                        getView().onSuccess(changeOwnAuthFailDriverTag,"修改成功");
                    }else{
                        getView().onFailure(changeOwnAuthFailDriverTag,driverAuthRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if(isViewAttached()){
                    getView().onError(changeOwnAuthFailDriverTag,error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 提交驾驶员信息并获取验证码
     */
    public void getLoginCode(String flowId, String vCode, DriverAuthReqBean.driverString driverString) {
        // Like the change methods, this reads every field of driverString, so that argument must
        // be non-null.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        // This bean has no id field. Apart from that, it is filled from driverString with the same
        // twenty fields as ChangeAuthFailReqBean.
        GetLoginCodeReqBean getLoginCodeReqBean = new GetLoginCodeReqBean();
        // flowId is the flow id of the submission (Constant.flowId) and goes into flowId;
        // vCode goes into authcode, the same mapping the change methods use.
        getLoginCodeReqBean.setFlowId(flowId);
        getLoginCodeReqBean.setAuthcode(vCode);
        getLoginCodeReqBean.setDriverName(driverString.getDriverName());
        getLoginCodeReqBean.setDrivingLicense(driverString.getDrivingLicense());
        getLoginCodeReqBean.setVehicleClass(driverString.getVehicleClass());
        getLoginCodeReqBean.setTelephone(driverString.getTelephone());
        getLoginCodeReqBean.setIdCardFrom(driverString.getIdCardFrom());
        getLoginCodeReqBean.setIdCardTo(driverString.getIdCardTo());
        getLoginCodeReqBean.setValidPeriodFrom(driverString.getValidPeriodFrom());
        getLoginCodeReqBean.setValidPeriodTo(driverString.getValidPeriodTo());
        getLoginCodeReqBean.setQualificationCertificate(driverString.getQualificationCertificate());
        getLoginCodeReqBean.setPractitionersType(driverString.getPractitionersType());
        getLoginCodeReqBean.setIdcardFrontFileId(driverString.getIdcardFrontFileId());
        getLoginCodeReqBean.setIdcardBackFileId(driverString.getIdcardBackFileId());
        getLoginCodeReqBean.setValidMasterFileId(driverString.getValidMasterFileId());
        getLoginCodeReqBean.setQualificationCertificateFileId(driverString.getQualificationCertificateFileId());
        getLoginCodeReqBean.setIssuingOrganizations(driverString.getIssuingOrganizations());
        getLoginCodeReqBean.setCreateUser(driverString.getCreateUser());
        getLoginCodeReqBean.setIdCardAddress(driverString.getIdCardAddress());
        getLoginCodeReqBean.setIssuedBy(driverString.getIssuedBy());
        getLoginCodeReqBean.setGender(driverString.getGender());
        getLoginCodeReqBean.setDrivingLicenseNum(driverString.getDrivingLicenseNum());
        Map<String, String> head = new HashMap<>();
        head.put("jtiToken", Constant.jtiToken);
        head.put("UmengDeviceToken", Constant.umengDeviceToken);
        DriverAuthModel driverAuthModel = new DriverAuthModel(false);
        // confirmAuth receives the whole bean plus the headers; the reply is parsed as
        // GetVerificationCodeRespBean.
        driverAuthModel.confirmAuth(head, getLoginCodeReqBean, new MVPCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().onFailure(getLoginCodeTag, errorMessage);
                }
            }

            @Override
            public void onSuccess(String object) {
                if (isViewAttached()) {
                    GetVerificationCodeRespBean getVerificationCodeRespBean = new Gson().fromJson(object, GetVerificationCodeRespBean.class);
                    if (getVerificationCodeRespBean.isSuccess()) {
                        // The view receives one value, the code taken from query result then
                        // entity, not the entity itself. A null queryResult or entity in a
                        // successful reply would throw here.
                        getView().onSuccess(getLoginCodeTag, getVerificationCodeRespBean.getQueryResult().getEntity().getCode());
                    } else {
                        getView().onFailure(getLoginCodeTag, getVerificationCodeRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(getLoginCodeTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 获取ocr验证码
     */
    public void getOcrVerifyCode(String telephone) {
        // Needs only the telephone. The driver fields are sent later by the methods that take a
        // vCode.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> head = new HashMap<>();
        head.put("jtiToken", Constant.jtiToken);
        head.put("UmengDeviceToken", Constant.umengDeviceToken);
        DriverAuthModel driverAuthModel = new DriverAuthModel(false);
        // sendAuthSmsCode receives the telephone as a plain argument, not inside a bean.
        driverAuthModel.sendAuthSmsCode(head, telephone, new MVPCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().onFailure(getOcrVerifyCodeTag, errorMessage);
                }
            }

            @Override
            public void onSuccess(String object) {
                if (isViewAttached()) {
                    // BaseRespBean is enough here because only isSuccess and the message are read.
                    BaseRespBean baseRespBean = new Gson().fromJson(object, BaseRespBean.class);
                    if (baseRespBean.isSuccess()) {
                        // On success the view gets fixed text, not any value from the reply.
                        getView().onSuccess(getOcrVerifyCodeTag, "验证码发送成功！");
                    } else {
                        getView().onFailure(getOcrVerifyCodeTag, baseRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(getOcrVerifyCodeTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 新增实名认证驾驶员
     */
    public void addNewDriver(String driverName, String drivingLicense, String telephone, String userId) {
        // Only the name, the licence, the telephone and the user id are sent, not the full driver fields.
        if (!NetworkUtils.isConnected()) {
            // The same offline guard, placed after the comment about which fields are sent.
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> head = new HashMap<>();
        head.put("jtiToken", Constant.jtiToken);
        head.put("UmengDeviceToken", Constant.umengDeviceToken);
        DriverAuthModel driverAuthModel = new DriverAuthModel(false);
        // The four strings are passed straight to addDriver in this order: name, licence,
        // telephone, user id.
        driverAuthModel.addDriver(head, driverName, drivingLicense, telephone, userId, new MVPCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().onFailure(addNewDriverTag, errorMessage);
                }
            }

            @Override
            public void onSuccess(String object) {
                if (isViewAttached()) {
                    DriverAuthRespBean driverAuthRespBean = new Gson().fromJson(object, DriverAuthRespBean.class);
                    if (driverAuthRespBean.isSuccess()) {
                        // Passes the entity from the query result. updateDriver does the same with
                        // the same response type, so the view tells the two apart only by tag.
                        getView().onSuccess(addNewDriverTag, driverAuthRespBean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(addNewDriverTag, driverAuthRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(addNewDriverTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 驾驶员信息修改接口
     */
    public void updateDriver(DriverAuthReqBean driverAuthReqBean, String driverId) {
        // driverAuthReqBean and its nested driverString must both be non-null. They are
        // dereferenced below with no check.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> head = new HashMap<>();
        head.put("jtiToken", Constant.jtiToken);
        head.put("UmengDeviceToken", Constant.umengDeviceToken);
        // Only three values are read from the nested driverString. Every other field of
        // driverAuthReqBean is ignored by this call.
        String driverName = driverAuthReqBean.getDriverString().getDriverName();
        String drivingLicense = driverAuthReqBean.getDriverString().getDrivingLicense();
        String telephone = driverAuthReqBean.getDriverString().getTelephone();
        DriverAuthModel driverAuthModel = new DriverAuthModel(false);
        // driverId takes the fifth argument position, where addDriver takes a user id.
        driverAuthModel.updateDriver(head, driverName, drivingLicense, telephone, driverId, new MVPCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().onFailure(updateDriverTag, errorMessage);
                }
            }

            @Override
            public void onSuccess(String object) {
                if (isViewAttached()) {
                    // Parsed with the same DriverAuthRespBean as addNewDriver and the change
                    // methods.
                    DriverAuthRespBean driverAuthRespBean = new Gson().fromJson(object, DriverAuthRespBean.class);
                    if (driverAuthRespBean.isSuccess()) {
                        getView().onSuccess(updateDriverTag, driverAuthRespBean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(updateDriverTag, driverAuthRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(updateDriverTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /***
     * 添加老驾驶员接口
     */
    public void addOldDriver(String oldDriverId, String vCode) {
        // Offline returns here as well, before the bean is built.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        // The bean carries only the existing driver's id and the verification code. No driver
        // fields are sent.
        OldDriverReqBean oldDriverReqBean = new OldDriverReqBean();
        oldDriverReqBean.setDriverId(oldDriverId);
        oldDriverReqBean.setVerificationCode(vCode);
        Map<String, String> head = new HashMap<>();
        head.put("jtiToken", Constant.jtiToken);
        head.put("UmengDeviceToken", Constant.umengDeviceToken);
        DriverAuthModel driverAuthModel = new DriverAuthModel(false);
        driverAuthModel.submitOldDriver(head, oldDriverReqBean, new MVPCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().onFailure(addOldDriverTag, errorMessage);
                }
            }

            @Override
            public void onSuccess(String object) {
                if (isViewAttached()) {
                    AddOldDriverRespBean addOldDriverRespBean = new Gson().fromJson(object, AddOldDriverRespBean.class);
                    if (addOldDriverRespBean.isSuccess()) {
                        // The view receives fixed text "添加成功" without a trailing mark.
                        // addAuthenticationfailDriver sends "添加成功！", so a view matching text must
                        // tell the two strings apart.
                        getView().onSuccess(addOldDriverTag, "添加成功");
                    } else {
                        getView().onFailure(addOldDriverTag, addOldDriverRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(addOldDriverTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 添加实名认证失败的驾驶员
     */
    public void addAuthenticationfailDriver(String driverId, AddAuthenticationfailDriverReqBean addAuthenticationfailDriverReqBean) {
        // The bean arrives ready-made from the caller and is not checked or changed here.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> head = new HashMap<>();
        head.put("jtiToken", Constant.jtiToken);
        head.put("UmengDeviceToken", Constant.umengDeviceToken);
        DriverAuthModel driverAuthModel = new DriverAuthModel(false);
        // The caller builds the request bean. driverId is passed separately, next to it.
        driverAuthModel.addAuthFailDriver(head, driverId, addAuthenticationfailDriverReqBean, new MVPCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().onFailure(addAuthenticationfailDriverTag, errorMessage);
                }
            }

            @Override
            public void onSuccess(String object) {
                if (isViewAttached()) {
                    // Reuses AddOldDriverRespBean for this endpoint. Only isSuccess and getMessage
                    // are read from it.
                    AddOldDriverRespBean addOldDriverRespBean = new Gson().fromJson(object, AddOldDriverRespBean.class);
                    if (addOldDriverRespBean.isSuccess()) {
                        // Fixed text ending in a full-width exclamation mark, unlike the plain
                        // text in addOldDriver.
                        getView().onSuccess(addAuthenticationfailDriverTag, "添加成功！");
                    } else {
                        getView().onFailure(addAuthenticationfailDriverTag, addOldDriverRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(addAuthenticationfailDriverTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 修改实名认证失败的驾驶员信息
     */
    public void changeAuthFailDriver(String id,String vCode,String flowId,DriverAuthReqBean.driverString driverString){
        // This guard and every step up to the model call match changeOwnAuthFailDriver line for
        // line.
        if(!NetworkUtils.isConnected()){
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> head = new HashMap<>();
        head.put("jtiToken", Constant.jtiToken);
        head.put("UmengDeviceToken", Constant.umengDeviceToken);
        // The same three identifiers and twenty copied driver fields as in
        // changeOwnAuthFailDriver, so a field added to one copy must be added to the other to keep
        // both requests alike.
        ChangeAuthFailReqBean changeAuthFailReqBean = new ChangeAuthFailReqBean();
        changeAuthFailReqBean.setId(id);
        changeAuthFailReqBean.setAuthcode(vCode);
        changeAuthFailReqBean.setFlowId(flowId);
        changeAuthFailReqBean.setDriverName(driverString.getDriverName());
        changeAuthFailReqBean.setDrivingLicense(driverString.getDrivingLicense());
        changeAuthFailReqBean.setVehicleClass(driverString.getVehicleClass());
        changeAuthFailReqBean.setTelephone(driverString.getTelephone());
        changeAuthFailReqBean.setIdCardFrom(driverString.getIdCardFrom());
        changeAuthFailReqBean.setIdCardTo(driverString.getIdCardTo());
        changeAuthFailReqBean.setValidPeriodFrom(driverString.getValidPeriodFrom());
        changeAuthFailReqBean.setValidPeriodTo(driverString.getValidPeriodTo());
        changeAuthFailReqBean.setQualificationCertificate(driverString.getQualificationCertificate());
        changeAuthFailReqBean.setPractitionersType(driverString.getPractitionersType());
        changeAuthFailReqBean.setIdcardFrontFileId(driverString.getIdcardFrontFileId());
        changeAuthFailReqBean.setIdcardBackFileId(driverString.getIdcardBackFileId());
        changeAuthFailReqBean.setValidMasterFileId(driverString.getValidMasterFileId());
        changeAuthFailReqBean.setQualificationCertificateFileId(driverString.getQualificationCertificateFileId());
        changeAuthFailReqBean.setIssuingOrganizations(driverString.getIssuingOrganizations());
        changeAuthFailReqBean.setCreateUser(driverString.getCreateUser());
        changeAuthFailReqBean.setIdCardAddress(driverString.getIdCardAddress());
        changeAuthFailReqBean.setIssuedBy(driverString.getIssuedBy());
        changeAuthFailReqBean.setGender(driverString.getGender());
        changeAuthFailReqBean.setDrivingLicenseNum(driverString.getDrivingLicenseNum());
        DriverAuthModel driverAuthModel = new DriverAuthModel(false);
        // submitChangeAuthFail is the endpoint here; changeOwnAuthFailDriver sends the same bean
        // to changeAuthFailInfo.
        driverAuthModel.submitChangeAuthFail(head,changeAuthFailReqBean,new MVPCallBack(){
            @Override
            public void onFailure(String errorMessage) {
                if(isViewAttached()){
                    getView().onFailure(changeAuthFailDriverTag,errorMessage);
                }
            }

            @Override
            public void onSuccess(String object) {
                if(isViewAttached()){
                    DriverAuthRespBean driverAuthRespBean = new Gson().fromJson(object, DriverAuthRespBean.class);
                    if(driverAuthRespBean.isSuccess()){
                        // On success only fixed text reaches the view; the parsed response is read
                        // just for isSuccess.
                        getView().onSuccess(changeAuthFailDriverTag, "修改成功");
                    }else{
                        getView().onFailure(changeAuthFailDriverTag,driverAuthRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if(isViewAttached()){
                    getView().onError(changeAuthFailDriverTag,error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 修改实名认证失败的驾驶员信息发送验证码
     */
    public void getVcodeBychangeAuthFailDriver(String driverName,String driverLicense,String telephone){
        // The same offline guard; the three plain strings need no null check before the bean is
        // built.
        if(!NetworkUtils.isConnected()){
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> head = new HashMap<>();
        head.put("jtiToken", Constant.jtiToken);
        head.put("UmengDeviceToken", Constant.umengDeviceToken);
        // The bean holds just name, licence and telephone. Its setter is setDriverLicense, spelled
        // differently from setDrivingLicense on the other beans.
        GetVcodeBychangeAuthFailDriverReqBean getVcodeBychangeAuthFailDriverReqBean = new GetVcodeBychangeAuthFailDriverReqBean();
        getVcodeBychangeAuthFailDriverReqBean.setDriverName(driverName);
        getVcodeBychangeAuthFailDriverReqBean.setDriverLicense(driverLicense);
        getVcodeBychangeAuthFailDriverReqBean.setTelephone(telephone);
        DriverAuthModel driverAuthModel = new DriverAuthModel(false);
        // Uses the lowercase-b model method getVcodeByChangeAuthFail, with the bean and the same
        // header map.
        driverAuthModel.getVcodeByChangeAuthFail(head,getVcodeBychangeAuthFailDriverReqBean,new MVPCallBack(){
            @Override
            public void onFailure(String errorMessage) {
                if(isViewAttached()){
                    getView().onFailure(getVcodeBychangeAuthFailDriverTag,errorMessage);
                }
            }

            @Override
            public void onSuccess(String object) {
                if(isViewAttached()){
                    GetVcodeBychangeAuthFailDriverRespBean getVcodeBychangeAuthFailDriverRespBean = new Gson().fromJson(object,GetVcodeBychangeAuthFailDriverRespBean.class);
                    if(getVcodeBychangeAuthFailDriverRespBean.isSuccess()){
                        // Unlike getOcrVerifyCode, which sends fixed text, this passes the reply's
                        // entity to the view.
                        getView().onSuccess(getVcodeBychangeAuthFailDriverTag,getVcodeBychangeAuthFailDriverRespBean.getQueryResult().getEntity());
                    }else{
                        getView().onFailure(getVcodeBychangeAuthFailDriverTag,getVcodeBychangeAuthFailDriverRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if(isViewAttached()){
                    // The error goes out under this method's own tag, as in every other onError
                    // here.
                    getView().onError(getVcodeBychangeAuthFailDriverTag,error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
