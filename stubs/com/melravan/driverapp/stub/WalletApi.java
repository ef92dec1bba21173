/*
 * Part of the stand-in for the app's REST backend (see StubBackend): the driver's wallet: balance,
 * bank list and card-number lookup, card-photo recognition, the four-element card check, binding
 * with an SMS code, the bound card and unbinding, withdrawals and the transaction history
 * (NetApi paths wallet/* and bank/*).
 */
package com.melravan.driverapp.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melravan.driverapp.bean.own.AuthBankInfoReqBean;
import com.melravan.driverapp.bean.own.BankCardInfoRespBean;
import com.melravan.driverapp.bean.own.BankCardListRespBean;
import com.melravan.driverapp.bean.own.BankCardNameRespBean;
import com.melravan.driverapp.bean.own.BindBankCardReq;
import com.melravan.driverapp.bean.own.BindBankCardRespBean;
import com.melravan.driverapp.bean.own.TransactionHeaderBean;
import com.melravan.driverapp.bean.own.TransactionRecordBean;
import com.melravan.driverapp.bean.own.TransactionRecordDetailsBean;
import com.melravan.driverapp.bean.own.WalletRespBean;
import com.melravan.driverapp.bean.own.WithdrawalDetailsRespBean;
import com.melravan.driverapp.bean.own.WithdrawalReqBean;
import com.melravan.driverapp.bean.own.WithdrawalRespBean;
import com.melravan.driverapp.stub.StubBackend.Failure;
import com.melravan.driverapp.stub.StubBackend.Request;
import com.melravan.driverapp.stub.StubState.BankCard;
import com.melravan.driverapp.stub.StubState.Transaction;
import com.melravan.driverapp.stub.StubState.Wallet;
import com.melravan.driverapp.utils.Constant;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every call needs the driver's jtiToken, and a call that names a wallet (relation, walletId) must
 * name the caller's own, else HTTP 403. Money is answered with two decimals. The card photo is
 * kept in the file storage (served at oss/bankcard/...) and its fields are read by StubImageText;
 * the card number is the field "bankCardNo" of BankCardInfoBean. Binding needs the SMS code last
 * sent to the card's phone (auth/sms-code) and the four elements that passed the check.
 */
public class WalletApi {

    private static final Gson gson = new Gson();
    private static final BigDecimal MIN_WITHDRAWAL = new BigDecimal("500");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    static void install() {
        StubBackend.route("GET", "wallet/balance", request -> balance(ownWallet(request, request.required("relation")), request.user()));
        StubBackend.route("GET", "bank/list", WalletApi::banks);
        StubBackend.route("GET", "bank/by-card-number", WalletApi::bankOfCard);
        StubBackend.route("GET", "wallet/bank-card", request -> card(ownWallet(request, request.required("walletId"))));
        StubBackend.route("POST", "wallet/bank-card/image", WalletApi::recognise);
        StubBackend.route("POST", "wallet/bank-card/verify", WalletApi::verify);
        StubBackend.route("POST", "wallet/bank-card/bind", WalletApi::bind);
        StubBackend.route("POST", "wallet/bank-card/unbind", WalletApi::unbind);
        StubBackend.route("POST", "wallet/withdraw", WalletApi::withdraw);
        StubBackend.route("GET", "wallet/withdrawal/detail", WalletApi::withdrawal);
        StubBackend.route("GET", "wallet/transactions", WalletApi::transactions);
        StubBackend.route("GET", "wallet/transaction/detail", WalletApi::transaction);
    }

    private static StubState state() {
        return StubBackend.state();
    }

    /** The caller's wallet, when walletId names it. */
    private static Wallet ownWallet(Request request, String walletId) throws Failure {
        StubState.User user = request.user();
        if (walletId == null || walletId.trim().isEmpty()) {
            throw new Failure(400, "缺少参数：walletId");
        }
        if (!user.id.equals(walletId)) {
            throw new Failure(403, "无权访问该钱包");
        }
        return state().wallet(user.id);
    }

    private static <T> T body(Request request, Class<T> type) throws Failure {
        return gson.fromJson(request.json(), type);
    }

