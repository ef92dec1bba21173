/*
 * Checks the app version for a client type and gives the view either a parsed VersionBean or a
 * failure message. The JSON is walked by hand: code 200 means success, then queryResult.entity
 * holds the version data.
 */
package com.melravan.driverapp.presenter;

import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.VersionBean;
import com.melravan.driverapp.callback.SimpleMVPCallBackAdapter;
import com.melravan.driverapp.model.AppVersionModel;

import org.json.JSONException;
import org.json.JSONObject;

public class AppVersionPresenter extends BasePresenter<BaseView> {

    public String tag = AppVersionPresenter.class.getSimpleName();
    public String appVersionRequestTag = tag + "appVersion";
    public AppVersionModel model;

    public AppVersionPresenter() {
        // A single model is created with the presenter and reused for every check.
        model = new AppVersionModel(false);
    }

    public void checkAppVersion(int clientType) {
        // Only onSuccess is overridden. All other events are left to SimpleMVPCallBackAdapter.
        model.checkAppVersion(clientType, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (isViewAttached()) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        // getInt throws if "code" is missing. The catch below then leaves the view
                        // without a callback.
                        if (obj.getInt("code") == 200) {
                            JSONObject queryResult = obj.getJSONObject("queryResult");
                            // optJSONObject gives null when entity is absent or not an object, and
                            // that case is reported as "无数据".
                            JSONObject objEntity = queryResult.optJSONObject("entity");
                            if (objEntity == null) {
                                getView().onFailure(appVersionRequestTag, "无数据");
                            } else {
                                VersionBean result = new Gson().fromJson(objEntity.toString(), VersionBean.class);
                                getView().onSuccess(appVersionRequestTag, result);
                            }
                        } else {
                            // A non-200 code reports the server's message field as the failure.
                            String message = obj.optString("message");
                            getView().onFailure(appVersionRequestTag, message);
                        }

                    } catch (JSONException e) {
                        // Parse errors are only printed. The view is not notified.
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
