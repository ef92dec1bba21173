/*
 * Part of the stand-in for the app's REST backend (see StubBackend): app updates. app/version
 * answers the latest version published for a client type (StubState.publishVersion); its package
 * file is served as bytes at app/apk/<name>.
 */
package com.melravan.driverapp.stub;

import com.google.gson.JsonObject;
import com.melravan.driverapp.bean.own.VersionBean;
import com.melravan.driverapp.stub.StubBackend.Failure;
import com.melravan.driverapp.stub.StubBackend.Request;
import com.melravan.driverapp.utils.Constant;

/**
 * No login needed (a visitor's app asks too); the checks are counted by the asking device. With no version published for the client type the
 * entity is absent; the package URL is Constant.BASE_URL + "app/apk/" + AppVersion.apkName().
 */
public class AppVersionApi {

    static void install() {
        StubBackend.route("GET", "app/version", AppVersionApi::latest);
        StubBackend.files("app/apk/", StubBackend.state()::apk);
    }

    private static JsonObject latest(Request request) throws Failure {
        int clientType;
        try {
            clientType = Integer.parseInt(request.required("clientType"));
        } catch (NumberFormatException e) {
            throw new Failure(400, "clientType无效：" + request.param("clientType"));
        }
        StubBackend.state().countVersionCheck(request.header("UmengDeviceToken"));
        StubState.AppVersion version = StubBackend.state().latestVersion(clientType);
        if (version == null) {
            return StubJson.entity(null);
        }
        VersionBean entity = new VersionBean();
        entity.versionCode = version.versionCode;
        entity.versionName = version.versionName;
        entity.description = version.description;
        entity.apkUrl = Constant.BASE_URL + "app/apk/" + version.apkName();
        return StubJson.entity(entity);
    }
}
