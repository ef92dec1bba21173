/*
 * Part of the stand-in for the app's REST backend (see StubBackend): the cars (NetApi paths car/*):
 * a user's cars by audit state, search by plate over all cars, claiming a car by its VIN code,
 * adding a car with its licence photos, resubmitting a rejected one, detail and delete.
 */
package com.melravan.driverapp.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melravan.driverapp.bean.own.AddUnauthorizedCarReqBean;
import com.melravan.driverapp.bean.own.CarDeleteReq;
import com.melravan.driverapp.bean.own.CarDetailRespBean;
import com.melravan.driverapp.bean.own.GetCarListRespBean;
import com.melravan.driverapp.stub.StubBackend.Failure;
import com.melravan.driverapp.stub.StubBackend.Request;
import com.melravan.driverapp.stub.StubState.Car;
import com.melravan.driverapp.stub.StubState.User;
import com.melravan.driverapp.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * car/list pages the user's cars: vehiclePrefix picks the tab ("0" in process, i.e. not yet
 * certified; "1" certified; blank all) and vehicleStatus, when given, a plate to look for.
 * car/search-by-plate looks over all cars and says in vehicleStatus what the user may do: "1" the
 * car is already theirs, "2" it is being reviewed, "3" it is on the platform (claim it, or resubmit
 * it when rejected), "4" it is unknown (register it). Its VIN goes out with the last four characters
 * hidden; car/verify-code takes the VIN completed with the four the driver typed, and a right one
 * lets car/add-existing give the car to the user. car/add registers a car that then waits for
 * approval; what the licence photos carry as text (StubImageText) fills its detail.
 */
public class CarApi {

    private static final Gson gson = new Gson();
    private static final String PLATE = "[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}";

    static void install() {
        StubBackend.route("GET", "car/list", CarApi::list);
        StubBackend.route("GET", "car/search-by-plate", CarApi::searchByPlate);
        StubBackend.route("POST", "car/verify-code", CarApi::verifyCode);
        StubBackend.route("POST", "car/add-existing", CarApi::addExisting);
        StubBackend.route("POST", "car/add", CarApi::add);
        StubBackend.route("POST", "car/resubmit", CarApi::resubmit);
        StubBackend.route("GET", "car/detail", CarApi::detail);
        StubBackend.route("POST", "car/delete", CarApi::delete);
    }

    private static StubState state() {
        return StubBackend.state();
    }

    private static JsonObject list(Request request) throws Failure {
        User user = request.user();
        int pageNum = Math.max(1, number(request, "pageNum"));
        int pageSize = Math.max(1, number(request, "pageSize"));
        String tab = request.param("vehiclePrefix") == null ? "" : request.param("vehiclePrefix").trim();
        String plate = request.param("vehicleStatus") == null ? "" : request.param("vehicleStatus").trim().toUpperCase();
        List<Car> found = new ArrayList<>();
        for (Car car : state().cars(user)) {
            boolean certified = "已认证".equals(car.auditStatus);
            if ((tab.isEmpty() || tab.equals(certified ? "1" : "0")) && car.vehicleNumber.toUpperCase().contains(plate)) {
                found.add(car);
            }
        }
        return StubJson.page(found, pageNum, pageSize, CarApi::row);
    }

    private static JsonObject searchByPlate(Request request) throws Failure {
        User user = request.user();
        String plate = request.required("vehicleNumber").toUpperCase();
        Car car = state().carByPlate(plate);
        if (car == null) {
            GetCarListRespBean.QueryResultBean.EntityBean unknown = new GetCarListRespBean.QueryResultBean.EntityBean();
            unknown.setVehicleNumber(plate);
            unknown.setVehicleStatus("4");
            return StubJson.entity(unknown);
        }
        GetCarListRespBean.QueryResultBean.EntityBean entity = claimable(car);
        if (car.userIds.contains(user.id) && !"认证失败".equals(car.auditStatus)) {
            entity.setVehicleStatus("1");
        } else {
            entity.setVehicleStatus("审核中".equals(car.auditStatus) ? "2" : "3");
        }
        return StubJson.entity(entity);
    }

    private static JsonObject verifyCode(Request request) throws Failure {
        User user = request.user();
        Car car = car(request, request.required("vehicleId"));
        if (car.vin.isEmpty() || !car.vin.equalsIgnoreCase(request.required("verificationCode"))) {
            return StubJson.failure("20002", "车辆识别码错误，请重新输入");
        }
        state().allowCarClaim(user, car);
        return StubJson.entity(claimable(car));
    }

    private static JsonObject addExisting(Request request) throws Failure {
        User user = request.user();
        Car car = car(request, request.required("vehicleId"));
        if (car.userIds.contains(user.id)) {
            return StubJson.failure("20003", "当前车辆已经在您名下");
        }
        if (!state().mayClaimCar(user, car)) {
            return StubJson.failure("20004", "请先输入正确的车辆识别码");
        }
        state().giveCar(car, user);
        return StubJson.entity(row(car));
    }

    private static JsonObject add(Request request) throws Failure {
        User user = request.user();
        AddUnauthorizedCarReqBean form = gson.fromJson(request.json(), AddUnauthorizedCarReqBean.class);
        String plate = form.getVehicleNumber() == null ? "" : form.getVehicleNumber().trim().toUpperCase();
        if (!plate.matches(PLATE)) {
            throw new Failure(400, "车牌号格式不正确：" + plate);
        }
        photos(form);
        Car known = state().carByPlate(plate);
        if (known != null && known.vehicleNumber.equals(plate)) {
            return StubJson.failure("20005", "该车辆已在平台登记，请搜索车牌后添加");
        }
        Car car = state().addCar(plate, user);
        car.drivingLicenseMasterFileId = form.getDrivingLicenseMasterFileId();
        car.drivingLinceseSlaveFileId = form.getDrivingLinceseSlaveFileId();
        car.roadTransportFileId = form.getRoadTransportFileId();
        readLicence(car);
        return StubJson.entity(bean(car, GetCarListRespBean.QueryResultBean.EntityBean.class));
    }

