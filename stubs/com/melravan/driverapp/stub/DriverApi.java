/*
 * Part of the stand-in for the app's REST backend (see StubBackend): drivers. The verification of
 * the user and of the drivers of the user's fleet (pictures with OCR, existence by ID number,
 * submission confirmed by SMS code, adding an already verified driver, resubmitting a failed one)
 * and the fleet itself (list with paging and search, detail, delete) (NetApi paths driver/*).
 */
package com.melravan.driverapp.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melravan.driverapp.stub.StubBackend.Failure;
import com.melravan.driverapp.stub.StubBackend.Request;
import com.melravan.driverapp.stub.StubState.Driver;
import com.melravan.driverapp.stub.StubState.DriverFlow;
import com.melravan.driverapp.stub.StubState.User;
import com.melravan.driverapp.utils.Constant;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Pictures go to the file store (served at oss/) and their URL is the file id. A submission (driver/update
 * for the user, driver/add for a new driver of the fleet, driver/resubmit/sms-code for a failed one)
 * opens a flow and sends an SMS code to the driver's phone; the code with the flow id then saves the
 * record, in review. driver/exists answers by ID number, for the asking user: 0 unknown, 1 the user's
 * own, 2 in the user's fleet, 3 another's driver (the user verified: add by the driver's SMS code),
 * 5 another's driver (the user not yet verified), 6 and 8 as 2 and 1 when the verification failed.
 */
public class DriverApi {

    private static final Gson gson = new Gson();
    /** OCR fields by picture kind, named as in OcrFrontAndBackBean and DriverLincenseDataBean. */
    private static final List<String> ID_CARD_FIELDS = Arrays.asList("name", "idNo", "gender", "address", "issuedBy", "validityPeriod");
    private static final List<String> LICENCE_FIELDS = Arrays.asList("driveType", "number", "validTime");
    /** Record fields a submission does not set (the ID number is the one the flow was opened for). */
    private static final List<String> KEPT = Arrays.asList("id", "telephone", "drivingLicense", "auditStatus", "remark", "createUser", "createDate", "updateDate");

    static void install() {
        StubBackend.route("POST", "driver/auth/images", DriverApi::uploadImage);
        StubBackend.route("GET", "driver/exists", DriverApi::exists);
        StubBackend.route("POST", "driver/update", request -> submit(request, false));
        StubBackend.route("POST", "driver/add", request -> submit(request, true));
        StubBackend.route("POST", "driver/auth/sms-code", DriverApi::resendCode);
        StubBackend.route("POST", "driver/auth/confirm", DriverApi::confirm);
        StubBackend.route("POST", "driver/add-existing", DriverApi::addExisting);
        StubBackend.route("POST", "driver/auth-failed/resubmit", DriverApi::resubmitFailed);
        StubBackend.route("POST", "driver/resubmit/sms-code", DriverApi::resubmitCode);
        StubBackend.route("POST", "driver/resubmit", request -> resubmit(request, "resubmit"));
        StubBackend.route("POST", "driver/own/resubmit", request -> resubmit(request, "own"));
        StubBackend.route("GET", "driver/list", DriverApi::list);
        StubBackend.route("GET", "driver/detail", DriverApi::detail);
        StubBackend.route("POST", "driver/delete", DriverApi::delete);
    }

    private static StubState state() {
        return StubBackend.state();
    }

    /** An 18-digit ID-card number with a right check digit (GB 11643). */
    static boolean isIdNumber(String number) {
        if (number == null || !number.matches("[1-9]\\d{16}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    private static String idNumber(String number) throws Failure {
        if (!isIdNumber(number)) {
            throw new Failure(400, "身份证号格式不正确");
        }
        return number.toUpperCase();
    }

    private static String phone(String phone) throws Failure {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Failure(400, "手机号格式不正确");
        }
        return phone;
    }

    private static boolean mine(User user, Driver driver) {
        return driver != null && (driver.id.equals(user.id) || state().inFleet(user.id, driver.id));
    }

    /** Stores the picture, answers its URL and the fields read off it (null: nothing recognised). */
    private static JsonObject uploadImage(Request request) throws Failure {
        User user = request.user();
        String kind = request.required("fileType");
        byte[] image = request.parts().get("img");
        if (image == null) {
            throw new Failure(400, "缺少图片：img");
        }
        Map<String, String> text = StubImageText.read(image);
        String objectName = "driver/" + UUID.randomUUID().toString().replace("-", "") + (isPng(image) ? ".png" : ".jpg");
        state().putFile(objectName, image);
        String url = Constant.BASE_URL + "oss/" + objectName;
        JsonObject map = new JsonObject();
        Map<String, String> read = pick(text, "validMaster".equals(kind) ? LICENCE_FIELDS : ID_CARD_FIELDS);
        switch (kind) {
            case "idCardFront":
            case "idCardBack":
                // Either side's answer carries the card as read so far, so neither side undoes the other.
                String card = read.isEmpty() ? null : gson.toJson(state().readIdCard(user.id, read));
                map.addProperty("idCardFront".equals(kind) ? "idCardFrontId" : "idCardBack", url);
                map.addProperty("idCardFront".equals(kind) ? "idCardFront" : "ocrBack", card);
                break;
            case "validMaster":
                map.addProperty("validMaster", url);
                map.addProperty("validMasterOcr", read.isEmpty() ? null : gson.toJson(read));
                break;
            case "qualificationCertificate":
                map.addProperty("qualificationCertificate", url);
                break;
            default:
                throw new Failure(400, "fileType无效：" + kind);
        }
        map.addProperty("message", read.isEmpty() ? "未识别到证件信息" : "识别成功");
        JsonObject answer = StubJson.ok("200", "上传成功");
        JsonObject queryResult = new JsonObject();
        queryResult.add("map", map);
        answer.add("queryResult", queryResult);
        return answer;
    }

    private static boolean isPng(byte[] image) {
        return image.length > 4 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
    }

    private static Map<String, String> pick(Map<String, String> text, List<String> keys) {
        Map<String, String> fields = new HashMap<>();
        for (String key : keys) {
            if (text.containsKey(key)) {
                fields.put(key, text.get(key));
            }
        }
        return fields;
    }

    private static JsonObject exists(Request request) throws Failure {
        User user = request.user();
        Driver driver = state().driverByIdNumber(idNumber(request.required("idCardNumber")));
        String status;
        if (driver == null) {
            status = "0";
        } else if (driver.id.equals(user.id)) {
            status = StubState.AUDIT_FAILED.equals(driver.auditStatus) ? "8" : "1";
        } else if (state().inFleet(user.id, driver.id)) {
            status = StubState.AUDIT_FAILED.equals(driver.auditStatus) ? "6" : "2";
        } else {
            status = "1".equals(user.authStatus) ? "3" : "5";
        }
        JsonObject entity = driver == null ? new JsonObject() : gson.toJsonTree(driver).getAsJsonObject();
        entity.addProperty("driverStatus", status);
        return StubJson.entity(entity);
    }

    /** driver/update (the user's own data) or driver/add (a new driver of the fleet): opens a flow, sends the code. */
    private static JsonObject submit(Request request, boolean newDriver) throws Failure {
        User user = request.user();
        request.required("driverName");
        String idNumber = idNumber(request.required("drivingLicense"));
        String telephone = phone(request.required("telephone"));
        if (state().driverByIdNumber(idNumber) != null) {
            return StubJson.failure("20001", "该身份证号已认证，无需重复提交");
        }
        if (newDriver && !"1".equals(user.authStatus)) {
            return StubJson.failure("20002", "请先完成实名认证");
        }
        if (!newDriver && !user.id.equals(request.required("driverId"))) {
            throw new Failure(403, "只能提交本人的认证资料");
        }
        String to = newDriver ? telephone : user.telephone;
        DriverFlow flow = state().newDriverFlow(newDriver ? "add" : "self", user.id, newDriver ? null : user.id, to, idNumber);
        state().newSmsCode(to);
        JsonObject entity = new JsonObject();
        entity.addProperty("id", flow.driverId);
        entity.addProperty("flowId", flow.id);
        entity.addProperty("message", "验证码已发送至" + to);
        return StubJson.entity(entity);
    }

    private static JsonObject resendCode(Request request) throws Failure {
        DriverFlow flow = state().lastDriverFlow(request.user().id);
        if (flow == null) {
            return StubJson.failure("20003", "没有待确认的认证，请重新提交");
        }
        state().newSmsCode(flow.telephone);
        return StubJson.ok("200", "验证码发送成功");
    }

    /** The flow of the request body's flowId, of this user and kind, whose code is right; else null with the failure. */
    private static DriverFlow flow(User user, JsonObject body, String codeKey, List<String> kinds, String[] failure) {
        DriverFlow flow = state().driverFlow(text(body, "flowId"));
        if (flow == null || !flow.userId.equals(user.id) || !kinds.contains(flow.kind)) {
            failure[0] = "认证已失效，请重新提交";
            return null;
        }
        if (!state().useSmsCode(flow.telephone, text(body, codeKey))) {
            failure[0] = "验证码错误";
            return null;
        }
        return flow;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Copies the non-empty data fields of a submission into the record. */
    private static void fill(Driver driver, JsonObject body) {
        for (Field field : Driver.class.getFields()) {
            String value = field.getType() == String.class && !KEPT.contains(field.getName()) ? text(body, field.getName()) : null;
            if (value != null && !value.trim().isEmpty()) {
                try {
                    field.set(driver, value.trim());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The SMS code of a submission: saves the record (the user's own, or a driver now in the fleet), in review. */
    private static JsonObject confirm(Request request) throws Failure {
        User user = request.user();
        JsonObject body = request.json();
        String[] failure = new String[1];
        DriverFlow flow = flow(user, body, "authcode", Arrays.asList("self", "add"), failure);
        if (flow == null) {
            return StubJson.failure("20004", failure[0]);
        }
        if (!flow.idNumber.equalsIgnoreCase(String.valueOf(text(body, "drivingLicense")))) {
            throw new Failure(400, "身份证号与提交时不一致");
        }
        state().endDriverFlow(flow.id);
        Driver driver = state().driverFor(flow.telephone);
        fill(driver, body);
        driver.drivingLicense = flow.idNumber;
        driver.createUser = user.id;
        state().addToFleet(user.id, driver.id);
        state().setAudit(driver, StubState.AUDIT_IN_REVIEW, null, "提交认证");
        JsonObject entity = new JsonObject();
        entity.addProperty("code", "0");
        entity.addProperty("flowId", flow.id);
        entity.addProperty("message", "认证资料已提交，请等待审核");
        return StubJson.entity(entity);
    }

    /** An already verified driver joins the user's fleet with the code sent to the driver's phone. */
    private static JsonObject addExisting(Request request) throws Failure {
        User user = request.user();
        JsonObject body = request.json();
        Driver driver = state().driver(text(body, "driverId"));
        if (driver == null) {
            return StubJson.failure("20005", "司机不存在");
        }
        if (mine(user, driver)) {
            return StubJson.failure("20006", "司机已经在您的司机名下，无需重复添加");
        }
        if (!state().useSmsCode(driver.telephone, text(body, "verificationCode"))) {
            return StubJson.failure("10013", "验证码错误");
        }
        state().addToFleet(user.id, driver.id);
        JsonObject entity = new JsonObject();
        entity.addProperty("driverId", driver.id);
        entity.addProperty("carrierId", user.id);
        return StubJson.entity(entity);
    }

    /** A failed driver of the user's, whose licence data the user corrects (AddAuthenticationfailDriverReqBean). */
    private static JsonObject resubmitFailed(Request request) throws Failure {
        User user = request.user();
        Driver driver = state().driver(request.required("driverId"));
        if (!mine(user, driver) || !StubState.AUDIT_FAILED.equals(driver.auditStatus)) {
            return StubJson.failure("20007", "只能修改您名下认证失败的司机");
        }
        return resubmitted(driver, request.json(), "driverId");
    }

    /** Saves a failed driver's new data, back in review; answers the driver's id under the key. */
    private static JsonObject resubmitted(Driver driver, JsonObject body, String idKey) {
        fill(driver, body);
        state().setAudit(driver, StubState.AUDIT_IN_REVIEW, null, "重新提交");
        JsonObject entity = new JsonObject();
        entity.addProperty(idKey, driver.id);
        return StubJson.entity(entity);
    }

    /** Opens the resubmission of a failed driver (the user's or the user's own): the code goes to the driver's phone. */
    private static JsonObject resubmitCode(Request request) throws Failure {
        User user = request.user();
        JsonObject body = request.json();
        Driver driver = state().driverByIdNumber(idNumber(text(body, "driverLicense")));
        if (!mine(user, driver) || !StubState.AUDIT_FAILED.equals(driver.auditStatus)) {
            return StubJson.failure("20007", "只能修改您名下认证失败的司机");
        }
        DriverFlow flow = state().newDriverFlow(driver.id.equals(user.id) ? "own" : "resubmit", user.id, driver.id, driver.telephone, driver.drivingLicense);
        state().newSmsCode(driver.telephone);
        JsonObject data = new JsonObject();
        data.addProperty("flowId", flow.id);
        JsonObject entity = new JsonObject();
        entity.addProperty("flowId", flow.id);
        entity.addProperty("data", gson.toJson(data));
        entity.addProperty("message", "验证码已发送至" + driver.telephone);
        return StubJson.entity(entity);
    }

    /** The failed driver's new data (ChangeAuthFailReqBean) with the driver's SMS code: back in review. */
    private static JsonObject resubmit(Request request, String kind) throws Failure {
        User user = request.user();
        JsonObject body = request.json();
        String[] failure = new String[1];
        DriverFlow flow = flow(user, body, "authcode", Arrays.asList(kind), failure);
        if (flow == null) {
            return StubJson.failure("20004", failure[0]);
        }
        if (!flow.driverId.equals(text(body, "id"))) {
            throw new Failure(400, "司机与验证码不一致");
        }
        state().endDriverFlow(flow.id);
        return resubmitted(state().driver(flow.driverId), body, "id");
    }

    /** The user's fleet, page by page: auditStatus "0" not yet verified, "1" verified, "" all; telephone a part of the phone. */
    private static JsonObject list(Request request) throws Failure {
        User user = request.user();
        String status = request.param("auditStatus") == null ? "" : request.param("auditStatus");
        String telephone = request.param("telephone") == null ? "" : request.param("telephone").trim();
        List<Driver> rows = new ArrayList<>();
        for (Driver driver : state().driversOf(user.id)) {
            boolean passed = StubState.AUDIT_PASSED.equals(driver.auditStatus);
            if ((status.isEmpty() || passed == "1".equals(status)) && driver.telephone.contains(telephone)) {
                rows.add(driver);
            }
        }
        return StubJson.page(rows, request.positive("pageNum"), request.positive("pageSize"), driver -> driver);
    }

    private static JsonObject detail(Request request) throws Failure {
        User user = request.user();
        Driver driver = state().driver(request.required("driverUserId"));
        if (!mine(user, driver)) {
            return StubJson.failure("20008", "司机不存在或不在您的名下");
        }
        return StubJson.entity(driver);
    }

    private static JsonObject delete(Request request) throws Failure {
        User user = request.user();
        String driverId = request.required("driverUserId");
        if (driverId.equals(user.id)) {
            return StubJson.failure("20009", "不能移除您本人");
        }
        if (!state().removeFromFleet(user.id, driverId)) {
            return StubJson.failure("20008", "司机不存在或不在您的名下");
        }
        return StubJson.ok("200", "删除成功");
    }
}
