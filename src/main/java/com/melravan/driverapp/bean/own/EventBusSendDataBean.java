/*
 * Gathers the data for one message into a single object: eight string fields that start empty, an
 * OcrFrontAndBackBean reference and an int area level. Callers set only the fields they need,
 * through setters or directly, and leave the rest at their defaults. toString writes all ten
 * fields into one line.
 */
package com.melravan.driverapp.bean.own;

public class EventBusSendDataBean {
    /**
     * These eight strings start as "" rather than null, so reading one that was never set does not
     * return null. Every accessor keeps the adress spelling of the field names.
     */
    public String eventBusType = "", imgPath = "", msgType = "", transportStatus = "", adress = "",
            adressParentName = "", adressId = "", stationName = "";
    /**
     * Null until set, and toString then prints the word null for it.
     */
    public OcrFrontAndBackBean dataBean;
    /**
     * A primitive int that reads 0 when never set.
     */
    public int areaLevel;

    public String getAdress() {
        return adress;
    }

    public String getAdressId() {
        return adressId;
    }

    public String getAdressParentName() {
        return adressParentName;
    }

    public int getAreaLevel() {
        return areaLevel;
    }

    public OcrFrontAndBackBean getDataBean() {
        return dataBean;
    }

    public String getEventBusType() {
        return eventBusType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getStationName() {
        return stationName;
    }

    public String getTransportStatus() {
        return transportStatus;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setAdressId(String adressId) {
        this.adressId = adressId;
    }

    public void setAdressParentName(String adressParentName) {
        this.adressParentName = adressParentName;
    }

    public void setAreaLevel(int areaLevel) {
        this.areaLevel = areaLevel;
    }

    public void setDataBean(OcrFrontAndBackBean dataBean) {
        this.dataBean = dataBean;
    }

    public void setEventBusType(String eventBusType) {
        this.eventBusType = eventBusType;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setTransportStatus(String transportStatus) {
        this.transportStatus = transportStatus;
    }

    @Override
    public String toString() {
        // Puts dataBean right after imgPath rather than in declaration order. The strings are
        // wrapped in single quotes, while dataBean and areaLevel are not. A new field appears here
        // only if it is added by hand.
        return "EventBusSendDataBean{" +
                "eventBusType='" + eventBusType + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", dataBean=" + dataBean +
                ", msgType='" + msgType + '\'' +
                ", transportStatus='" + transportStatus + '\'' +
                ", adress='" + adress + '\'' +
                ", adressParentName='" + adressParentName + '\'' +
                ", adressId='" + adressId + '\'' +
                ", areaLevel=" + areaLevel +
                ", stationName='" + stationName + '\'' +
                '}';
    }
}
