/*
 * Part of the stand-in for the app's REST backend (see StubBackend): fuel: stations near a point
 * (filtered by fuel, province, city and name) and by their QR code (the station picker's
 * provinces and cities come from GoodsApi's area/children), the car check by plate, the pay methods with their balances, fuel orders paid
 * with an SMS code from the fuel account or the wallet, recharging the fuel account from the
 * wallet, the fuel records and transaction records with their detail, and refunds (NetApi paths
 * oil/*).
 */
package com.melravan.driverapp.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melravan.driverapp.bean.own.CarDetailRespBean;
import com.melravan.driverapp.bean.own.OilOrderPayRespBean;
import com.melravan.driverapp.bean.own.OilOrderReqBean;
import com.melravan.driverapp.bean.own.OilRecordsDetailRespBean;
import com.melravan.driverapp.bean.own.OilSiteListReqBean;
import com.melravan.driverapp.bean.own.OilSiteListRespBean.QueryResultBean.EntityBean;
import com.melravan.driverapp.bean.own.OilSiteListRespBean.QueryResultBean.EntityBean.DataBean;
import com.melravan.driverapp.bean.own.OilTransactionHeaderBean;
import com.melravan.driverapp.bean.own.OilTransactionRecordBean;
import com.melravan.driverapp.bean.own.PayMethodRespBean;
import com.melravan.driverapp.bean.own.RechargeResultRespBean;
import com.melravan.driverapp.stub.StubBackend.Failure;
import com.melravan.driverapp.stub.StubBackend.Request;
import com.melravan.driverapp.stub.StubState.FuelPrice;
import com.melravan.driverapp.stub.StubState.FuelRecord;
import com.melravan.driverapp.stub.StubState.FuelStation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every call but the QR-code lookup needs the driver's jtiToken. The station list takes the range
 * in kilometres around the given point when no province or city is named, and the whole named area
 * otherwise; type and mode name one fuel (LocalDataModel's codes; 0 for any). An order's amount
 * and discount must be what its dosage and the station's price make (gas is charged at the market
 * price), its plate a car known to the platform, its code the SMS code last sent to the driver's
 * phone; a waybill of the driver's that it names pays first from its fuel value, and the fuel
 * account ("5") or the wallet ("3") pays the rest.
 */
public class OilApi {

    private static final Gson gson = new Gson();
    private static final double EARTH_RADIUS_KM = 6371.0;

    static void install() {
        StubBackend.route("POST", "oil/site/list", OilApi::sites);
        StubBackend.route("GET", "oil/site/qrcode", OilApi::siteByQrCode);
        StubBackend.route("GET", "oil/car/exists", OilApi::carExists);
        StubBackend.route("GET", "oil/pay-methods", OilApi::payMethods);
        StubBackend.route("POST", "oil/order/create", OilApi::createOrder);
        StubBackend.route("POST", "oil/recharge", OilApi::recharge);
        StubBackend.route("GET", "oil/order/detail", OilApi::detail);
        StubBackend.route("GET", "oil/order/oiling-records", request -> records(request, true));
        StubBackend.route("GET", "oil/transaction-records", request -> records(request, false));
        StubBackend.route("POST", "oil/refund", OilApi::refund);
    }

    private static StubState state() {
        return StubBackend.state();
    }

    private static JsonObject sites(Request request) throws Failure {
        request.user();
        OilSiteListReqBean query = gson.fromJson(request.json(), OilSiteListReqBean.class);
        double latitude = coordinate(query.getLatitude(), 90, "latitude");
        double longitude = coordinate(query.getLongitude(), 180, "longitude");
        boolean inArea = !empty(query.getProvince()) || !empty(query.getCity());
        double range = inArea ? Double.MAX_VALUE : coordinate(query.getRanges(), Double.MAX_VALUE, "ranges");
        List<FuelStation> found = new ArrayList<>();
        for (FuelStation station : StubState.FUEL_STATIONS) {
            if (distanceKm(latitude, longitude, station.latitude, station.longitude) <= range
                    && (empty(query.getProvince()) || station.province.equals(query.getProvince()))
                    && (empty(query.getCity()) || station.city.equals(query.getCity()))
                    && (empty(query.getStationName()) || station.stationName.contains(query.getStationName()))
                    && sells(station, query.getType(), query.getMode())) {
                found.add(station);
            }
        }
        found.sort(Comparator.comparingDouble(station -> distanceKm(latitude, longitude, station.latitude, station.longitude)));
        List<DataBean> data = new ArrayList<>();
        for (FuelStation station : found) {
            data.add(site(station));
        }
        EntityBean entity = new EntityBean();
        entity.setCount(String.valueOf(data.size()));
        entity.setData(data);
        entity.setStatus("1");
        entity.setMessage("查询成功");
        return StubJson.entity(entity);
    }

