/*
 * Part of the stand-in for the app's REST backend (see StubBackend): taking goods with a car and
 * a driver (waybill/selectable-cars, waybill/selectable-drivers, waybill/accept), the user's
 * waybills (waybill/list, waybill/detail), changing one's car and driver
 * (waybill/change-driver-car), cancelling one (waybill/exit), loading and delivering with the
 * pound slip and weight (waybill/loading, waybill/unloading, waybill/pound-image/reupload), the
 * track of the truck (waybill/track/upload, waybill/track) and the rating (waybill/evaluation/submit,
 * waybill/evaluation).
 */
package com.melravan.driverapp.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melravan.driverapp.bean.own.GetCarListRespBean;
import com.melravan.driverapp.bean.own.GetDriverListRespBean;
import com.melravan.driverapp.bean.own.GetLocusListRespBean;
import com.melravan.driverapp.bean.own.OrderInfoRespBean;
import com.melravan.driverapp.bean.own.OrderListRespBean;
import com.melravan.driverapp.stub.StubBackend.Failure;
import com.melravan.driverapp.stub.StubBackend.Request;
import com.melravan.driverapp.utils.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * A user sees the waybills the user took (StubState.waybillsOf). Each change checks that the
 * waybill's state allows it and moves the state on: cancel "1" to "0"; load "1" to "2"; deliver
 * "2" to "3"; a new slip for a rejected or not yet checked one ("-2"/"2" loading, "-4"/"3"
 * unloading) to "2" or "3". A pound slip must be a file uploaded to the storage (oss/upload).
 * Positions are taken while the waybill is on the way ("2", "-2"); a rating once it is done ("5").
 * A waybill is taken, or its car and driver changed while it waits to load, with a verified car
 * and a verified driver of the user's, neither held by another waybill that is to load or on the
 * way ("1", "2", "-2"): the lists to pick from mark the others with limitStatus "0".
 * Taking, loading, delivering and cancelling send the waybill's driver an order message; a
 * delivery makes the driver's pending settlement of the waybill, with its goods' shipper, type and
 * places, its car and its driver. A cancelled waybill's unspent fuel value drops to 0.
 */
public class WaybillApi {

    private static final Gson gson = new Gson();
    private static final List<String> IN_TRANSIT = Arrays.asList("1", "2", "3", "4", "-2", "-4");
    private static final List<String> HISTORY = Arrays.asList("0", "5");
    /** The states in which a waybill holds its car and driver. */
    private static final List<String> HOLDS_CAR = Arrays.asList("1", "2", "-2");

    static void install() {
        StubBackend.route("GET", "waybill/selectable-cars", WaybillApi::selectableCars);
        StubBackend.route("GET", "waybill/selectable-drivers", WaybillApi::selectableDrivers);
        StubBackend.route("POST", "waybill/accept", WaybillApi::accept);
        StubBackend.route("POST", "waybill/change-driver-car", WaybillApi::changeDriverAndCar);
        StubBackend.route("GET", "waybill/list", WaybillApi::list);
        StubBackend.route("GET", "waybill/detail", request -> StubJson.entity(entity(mine(request, request.required("waybillId")))));
        StubBackend.route("POST", "waybill/exit", WaybillApi::cancel);
        StubBackend.route("POST", "waybill/loading", request -> slip(request, true));
        StubBackend.route("POST", "waybill/unloading", request -> slip(request, false));
        StubBackend.route("POST", "waybill/pound-image/reupload", WaybillApi::reupload);
        StubBackend.route("POST", "waybill/track/upload", WaybillApi::uploadTrack);
        StubBackend.route("GET", "waybill/track", WaybillApi::track);
        StubBackend.route("POST", "waybill/evaluation/submit", WaybillApi::evaluate);
        StubBackend.route("GET", "waybill/evaluation", WaybillApi::evaluations);
    }

