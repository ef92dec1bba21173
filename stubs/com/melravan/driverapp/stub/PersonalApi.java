/*
 * Part of the stand-in for the app's REST backend (see StubBackend): the "My" area's personal info
 * (user/info, user/avatar) and the file storage OssUtils uploads to (oss/upload, read back at oss/<name>).
 */
package com.melravan.driverapp.stub;

import com.google.gson.JsonObject;
import com.melravan.driverapp.bean.own.PersonalInfoRespBean;
import com.melravan.driverapp.stub.StubBackend.Failure;
import com.melravan.driverapp.stub.StubBackend.Request;
import com.melravan.driverapp.utils.Constant;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * user/info answers the jtiToken's user (userName, the id the app sends, is not needed), with the counts
 * of the user's verified and all drivers and cars; user/avatar
 * stores a new avatar URL, or the object name of an uploaded file, and answers like user/info.
 * oss/upload keeps the file part under the form field objectName and answers its URL,
 * Constant.BASE_URL + "oss/" + objectName, where anyone can GET it (as Glide does, without a token).
 */
public class PersonalApi {

    static void install() {
        StubBackend.route("GET", "user/info", request -> info(request.user()));
        StubBackend.route("POST", "user/avatar", PersonalApi::avatar);
        StubBackend.route("POST", "oss/upload", PersonalApi::upload);
        StubBackend.files("oss/", state()::file);
    }

    private static StubState state() {
        return StubBackend.state();
    }

    private static JsonObject info(StubState.User user) {
        PersonalInfoRespBean.QueryResultBean.EntityBean entity = new PersonalInfoRespBean.QueryResultBean.EntityBean();
        entity.setId(user.id);
        entity.setDriverName(user.name);
        entity.setTelephone(user.telephone);
        entity.setAvatarPicUrl(user.avatarUrl);
        entity.setAuthStatus(user.authStatus);
        entity.setAuditStatus(user.auditStatus);
        // Counted as driver/list and car/list tell verified ones from the rest.
        List<StubState.Driver> drivers = state().driversOf(user.id);
        List<StubState.Car> cars = state().cars(user);
        entity.driverAuditNum = String.valueOf(drivers.stream().filter(driver -> StubState.AUDIT_PASSED.equals(driver.auditStatus)).count());
        entity.allDriverAuditNum = String.valueOf(drivers.size());
        entity.vehicleAuditNum = String.valueOf(cars.stream().filter(car -> "已认证".equals(car.auditStatus)).count());
        entity.allVehicleAuditNum = String.valueOf(cars.size());
        return StubJson.entity(entity);
    }

    private static JsonObject avatar(Request request) throws Failure {
        StubState.User user = request.user();
        String url = request.required("avatarUrl");
        if (!url.matches("(?i)https?://.+")) {
            if (state().file(url) == null) {
                throw new Failure(400, "头像文件不存在：" + url);
            }
            url = Constant.BASE_URL + "oss/" + url;
        }
        user.avatarUrl = url;
        return info(user);
    }

    private static JsonObject upload(Request request) throws Failure {
        request.user();
        Map<String, byte[]> parts = request.parts();
        String objectName = parts.containsKey("objectName") ? new String(parts.get("objectName"), StandardCharsets.UTF_8).trim() : "";
        if (!objectName.matches("[\\w.-]+(/[\\w.-]+)*") || objectName.contains("..")) {
            throw new Failure(400, "objectName无效：" + objectName);
        }
        if (!parts.containsKey("file")) {
            throw new Failure(400, "缺少文件：file");
        }
        state().putFile(objectName, parts.get("file"));
        JsonObject entity = new JsonObject();
        entity.addProperty("objectName", objectName);
        entity.addProperty("url", Constant.BASE_URL + "oss/" + objectName);
        JsonObject answer = StubJson.entity(entity);
        answer.addProperty("message", "");
        return answer;
    }
}
