/*
 * Request form for either a complaint or a suggestion; the constructor chosen sets the type code
 * and decides which fields are filled.
 */
package com.melravan.driverapp.bean.param;

public class ComplaintSuggestCreateForm {
    /**
     * 类型：0投诉 1建议
     */
    public String type = "0";
    /**
     * 被投诉人id
     */
    public String respondent;
    /**
     * 运单号
     */
    public String waybillNumber;
    /**
     * 内容
     */
    public String content;
    /**
     * 凭证
     */
    public String oprVoucher;

    /**
     * 投诉
     */
    public ComplaintSuggestCreateForm(String respondent, String waybillNumber, String content, String oprVoucher) {
        this.respondent = respondent;
        this.waybillNumber = waybillNumber;
        this.content = content;
        this.oprVoucher = oprVoucher;
        // Overwrites the initializer's value with the same "0"; suggestType stays null on this
        // path.
        type = "0";
    }

    /**
     * 建议
     */
    public ComplaintSuggestCreateForm(String suggestType, String content, String oprVoucher) {
        this.suggestType = suggestType;
        this.content = content;
        this.oprVoucher = oprVoucher;
        // Replaces the initializer's "0" with "1"; respondent and waybillNumber stay null on this
        // path.
        type = "1";
    }

    public String suggestType;

}