    private static StubState state() {
        return StubBackend.state();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The request user's waybill of that id; HTTP 404 when the user has none such. */
    private static StubState.Waybill mine(Request request, String id) throws Failure {
        StubState.User user = request.user();
        StubState.Waybill waybill = state().waybill(id);
        if (waybill == null || !waybill.carrierId.equals(user.id)) {
            throw new Failure(404, "运单不存在");
        }
        return waybill;
    }

    /** The waybill in the fields of its goods and its own, as OrderInfoRespBean's entity has them. */
    private static OrderInfoRespBean.QueryResultBean.EntityBean entity(StubState.Waybill waybill) {
        JsonObject json = gson.toJsonTree(waybill.goods).getAsJsonObject();
        StubState.User carrier = state().user(waybill.carrierId);
        json.addProperty("orderId", waybill.goods.id);
        json.addProperty("id", waybill.id);
        json.addProperty("waybillNumber", waybill.waybillNumber);
        json.addProperty("consignorMobile", waybill.goods.consignorPhone);
        json.addProperty("carrierId", waybill.carrierId);
        json.addProperty("carrierName", carrier == null ? "" : carrier.name);
        json.addProperty("carrierMobile", carrier == null ? "" : carrier.telephone);
        json.addProperty("vehicleId", waybill.vehicleId);
        json.addProperty("vehicleNumber", waybill.vehicleNumber);
        json.addProperty("driverId", waybill.driverId);
        json.addProperty("driverName", waybill.driverName);
        json.addProperty("transportStatus", waybill.transportStatus);
        json.addProperty("createDate", waybill.createDate);
        json.addProperty("loadingPicUrl", waybill.loadingPicUrl);
        json.addProperty("goodsItemGrossWeight", waybill.loadingWeight);
        json.addProperty("unloadingPicUrl", waybill.unloadingPicUrl);
        json.addProperty("goodsRealityWeight", waybill.unloadingWeight);
        json.addProperty("orderRemark", waybill.cancelReason);
        json.addProperty("oilGasValueOfWaybill", waybill.oilGasValueOfWaybill.toPlainString());
        return gson.fromJson(json, OrderInfoRespBean.QueryResultBean.EntityBean.class);
    }

    /**
     * queryType "0" the waybills in transit, "1" the finished and cancelled ones; otherwise those
     * of orderStatus. keyword narrows to waybill numbers or plates that contain it.
     */
    private static JsonObject list(Request request) throws Failure {
        StubState.User user = request.user();
        String queryType = request.param("queryType") == null ? "" : request.param("queryType");
        String status = request.param("orderStatus") == null ? "" : request.param("orderStatus");
        String keyword = request.param("keyword") == null ? "" : request.param("keyword").trim();
        List<OrderListRespBean.QueryResultBean.ListBean> rows = new ArrayList<>();
        for (StubState.Waybill waybill : state().waybillsOf(user)) {
            boolean kind = "0".equals(queryType) ? IN_TRANSIT.contains(waybill.transportStatus)
                    : "1".equals(queryType) ? HISTORY.contains(waybill.transportStatus)
                    : status.isEmpty() || status.equals(waybill.transportStatus);
            if (kind && (waybill.waybillNumber.contains(keyword) || waybill.vehicleNumber.contains(keyword))) {
                rows.add(gson.fromJson(gson.toJsonTree(entity(waybill)), OrderListRespBean.QueryResultBean.ListBean.class));
            }
        }
        return page(rows, request);
    }

    /** The page of the rows that pageNum and pageSize ask for, with the count of all. */
    private static <T> JsonObject page(List<T> rows, Request request) throws Failure {
        return StubJson.page(rows, request.positive("pageNum"), request.positive("pageSize"), row -> row);
    }

    private static String keyword(Request request) {
        return request.param("keyword") == null ? "" : request.param("keyword").trim().toUpperCase();
    }

    /** "1" when no waybill but the one excepted holds the car or the driver now, else "0". */
    private static String limitStatus(String vehicleId, String driverId, StubState.Waybill except) {
        for (StubState.Waybill waybill : state().waybills()) {
            if (waybill != except && HOLDS_CAR.contains(waybill.transportStatus)
                    && (waybill.vehicleId.equals(vehicleId) || waybill.driverId.equals(driverId))) {
                return "0";
            }
        }
        return "1";
    }

    /** The user's verified cars whose plate contains the keyword, for the goods of orderId. */
    private static JsonObject selectableCars(Request request) throws Failure {
        StubState.User user = request.user();
        if (state().goods(request.required("orderId")) == null) {
            return StubJson.failure("200", "货源不存在");
        }
        List<GetCarListRespBean.QueryResultBean.ListBean> rows = new ArrayList<>();
        for (StubState.Car car : state().cars(user)) {
            if (StubState.AUDIT_PASSED.equals(car.auditStatus) && car.vehicleNumber.toUpperCase().contains(keyword(request))) {
                GetCarListRespBean.QueryResultBean.ListBean row = CarApi.row(car);
                row.payee = user.name;
                row.limitStatus = limitStatus(car.id, null, null);
                rows.add(row);
            }
        }
        return page(rows, request);
    }

    /** The verified drivers of the user's fleet whose phone contains the keyword. */
    private static JsonObject selectableDrivers(Request request) throws Failure {
        StubState.User user = request.user();
        if (!user.id.equals(request.required("userId"))) {
            throw new Failure(403, "只能查看本人名下的司机");
        }
        List<GetDriverListRespBean.QueryResultBean.ListBean> rows = new ArrayList<>();
        for (StubState.Driver driver : state().driversOf(user.id)) {
            if (StubState.AUDIT_PASSED.equals(driver.auditStatus) && driver.telephone.contains(keyword(request))) {
                GetDriverListRespBean.QueryResultBean.ListBean row = gson.fromJson(gson.toJsonTree(driver), GetDriverListRespBean.QueryResultBean.ListBean.class);
                row.limitStatus = limitStatus(null, driver.id, null);
                rows.add(row);
            }
        }
        return page(rows, request);
    }

    /** Why the user may not put the car and driver on a waybill (besides the one excepted), or null. */
    private static String unusable(StubState.User user, StubState.Car car, StubState.Driver driver, StubState.Waybill except) {
        if (car == null || !car.userIds.contains(user.id) || !StubState.AUDIT_PASSED.equals(car.auditStatus)) {
            return "请选择您名下已认证的车辆";
        }
        if (driver == null || !state().inFleet(user.id, driver.id) || !StubState.AUDIT_PASSED.equals(driver.auditStatus)) {
            return "请选择您名下已认证的司机";
        }
        if (!"1".equals(limitStatus(car.id, null, except))) {
            return "车辆" + car.vehicleNumber + "有未完成的运单";
        }
        if (!"1".equals(limitStatus(null, driver.id, except))) {
            return "司机" + driver.driverName + "有未完成的运单";
        }
        return null;
    }

    /** One car of the goods taken by the user (carrierId) with the car and driver: a new waybill, to load. */
    private static JsonObject accept(Request request) throws Failure {
        StubState.User user = request.user();
        JsonObject body = request.json();
        if (!user.id.equals(text(body, "carrierId"))) {
            throw new Failure(403, "承运方须为登录用户");
        }
        StubState.Goods goods = state().goods(text(body, "orderId"));
        if (goods == null || !(goods.carrierId.isEmpty() || goods.carrierId.equals(user.id))) {
            return StubJson.failure("200", "货源不存在");
        }
        StubState.Waybill waybill;
        synchronized (state()) {
            StubState.Car car = state().car(text(body, "vehicleId"));
            StubState.Driver driver = state().driver(text(body, "driverId"));
            String problem = unusable(user, car, driver, null);
            if (problem != null) {
                return StubJson.failure("200", problem);
            }
            try {
                waybill = state().newWaybill(user, goods, car.id, car.vehicleNumber, driver.id, driver.driverName);
            } catch (IllegalStateException e) {
                return StubJson.failure("200", "当前货源已无可接单车数");
            }
        }
        tell(waybill, "接单");
        JsonObject entity = new JsonObject();
        entity.addProperty("id", waybill.id);
        entity.addProperty("orderId", goods.id);
        entity.addProperty("driverId", waybill.driverId);
        entity.addProperty("vehicleId", waybill.vehicleId);
        entity.addProperty("carrierId", user.id);
        entity.addProperty("createUser", user.id);
        entity.addProperty("createDate", waybill.createDate);
        return StubJson.entity(entity);
    }

    /** Another car and driver for the user's waybill while it waits to load ("1"). */
    private static JsonObject changeDriverAndCar(Request request) throws Failure {
        StubState.User user = request.user();
        JsonObject body = request.json();
        StubState.Waybill waybill = mine(request, text(body, "waybillId"));
        synchronized (state()) {
            if (!"1".equals(waybill.transportStatus)) {
                return StubJson.failure("200", "运单不是待装车状态，不能更换司机和车辆");
            }
            StubState.Car car = state().car(text(body, "vehicleId"));
            StubState.Driver driver = state().driver(text(body, "driverId"));
            String problem = unusable(user, car, driver, waybill);
            if (problem != null) {
                return StubJson.failure("200", problem);
            }
            waybill.vehicleId = car.id;
            waybill.vehicleNumber = car.vehicleNumber;
            waybill.driverId = driver.id;
            waybill.driverName = driver.driverName;
        }
        return StubJson.ok("200", "司机和车辆已更换");
    }

    private static JsonObject cancel(Request request) throws Failure {
        JsonObject body = request.json();
        StubState.Waybill waybill = mine(request, text(body, "waybillId"));
        String reason = text(body, "remark");
        if (reason.isEmpty()) {
            return StubJson.failure("200", "请选择取消原因");
        }
        synchronized (state()) {
            if (!"1".equals(waybill.transportStatus)) {
                return StubJson.failure("200", "运单已装车，不能取消");
            }
            waybill.transportStatus = "0";
            waybill.cancelReason = reason;
            waybill.oilGasValueOfWaybill = StubState.money("0");
            waybill.goods.waitingVehicleCount = String.valueOf(Integer.parseInt(waybill.goods.waitingVehicleCount) + 1);
        }
        tell(waybill, "取消");
        return StubJson.ok("200", "运单已取消");
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    /** An order message to the waybill's driver, whose user id is the driver's id, e.g. "运单YD…已装货". */
    private static void tell(StubState.Waybill waybill, String node) {
        state().addMessage(waybill.driverId, "1", node, "运单" + waybill.waybillNumber + "已" + node);
    }

    /** The slip and weight of a load (loading) or a delivery; a business failure names what is wrong. */
    private static String checkSlip(String picUrl, String weight, boolean loading) {
        String prefix = Constant.BASE_URL + "oss/";
        if (picUrl == null || !picUrl.startsWith(prefix) || state().file(picUrl.substring(prefix.length())) == null) {
            return loading ? "请上传装货磅单" : "请上传卸货磅单";
        }
        try {
            double tonnes = Double.parseDouble(weight);
            if (tonnes > 0 && tonnes <= 35) {
                return null;
            }
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        return loading ? "原发重量须大于0且不超过35吨" : "实收重量须大于0且不超过35吨";
    }

    private static JsonObject slip(Request request, boolean loading) throws Failure {
        StubState.Waybill waybill = mine(request, request.required("waybillId"));
        String picUrl = request.param("picUrl");
        String weight = request.param("weight");
        String remark = request.param("remark") == null ? "" : request.param("remark");
        String problem = checkSlip(picUrl, weight, loading);
        if (problem != null) {
            return StubJson.failure("200", problem);
        }
        synchronized (state()) {
            if (!(loading ? "1" : "2").equals(waybill.transportStatus)) {
                return StubJson.failure("200", loading ? "运单不是待装车状态" : "运单不是待送达状态");
            }
            keepSlip(waybill, loading, picUrl, weight, remark);
            if (!loading) {
                StubState.Settlement settlement = state().addSettlement(state().user(waybill.driverId), waybill.waybillNumber);
                settlement.freightPrice = Double.parseDouble(waybill.goods.monetaryAmount);
                settlement.grossWeight = Double.parseDouble(waybill.loadingWeight);
                settlement.realityWeight = Double.parseDouble(weight);
                StubState.Goods goods = waybill.goods;
                settlement.consignorName = goods.consignorName;
                settlement.goodsType = goods.goodsTypeValue;
                settlement.vehicleNumber = waybill.vehicleNumber;
                settlement.driverName = waybill.driverName;
                settlement.payeeName = waybill.driverName;
                settlement.loadingProvince = goods.loadingProvinceAddress;
                settlement.loadingCity = goods.loadingCityAddress;
                settlement.loadingPrefecture = goods.loadingPrefectureAddress;
                settlement.unloadingProvince = goods.unloadingProvinceAddress;
                settlement.unloadingCity = goods.unloadingCityAddress;
                settlement.unloadingPrefecture = goods.unloadingPrefectureAddress;
            }
        }
        tell(waybill, loading ? "装货" : "送达");
        return StubJson.ok("200", loading ? "装车成功" : "送达成功");
    }

    /** Keeps the slip, weight and remark of the load (then on the way, "2") or the delivery (then to be signed for, "3"). */
    private static void keepSlip(StubState.Waybill waybill, boolean loading, String picUrl, String weight, String remark) {
        if (loading) {
            waybill.loadingPicUrl = picUrl;
            waybill.loadingWeight = weight;
            waybill.loadingRemark = remark;
            waybill.transportStatus = "2";
        } else {
            waybill.unloadingPicUrl = picUrl;
            waybill.unloadingWeight = weight;
            waybill.unloadingRemark = remark;
            waybill.transportStatus = "3";
        }
    }

    private static JsonObject reupload(Request request) throws Failure {
        JsonObject body = request.json();
        StubState.Waybill waybill = mine(request, text(body, "waybillId"));
        String type = text(body, "picType");
        if (!"loadingGoods".equals(type) && !"unloadingGoods".equals(type)) {
            throw new Failure(400, "picType无效：" + type);
        }
        boolean loading = "loadingGoods".equals(type);
        String problem = checkSlip(text(body, "picUrl"), text(body, "weight"), loading);
        if (problem != null) {
            return StubJson.failure("200", problem);
        }
        synchronized (state()) {
            List<String> allowed = loading ? Arrays.asList("-2", "2") : Arrays.asList("-4", "3");
            if (!allowed.contains(waybill.transportStatus)) {
                return StubJson.failure("200", "当前运单状态不能重新上传磅单");
            }
            keepSlip(waybill, loading, text(body, "picUrl"), text(body, "weight"), text(body, "remark"));
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("id", waybill.id);
        return StubJson.entity(entity);
    }

    private static JsonObject uploadTrack(Request request) throws Failure {
        JsonObject body = request.json();
        StubState.Waybill waybill = mine(request, text(body, "shippingNoteId"));
        if (!"2".equals(waybill.transportStatus) && !"-2".equals(waybill.transportStatus)) {
            return StubJson.failure("200", "运单不在运输途中");
        }
        StubState.TrackPoint point = new StubState.TrackPoint();
        try {
            point.longitude = Double.parseDouble(text(body, "longitude"));
            point.latitude = Double.parseDouble(text(body, "latitude"));
        } catch (NumberFormatException e) {
            throw new Failure(400, "经纬度无效");
        }
        point.waybillId = waybill.id;
        point.position = text(body, "position");
        point.vehicleNumber = text(body, "vehicleNumber");
        point.speed = text(body, "speed");
        point.locationDate = now();
        state().addTrackPoint(point);
        return StubJson.ok("200", "上传成功");
    }

    private static JsonObject track(Request request) throws Failure {
        StubState.Waybill waybill = mine(request, request.required("shippingNoteId"));
        List<GetLocusListRespBean.QueryResultBean.ListBean> rows = new ArrayList<>();
        List<StubState.TrackPoint> points = state().trackOf(waybill.id);
        for (int i = 0; i < points.size(); i++) {
            JsonObject json = gson.toJsonTree(points.get(i)).getAsJsonObject();
            json.addProperty("id", String.valueOf(i + 1));
            json.addProperty("shippingNoteId", waybill.id);
            json.addProperty("orderId", waybill.goods.id);
            rows.add(gson.fromJson(json, GetLocusListRespBean.QueryResultBean.ListBean.class));
        }
        return StubJson.list(rows, rows.size());
    }

    /**
     * Answers as WaybillEvaluationPresenter reads it: the new rating in the top-level "map", a
     * refusal with a code other than 200. Any rating of 0 to 5 stars is taken.
     */
    private static JsonObject evaluate(Request request) throws Failure {
        StubState.User user = request.user();
        JsonObject body = request.json();
        StubState.Waybill waybill = mine(request, text(body, "waybillId"));
        StubState.Evaluation evaluation = new StubState.Evaluation();
        evaluation.waybillId = waybill.id;
        evaluation.evaluationType = text(body, "evaluationType").isEmpty() ? "1" : text(body, "evaluationType");
        evaluation.content = text(body, "content");
        evaluation.beEvaluationId = text(body, "beEvaluationId");
        evaluation.pictureId = text(body, "pictureId");
        evaluation.createUser = user.id;
        evaluation.createDate = now();
        try {
            evaluation.evaluationScore = Double.parseDouble(text(body, "evaluationScore"));
        } catch (NumberFormatException e) {
            throw new Failure(400, "评分无效");
        }
        if (evaluation.content.isEmpty() || evaluation.evaluationScore < 0 || evaluation.evaluationScore > 5) {
            return StubJson.failure("400", "请填写评价内容并评分（0-5星）");
        }
        synchronized (state()) {
            if (!"5".equals(waybill.transportStatus)) {
                return StubJson.failure("409", "运单完成后才可评价");
            }
            if (!state().evaluationsOf(waybill.id, evaluation.evaluationType).isEmpty()) {
                return StubJson.failure("409", "该运单已评价");
            }
            state().addEvaluation(evaluation);
        }
        JsonObject answer = StubJson.ok("200", "评价成功");
        answer.add("map", gson.toJsonTree(evaluation));
        return answer;
    }

    private static JsonObject evaluations(Request request) throws Failure {
        StubState.Waybill waybill = mine(request, request.required("waybillId"));
        List<StubState.Evaluation> rows = state().evaluationsOf(waybill.id, request.required("evaluationType"));
        return StubJson.list(rows, rows.size());
    }
}