    private static JsonObject balance(Wallet wallet, StubState.User user) {
        WalletRespBean.QueryResultBean.EntityBean entity = new WalletRespBean.QueryResultBean.EntityBean();
        synchronized (state()) {
            entity.setAvailableBalance(wallet.availableBalance.toPlainString());
            entity.setDriverName(user.name);
            entity.setDrivingLicense(wallet.idcard);
            entity.setTelephone(user.telephone);
            entity.setWithdrawBankCard(wallet.card == null ? "" : wallet.card.bankCardNumber);
        }
        return StubJson.entity(entity);
    }

    private static JsonObject banks(Request request) throws Failure {
        request.user();
        return StubJson.page(StubState.BANKS, request.positive("pageNum"), request.positive("pageSize"), bank -> {
            BankCardListRespBean.QueryResultBean.ListBean row = new BankCardListRespBean.QueryResultBean.ListBean();
            row.setBankName(bank.bankName);
            row.setBankLogo(bank.bankLogo);
            row.setBankColour(bank.bankColour);
            return row;
        });
    }

    private static JsonObject bankOfCard(Request request) throws Failure {
        request.user();
        StubState.Bank bank = StubState.bankOfCard(request.required("bankCardNumber"));
        if (bank == null) {
            return StubJson.failure("500", "未查询到该卡号所属银行");
        }
        BankCardNameRespBean.QueryResultBean.EntityBean entity = new BankCardNameRespBean.QueryResultBean.EntityBean();
        entity.setBankName(bank.bankName);
        entity.setBankLogo(bank.bankLogo);
        entity.setBankColour(bank.bankColour);
        return StubJson.entity(entity);
    }

    private static JsonObject card(Wallet wallet) {
        BankCard card;
        synchronized (state()) {
            card = wallet.card;
        }
        if (card == null) {
            return StubJson.failure("500", "未绑定银行卡");
        }
        BindBankCardRespBean.QueryResultBean.EntityBean entity = new BindBankCardRespBean.QueryResultBean.EntityBean();
        entity.setId(wallet.id);
        entity.setWalletId(wallet.id);
        entity.setAccountHolderName(card.accountHolderName);
        entity.setBank(card.bank);
        entity.setBankCardNumber(card.bankCardNumber);
        entity.setBankLogo(card.bankLogo);
        entity.setBankColour(card.bankColour);
        entity.setIdcard(card.idcard);
        entity.setMobile(card.mobile);
        entity.setYeepayBankCode(card.yeepayBankCode);
        return StubJson.entity(entity);
    }

    /** The card photo (multipart "img"): kept in the file storage, its fields read off it. */
    private static JsonObject recognise(Request request) throws Failure {
        StubState.User user = request.user();
        byte[] image = request.parts().get("img");
        if (image == null) {
            throw new Failure(400, "缺少文件：img");
        }
        Map<String, String> fields = StubImageText.read(image);
        String number = fields.getOrDefault("bankCardNo", "").replaceAll("\\s", "");
        if (!number.matches("\\d{16}|\\d{19}")) {
            return StubJson.failure("500", "未识别到银行卡号，请重新拍摄");
        }
        fields.put("bankCardNo", number);
        String objectName = "bankcard/" + user.id + "-" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        state().putFile(objectName, image);
        BankCardInfoRespBean.QueryResultBean.EntityBean entity = new BankCardInfoRespBean.QueryResultBean.EntityBean();
        entity.setData(gson.toJson(new LinkedHashMap<>(fields)));
        entity.setBankUrl(Constant.BASE_URL + "oss/" + objectName);
        return StubJson.entity(entity);
    }

    /** The four-element check: holder (the driver), ID number, phone and a card of a known bank. */
    private static JsonObject verify(Request request) throws Failure {
        StubState.User user = request.user();
        AuthBankInfoReqBean check = body(request, AuthBankInfoReqBean.class);
        String failure = null;
        if (check.getUserName() == null || !check.getUserName().equals(user.name)) {
            failure = "开户人须为司机本人";
        } else if (!isIdNumber(check.getIdcard())) {
            failure = "身份证号不正确";
        } else if (check.getUserPhone() == null || !check.getUserPhone().matches("1\\d{10}")) {
            failure = "手机号不正确";
        } else if (check.getWithdrawBankCard() == null || !check.getWithdrawBankCard().matches("\\d{16}|\\d{19}")
                || StubState.bankOfCard(check.getWithdrawBankCard()) == null) {
            failure = "银行卡号不正确";
        }
        if (failure != null) {
            return StubJson.failure("500", "银行卡四要素验证未通过：" + failure);
        }
        StubState.CardCheck passed = new StubState.CardCheck();
        passed.accountHolderName = check.getUserName();
        passed.idcard = check.getIdcard().toUpperCase();
        passed.mobile = check.getUserPhone();
        passed.bankCardNumber = check.getWithdrawBankCard();
        state().putCardCheck(user.id, passed);
        return StubJson.ok("200", "银行卡四要素验证通过");
    }

