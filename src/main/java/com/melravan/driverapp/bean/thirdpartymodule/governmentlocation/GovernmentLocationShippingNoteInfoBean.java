/*
 * Holds a shipping note's waybill number, serial number, and start and end region codes. Each
 * value starts as an empty string rather than null, and plain getters and setters wrap the public
 * fields.
 */
package com.melravan.driverapp.bean.thirdpartymodule.governmentlocation;

public class GovernmentLocationShippingNoteInfoBean {
    /**
     * 运单号
     */
    public String shippingNoteNumber = "";
    /**
     * 序号
     */
    public String serialNumber = "";
    /**
     * 起始地域
     */
    public String startCountrySubdivisionCode = "";
    /**
     * 目的地域
     */
    public String endCountrySubdivisionCode = "";

    /**
     * Returns "" until a setter assigns something else; passing null to a setter makes its getter
     * return null.
     */
    public String getEndCountrySubdivisionCode() {
        return endCountrySubdivisionCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public String getStartCountrySubdivisionCode() {
        return startCountrySubdivisionCode;
    }

    public void setEndCountrySubdivisionCode(String endCountrySubdivisionCode) {
        this.endCountrySubdivisionCode = endCountrySubdivisionCode;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }

    /**
     * Stores the argument unchanged, with no format check on the region code.
     */
    public void setStartCountrySubdivisionCode(String startCountrySubdivisionCode) {
        this.startCountrySubdivisionCode = startCountrySubdivisionCode;
    }
}
