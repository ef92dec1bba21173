/*
 * Carries the filters for a gas-station list query: location as latitude and longitude strings
 * plus province and city, a search range as text, a station name, and two int selectors. Because
 * mode and type are primitives, an instance that never sets them sends 0 for both.
 */
package com.melravan.driverapp.bean.own;

public class OilSiteListReqBean {

    public String city;
    public String latitude;
    public String longitude;
    /**
     * The default 0 matches none of the listed modes, so this needs an explicit value.
     */
    public int mode;// 标准：1=标准，2=加气, 3=标准卡，4=加气卡
    public String province;
    public String ranges;
    public String stationName;
    /**
     * The default 0 is the station-name code, so an unset type means a search by station name.
     */
    public int type;// 0油站名，1地址

    public String getCity() {
        return city;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getMode() {
        return mode;
    }

    public String getProvince() {
        return province;
    }

    public String getRanges() {
        return ranges;
    }

    public String getStationName() {
        return stationName;
    }

    public int getType() {
        return type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRanges(String ranges) {
        this.ranges = ranges;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