    /** An 18-character ID number whose last character is its check digit. */
    static boolean isIdNumber(String id) {
        if (id == null || !id.matches("[1-9]\\d{16}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static JsonObject bind(Request request) throws Failure {
        BindBankCardReq req = body(request, BindBankCardReq.class);
        Wallet wallet = ownWallet(request, req.getWalletId());
        StubState.CardCheck check = state().cardCheck(wallet.id);
        if (check == null || !check.bankCardNumber.equals(req.getBankCardNumber()) || !check.idcard.equalsIgnoreCase(String.valueOf(req.getIdcard()))
                || !check.accountHolderName.equals(req.getAccountHolderName()) || !check.mobile.equals(req.getMobile())) {
            return StubJson.failure("500", "请先完成银行卡四要素验证");
        }
        if (req.getBank() == null || req.getBank().isEmpty()) {
            throw new Failure(400, "缺少参数：bank");
        }
        if (!state().useSmsCode(req.getMobile(), req.getVerificationCode())) {
            return StubJson.failure("500", "验证码错误");
        }
        BankCard card = new BankCard();
        card.bank = req.getBank();
        card.bankCardNumber = req.getBankCardNumber();
        card.bankLogo = req.getBankLogo() == null ? "" : req.getBankLogo();
        card.bankColour = req.getBankColour() == null ? "" : req.getBankColour();
        card.bankUrl = req.getBankUrl() == null ? "" : req.getBankUrl();
        card.accountHolderName = req.getAccountHolderName();
        card.idcard = check.idcard;
        card.mobile = req.getMobile();
        for (StubState.Bank bank : StubState.BANKS) {
            if (bank.bankName.equals(card.bank)) {
                card.yeepayBankCode = bank.yeepayBankCode;
            }
        }
        synchronized (state()) {
            if (wallet.card != null) {
                return StubJson.failure("500", "已绑定银行卡，请先解绑");
            }
            wallet.card = card;
            wallet.idcard = card.idcard;
        }
        return StubJson.ok("200", "银行卡绑定成功");
    }

    private static JsonObject unbind(Request request) throws Failure {
        Wallet wallet = ownWallet(request, body(request, BindBankCardReq.class).getWalletId());
        synchronized (state()) {
            if (wallet.card == null) {
                return StubJson.failure("500", "未绑定银行卡");
            }
            wallet.card = null;
        }
        return StubJson.ok("200", "银行卡解绑成功");
    }

    private static JsonObject withdraw(Request request) throws Failure {
        WithdrawalReqBean req = body(request, WithdrawalReqBean.class);
        Wallet wallet = ownWallet(request, req.getWalletId());
        BigDecimal amount;
        try {
            amount = StubState.money(req.getApplyWithdrawalAmount());
        } catch (RuntimeException e) {
            throw new Failure(400, "提现金额无效：" + req.getApplyWithdrawalAmount());
        }
        StubState.Withdrawal withdrawal;
        synchronized (state()) {
            if (wallet.card == null || !wallet.card.bankCardNumber.equals(req.getBankCardNumber())) {
                return StubJson.failure("500", "提现银行卡不是已绑定的银行卡");
            }
            if (amount.compareTo(MIN_WITHDRAWAL) < 0) {
                return StubJson.failure("500", "提现金额至少为500元");
            }
            if (amount.compareTo(wallet.availableBalance) > 0) {
                return StubJson.failure("500", "提现金额超出可提现余额");
            }
            withdrawal = state().withdraw(wallet.id, amount);
        }
        WithdrawalRespBean.QueryResultBean.EntityBean entity = new WithdrawalRespBean.QueryResultBean.EntityBean();
        entity.id = withdrawal.id;
        entity.walletId = withdrawal.walletId;
        entity.applyWithdrawalAmount = withdrawal.amount.toPlainString();
        entity.applyWithdrawalNumber = withdrawal.applyWithdrawalNumber;
        entity.availableBalance = withdrawal.transaction.tradeEndMoney.toPlainString();
        entity.bank = withdrawal.bank;
        entity.bankCardNumber = withdrawal.bankCardNumber;
        entity.createDate = withdrawal.createDate;
        entity.remitStatus = withdrawal.transaction.remitStatus;
        return StubJson.entity(entity);
    }

    private static JsonObject withdrawal(Request request) throws Failure {
        StubState.User user = request.user();
        StubState.Withdrawal withdrawal = state().withdrawal(request.required("id"));
        if (withdrawal == null || !withdrawal.walletId.equals(user.id)) {
            return StubJson.failure("500", "提现记录不存在");
        }
        WithdrawalDetailsRespBean.QueryResultBean.EntityBean entity = new WithdrawalDetailsRespBean.QueryResultBean.EntityBean();
        entity.setApplyWithdrawalAmount(withdrawal.amount.toPlainString());
        entity.setBankCardNumber(withdrawal.bankCardNumber);
        entity.setCreateDate(withdrawal.createDate);
        return StubJson.entity(entity);
    }

    /** One page of records, newest first, and the income/spending of every month they span. */
    private static JsonObject transactions(Request request) throws Failure {
        StubState.User user = request.user();
        int pageNum = request.positive("pageNum");
        int pageSize = request.positive("pageSize");
        List<Transaction> all = state().transactions(user.id);
        Map<String, TransactionHeaderBean> months = new LinkedHashMap<>();
        List<TransactionRecordBean> page = new ArrayList<>();
        synchronized (state()) {
            for (int i = 0; i < all.size(); i++) {
                Transaction transaction = all.get(i);
                TransactionHeaderBean month = months.computeIfAbsent(transaction.createDate.substring(0, 7), key -> {
                    TransactionHeaderBean header = new TransactionHeaderBean();
                    header.setStatisticalDate(key);
                    return header;
                });
                double amount = transaction.tradeMoney.doubleValue();
                if (amount >= 0) {
                    month.setIncome(StubState.money(String.valueOf(month.getIncome() + amount)).doubleValue());
                } else {
                    month.setSpending(StubState.money(String.valueOf(month.getSpending() - amount)).doubleValue());
                }
                if (i >= (pageNum - 1) * pageSize && i < pageNum * pageSize) {
                    TransactionRecordBean row = new TransactionRecordBean();
                    row.setId(transaction.id);
                    row.setCreateDate(transaction.createDate);
                    row.setTradeType(transaction.tradeType);
                    row.setTradeTypeValue(transaction.tradeTypeValue);
                    row.setTradeMoney(transaction.tradeMoney.abs().doubleValue());
                    row.setRemitStatus(transaction.remitStatus);
                    row.setRemitStatusValue(transaction.remitStatusValue);
                    page.add(row);
                }
            }
        }
        JsonObject answer = StubJson.list(page, all.size());
        JsonObject statistics = new JsonObject();
        statistics.add("result", gson.toJsonTree(new ArrayList<>(months.values())).getAsJsonArray());
        JsonObject map = new JsonObject();
        map.add("amountStatisticalList", statistics);
        answer.add("map", map);
        return answer;
    }

    private static JsonObject transaction(Request request) throws Failure {
        StubState.User user = request.user();
        String id = request.required("id");
        String type = request.required("type");
        for (Transaction transaction : state().transactions(user.id)) {
            if (String.valueOf(transaction.id).equals(id) && transaction.tradeType.equals(type)) {
                TransactionRecordDetailsBean entity = new TransactionRecordDetailsBean();
                entity.setTradeNumber(transaction.tradeNumber);
                entity.setTradeType(transaction.tradeType);
                entity.setTradeTypeValue(transaction.tradeTypeValue);
                entity.setTradeMoney(transaction.tradeMoney.abs().doubleValue());
                entity.setTradeEndMoney(transaction.tradeEndMoney.toPlainString());
                entity.setUpdateDate(transaction.createDate);
                entity.setRemark(transaction.remark);
                entity.setRemitStatus(transaction.remitStatus);
                entity.setRemitStatusValue(transaction.remitStatusValue);
                entity.setApplyWithdrawalNumber(transaction.applyWithdrawalNumber);
                entity.setWaybillNumber(transaction.waybillNumber);
                return StubJson.entity(entity);
            }
        }
        return StubJson.failure("500", "交易记录不存在");
    }
}
