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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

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
        drivers.clear();
        fleets.clear();
        driverFlows.clear();
        idCardReads.clear();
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

    /******************************* drivers: verification and fleets *****************************/
    /** A driver's audit state, as the driver screens show it. */
    public static final String AUDIT_IN_REVIEW = "审核中";
    public static final String AUDIT_PASSED = "已认证";
    public static final String AUDIT_FAILED = "认证失败";

    /** One step of a driver's verification (DriverDetailRespBean.FlowVosBean). */
    public static class FlowVo {
        public String taskDefine;
        public String createDate;
    }

    /**
     * A driver's verification record. Its fields carry the names of the driver beans, so it is sent
     * as it is. id is the driver's user id; drivingLicense is the ID-card number and
     * drivingLicenseNum the licence number; the four file ids are picture URLs; createUser is the
     * user who verified the driver (sent the data with the driver's SMS code).
     */
    public static class Driver {
        public String id;
        public String driverName;
        public String telephone;
        public String drivingLicense;
        public String drivingLicenseNum;
        public String vehicleClass;
        public String issuingOrganizations;
        public String validPeriodFrom;
        public String validPeriodTo;
        public String idCardFrom;
        public String idCardTo;
        public String gender;
        public String idCardAddress;
        public String issuedBy;
        public String qualificationCertificate;
        public String practitionersType;
        public String idcardFrontFileId;
        public String idcardBackFileId;
        public String validMasterFileId;
        public String qualificationCertificateFileId;
        public String auditStatus = AUDIT_IN_REVIEW;
        public String remark;
        public String createUser;
        public String createDate;
        public String updateDate;
        public List<FlowVo> flowVos = new ArrayList<>();
    }

    /** A verification waiting for its SMS code: its kind, its user, the driver and the phone the code went to. */
    public static class DriverFlow {
        public String id;
        public String kind;
        public String userId;
        public String driverId;
        public String telephone;
        public String idNumber;
    }

    private final Map<String, Driver> drivers = new LinkedHashMap<>();
    /** The driver ids of each user's fleet, in the order added. */
    private final Map<String, Set<String>> fleets = new HashMap<>();
    private final Map<String, DriverFlow> driverFlows = new LinkedHashMap<>();
    /** The ID-card fields read so far from each user's uploaded card pictures. */
    private final Map<String, Map<String, String>> idCardReads = new HashMap<>();

    public synchronized Driver driver(String id) {
        return id == null ? null : drivers.get(id);
    }

    public synchronized Driver driverByIdNumber(String idNumber) {
        for (Driver driver : drivers.values()) {
            if (driver.drivingLicense != null && driver.drivingLicense.equalsIgnoreCase(idNumber)) {
                return driver;
            }
        }
        return null;
    }

    /** The record of the driver with this phone (a user, made when none has it), new when there is none. */
    public synchronized Driver driverFor(String telephone) {
        User user = userByPhone(telephone);
        if (user == null) {
            user = addUser(telephone);
        }
        Driver driver = drivers.get(user.id);
        if (driver == null) {
            driver = new Driver();
            driver.id = user.id;
            driver.telephone = telephone;
            driver.createDate = now();
            drivers.put(driver.id, driver);
        }
        return driver;
    }

    /** Sets the audit state, records the step, and mirrors it on the driver's user (real-name done; 0/1/2). */
    public synchronized void setAudit(Driver driver, String auditStatus, String remark, String step) {
        driver.auditStatus = auditStatus;
        driver.remark = remark;
        driver.updateDate = now();
        FlowVo flow = new FlowVo();
        flow.taskDefine = step;
        flow.createDate = driver.updateDate;
        driver.flowVos.add(flow);
        User user = user(driver.id);
        if (user != null) {
            user.name = driver.driverName;
            user.authStatus = "1";
            user.auditStatus = AUDIT_PASSED.equals(auditStatus) ? "1" : AUDIT_FAILED.equals(auditStatus) ? "2" : "0";
        }
    }

    public synchronized void addToFleet(String userId, String driverId) {
        fleets.computeIfAbsent(userId, id -> new LinkedHashSet<>()).add(driverId);
    }

    public synchronized boolean removeFromFleet(String userId, String driverId) {
        return fleets.containsKey(userId) && fleets.get(userId).remove(driverId);
    }

    public synchronized boolean inFleet(String userId, String driverId) {
        return fleets.containsKey(userId) && fleets.get(userId).contains(driverId);
    }

    /** The drivers of the user's fleet (the user's own record among them), in the order added. */
    public synchronized List<Driver> driversOf(String userId) {
        List<Driver> list = new ArrayList<>();
        for (String id : fleets.getOrDefault(userId, new LinkedHashSet<>())) {
            list.add(drivers.get(id));
        }
        return list;
    }

    public synchronized DriverFlow newDriverFlow(String kind, String userId, String driverId, String telephone, String idNumber) {
        DriverFlow flow = new DriverFlow();
        flow.id = UUID.randomUUID().toString().replace("-", "");
        flow.kind = kind;
        flow.userId = userId;
        flow.driverId = driverId;
        flow.telephone = telephone;
        flow.idNumber = idNumber;
        driverFlows.put(flow.id, flow);
        return flow;
    }

    public synchronized DriverFlow driverFlow(String id) {
        return id == null ? null : driverFlows.get(id);
    }

    public synchronized void endDriverFlow(String id) {
        driverFlows.remove(id);
    }

    /** The user's flow started last, or null. */
    public synchronized DriverFlow lastDriverFlow(String userId) {
        DriverFlow last = null;
        for (DriverFlow flow : driverFlows.values()) {
            if (flow.userId.equals(userId)) {
                last = flow;
            }
        }
        return last;
    }

    /** Adds the fields read off one side of the user's ID card; returns all read so far. */
    public synchronized Map<String, String> readIdCard(String userId, Map<String, String> fields) {
        Map<String, String> card = idCardReads.computeIfAbsent(userId, id -> new HashMap<>());
        card.putAll(fields);
        return new HashMap<>(card);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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

    private String put(Map<String, String> tokens, User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }
}
