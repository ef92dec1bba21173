/*
 * Fetches the current user's profile and submits a new avatar URL, turning each network reply into
 * a view callback. Both requests first check connectivity and return after a toast when offline.
 * Otherwise they build a parameter map holding the two tokens from Constant and hand it to a new
 * PersonalModel. Replies are parsed with Gson into PersonalInfoRespBean. Every callback checks
 * that the view is still attached and passes a tag naming the request, so one view can tell the
 * two results apart.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.PersonalInfoRespBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.PersonalModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PersonalPresenter extends BasePresenter<BaseView> {

    /**
     * Base for the request tags; with the simple class name it is "PersonalPresenter", so
     * personalInfoTag becomes "PersonalPresentergetPersonalInfo".
     */
    public String tag = PersonalPresenter.class.getSimpleName();
    public String personalInfoTag = tag + "getPersonalInfo";
    public String uploadHeadPortraitTag = tag + "uploadHeadPortrait";

    /**
     * userName is passed to the model alongside the token map, not inside it.
     */
    public void getPersonalInfo(String userName) {
        // When offline, only a toast is shown; no view method is called, so the view gets neither
        // a failure nor an error callback.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("jtiToken", Constant.jtiToken);
        params.put("UmengDeviceToken", Constant.umengDeviceToken);
        // A new model is built for each call, so no request state is kept between calls.
        new PersonalModel(false).loadPersonalInfo(params, userName, new MVPCallBack() {
            @Override
            public void onFailure(String e) {
                // Each callback checks isViewAttached first, so a reply that arrives after the
                // view detached is dropped.
                if (PersonalPresenter.this.isViewAttached()) {
                    PersonalPresenter.this.getView().onFailure(personalInfoTag, e);
                }
            }

            @Override
            public void onSuccess(String t) {
                if (PersonalPresenter.this.isViewAttached()) {
                    Gson gson = new Gson();
                    // The whole raw reply is mapped into PersonalInfoRespBean; success is then
                    // decided by its own flag, not by the transport.
                    PersonalInfoRespBean data = gson.fromJson(t, PersonalInfoRespBean.class);
                    // A response that parses but reports failure is routed to onFailure with the
                    // server message, not to onSuccess.
                    if (data.isSuccess()) {
                        // Only the entity inside queryResult reaches the view, not the response
                        // wrapper.
                        PersonalPresenter.this.getView().onSuccess(personalInfoTag, data.getQueryResult().getEntity());
                    } else {
                        PersonalPresenter.this.getView().onFailure(personalInfoTag, data.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (PersonalPresenter.this.isViewAttached()) {
                    PersonalPresenter.this.getView().onError(personalInfoTag, error);
                }
            }

            // Nothing is done here, because results were already delivered by onSuccess, onFailure
            // or onError.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses updateAvatar but parses the reply as PersonalInfoRespBean, so that endpoint must
     * return the same shape as the profile query.
     */
    public void uploadHeadPortrait(String avatarUrl) {
        // This is the same offline guard as getPersonalInfo, and it also skips every view
        // callback.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("jtiToken", Constant.jtiToken);
        params.put("UmengDeviceToken", Constant.umengDeviceToken);
        // The same token map is sent; avatarUrl is passed to the model separately.
        new PersonalModel(false).updateAvatar(params, avatarUrl, new MVPCallBack() {
            @Override
            public void onFailure(String e) {
                if (PersonalPresenter.this.isViewAttached()) {
                    PersonalPresenter.this.getView().onFailure(uploadHeadPortraitTag, e);
                }
            }

            @Override
            public void onSuccess(String t) {
                if (PersonalPresenter.this.isViewAttached()) {
                    Gson gson = new Gson();
                    PersonalInfoRespBean data = gson.fromJson(t, PersonalInfoRespBean.class);
                    if (data.isSuccess()) {
                        // On success the view receives the profile entity from the reply under
                        // uploadHeadPortraitTag.
                        PersonalPresenter.this.getView().onSuccess(uploadHeadPortraitTag, data.getQueryResult().getEntity());
                    } else {
                        PersonalPresenter.this.getView().onFailure(uploadHeadPortraitTag, data.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (PersonalPresenter.this.isViewAttached()) {
                    // Transport errors are forwarded unchanged, tagged so the view knows they came
                    // from the avatar request.
                    PersonalPresenter.this.getView().onError(uploadHeadPortraitTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
