/*
 * Part of the stand-in for the app's REST backend (see StubBackend): the backend's data, kept in
 * memory. Each area of the backend adds its own collections here (cars, waybills, wallets...).
 */
package com.melravan.driverapp.stub;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Users (the drivers who log in), the SMS codes sent to phones and the login sessions. All methods
 * are synchronized: the server threads and the tests use one instance.
 */
public class StubState {

    /**
     * A registered user of the app. authStatus "1" = real-name authenticated; auditStatus "0" in
     * review, "1" passed, "2" rejected, "" not submitted.
     */
    public static class User {
        public String id;
        public String telephone;
        public String name = "";
        public String authStatus = "0";
        public String auditStatus = "";
        public String userType = "driver";
        /** URL of the avatar picture (set through user/avatar); "" for none. */
        public String avatarUrl = "";
        /** A driver of the old system, whose first login has to be authorised. */
        public boolean oldSystem;
        public String createDate;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Token handed out by the SMS login, exchanged for a JWT through auth/jwt. */
    private final Map<String, String> loginTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** jti of each issued JWT: the jtiToken header of every later call. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Uploaded files (oss/upload) by object name. */
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextUserId = 1;

    public synchronized void clear() {
        users.clear();
        smsCodes.clear();
        loginTokens.clear();
        refreshTokens.clear();
        sessions.clear();
        files.clear();
        nextUserId = 1;
        areas.clear();
        goods.clear();
        waybills.clear();
        trackPoints.clear();
        evaluations.clear();
        nextWaybillId = 1;
        GoodsSeed.plant(this);
    }

    /******************************* users *****************************/
    public synchronized User addUser(String telephone) {
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.telephone = telephone;
        user.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        users.put(user.id, user);
        return user;
    }