    /** Whether the station sells the fuel of this type and mode (type 0: any fuel). */
    private static boolean sells(FuelStation station, int type, int mode) {
        for (FuelPrice price : station.prices) {
            if (type == 0 || (price.type.equals(String.valueOf(type)) && price.mode.equals(String.valueOf(mode)))) {
                return true;
            }
        }
        return false;
    }

    private static double coordinate(String text, double limit, String name) throws Failure {
        try {
            double value = Double.parseDouble(text);
            if (Math.abs(value) <= limit) {
                return value;
            }
        } catch (RuntimeException ignored) {
        }
        throw new Failure(400, name + "无效：" + text);
    }

    /** The great-circle distance in kilometres. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }

    private static DataBean site(FuelStation station) {
        DataBean site = new DataBean();
        site.setStationCode(station.stationCode);
        site.setStationName(station.stationName);
        site.setPhone(station.phone);
        site.setAddressDetail(station.addressDetail);
        site.setLatitude(station.latitude);
        site.setLongitude(station.longitude);
        site.setStationPic(station.stationPic);
        site.setState("1");
        List<DataBean.PricesBean> prices = new ArrayList<>();
        for (FuelPrice price : station.prices) {
            DataBean.PricesBean row = new DataBean.PricesBean();
            row.setType(price.type);
            row.setMode(price.mode);
            row.setPrice(price.price.toPlainString());
            row.setMarketPrice(price.marketPrice.toPlainString());
            prices.add(row);
        }
        site.setPrices(prices);
        return site;
    }

    /** The station whose QR code carries this code, in the answer's top-level "data". */
    private static JsonObject siteByQrCode(Request request) throws Failure {
        FuelStation station = state().fuelStation(request.required("siteCode"));
        if (station == null) {
            return StubJson.failure("500", "无站点信息");
        }
        JsonObject answer = StubJson.ok("200", "查询成功");
        answer.add("data", gson.toJsonTree(site(station)));
        return answer;
    }

    /** The provinces (parentId "0") or the cities of a province. */
    /** The car with exactly this plate, when the platform knows it. */
    private static JsonObject carExists(Request request) throws Failure {
        request.user();
        StubState.Car car = knownCar(request.required("carNumber"));
        if (car == null) {
            return StubJson.failure("500", "车辆不存在，请核实车牌号");
        }
        CarDetailRespBean.QueryResultBean.EntityBean entity = new CarDetailRespBean.QueryResultBean.EntityBean();
        entity.setId(car.id);
        entity.setVehicleNumber(car.vehicleNumber);
        entity.setAuditStatus(car.auditStatus);
        return StubJson.entity(entity);
    }

    private static StubState.Car knownCar(String plate) {
        StubState.Car car = plate == null ? null : state().carByPlate(plate);
        return car != null && car.vehicleNumber.equalsIgnoreCase(plate) ? car : null;
    }

    private static JsonObject payMethods(Request request) throws Failure {
        StubState.User user = request.user();
        PayMethodRespBean.QueryResultBean.EntityBean entity = new PayMethodRespBean.QueryResultBean.EntityBean();
        entity.setAccountStatus("1");
        entity.setOilGasAvailableBalance(state().fuelBalance(user.id).toPlainString());
        entity.setWalletAvailableBalance(state().wallet(user.id).availableBalance.toPlainString());
        return StubJson.entity(entity);
    }

