/*
 * Holds a withdrawal request's account holder, bank, card, identity, wallet and amount details,
 * all as strings. Each value is both a public field and the target of a plain getter and setter
 * pair.
 */
package com.melravan.driverapp.bean.own;

public class WithdrawalReqBean {
    public String accountHolderName;
    /**
     * Amounts are kept as text exactly as set, and this class does no parsing, rounding or range
     * check on them.
     */
    public String applyWithdrawalAmount;
    public String availableBalance;
    public String bank;
    public String bankCardNumber;
    public String idcard;
    public String mobile;
    public String walletId;
    public String yeepayBankCode;

    /**
     * Getters and setters read and write the public fields directly, so assigning a field and
     * calling its setter have the same effect.
     */
    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getApplyWithdrawalAmount() {
        return applyWithdrawalAmount;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getBank() {
        return bank;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWalletId() {
        return walletId;
    }

    public String getYeepayBankCode() {
        return yeepayBankCode;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    /**
     * Accepts any string unchanged, including null or empty.
     */
    public void setApplyWithdrawalAmount(String applyWithdrawalAmount) {
        this.applyWithdrawalAmount = applyWithdrawalAmount;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public void setYeepayBankCode(String yeepayBankCode) {
        this.yeepayBankCode = yeepayBankCode;
    }
}