    private static JsonObject resubmit(Request request) throws Failure {
        User user = request.user();
        Car car = car(request, request.required("vehicleId"));
        // AddAuthenticationfailCarReqBean: the same three photos, without the plate.
        AddUnauthorizedCarReqBean form = gson.fromJson(request.json(), AddUnauthorizedCarReqBean.class);
        photos(form);
        if (!"认证失败".equals(car.auditStatus)) {
            return StubJson.failure("20006", "只有认证失败的车辆可以重新提交");
        }
        state().resubmitCar(car, user, form.getDrivingLicenseMasterFileId(), form.getDrivingLinceseSlaveFileId(), form.getRoadTransportFileId());
        readLicence(car);
        return StubJson.entity(bean(car, GetCarListRespBean.QueryResultBean.EntityBean.class));
    }

    private static JsonObject detail(Request request) throws Failure {
        Car car = mine(request, request.required("vehicleId"));
        JsonObject json = json(car);
        JsonArray flow = new JsonArray();
        for (String[] step : car.flow) {
            JsonObject row = new JsonObject();
            row.addProperty("taskDefine", step[0]);
            row.addProperty("createDate", step[1]);
            flow.add(row);
        }
        json.add("flowVos", flow);
        return StubJson.entity(gson.fromJson(json, CarDetailRespBean.QueryResultBean.EntityBean.class));
    }

    private static JsonObject delete(Request request) throws Failure {
        CarDeleteReq form = gson.fromJson(request.json(), CarDeleteReq.class);
        Car car = mine(request, form.getVehicleId());
        state().takeCar(car, request.user());
        return StubJson.ok("200", "删除成功");
    }

    /** A row of GetCarListRespBean's list, as car/list answers it (the selectable cars too). */
    static GetCarListRespBean.QueryResultBean.ListBean row(Car car) {
        return bean(car, GetCarListRespBean.QueryResultBean.ListBean.class);
    }

    /** The car as search-by-plate and verify-code show it to anyone: the VIN's last four hidden. */
    private static GetCarListRespBean.QueryResultBean.EntityBean claimable(Car car) {
        GetCarListRespBean.QueryResultBean.EntityBean entity = bean(car, GetCarListRespBean.QueryResultBean.EntityBean.class);
        entity.setVin(car.vin.length() > 4 ? car.vin.substring(0, car.vin.length() - 4) + "****" : "");
        return entity;
    }

    private static <T> T bean(Car car, Class<T> type) {
        return gson.fromJson(json(car), type);
    }

    private static JsonObject json(Car car) {
        JsonObject json = new JsonObject();
        car.licence.forEach(json::addProperty);
        json.addProperty("id", car.id);
        json.addProperty("vehicleNumber", car.vehicleNumber);
        json.addProperty("vin", car.vin);
        json.addProperty("auditStatus", car.auditStatus);
        json.addProperty("remark", car.remark);
        json.addProperty("drivingLicenseMasterFileId", car.drivingLicenseMasterFileId);
        json.addProperty("drivingLinceseSlaveFileId", car.drivingLinceseSlaveFileId);
        json.addProperty("roadTransportFileId", car.roadTransportFileId);
        json.addProperty("createDate", car.createDate);
        return json;
    }

    /** Every photo the form names must be a stored file (HTTP 400 otherwise). */
    private static void photos(AddUnauthorizedCarReqBean form) throws Failure {
        String[][] photos = {{"行驶证主页", form.getDrivingLicenseMasterFileId()},
                {"行驶证副页", form.getDrivingLinceseSlaveFileId()}, {"道路运输证", form.getRoadTransportFileId()}};
        for (String[] photo : photos) {
            if (photo[1] == null || photo[1].trim().isEmpty() || stored(photo[1]) == null) {
                throw new Failure(400, "请上传" + photo[0]);
            }
        }
    }

    /** What the licence photos carry as text fills the car's detail; a "vin" there is its VIN. */
    private static void readLicence(Car car) {
        for (String fileId : new String[]{car.drivingLicenseMasterFileId, car.drivingLinceseSlaveFileId, car.roadTransportFileId}) {
            car.licence.putAll(StubImageText.read(stored(fileId)));
        }
        String vin = car.licence.remove("vin");
        if (vin != null) {
            car.vin = vin.trim().toUpperCase();
        }
    }

    /** The bytes of a file id: the URL oss/upload answered, or the bare object name. */
    private static byte[] stored(String fileId) {
        String prefix = Constant.BASE_URL + "oss/";
        return state().file(fileId.startsWith(prefix) ? fileId.substring(prefix.length()) : fileId);
    }

    /** The car of a vehicleId; HTTP 404 when there is none. */
    private static Car car(Request request, String id) throws Failure {
        request.user();
        Car car = state().car(id);
        if (car == null) {
            throw new Failure(404, "车辆不存在");
        }
        return car;
    }

    /** The car of a vehicleId, which must be the user's. */
    private static Car mine(Request request, String id) throws Failure {
        Car car = car(request, id);
        if (!car.userIds.contains(request.user().id)) {
            throw new Failure(404, "车辆不存在");
        }
        return car;
    }

    private static int number(Request request, String name) throws Failure {
        try {
            return Integer.parseInt(request.required(name));
        } catch (NumberFormatException e) {
            throw new Failure(400, "参数不是整数：" + name);
        }
    }
}
