/*
 * Runs the bank-card and withdrawal network requests for a view and relays each outcome back to
 * it. Every public method follows the same path: check connectivity (toast and return if offline),
 * build a header map from the static tokens in Constant, create a new BankInfoModel, and hand it
 * an anonymous MVPCallBack. That callback parses the raw JSON with Gson into a response bean and
 * reports to the view under the method's own tag. The payload is either the bean's entity or a
 * fixed message on success, or the server message on a rejected request. Transport failures and
 * errors are forwarded under the same tag, and every callback checks isViewAttached first, so
 * responses that arrive after the view detaches are dropped.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.AuthBankInfoReqBean;
import com.melravan.driverapp.bean.own.AuthBankInfoResqBean;
import com.melravan.driverapp.bean.own.BankCardInfoRespBean;
import com.melravan.driverapp.bean.own.BankCardNameRespBean;
import com.melravan.driverapp.bean.own.BindBankCardReq;
import com.melravan.driverapp.bean.own.BindBankCardRespBean;
import com.melravan.driverapp.bean.own.WithdrawalDetailsRespBean;
import com.melravan.driverapp.bean.own.WithdrawalReqBean;
import com.melravan.driverapp.bean.own.WithdrawalRespBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.BankInfoModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BankInfoPresenter extends BasePresenter<BaseView> {

    /**
     * Prefix for every tag below. Each tag is the simple class name with a suffix appended
     * directly, so getBankInfoTag is "BankInfoPresentergetBankInfo". A view that receives results
     * from several of these methods can only tell them apart by comparing the tag it receives
     * against these public fields.
     */
    public String classTag = BankInfoPresenter.class.getSimpleName();
    public String getBankInfoTag = classTag + "getBankInfo";
    public String unboundCardTag = classTag + "UnboundCard";
    public String uploadBankImgTag = classTag + "UploadBankImg";
    public String bindCardTag = classTag + "bindCard";
    public String withdrawalTag = classTag + "withdrawal";
    public String withdrawalDetailsTag = classTag + "withdrawalDetails";
    public String certifiedByBankCodeTag = classTag + "getCertifiedByBankCode";
    public String authBankInfoTag = classTag+"authBankInfo";




    /**
     * 获取银行卡信息
     */
    public void getBankInfo(String walletId) {

        // Connectivity is checked before anything else. When offline, the user sees only a toast
        // and the view gets no onSuccess, onFailure or onError, so a view waiting on this tag
        // hears nothing.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");

            return;
        }

        // Both header values are read from static fields at call time, so the request carries
        // whatever tokens Constant holds at that moment.
        Map<String,String> header= new HashMap<>();
        header.put("jtiToken", Constant.jtiToken);
        header.put("UmengDeviceToken", Constant.umengDeviceToken);

        // A new model is built for every request, so no model state is shared between calls. The
        // same false argument is passed in every method of this presenter.
        BankInfoModel bankInfoModel=new BankInfoModel(false);
        bankInfoModel.getBoundBankCard(header, walletId,new MVPCallBack() {

            @Override
            public void onSuccess(String s) {
                // The view is checked before parsing, so nothing is decoded when no view is
                // attached to receive it.
                if (isViewAttached()) {
                    BindBankCardRespBean bean = new Gson().fromJson(s, BindBankCardRespBean.class);
                    if (bean.isSuccess()) {

                        // On success the view gets only the entity inside the query result, not
                        // the whole bean. When the server rejects the request, the view gets the
                        // bean's message text under the same tag instead.
                        getView().onSuccess(getBankInfoTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(getBankInfoTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String tip) {
                if (isViewAttached()) {
                    // The failure text from the model is forwarded unchanged, so the view sees the
                    // same onFailure signature whether the server or the transport failed.
                    getView().onFailure(getBankInfoTag, tip);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    // Errors go to a separate view callback carrying the NetObserver.Error object,
                    // so the view can treat them differently from plain failures.
                    getView().onError(getBankInfoTag, error);
                }
            }

            // Nothing is done on completion. The view learns the outcome only through onSuccess,
            // onFailure or onError.
            @Override
            public void onComplete() {
                
            }
        });
    }

    /**
     * 查询认证银行卡
     */
    public void getCertifiedByBankCode(String bankCardNumber) {

        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");

            return;
        }

        Map<String,String> header= new HashMap<>();
        header.put("jtiToken", Constant.jtiToken);
        header.put("UmengDeviceToken", Constant.umengDeviceToken);

        BankInfoModel bankInfoModel=new BankInfoModel(false);
        // Looks up the bank that issued a card from its number alone. Unlike getBankInfo, it
        // parses into BankCardNameRespBean and returns that bean's entity.
        bankInfoModel.queryBankByCardNumber(header, bankCardNumber,new MVPCallBack() {

            @Override
            public void onSuccess(String s) {
                if (isViewAttached()) {
                    BankCardNameRespBean bean = new Gson().fromJson(s, BankCardNameRespBean.class);
                    if (bean.isSuccess()) {

                        getView().onSuccess(certifiedByBankCodeTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(certifiedByBankCodeTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String tip) {
                if (isViewAttached()) {
                    getView().onFailure(certifiedByBankCodeTag, tip);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(certifiedByBankCodeTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

        /**
     * 解绑银行卡
     *
     * @param walletId 钱包ID，同时作为请求的id
     */
    public void unbindCard(String walletId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");

            return;
        }
        Map<String,String> headers = new HashMap<>();
        headers.put("jtiToken", Constant.jtiToken);
        headers.put("UmengDeviceToken", Constant.umengDeviceToken);
        // The unbind request reuses the bind request type. The wallet id fills both id and
        // walletId, exactly as in bindBankCard.
        BindBankCardReq req = new BindBankCardReq();
        req.setId(walletId);
        req.setWalletId(walletId);
        // Every card detail is set to an empty string, so the unbind request carries no card data
        // beyond the wallet id. No verification code is set here, unlike the bind path.
        req.setAccountHolderName("");
        req.setBank("");
        req.setBankCardNumber("");
        req.setBankUrl("");
        req.setIdcard("");
        req.setMobile("");
        req.setBankLogo("");
        req.setBankColour("");
        BankInfoModel bankInfoModel=new BankInfoModel(false);
        bankInfoModel.unbindBankCard(headers, req,new MVPCallBack() {

            @Override
            public void onSuccess(String s) {
                if (isViewAttached()) {
                    // The reply is parsed with the same bean type as a bind reply. Only isSuccess
                    // and the message are used.
                    BindBankCardRespBean bean = new Gson().fromJson(s, BindBankCardRespBean.class);
                    if (bean.isSuccess()) {

                        // Success reports a fixed confirmation message rather than anything from
                        // the response, so the view gets no entity for this tag.
                        getView().onSuccess(unboundCardTag, "银行卡解绑成功！");
                    } else {
                        getView().onFailure(unboundCardTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String tip) {
                if (isViewAttached()) {
                    getView().onFailure(unboundCardTag, tip);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(unboundCardTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 请求提现详情数据
     */
    public void getWithdrawalDetails(String withdrawalId) {

        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");

            return;
        }

        Map<String,String> header= new HashMap<>();
        header.put("jtiToken", Constant.jtiToken);
        header.put("UmengDeviceToken", Constant.umengDeviceToken);

        BankInfoModel bankInfoModel=new BankInfoModel(false);
        // Fetches one withdrawal record by its id. The view receives the WithdrawalDetailsRespBean
        // entity.
        bankInfoModel.getWithdrawalDetail(header, withdrawalId,new MVPCallBack() {

            @Override
            public void onSuccess(String s) {
                if (isViewAttached()) {
                    WithdrawalDetailsRespBean bean = new Gson().fromJson(s, WithdrawalDetailsRespBean.class);
                    if (bean.isSuccess()) {

                        getView().onSuccess(withdrawalDetailsTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(withdrawalDetailsTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String tip) {
                if (isViewAttached()) {
                    getView().onFailure(withdrawalDetailsTag, tip);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(withdrawalDetailsTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 绑定银行卡
     */
    public void bindBankCard(String walletId, String bank, String bankCardNumber, String bankUrl,String accountHolderName,
                             String idcard, String mobile, String bankLogo, String bankColour,String verificationCode) {
        if (!NetworkUtils.isConnected()) {

            ToastUtil.showToast("当前无网络连接，请检查网络！");

            return;
        }

        Map<String,String> headers = new HashMap<>();
        headers.put("jtiToken", Constant.jtiToken);
        headers.put("UmengDeviceToken", Constant.umengDeviceToken);

        // Each argument is copied into the request one-to-one, except that walletId fills both id
        // and walletId. Arguments are passed through without validation, so null or blank values
        // go to the model as given.
        BindBankCardReq req = new BindBankCardReq();
        req.setId(walletId);
        req.setWalletId(walletId);
        req.setAccountHolderName(accountHolderName);
        req.setBank(bank);
        req.setBankCardNumber(bankCardNumber);
        req.setBankUrl(bankUrl);
        req.setIdcard(idcard);
        req.setMobile(mobile);
        req.setBankColour(bankColour);
        req.setBankLogo(bankLogo);
        // The verification code is set only on the bind path.
        req.setVerificationCode(verificationCode);


        BankInfoModel bankInfoModel=new BankInfoModel(false);
        bankInfoModel.bindBankCard(headers, req,new MVPCallBack() {

            @Override
            public void onSuccess(String s) {

                if (isViewAttached()) {
                    BindBankCardRespBean bean = new Gson().fromJson(s, BindBankCardRespBean.class);
                    if (bean.isSuccess()) {

                        // As with unbinding, success carries a fixed message string and not the
                        // response entity.
                        getView().onSuccess(bindCardTag, "银行卡绑定成功！");
                    } else {
                        getView().onFailure(bindCardTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String tip) {
                if (isViewAttached()) {
                    getView().onFailure(bindCardTag, tip);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(bindCardTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * 上传银行卡照片
     *
     * @param file 图片文件路径列表
     */
    public void uploadBankImages(List<String> file) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");

            return;
        }

        // A null or empty list returns silently after the connectivity check, and no view callback
        // fires. This is the only method that can end without telling the view anything while
        // online.
        if (file == null || file.size() == 0)
            return;

        // Builds one multipart form. Each path becomes a part named "img" with the file's own name
        // and a generic binary type. For example, two paths give two "img" parts in list order.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < file.size(); i++) {
            // The path is not checked for existence here. OkHttp reads a File body only when the
            // request body is written, not when it is created.
            File f = new File(file.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), f);
            builder.addFormDataPart("img", f.getName(), body);
        }
        // The full body is built only to extract its parts list. The model receives those parts
        // rather than the assembled body.
        List<MultipartBody.Part> parts = builder.build().parts();

        Map<String,String> headers = new HashMap<>();
        headers.put("jtiToken", Constant.jtiToken);
        headers.put("UmengDeviceToken", Constant.umengDeviceToken);

        BankInfoModel bankInfoModel=new BankInfoModel(false);
        bankInfoModel.uploadBankInfoImages(headers, parts,new MVPCallBack() {

            @Override
            public void onSuccess(String s) {
                if (isViewAttached()) {
                    BankCardInfoRespBean bean = new Gson().fromJson(s, BankCardInfoRespBean.class);
                    if (bean.isSuccess()) {

                        // The upload reply is parsed as BankCardInfoRespBean, and its entity is
                        // handed to the view.
                        getView().onSuccess(uploadBankImgTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(uploadBankImgTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String tip) {
                if (isViewAttached()) {

                    getView().onFailure(uploadBankImgTag, tip);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(uploadBankImgTag, error);
                }
            }

            @Override
            public void onComplete() {
                
            }
        });
    }


    /**
     * 提现
     */
    public void withdraw(WithdrawalReqBean req) {
        if (!NetworkUtils.isConnected()) {

            ToastUtil.showToast("当前无网络连接，请检查网络！");

            return;
        }

        // The withdrawal request is built entirely by the caller and passed through unchanged.
        // Only the headers are added here.
        Map<String,String> header = new HashMap<>();
        header.put("jtiToken", Constant.jtiToken);
        header.put("UmengDeviceToken", Constant.umengDeviceToken);
        BankInfoModel bankInfoModel=new BankInfoModel(false);
        bankInfoModel.withdraw(header, req,new MVPCallBack() {

            @Override
            public void onSuccess(String s) {
                if (isViewAttached()) {
                    WithdrawalRespBean bean = new Gson().fromJson(s, WithdrawalRespBean.class);
                    if (bean.isSuccess()) {

                        // On success the view receives the WithdrawalRespBean entity under
                        // withdrawalTag.
                        getView().onSuccess(withdrawalTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(withdrawalTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String tip) {
                if (isViewAttached()) {
                    getView().onFailure(withdrawalTag, tip);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(withdrawalTag, error);
                }
            }

            @Override
            public void onComplete() {
                
            }
        });
    }

    /**
     * 认证银行卡
     */
    public void authBankInfo(String userName, String idcard, String userPhone,
                             String withdrawBankCard) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");

            return;
        }

        Map<String,String> headers = new HashMap<>();
        headers.put("jtiToken", Constant.jtiToken);
        headers.put("UmengDeviceToken", Constant.umengDeviceToken);
        // Copies the four identity and card arguments into the verification request one-to-one,
        // without checking them.
        AuthBankInfoReqBean req = new AuthBankInfoReqBean();
        req.setUserName(userName);
        req.setIdcard(idcard);
        req.setUserPhone(userPhone);
        req.setWithdrawBankCard(withdrawBankCard);

        BankInfoModel bankInfoModel=new BankInfoModel(false);
       bankInfoModel.authBankInfo(headers,req, new MVPCallBack() {

            @Override
            public void onSuccess(String s) {
                if (isViewAttached()) {
                    AuthBankInfoResqBean bean = new Gson().fromJson(s, AuthBankInfoResqBean.class);
                    if (bean.isSuccess()) {

                        // Success is reported with an empty string as the payload. The tag alone
                        // tells the view that verification passed.
                        getView().onSuccess(authBankInfoTag, "" );
                    } else {
                        getView().onFailure(authBankInfoTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String tip) {
                if (isViewAttached()) {
                    // Failure and error handling match the other methods: the tip or error is
                    // forwarded under authBankInfoTag, and only while a view is attached.
                    getView().onFailure(authBankInfoTag, tip);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(authBankInfoTag, error);
                }
            }

            @Override
            public void onComplete() {
                
            }
        });

    }



}
