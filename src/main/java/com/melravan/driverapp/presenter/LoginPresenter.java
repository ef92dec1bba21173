/*
 * Turns the login screen's actions into LoginModel requests and reports each outcome to the
 * attached BaseView. Those actions are sending an SMS code, logging in, registering, checking that
 * a driver exists, logging out, exchanging a token and two old-system driver steps. Every public
 * method first checks connectivity. When offline it only shows a toast and returns, so the view
 * gets no callback. Otherwise it builds a header map, creates a fresh LoginModel and passes an
 * anonymous MVPCallBack that parses the JSON body with Gson. Results reach the view through
 * onSuccess, onFailure or onError keyed by one tag field, so a view issuing several of these calls
 * tells the replies apart by tag.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.AuthDriverIsExitRespBean;
import com.melravan.driverapp.bean.own.BaseRespBean;
import com.melravan.driverapp.bean.own.DriverAuthRespBean;
import com.melravan.driverapp.bean.own.GetTokenRespBean;
import com.melravan.driverapp.bean.own.JwtRespBean;
import com.melravan.driverapp.bean.own.RegisteredRespBean;
import com.melravan.driverapp.bean.own.VerifyCodeRespBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.LoginModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Function : 登录页面
 */

public class LoginPresenter extends BasePresenter<BaseView>{

    /**
     * Holds the simple class name "LoginPresenter". Every tag below is this prefix plus a fixed
     * suffix, so registeredTag becomes "LoginPresenterRegistered".
     */
    public String tag= LoginPresenter.class.getSimpleName();
    /**
     * A tag is the first argument of every view callback, and each public method uses exactly one
     * tag for all three outcomes.
     */
    public String registeredTag= tag +"Registered";
    public String userLoginTag= tag +"userLogin";
    public String userJwtTag= tag +"getUserJwt";
    public String sendVerifyCodeTag= tag +"sendVerifyCode";
    public String authDriverIsExitTag= tag +"authDriverIsExit";
    public String exitLoginTag= tag +"exitLogin";
    public String updateOldSystemDriverTag= tag +"updateOldSystemDriver";
    public String authOldSystemDriverTag= tag +"authOldSystemDriver";

