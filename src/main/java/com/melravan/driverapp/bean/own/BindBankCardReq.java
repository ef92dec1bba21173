/*
 * Carries a card-binding request as plain String fields, all null until set; extending BaseBean
 * makes it Serializable, so it can be handed between screens whole.
 */
package com.melravan.driverapp.bean.own;

/**
 * Bank card to bind (with its SMS code) or to unbind.
 */
public class BindBankCardReq extends BaseBean {
    public String id;
    public String walletId;
    public String accountHolderName;
    public String bank;
    public String bankCardNumber;
    /**
     * bankUrl and verificationCode exist only on the request; BindBankCardRespBean's entity has
     * every other field of this class plus yeepayBankCode, so converting between the two means
     * copying field by field.
     */
    public String bankUrl;
    public String idcard;
    public String mobile;
    public String bankLogo;
    public String bankColour;
    /**
     * Being Serializable, the object carries this code, together with the card number, ID number
     * and mobile, into every Intent extra or Bundle it is written to.
     */
    public String verificationCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankColour() {
        return bankColour;
    }

    public void setBankColour(String bankColour) {
        this.bankColour = bankColour;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
