/*
 * Part of the stand-in for the app's REST backend (see StubBackend): the user's waybills
 * (waybill/list, waybill/detail), cancelling one (waybill/exit), loading and delivering with the
 * pound slip and weight (waybill/loading, waybill/unloading, waybill/pound-image/reupload), the
 * track of the truck (waybill/track/upload, waybill/track) and the rating (waybill/evaluation/submit,
 * waybill/evaluation).
 */
package com.melravan.driverapp.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
 */
public class WaybillApi {

    private static final Gson gson = new Gson();
    private static final List<String> IN_TRANSIT = Arrays.asList("1", "2", "3", "4", "-2", "-4");
    private static final List<String> HISTORY = Arrays.asList("0", "5");

    static void install() {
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
        return gson.fromJson(json, OrderInfoRespBean.QueryResultBean.EntityBean.class);
    }

    /**
     * queryType "0" the waybills in transit, "1" the finished and cancelled ones; otherwise those
     * of orderStatus. keyword narrows to waybill numbers or plates that contain it.
     */
    private static JsonObject list(Request request) throws Failure {
        StubState.User user = request.user();
        int pageNum = GoodsApi.number(request, "pageNum");
        int pageSize = GoodsApi.number(request, "pageSize");
        String queryType = request.param("queryType") == null ? "" : request.param("queryType");
        String status = request.param("orderStatus") == null ? "" : request.param("orderStatus");
        String keyword = request.param("keyword") == null ? "" : request.param("keyword").trim();
        List<StubState.Waybill> rows = new ArrayList<>();
        for (StubState.Waybill waybill : state().waybillsOf(user)) {
            boolean kind = "0".equals(queryType) ? IN_TRANSIT.contains(waybill.transportStatus)
                    : "1".equals(queryType) ? HISTORY.contains(waybill.transportStatus)
                    : status.isEmpty() || status.equals(waybill.transportStatus);
            if (kind && (waybill.waybillNumber.contains(keyword) || waybill.vehicleNumber.contains(keyword))) {
                rows.add(waybill);
            }
        }
        List<OrderListRespBean.QueryResultBean.ListBean> page = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < rows.size() && i < pageNum * pageSize; i++) {
            page.add(gson.fromJson(gson.toJsonTree(entity(rows.get(i))), OrderListRespBean.QueryResultBean.ListBean.class));
        }
        return StubJson.list(page, rows.size());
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
            waybill.goods.waitingVehicleCount = String.valueOf(Integer.parseInt(waybill.goods.waitingVehicleCount) + 1);
        }
        return StubJson.ok("200", "运单已取消");
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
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
        }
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

    /** Answers as WaybillEvaluationPresenter reads it: the new rating in the top-level "map". */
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
        if (evaluation.content.isEmpty() || evaluation.evaluationScore < 1 || evaluation.evaluationScore > 5) {
            return StubJson.failure("200", "请填写评价内容并评分（1-5星）");
        }
        synchronized (state()) {
            if (!"5".equals(waybill.transportStatus)) {
                return StubJson.failure("200", "运单完成后才可评价");
            }
            if (!state().evaluationsOf(waybill.id, evaluation.evaluationType).isEmpty()) {
                return StubJson.failure("200", "该运单已评价");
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
