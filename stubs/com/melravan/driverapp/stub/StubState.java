/*
 * Part of the stand-in for the app's REST backend (see StubBackend): the backend's data, kept in
 * memory. Each area of the backend adds its own collections here (cars, waybills, wallets...).
 */
package com.melravan.driverapp.stub;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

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
        latestVersions.clear();
        versionChecks.clear();
        deviceTokens.clear();
        settlements.clear();
        complaints.clear();
        messages.clear();
        nextMyBId = 1;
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

    /******************************* app update and device tokens *****************************/
    /** A version of the app published for one client type, with its package file. */
    public static class AppVersion {
        public int clientType;
        public int versionCode;
        public String versionName;
        public String description;
        public byte[] apk;

        /** The name the package is served under, at app/apk/<name>. */
        public String apkName() {
            return clientType + "-" + versionCode + ".apk";
        }
    }

    /** The latest published version of each client type. */
    private final Map<Integer, AppVersion> latestVersions = new HashMap<>();
    /** How many version checks came from each device (by its UmengDeviceToken). */
    private final Map<String, Integer> versionChecks = new HashMap<>();
    /** The UmengDeviceToken of each user's latest request (user id to token): where a push to the user goes. */
    private final Map<String, String> deviceTokens = new HashMap<>();

    /** Makes this version the latest of its client type. */
    public synchronized AppVersion publishVersion(int clientType, int versionCode, String versionName, String description, byte[] apk) {
        AppVersion version = new AppVersion();
        version.clientType = clientType;
        version.versionCode = versionCode;
        version.versionName = versionName;
        version.description = description;
        version.apk = apk.clone();
        latestVersions.put(clientType, version);
        return version;
    }

    /** The latest version of the client type, or null when none is published. */
    public synchronized AppVersion latestVersion(int clientType) {
        return latestVersions.get(clientType);
    }

    public synchronized void countVersionCheck(String deviceToken) {
        versionChecks.merge(String.valueOf(deviceToken), 1, Integer::sum);
    }

    /** How many times the device asked for the latest version. */
    public synchronized int versionChecks(String deviceToken) {
        return versionChecks.getOrDefault(deviceToken, 0);
    }

    /** The package file of a latest version by its name, or null. */
    public synchronized byte[] apk(String name) {
        for (AppVersion version : latestVersions.values()) {
            if (version.apkName().equals(name)) {
                return version.apk.clone();
            }
        }
        return null;
    }

    public synchronized void noteDeviceToken(User user, String deviceToken) {
        if (deviceToken != null && !deviceToken.isEmpty()) {
            deviceTokens.put(user.id, deviceToken);
        }
    }

    /** The device token the user's requests carried last, or null. */
    public synchronized String deviceToken(User user) {
        return deviceTokens.get(user.id);
    }

    private String put(Map<String, String> tokens, User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    /******************************* settlements, complaints and suggestions, messages *****************************/
    /**
     * One waybill's settlement for a driver, with the waybill facts it shows as plain fields (seeds
     * and tests fill them; the amounts are computed from them by SettlementApi). Prices are yuan a
     * tonne, weights and losses tonnes, dates "yyyy-MM-dd HH:mm:ss".
     */
    public static class Settlement {
        public String driverId;
        public String waybillId;
        public String waybillNumber;
        public String invoiceNumber = "";
        public String consignorName = "";
        public String goodsType = "";
        public String vehicleNumber = "";
        public String driverName = "";
        public String payeeName = "";
        public String loadingProvince = "";
        public String loadingCity = "";
        public String loadingPrefecture = "";
        public String unloadingProvince = "";
        public String unloadingCity = "";
        public String unloadingPrefecture = "";
        /** Freight, yuan a tonne. */
        public double freightPrice;
        /** Value of the goods, yuan a tonne (what a loss beyond the allowance costs). */
        public double goodsPrice;
        public double loadingCharge;
        public double unloadingCharge;
        /** Loaded and delivered weights, tonnes. */
        public double grossWeight;
        public double realityWeight;
        /** The loss in transit allowed without charge, tonnes. */
        public double allowedLoss;
        /** Other fees taken off the freight, yuan. */
        public double otherFee;
        /** False while pending (settlementType 4), true once settled (5). */
        public boolean settled;
        public String applyRemittanceNumber = "";
        public String applicationDate = "";
        public String settlementDate = "";
    }

    /** A complaint (type "0") or suggestion ("1"); status "0" pending, "1" handled, "2" withdrawn. */
    public static class Complaint {
        public String id;
        public String userId;
        public String oprNo;
        public String type;
        /** Complaint: "1" shipper, "2" platform. */
        public String respondent = "";
        public String waybillNumber = "";
        /** Suggestion: the reason picked. */
        public String suggestType = "";
        public String content;
        /** URLs of the evidence pictures, comma-joined. */
        public String oprVoucher = "";
        public String status = "0";
        public String handler;
        public String handleDate;
        public String feedbackInformation;
        public String createDate;
        public String updateDate;
    }

    /** A message to a user: type "1" order message, "0" system message. */
    public static class Message {
        public String id;
        public String userId;
        public String type;
        public String nodeName;
        public String content;
        public boolean read;
        public String createDate;
    }

    private final List<Settlement> settlements = new ArrayList<>();
    private final List<Complaint> complaints = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private int nextMyBId = 1;

    /** Adds a settlement of the driver's waybill; the caller fills in its facts. */
    public synchronized Settlement addSettlement(User driver, String waybillNumber) {
        Settlement settlement = new Settlement();
        settlement.driverId = driver.id;
        settlement.waybillId = String.valueOf(nextMyBId++);
        settlement.waybillNumber = waybillNumber;
        settlement.driverName = driver.name;
        settlement.payeeName = driver.name;
        settlement.applicationDate = now();
        settlements.add(settlement);
        return settlement;
    }

    /** The user's settlements, pending or settled, newest first. */
    public synchronized List<Settlement> settlements(String userId, boolean settled) {
        return newestFirst(settlements, settlement -> settlement.driverId.equals(userId) && settlement.settled == settled);
    }

    /** The user's settlement of the waybill, or null. */
    public synchronized Settlement settlement(String userId, String waybillId) {
        return one(settlements, settlement -> settlement.driverId.equals(userId) && settlement.waybillId.equals(waybillId));
    }

    /** Files a complaint or suggestion for the user, numbered and dated now, pending. */
    public synchronized Complaint addComplaint(String userId, String type) {
        Complaint complaint = new Complaint();
        complaint.id = String.valueOf(nextMyBId++);
        complaint.userId = userId;
        complaint.type = type;
        complaint.oprNo = ("0".equals(type) ? "TS" : "JY") + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%04d", Integer.parseInt(complaint.id));
        complaint.createDate = now();
        complaint.updateDate = complaint.createDate;
        complaints.add(complaint);
        return complaint;
    }

    /** The user's complaints and suggestions, newest first. */
    public synchronized List<Complaint> complaints(String userId) {
        return newestFirst(complaints, complaint -> complaint.userId.equals(userId));
    }

    /** The user's complaint or suggestion with this id, or null. */
    public synchronized Complaint complaint(String userId, String id) {
        return one(complaints, complaint -> complaint.userId.equals(userId) && complaint.id.equals(id));
    }

    /**
     * Sends the user a message, unread, dated now: type "1" an order message, "0" a system message.
     * The waybills and settlements call this as their events happen; tests may too.
     */
    public synchronized Message addMessage(String userId, String type, String nodeName, String content) {
        Message message = new Message();
        message.id = String.valueOf(nextMyBId++);
        message.userId = userId;
        message.type = type;
        message.nodeName = nodeName;
        message.content = content;
        message.createDate = now();
        messages.add(message);
        return message;
    }

    /** The user's messages of the type (null: of every type), newest first. */
    public synchronized List<Message> messages(String userId, String type) {
        return newestFirst(messages, message -> message.userId.equals(userId) && (type == null || message.type.equals(type)));
    }

    /** The user's message with this id, or null. */
    public synchronized Message message(String userId, String id) {
        return one(messages, message -> message.userId.equals(userId) && message.id.equals(id));
    }

    /** The rows that match, the last added first. */
    private static <T> List<T> newestFirst(List<T> rows, Predicate<T> match) {
        List<T> found = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (match.test(rows.get(i))) {
                found.add(rows.get(i));
            }
        }
        return found;
    }

    /** The row that matches, or null. */
    private static <T> T one(List<T> rows, Predicate<T> match) {
        List<T> found = newestFirst(rows, match);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The time now as the backend writes dates. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
