/*
 * Part of the stand-in for the app's REST backend (see StubBackend): the backend's data, kept in
 * memory. Each area of the backend adds its own collections here (cars, waybills, wallets...).
 */
package com.melravan.driverapp.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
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
        drivers.clear();
        fleets.clear();
        driverFlows.clear();
        idCardReads.clear();
        latestVersions.clear();
        versionChecks.clear();
        deviceTokens.clear();
        settlements.clear();
        complaints.clear();
        messages.clear();
        nextMyBId = 1;
        cars.clear();
        carClaims.clear();
        nextCarId = 1;
        wallets.clear();
        cardChecks.clear();
        withdrawals.clear();
        transactions.clear();
        nextTransactionId = 1;
        fuelBalances.clear();
        fuelRecords.clear();
        nextFuelRecordId = 1;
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

    /******************************* cars *****************************/
    /**
     * A vehicle known to the platform, whoever registered it. auditStatus is the text the app shows:
     * "审核中" (waiting for approval), "已认证" or "认证失败" (remark says why). licence holds what was
     * read off the licence photos, keyed by the names of CarDetailRespBean's fields (owner,
     * vehicleType, grossMass...). The car belongs to the users in userIds; a user who deletes it only
     * leaves that list.
     */
    public static class Car {
        public String id;
        public String vehicleNumber;
        /** The vehicle identification number; its last four characters claim the car. */
        public String vin = "";
        public String auditStatus = "审核中";
        public String remark = "";
        /** The photos, as the URLs oss/upload answered. */
        public String drivingLicenseMasterFileId = "";
        public String drivingLinceseSlaveFileId = "";
        public String roadTransportFileId = "";
        public final Map<String, String> licence = new HashMap<>();
        public final List<String> userIds = new ArrayList<>();
        /** The review's steps, oldest first: {what happened, when}. */
        public final List<String[]> flow = new ArrayList<>();
        public String createDate;
    }

    private final Map<String, Car> cars = new LinkedHashMap<>();
    /** "userId/carId" for each car whose VIN code the user has entered right (car/verify-code). */
    private final Set<String> carClaims = new HashSet<>();
    private int nextCarId = 1;

    /** A new car, waiting for approval, belonging to the user (none when null). */
    public synchronized Car addCar(String vehicleNumber, User user) {
        Car car = new Car();
        car.id = String.valueOf(nextCarId++);
        car.vehicleNumber = vehicleNumber;
        car.createDate = now();
        if (user != null) {
            car.userIds.add(user.id);
        }
        car.flow.add(new String[]{"提交认证", car.createDate});
        cars.put(car.id, car);
        return car;
    }

    public synchronized Car car(String id) {
        return id == null ? null : cars.get(id);
    }

    /** The car with this plate, else the first whose plate contains the text; null for none. */
    public synchronized Car carByPlate(String text) {
        Car partial = null;
        for (Car car : cars.values()) {
            if (car.vehicleNumber.equalsIgnoreCase(text)) {
                return car;
            }
            if (partial == null && car.vehicleNumber.toUpperCase().contains(text.toUpperCase())) {
                partial = car;
            }
        }
        return partial;
    }

    /** The user's cars, newest first, whatever their audit state. */
    public synchronized List<Car> cars(User user) {
        List<Car> mine = new ArrayList<>();
        for (Car car : cars.values()) {
            if (car.userIds.contains(user.id)) {
                mine.add(0, car);
            }
        }
        return mine;
    }

    /** The platform's review of a car: "已认证", or "认证失败" with the reason. */
    public synchronized void auditCar(Car car, String auditStatus, String remark) {
        car.auditStatus = auditStatus;
        car.remark = remark;
        car.flow.add(new String[]{"已认证".equals(auditStatus) ? "审核通过" : "审核驳回", now()});
    }

    /** New photos for a car, which goes back to waiting for approval and belongs to the user. */
    public synchronized void resubmitCar(Car car, User user, String master, String slave, String roadTransport) {
        car.drivingLicenseMasterFileId = master;
        car.drivingLinceseSlaveFileId = slave;
        car.roadTransportFileId = roadTransport;
        car.auditStatus = "审核中";
        car.remark = "";
        car.flow.add(new String[]{"重新提交认证", now()});
        giveCar(car, user);
    }

    /** Notes that the user entered the car's VIN code right, which lets them claim it. */
    public synchronized void allowCarClaim(User user, Car car) {
        carClaims.add(user.id + "/" + car.id);
    }

    public synchronized boolean mayClaimCar(User user, Car car) {
        return carClaims.contains(user.id + "/" + car.id);
    }

    public synchronized void giveCar(Car car, User user) {
        if (!car.userIds.contains(user.id)) {
            car.userIds.add(user.id);
        }
    }

    /** The user no longer has the car; it stays known to the platform. */
    public synchronized void takeCar(Car car, User user) {
        car.userIds.remove(user.id);
        carClaims.remove(user.id + "/" + car.id);
    }

    /******************************* wallet *****************************/
    /**
     * A driver's wallet. Its id is its owner's user id: the app sends the logged-in driver's id
     * wherever it names the wallet (balance "relation", walletId of card and withdrawal calls).
     */
    public static class Wallet {
        public String id;
        public BigDecimal availableBalance = money("0");
        /** The holder's ID number, known once a card is bound ("" before). */
        public String idcard = "";
        /** The bound withdrawal card, or null. */
        public BankCard card;
    }

    public static class BankCard {
        public String bank;
        public String bankCardNumber;
        public String bankLogo;
        public String bankColour;
        public String bankUrl;
        public String accountHolderName;
        public String idcard;
        public String mobile;
        public String yeepayBankCode;
    }

    /** A bank the app offers: its name, logo URL ("" for none), card colour and card-number prefixes. */
    public static class Bank {
        public final String bankName;
        public final String bankLogo = "";
        public final String bankColour;
        public final String yeepayBankCode;
        public final String[] bins;

        Bank(String bankName, String bankColour, String yeepayBankCode, String... bins) {
            this.bankName = bankName;
            this.bankColour = bankColour;
            this.yeepayBankCode = yeepayBankCode;
            this.bins = bins;
        }
    }

    /** Seed data: the banks of the bank list and of the card-number lookup. */
    public static final List<Bank> BANKS = Arrays.asList(
            new Bank("中国工商银行", "C7162E", "ICBC", "622202", "621226", "620058"),
            new Bank("中国农业银行", "009C96", "ABC", "622848", "622845", "103"),
            new Bank("中国银行", "B81C22", "BOC", "621661", "621785", "456351"),
            new Bank("中国建设银行", "0066B3", "CCB", "621700", "436742", "622700"),
            new Bank("交通银行", "1D2088", "BOCO", "622262", "601428"),
            new Bank("招商银行", "C8152D", "CMBCHINA", "622588", "621483", "410062"));

    /** The four elements a card passed the check with (wallet/bank-card/verify); binding needs them. */
    public static class CardCheck {
        public String accountHolderName;
        public String idcard;
        public String mobile;
        public String bankCardNumber;
    }

    public static class Withdrawal {
        public String id;
        public String walletId;
        public String applyWithdrawalNumber;
        public BigDecimal amount;
        public String bank;
        public String bankCardNumber;
        public String createDate;
        public Transaction transaction;
    }

    /**
     * One movement of a wallet. tradeType: "3" withdrawal, "4" freight, "8" payment, "9"/"10"/"11"
     * fuel income, "13"/"14" fuel spending. remitStatus (withdrawals): "1" in progress, "2" arrived.
     */
    public static class Transaction {
        public long id;
        public String walletId;
        public String tradeNumber;
        public String tradeType;
        public String tradeTypeValue;
        /** Positive for income, negative for spending. */
        public BigDecimal tradeMoney;
        public BigDecimal tradeEndMoney;
        /** "yyyy-MM-dd HH:mm:ss"; the month lists group on it. */
        public String createDate;
        public String remark = "";
        public String remitStatus = "";
        public String remitStatusValue = "";
        public String applyWithdrawalNumber = "";
        public String waybillNumber = "";
    }

    private final Map<String, Wallet> wallets = new HashMap<>();
    private final Map<String, CardCheck> cardChecks = new HashMap<>();
    private final Map<String, Withdrawal> withdrawals = new HashMap<>();
    private final List<Transaction> transactions = new ArrayList<>();
    private long nextTransactionId = 1;

    public static BigDecimal money(String amount) {
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
    }

    /** The user's wallet, opened empty on first use. */
    public synchronized Wallet wallet(String userId) {
        return wallets.computeIfAbsent(userId, id -> {
            Wallet wallet = new Wallet();
            wallet.id = id;
            return wallet;
        });
    }

    /** The bank whose card numbers start with one of its prefixes, or null. */
    public static Bank bankOfCard(String bankCardNumber) {
        for (Bank bank : BANKS) {
            for (String bin : bank.bins) {
                if (bankCardNumber != null && bankCardNumber.startsWith(bin)) {
                    return bank;
                }
            }
        }
        return null;
    }

    public synchronized void putCardCheck(String walletId, CardCheck check) {
        cardChecks.put(walletId, check);
    }

    public synchronized CardCheck cardCheck(String walletId) {
        return cardChecks.get(walletId);
    }

    /** Adds money to the wallet and records it; e.g. a freight payment ("4", "运费"). */
    public synchronized Transaction credit(String walletId, BigDecimal amount, String tradeType, String tradeTypeValue, String remark) {
        return record(wallet(walletId), amount.abs(), tradeType, tradeTypeValue, remark);
    }

    /**
     * Takes money out of the wallet and records it (e.g. a fuel-card recharge, "13"); null, and
     * nothing changed, when the balance is short.
     */
    public synchronized Transaction debit(String walletId, BigDecimal amount, String tradeType, String tradeTypeValue, String remark) {
        Wallet wallet = wallet(walletId);
        if (amount.compareTo(wallet.availableBalance) > 0) {
            return null;
        }
        return record(wallet, amount.abs().negate(), tradeType, tradeTypeValue, remark);
    }

    /** Debits a withdrawal to the bound card; null when the balance is short or no card is bound. */
    public synchronized Withdrawal withdraw(String walletId, BigDecimal amount) {
        Wallet wallet = wallet(walletId);
        Transaction transaction = wallet.card == null ? null : debit(walletId, amount, "3", "提现", "提现到" + wallet.card.bank);
        if (transaction == null) {
            return null;
        }
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.id = String.valueOf(transaction.id);
        withdrawal.walletId = walletId;
        withdrawal.applyWithdrawalNumber = "TX" + transaction.tradeNumber.substring(1);
        withdrawal.amount = amount;
        withdrawal.bank = wallet.card.bank;
        withdrawal.bankCardNumber = wallet.card.bankCardNumber;
        withdrawal.createDate = transaction.createDate;
        withdrawal.transaction = transaction;
        transaction.remitStatus = "1";
        transaction.remitStatusValue = "处理中";
        transaction.applyWithdrawalNumber = withdrawal.applyWithdrawalNumber;
        withdrawals.put(withdrawal.id, withdrawal);
        return withdrawal;
    }

    public synchronized Withdrawal withdrawal(String id) {
        return id == null ? null : withdrawals.get(id);
    }

    /** The wallet's transactions, newest first. */
    public synchronized List<Transaction> transactions(String walletId) {
        List<Transaction> list = new ArrayList<>();
        for (Transaction transaction : transactions) {
            if (transaction.walletId.equals(walletId)) {
                list.add(transaction);
            }
        }
        list.sort((a, b) -> a.createDate.equals(b.createDate) ? Long.compare(b.id, a.id) : b.createDate.compareTo(a.createDate));
        return list;
    }

    private Transaction record(Wallet wallet, BigDecimal signedAmount, String tradeType, String tradeTypeValue, String remark) {
        wallet.availableBalance = wallet.availableBalance.add(signedAmount);
        Transaction transaction = new Transaction();
        transaction.id = nextTransactionId++;
        transaction.walletId = wallet.id;
        Date now = new Date();
        transaction.tradeNumber = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%06d", transaction.id);
        transaction.tradeType = tradeType;
        transaction.tradeTypeValue = tradeTypeValue;
        transaction.tradeMoney = signedAmount;
        transaction.tradeEndMoney = wallet.availableBalance;
        transaction.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        transaction.remark = remark == null ? "" : remark;
        transactions.add(transaction);
        return transaction;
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
        /** The fuel value (yuan) each waybill of the goods carries. */
        public String oilGasValue = "0.00";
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
        /** The fuel value left to spend on fuel orders for this waybill. */
        public BigDecimal oilGasValueOfWaybill;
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
        waybill.oilGasValueOfWaybill = money(row.oilGasValue);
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

    /** Every carrier's waybills, in the order they were taken. */
    public synchronized List<Waybill> waybills() {
        return new ArrayList<>(waybills);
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

    /******************************* fuel: stations, fuel account, fuel orders, records and refunds *****************************/
    /** One price of a station: fuel name, type ("1" gas, "2" petrol, "3" diesel), mode, and yuan a unit. */
    public static class FuelPrice {
        public final String fuelName;
        public final String type;
        public final String mode;
        /** What the platform charges (petrol and diesel); gas is charged at the market price. */
        public final BigDecimal price;
        public final BigDecimal marketPrice;

        FuelPrice(String fuelName, String type, String mode, String price, String marketPrice) {
            this.fuelName = fuelName;
            this.type = type;
            this.mode = mode;
            this.price = money(price);
            this.marketPrice = money(marketPrice);
        }
    }

    /** A fuel station: its code (what its QR code carries), where it is and its prices. */
    public static class FuelStation {
        public final String stationCode;
        public final String stationName;
        public final String phone;
        public final String addressDetail;
        public final String province;
        public final String city;
        public final double latitude;
        public final double longitude;
        public final String stationPic = "";
        public final List<FuelPrice> prices;

        FuelStation(String stationCode, String stationName, String phone, String province, String city, String addressDetail,
                    double latitude, double longitude, FuelPrice... prices) {
            this.stationCode = stationCode;
            this.stationName = stationName;
            this.phone = phone;
            this.province = province;
            this.city = city;
            this.addressDetail = addressDetail;
            this.latitude = latitude;
            this.longitude = longitude;
            this.prices = Arrays.asList(prices);
        }
    }

    /** Seed data: the fuel stations. */
    public static final List<FuelStation> FUEL_STATIONS = Arrays.asList(
            new FuelStation("GD0001", "广州天河能源站", "02087654321", "广东省", "广州市", "广州市天河区中山大道西100号", 23.1375, 113.3245,
                    new FuelPrice("0#", "3", "3", "6.95", "7.45"), new FuelPrice("92#", "2", "1", "7.20", "7.70")),
            new FuelStation("GD0002", "广州黄埔LNG加气站", "02082221111", "广东省", "广州市", "广州市黄埔区港前路8号", 23.1060, 113.4590,
                    new FuelPrice("LNG", "1", "1", "4.80", "5.20")),
            new FuelStation("GD0003", "深圳宝安综合能源站", "075527778888", "广东省", "深圳市", "深圳市宝安区107国道西乡段", 22.5550, 113.8830,
                    new FuelPrice("LNG", "1", "1", "4.90", "5.30"), new FuelPrice("0#", "3", "3", "7.00", "7.50")),
            new FuelStation("BJ0001", "北京大兴加油站", "01069998888", "北京市", "北京市", "北京市大兴区京开高速辅路18号", 39.7267, 116.3412,
                    new FuelPrice("0#", "3", "3", "7.10", "7.60")));

    /**
     * One row of a driver's fuel records: a fuel order (type "1"), a refund of one (type "2", refundOf
     * its order) or a recharge of the fuel account (type "5"). orderStatus: "1" done, "5" refund asked,
     * "3" refunded, "6" refund refused (operationRemark says why). paymentChannel: "1" order deduction,
     * "2" bank card, "3" wallet, "4" WeChat, "5" fuel balance. availableBalance: the paying balance after.
     */
    public static class FuelRecord {
        public String id;
        public String userId;
        public String type;
        public String orderStatus = "1";
        public BigDecimal amount;
        public String paymentChannel;
        public String availableBalance;
        public String oilGasTradeNumber;
        public String consumerOrderNumber = "";
        public String stationCode = "";
        public String siteName = "";
        public String sitePicUrl = "";
        public String oilProductName = "";
        /** "1" oil, "2" gas. */
        public String oilGasType = "";
        public String dosage = "";
        public String unitPrice = "";
        public String discountedPrice = "";
        public String vehicleNumber = "";
        public String waybillId = "0";
        public String waybillNumber = "";
        /** What the waybill's fuel value paid of the amount, and that value left after. */
        public BigDecimal deduction = money("0");
        public String oilGasValueOfWaybill = "";
        public String remark = "";
        public String operationRemark = "";
        public String refundOf = "";
        /** "yyyy-MM-dd HH:mm:ss"; the month lists group on it. */
        public String createDate;
        public String updateDate;
    }

    private final Map<String, BigDecimal> fuelBalances = new HashMap<>();
    private final List<FuelRecord> fuelRecords = new ArrayList<>();
    private int nextFuelRecordId = 1;

    public synchronized FuelStation fuelStation(String stationCode) {
        for (FuelStation station : FUEL_STATIONS) {
            if (station.stationCode.equals(stationCode)) {
                return station;
            }
        }
        return null;
    }

    /** The user's fuel account balance (0.00 before any recharge). */
    public synchronized BigDecimal fuelBalance(String userId) {
        return fuelBalances.getOrDefault(userId, money("0"));
    }

    /** Money put into the user's fuel account through the channel (e.g. "3" from the wallet), recorded. */
    public synchronized FuelRecord rechargeFuel(String userId, BigDecimal amount, String paymentChannel) {
        fuelBalances.put(userId, fuelBalance(userId).add(amount));
        FuelRecord recharge = new FuelRecord();
        recharge.availableBalance = fuelBalance(userId).toPlainString();
        recharge.remark = "油气充值";
        return keepFuelRecord(recharge, userId, "5", amount, paymentChannel);
    }

    /**
     * Records the order (its station, product, plate... filled in) as paid: the waybill it names, if
     * any, gives its fuel value first (the deduction), and the rest goes through its channel: "5"
     * takes it from the fuel account, "3" from the wallet (debit, "14"); with nothing left to pay
     * the channel is "1" (order deduction). Null, and nothing changed, when that balance is short.
     */
    public synchronized FuelRecord payFuelOrder(String userId, FuelRecord order, Waybill waybill) {
        order.deduction = waybill == null ? money("0") : waybill.oilGasValueOfWaybill.min(order.amount);
        BigDecimal rest = order.amount.subtract(order.deduction);
        if (rest.signum() == 0) {
            order.paymentChannel = "1";
        } else if ("5".equals(order.paymentChannel)) {
            if (rest.compareTo(fuelBalance(userId)) > 0) {
                return null;
            }
            fuelBalances.put(userId, fuelBalance(userId).subtract(rest));
            order.availableBalance = fuelBalance(userId).toPlainString();
        } else {
            Transaction paid = debit(userId, rest, "14", "加油", order.siteName);
            if (paid == null) {
                return null;
            }
            order.availableBalance = paid.tradeEndMoney.toPlainString();
        }
        if (waybill != null) {
            waybill.oilGasValueOfWaybill = waybill.oilGasValueOfWaybill.subtract(order.deduction);
            order.waybillId = waybill.id;
            order.waybillNumber = waybill.waybillNumber;
            order.oilGasValueOfWaybill = waybill.oilGasValueOfWaybill.toPlainString();
        }
        if ("1".equals(order.paymentChannel)) {
            order.availableBalance = order.oilGasValueOfWaybill;
        }
        keepFuelRecord(order, userId, "1", order.amount, order.paymentChannel);
        order.consumerOrderNumber = "JY" + order.oilGasTradeNumber.substring(2);
        return order;
    }

    /** The user's fuel records (orders only when ordersOnly), newest first. */
    public synchronized List<FuelRecord> fuelRecords(String userId, boolean ordersOnly) {
        List<FuelRecord> mine = newestFirst(fuelRecords, row -> row.userId.equals(userId) && (!ordersOnly || "1".equals(row.type)));
        mine.sort((a, b) -> b.createDate.compareTo(a.createDate));
        return mine;
    }

    public synchronized FuelRecord fuelRecord(String userId, String id) {
        return one(fuelRecords, row -> row.userId.equals(userId) && row.id.equals(id));
    }

    /** The driver asks for the order's money back: it waits for the platform ("5"). */
    public synchronized void requestFuelRefund(FuelRecord order, String reason) {
        order.orderStatus = "5";
        order.remark = reason;
        order.updateDate = now();
    }

    /**
     * The platform's decision on a refund asked for: agreed, the money goes back where it came from
     * (the waybill's deduction to the waybill) and a refund row with the order's facts is recorded
     * ("3"); refused, the order says why ("6").
     */
    public synchronized void decideFuelRefund(FuelRecord order, boolean agree, String remark) {
        order.updateDate = now();
        if (!agree) {
            order.orderStatus = "6";
            order.operationRemark = remark;
            return;
        }
        order.orderStatus = "3";
        FuelRecord refund = new FuelRecord();
        BigDecimal rest = order.amount.subtract(order.deduction);
        Waybill waybill = waybill(order.waybillId);
        if (waybill != null) {
            waybill.oilGasValueOfWaybill = waybill.oilGasValueOfWaybill.add(order.deduction);
            refund.oilGasValueOfWaybill = waybill.oilGasValueOfWaybill.toPlainString();
        }
        if ("5".equals(order.paymentChannel)) {
            fuelBalances.put(order.userId, fuelBalance(order.userId).add(rest));
            refund.availableBalance = fuelBalance(order.userId).toPlainString();
        } else if ("3".equals(order.paymentChannel)) {
            refund.availableBalance = credit(order.userId, rest, "9", "加油退款", order.siteName).tradeEndMoney.toPlainString();
        } else {
            refund.availableBalance = refund.oilGasValueOfWaybill;
        }
        refund.refundOf = order.id;
        refund.consumerOrderNumber = order.consumerOrderNumber;
        refund.siteName = order.siteName;
        refund.oilProductName = order.oilProductName;
        refund.dosage = order.dosage;
        refund.unitPrice = order.unitPrice;
        refund.discountedPrice = order.discountedPrice;
        refund.remark = remark;
        keepFuelRecord(refund, order.userId, "2", order.amount, order.paymentChannel);
    }

    /** Numbers, dates and keeps a new row of the user's fuel records. */
    private FuelRecord keepFuelRecord(FuelRecord row, String userId, String type, BigDecimal amount, String paymentChannel) {
        row.id = String.valueOf(nextFuelRecordId++);
        row.userId = userId;
        row.type = type;
        row.amount = amount;
        row.paymentChannel = paymentChannel;
        row.createDate = now();
        row.updateDate = row.createDate;
        row.oilGasTradeNumber = "YQ" + row.createDate.replaceAll("\\D", "") + String.format("%06d", Integer.parseInt(row.id));
        fuelRecords.add(row);
        return row;
    }

    /******************************* settlements, complaints and suggestions, messages *****************************/
    /**
     * One waybill's settlement for a driver, with the waybill facts it shows as plain fields (deliveries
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
     * The waybills call this as they are taken, loaded, delivered and cancelled; tests may too.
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