    //发送验证码
    public void sendVerifyCode(String phone, String smsType) {
        // The offline check runs before any request is built. In that case the view receives none
        // of onSuccess, onFailure or onError, so a view waiting on this tag hears nothing back.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        // Every request in this class sends the same fixed Authorization value plus the device
        // token held in Constant.umengDeviceToken. That token is read when the map is built, so a
        // later change to Constant does not affect a request already sent.
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", "Basic CLIENT_CREDENTIALS");
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        // A new model is built per call, and nothing from it is kept on the presenter.
        LoginModel loginModel = new LoginModel(true);
        // The verify-code request goes through sendSmsCode. The response is parsed as
        // VerifyCodeRespBean.
        loginModel.sendSmsCode(headMap, phone, smsType, new MVPCallBack() {
            @Override
            public void onSuccess(String response) {
                // Each callback checks isViewAttached before parsing, so a reply that arrives
                // after the view detached is dropped without reaching getView().
                if (isViewAttached()) {
                    VerifyCodeRespBean bean = new Gson().fromJson(response, VerifyCodeRespBean.class);
                    // Success needs both the success flag and the code "10011". A reply with
                    // isSuccess true but any other code is still reported as a failure carrying
                    // the server's message.
                    if (bean.isSuccess()&&"10011".equals(bean.getCode())) {
                        // On success the view receives the server's message string, not a bean, as
                        // its payload.
                        getView().onSuccess(sendVerifyCodeTag, bean.getMessage());
                    } else {
                        getView().onFailure(sendVerifyCodeTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    // Transport-level failures pass their message through unchanged under the same
                    // tag used for server-side failures, so the view cannot tell the two apart by
                    // tag alone.
                    getView().onFailure(sendVerifyCodeTag, errorMsg);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    // Errors are forwarded as the NetObserver.Error object itself, leaving
                    // interpretation to the view.
                    getView().onError(sendVerifyCodeTag, error);
                }
            }

            // onComplete is empty here and in every other callback of this class, so all view
            // updates happen in the three outcome methods.
            @Override
            public void onComplete() {

            }
        });
    }

    //发送登录请求
    public void userLogin(String phone, String smsCode) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", "Basic CLIENT_CREDENTIALS");
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        LoginModel loginModel = new LoginModel(true);
        // The login request goes through loginBySmsCode. On success the token entity is passed to
        // the view unchanged.
        loginModel.loginBySmsCode(headMap, phone, smsCode, new MVPCallBack() {
            @Override
            public void onSuccess(String response) {
                if (isViewAttached()) {
                    GetTokenRespBean bean = new Gson().fromJson(response, GetTokenRespBean.class);
                    // Unlike sendVerifyCode, only the success flag is checked here, and no code
                    // value is compared.
                    if (bean.isSuccess()) {
                        getView().onSuccess(userLoginTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(userLoginTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    getView().onFailure(userLoginTag, errorMsg);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(userLoginTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //注册
    public void register(String phone, String verifyCode) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", "Basic CLIENT_CREDENTIALS");
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        // This is one of five methods that build LoginModel with false, whereas sendVerifyCode,
        // userLogin and getUserJwt pass true.
        LoginModel loginModel = new LoginModel(false);
        loginModel.register(headMap, phone, verifyCode, new MVPCallBack() {
            @Override
            public void onSuccess(String response) {
                if (isViewAttached()) {
                    RegisteredRespBean bean = new Gson().fromJson(response, RegisteredRespBean.class);
                    if (bean.isSuccess()) {
                        // The registration entity is unwrapped from queryResult and handed to the
                        // view as the success payload under registeredTag.
                        RegisteredRespBean.QueryResultBean.EntityBean entity = bean.getQueryResult().getEntity();
                        getView().onSuccess(registeredTag, entity);
                    } else {
                        getView().onFailure(registeredTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    getView().onFailure(registeredTag, errorMsg);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(registeredTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //校验司机是否存在
    public void authDriverIsExit(String phone) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", "Basic CLIENT_CREDENTIALS");
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        LoginModel loginModel = new LoginModel(false);
        // The existence check is sent through checkDriverExists. The view receives the entity that
        // holds the check result.
        loginModel.checkDriverExists(headMap, phone, new MVPCallBack() {
            @Override
            public void onSuccess(String response) {
                if (isViewAttached()) {
                    AuthDriverIsExitRespBean bean = new Gson().fromJson(response, AuthDriverIsExitRespBean.class);
                    if (bean.isSuccess()) {
                        AuthDriverIsExitRespBean.QueryResultBean.EntityBean entity = bean.getQueryResult().getEntity();
                        getView().onSuccess(authDriverIsExitTag, entity);
                    } else {
                        getView().onFailure(authDriverIsExitTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    getView().onFailure(authDriverIsExitTag, errorMsg);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(authDriverIsExitTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    //退出登录
    public void exitLogin(String userName) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", "Basic CLIENT_CREDENTIALS");
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        LoginModel loginModel = new LoginModel(false);
        // Logout is sent through the model's logout. Only the success flag matters, so the view
        // gets an empty string as its payload.
        loginModel.logout(headMap, userName, new MVPCallBack() {
            @Override
            public void onSuccess(String response) {
                if (isViewAttached()) {
                    // Only the generic BaseRespBean is parsed, because nothing beyond the success
                    // flag and message is read from the logout reply.
                    BaseRespBean baseRespBean = new Gson().fromJson(response, BaseRespBean.class);
                    if (baseRespBean.isSuccess()) {
                        getView().onSuccess(exitLoginTag, "");
                    } else {
                        getView().onFailure(exitLoginTag, baseRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    getView().onFailure(exitLoginTag, errorMsg);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(exitLoginTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    //获取token
    public void getUserJwt(String token) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", "Basic CLIENT_CREDENTIALS");
        // getUserJwt is the only method in this class that also sends the jtiToken header, read
        // from Constant.jtiToken when the map is built.
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        LoginModel loginModel = new LoginModel(true);
        // The token argument travels in the request through exchangeTokenForJwt, separately from
        // the jtiToken header.
        loginModel.exchangeTokenForJwt(headMap, token, new MVPCallBack() {
            @Override
            public void onSuccess(String response) {
                if (isViewAttached()) {
                    JwtRespBean bean = new Gson().fromJson(response, JwtRespBean.class);
                    if (bean.isSuccess()) {
                        // The JwtRespBean entity goes to the view here. authOldSystemDriver parses
                        // the same bean class, so both tags hand the view the same entity type.
                        getView().onSuccess(userJwtTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(userJwtTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    getView().onFailure(userJwtTag, errorMsg);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(userJwtTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //更新老系统司机
    public void updateOldSystemDriver(String companyId, String driverId, String driverName, String driverPhone) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", "Basic CLIENT_CREDENTIALS");
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        LoginModel loginModel = new LoginModel(false);
        // The argument order here (company, driver id, name, phone) must match the model's
        // updateOldSystemDriver parameter order.
        loginModel.updateOldSystemDriver(headMap, companyId, driverId, driverName, driverPhone, new MVPCallBack() {
            @Override
            public void onSuccess(String response) {
                if (isViewAttached()) {
                    // The reply is read as DriverAuthRespBean, and only its entity reaches the
                    // view under updateOldSystemDriverTag.
                    DriverAuthRespBean bean = new Gson().fromJson(response, DriverAuthRespBean.class);
                    if (bean.isSuccess()) {
                        DriverAuthRespBean.QueryResultBean.EntityBean entity = bean.getQueryResult().getEntity();
                        getView().onSuccess(updateOldSystemDriverTag, entity);
                    } else {
                        getView().onFailure(updateOldSystemDriverTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    getView().onFailure(updateOldSystemDriverTag, errorMsg);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(updateOldSystemDriverTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //老系统司机授权登录
    public void authOldSystemDriver(String driverId, String code, String userId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", "Basic CLIENT_CREDENTIALS");
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        LoginModel loginModel = new LoginModel(false);
        //第一个参数固定传入123456
        loginModel.authorizeOldSystemDriver(headMap, "123456", userId, code, driverId, new MVPCallBack() {
            @Override
            public void onSuccess(String response) {
                if (isViewAttached()) {
                    JwtRespBean bean = new Gson().fromJson(response, JwtRespBean.class);
                    if (bean.isSuccess()) {
                        // A successful reply carries the same JwtRespBean entity type as
                        // getUserJwt, but under authOldSystemDriverTag.
                        getView().onSuccess(authOldSystemDriverTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(authOldSystemDriverTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    getView().onFailure(authOldSystemDriverTag, errorMsg);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(authOldSystemDriverTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