    public synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    public synchronized User userByPhone(String telephone) {
        for (User user : users.values()) {
            if (user.telephone.equals(telephone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /******************************* SMS codes *****************************/
    /** Makes and keeps a new random 6-digit code for the phone. */
    public synchronized String newSmsCode(String telephone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(telephone, code);
        return code;
    }

    public synchronized String smsCode(String telephone) {
        return smsCodes.get(telephone);
    }

    /** True when the code is the one last sent to the phone; a matching code is used up. */
    public synchronized boolean useSmsCode(String telephone, String code) {
        if (code == null || !code.equals(smsCodes.get(telephone))) {
            return false;
        }
        smsCodes.remove(telephone);
        return true;
    }

    /******************************* sessions *****************************/
    public synchronized String newLoginToken(User user) {
        return put(loginTokens, user);
    }

    public synchronized String newRefreshToken(User user) {
        return put(refreshTokens, user);
    }

    public synchronized String newSession(User user) {
        return put(sessions, user);
    }

    /** The user of a jti (the jtiToken header), or null. */
    public synchronized User userOfJti(String jti) {
        return jti == null ? null : user(sessions.get(jti));
    }

    /** The user of a login token, a refresh token or a jti, or null. */
    public synchronized User userOfToken(String token) {
        if (token == null) {
            return null;
        }
        String id = loginTokens.get(token);
        if (id == null) {
            id = refreshTokens.get(token);
        }
        if (id == null) {
            id = sessions.get(token);
        }
        return user(id);
    }

    /** Ends every session and token of the user. */
    public synchronized void logout(User user) {
        refreshTokens.values().removeIf(user.id::equals);
        loginTokens.values().removeIf(user.id::equals);
        sessions.values().removeIf(user.id::equals);
    }

    /******************************* files *****************************/
    public synchronized void putFile(String objectName, byte[] data) {
        files.put(objectName, data.clone());
    }

    /** The bytes uploaded under the object name, or null. */
    public synchronized byte[] file(String objectName) {
        byte[] data = files.get(objectName);
        return data == null ? null : data.clone();
    }

    /******************************* goods and waybills *****************************/
    /** An area of the area/children tree: a province (areaLevel 1, parentId "0"), city (2) or district (3). */
    public static class Area {
        public String id;
        public String areaName;
        public int areaLevel;
        public String parentId;
        public String parentName;
    }

    /**
     * Goods a shipper has posted, under the field names of GoodsListRespBean's rows. carrierId is
     * the user the goods are appointed to ("" when every driver may take them); waitingVehicleCount
     * is how many more cars may take them.
     */
    public static class Goods {
        public String id;
        public String consignorId;
        public String consignorName;
        public String consignorShortName;
        public String consignorPhone;
        public String senderName;
        public String senderPhone;
        public String consigneeName;
        public String consigneePhone;
        public String goodsType;
        public String goodsTypeValue;
        public String loadingProvinceCode;
        public String loadingProvinceAddress;
        public String loadingCityCode;
        public String loadingCityAddress;
        public String loadingPrefectureCode;
        public String loadingPrefectureAddress;
        public String placeOfLoading;
        public String loadingLatitude;
        public String loadingLongitude;
        public String unloadingProvinceCode;
        public String unloadingProvinceAddress;
        public String unloadingCityCode;
        public String unloadingCityAddress;
        public String unloadingPrefectureCode;
        public String unloadingPrefectureAddress;
        public String goodsReceiptPlace;
        public String unloadingLatitude;
        public String unloadingLongitude;
        public String despatchActualBeginDateTime;
        public String despatchActualEndDateTime;
        public String unitPrice;
        public String monetaryAmount;
        public String managementFee;
        public String informationFee;
        public String orderMode;
        public String clearMode;
        public String clearModeValue;
        /** Whether the loading/unloading geofence is on ("0" off) and its radius in km. */
        public String listDistance;
        public String listDistanceValue;
        public String vehicleCount;
        public String waitingVehicleCount;
        public String isQrCode;
        public String qrCode;
        public String remark;
        public String createDate;
        public String carrierId = "";
    }

    /**
     * Goods taken by a carrier (a user) with one car and one driver. transportStatus: "1" to load,
     * "2" loaded and on the way, "3" delivered and to be signed for, "4" to be paid, "5" done,
     * "0" cancelled, "-2" loading slip rejected, "-4" signing rejected.
     */
    public static class Waybill {
        public String id;
        public String waybillNumber;
        public Goods goods;
        public String carrierId;
        public String vehicleId;
        public String vehicleNumber;
        public String driverId;
        public String driverName;
        public String transportStatus = "1";
        public String createDate;
        public String loadingPicUrl = "";
        public String loadingWeight = "";
        public String loadingRemark = "";
        public String unloadingPicUrl = "";
        public String unloadingWeight = "";
        public String unloadingRemark = "";
        public String cancelReason = "";
    }

    /** A position the app reported for a waybill on the way (waybill/track/upload). */
    public static class TrackPoint {
        public String waybillId;
        public String position;
        public String vehicleNumber;
        public double longitude;
        public double latitude;
        public String speed;
        public String locationDate;
    }

    /** A rating of a waybill (waybill/evaluation/submit). */
    public static class Evaluation {
        public String id;
        public String waybillId;
        public String beEvaluationId;
        public String content;
        public double evaluationScore;
        public String createUser;
        public String pictureId;
        public String evaluationType;
        public String createDate;
    }

    private final List<Area> areas = new ArrayList<>();
    private final Map<String, Goods> goods = new LinkedHashMap<>();
    private final List<Waybill> waybills = new ArrayList<>();
    private final List<TrackPoint> trackPoints = new ArrayList<>();
    private final List<Evaluation> evaluations = new ArrayList<>();
    private int nextWaybillId = 1;

    {
        GoodsSeed.plant(this);
    }

    /** Adds an area under parentId ("0" for a province); its level and parent name follow from the parent. */
    public synchronized Area addArea(String id, String name, String parentId) {
        Area parent = area(parentId);
        Area area = new Area();
        area.id = id;
        area.areaName = name;
        area.parentId = parentId;
        area.parentName = parent == null ? "全国" : parent.areaName;
        area.areaLevel = parent == null ? 1 : parent.areaLevel + 1;
        areas.add(area);
        return area;
    }

    public synchronized Area area(String id) {
        return areas.stream().filter(area -> area.id.equals(id)).findFirst().orElse(null);
    }

    public synchronized List<Area> areasUnder(String parentId) {
        return areas.stream().filter(area -> area.parentId.equals(parentId)).collect(Collectors.toList());
    }

    public synchronized void addGoods(Goods row) {
        goods.put(row.id, row);
    }

    public synchronized Goods goods(String id) {
        return id == null ? null : goods.get(id);
    }

    /** All goods, the newest first. */
    public synchronized List<Goods> goodsList() {
        List<Goods> list = new ArrayList<>(goods.values());
        Collections.reverse(list);
        return list;
    }

    /**
     * A new waybill ("1", to load) of the carrier for one car of the goods, which then has one car
     * fewer waiting; IllegalStateException when no car is waiting.
     */
    public synchronized Waybill newWaybill(User carrier, Goods row, String vehicleId, String vehicleNumber, String driverId, String driverName) {
        int waiting = Integer.parseInt(row.waitingVehicleCount);
        if (waiting <= 0) {
            throw new IllegalStateException("no car is waiting for goods " + row.id);
        }
        row.waitingVehicleCount = String.valueOf(waiting - 1);
        Waybill waybill = new Waybill();
        waybill.id = String.valueOf(nextWaybillId++);
        waybill.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        waybill.waybillNumber = "YD" + waybill.createDate.substring(0, 10).replace("-", "") + String.format("%04d", Integer.parseInt(waybill.id));
        waybill.goods = row;
        waybill.carrierId = carrier.id;
        waybill.vehicleId = vehicleId;
        waybill.vehicleNumber = vehicleNumber;
        waybill.driverId = driverId;
        waybill.driverName = driverName;
        waybills.add(waybill);
        return waybill;
    }

    public synchronized Waybill waybill(String id) {
        return waybills.stream().filter(waybill -> waybill.id.equals(id)).findFirst().orElse(null);
    }

    /** The user's waybills (those the user took as carrier), the newest first. */
    public synchronized List<Waybill> waybillsOf(User user) {
        List<Waybill> list = waybills.stream().filter(waybill -> waybill.carrierId.equals(user.id)).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    public synchronized void addTrackPoint(TrackPoint point) {
        trackPoints.add(point);
    }

    /** The positions reported for the waybill, in the order they came. */
    public synchronized List<TrackPoint> trackOf(String waybillId) {
        return trackPoints.stream().filter(point -> point.waybillId.equals(waybillId)).collect(Collectors.toList());
    }

    public synchronized void addEvaluation(Evaluation evaluation) {
        evaluation.id = String.valueOf(evaluations.size() + 1);
        evaluations.add(evaluation);
    }

    public synchronized List<Evaluation> evaluationsOf(String waybillId, String evaluationType) {
        return evaluations.stream().filter(evaluation -> evaluation.waybillId.equals(waybillId)
                && evaluation.evaluationType.equals(evaluationType)).collect(Collectors.toList());
    }

    private String put(Map<String, String> tokens, User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }
}
