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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
        wallets.clear();
        cardChecks.clear();
        withdrawals.clear();
        transactions.clear();
        nextTransactionId = 1;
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

    private String put(Map<String, String> tokens, User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }
}