    private static JsonObject createOrder(Request request) throws Failure {
        StubState.User user = request.user();
        OilOrderReqBean form = gson.fromJson(request.json(), OilOrderReqBean.class);
        FuelStation station = state().fuelStation(form.getStationCode());
        if (station == null) {
            return StubJson.failure("500", "加油站不存在");
        }
        FuelPrice price = null;
        for (FuelPrice offered : station.prices) {
            if (offered.fuelName.equals(form.getOilProductName())) {
                price = offered;
            }
        }
        if (price == null) {
            return StubJson.failure("500", "该站点无此油品：" + form.getOilProductName());
        }
        if (knownCar(form.getVehicleNumber()) == null) {
            return StubJson.failure("500", "车辆不存在，请核实车牌号");
        }
        BigDecimal dosage = amount(form.getDosage(), "dosage");
        boolean gas = "1".equals(price.type);
        BigDecimal unit = gas ? price.marketPrice : price.price;
        if (dosage.signum() <= 0) {
            throw new Failure(400, "加油量无效：" + form.getDosage());
        }
        if (amount(form.getUnitPrice(), "unitPrice").compareTo(unit) != 0) {
            return StubJson.failure("500", "油价已变动，请重新下单");
        }
        BigDecimal total = StubState.money(dosage.multiply(unit).toPlainString());
        BigDecimal discount = StubState.money(dosage.multiply(price.marketPrice.subtract(price.price)).toPlainString());
        if (amount(form.getAmount(), "amount").compareTo(total) != 0) {
            throw new Failure(400, "订单金额有误：" + form.getAmount());
        }
        if (amount(form.getDiscountedPrice(), "discountedPrice").compareTo(discount) != 0) {
            throw new Failure(400, "优惠金额有误：" + form.getDiscountedPrice());
        }
        StubState.Waybill waybill = empty(form.getWaybillId()) ? null : state().waybill(form.getWaybillId());
        if (!empty(form.getWaybillId()) && (waybill == null || !waybill.carrierId.equals(user.id))) {
            return StubJson.failure("500", "运单不存在");
        }
        boolean covered = waybill != null && waybill.oilGasValueOfWaybill.compareTo(total) >= 0;
        if (!covered && !"5".equals(form.getPaymentChannel()) && !"3".equals(form.getPaymentChannel())) {
            throw new Failure(400, "不支持的支付方式：" + form.getPaymentChannel());
        }
        if (!state().useSmsCode(user.telephone, form.getVerificationCode())) {
            return StubJson.failure("500", "验证码错误");
        }
        FuelRecord order = new FuelRecord();
        order.amount = total;
        order.paymentChannel = form.getPaymentChannel();
        order.stationCode = station.stationCode;
        order.siteName = station.stationName;
        order.sitePicUrl = station.stationPic;
        order.oilProductName = price.fuelName;
        order.oilGasType = gas ? "2" : "1";
        order.dosage = dosage.toPlainString();
        order.unitPrice = unit.toPlainString();
        order.discountedPrice = discount.toPlainString();
        order.vehicleNumber = form.getVehicleNumber();
        if (state().payFuelOrder(user.id, order, waybill) == null) {
            return StubJson.failure("500", ("5".equals(order.paymentChannel) ? "油气" : "钱包") + "余额不足");
        }
        return StubJson.entity(gson.fromJson(json(order), OilOrderPayRespBean.QueryResultBean.EntityBean.class));
    }

    /** Moves money from the wallet ("3", the only way the stand-in takes) into the fuel account. */
    private static JsonObject recharge(Request request) throws Failure {
        StubState.User user = request.user();
        if (!"3".equals(request.required("rechargeType"))) {
            throw new Failure(400, "不支持的充值方式：" + request.param("rechargeType"));
        }
        BigDecimal money = amount(request.required("money"), "money");
        if (money.signum() <= 0) {
            return StubJson.failure("500", "充值金额要大于0元");
        }
        FuelRecord recharge;
        synchronized (state()) {
            if (state().debit(user.id, money, "13", "油气充值", "充值到油气账户") == null) {
                return StubJson.failure("500", "钱包余额不足");
            }
            recharge = state().rechargeFuel(user.id, money, "3");
        }
        return StubJson.entity(gson.fromJson(json(recharge), RechargeResultRespBean.QueryResultBean.EntityBean.class));
    }

    private static JsonObject detail(Request request) throws Failure {
        StubState.User user = request.user();
        FuelRecord record = state().fuelRecord(user.id, request.required("orderCode"));
        if (record == null) {
            return StubJson.failure("500", "记录不存在");
        }
        return StubJson.entity(gson.fromJson(json(record), OilRecordsDetailRespBean.QueryResultBean.EntityBean.class));
    }

    /**
     * One page of the fuel orders, or of every fuel record with the recharges and spending of each
     * month they span (queryResult.map.vos).
     */
    private static JsonObject records(Request request, boolean ordersOnly) throws Failure {
        StubState.User user = request.user();
        int pageNum = request.positive("pageNum");
        int pageSize = request.positive("pageSize");
        List<FuelRecord> all = state().fuelRecords(user.id, ordersOnly);
        List<OilTransactionRecordBean> page = new ArrayList<>();
        Map<String, BigDecimal[]> months = new LinkedHashMap<>();
        synchronized (state()) {
            for (int i = 0; i < all.size(); i++) {
                FuelRecord record = all.get(i);
                BigDecimal[] month = months.computeIfAbsent(record.createDate.substring(0, 7),
                        key -> new BigDecimal[]{StubState.money("0"), StubState.money("0")});
                if ("5".equals(record.type)) {
                    month[0] = month[0].add(record.amount);
                } else if ("1".equals(record.type)) {
                    month[1] = month[1].add(record.amount);
                }
                if (i >= (pageNum - 1) * pageSize && i < pageNum * pageSize) {
                    page.add(gson.fromJson(json(record), OilTransactionRecordBean.class));
                }
            }
        }
        JsonObject answer = StubJson.list(page, all.size());
        if (!ordersOnly) {
            List<OilTransactionHeaderBean> vos = new ArrayList<>();
            for (Map.Entry<String, BigDecimal[]> month : months.entrySet()) {
                OilTransactionHeaderBean header = new OilTransactionHeaderBean();
                header.setTime(month.getKey());
                header.setRecharge(month.getValue()[0].toPlainString());
                header.setConsumption(month.getValue()[1].toPlainString());
                vos.add(header);
            }
            JsonObject map = new JsonObject();
            map.add("vos", gson.toJsonTree(vos));
            answer.getAsJsonObject("queryResult").add("map", map);
        }
        return answer;
    }

    /** The driver asks for a done order's money back, giving the reason. */
    private static JsonObject refund(Request request) throws Failure {
        StubState.User user = request.user();
        String reason = request.required("reason");
        FuelRecord order = state().fuelRecord(user.id, request.required("orderCode"));
        if (order == null || !"1".equals(order.type)) {
            return StubJson.failure("500", "加油订单不存在");
        }
        synchronized (state()) {
            if (!"1".equals(order.orderStatus)) {
                return StubJson.failure("500", "该订单不可退款");
            }
            state().requestFuelRefund(order, reason);
        }
        return StubJson.entity(gson.fromJson(json(order), OilRecordsDetailRespBean.QueryResultBean.EntityBean.class));
    }

    /** A record's fields under the names the record beans share. */
    private static JsonObject json(FuelRecord record) {
        JsonObject json;
        synchronized (state()) {
            json = gson.toJsonTree(record).getAsJsonObject();
        }
        json.addProperty("amount", record.amount.toPlainString());
        json.addProperty("consumerId", record.userId);
        json.addProperty("paymentAvailableBalance", record.availableBalance);
        json.addProperty("orderId", record.refundOf);
        return json;
    }

    private static BigDecimal amount(String text, String name) throws Failure {
        try {
            return StubState.money(text.trim());
        } catch (RuntimeException e) {
            throw new Failure(400, name + "无效：" + text);
        }
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
