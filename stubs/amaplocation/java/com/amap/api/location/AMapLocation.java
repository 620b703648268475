// Stand-in for the AMap location SDK (com.amap.api.location, replaces com.amap.api:location:4.7.2):
// a located fix: the GPS fix from Android's LocationManager with the address fields that the
// client's reverse geocoding filled in, and an error code (0 success).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** 成功 */
    public static final int LOCATION_SUCCESS = 0;
    /** 没有定位权限 */
    public static final int ERROR_CODE_NO_PERMISSION = 12;
    /** GPS未开启，或等不到定位点 */
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;

    private String country = "", province = "", city = "", district = "", cityCode = "", adCode = "";
    private String address = "", street = "", aoiName = "", buildingId = "", floor = "";
    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    /**
     * Always 1 (good signal) unless a caller sets it; this stub never measures the signal, unlike
     * the SDK, which fills it from its own positioning.
     */
    private int gpsAccuracyStatus = 1;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** 1: GPS信号好，0: 差 */
    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public void setGpsAccuracyStatus(int status) {
        gpsAccuracyStatus = status;
    }

    /** "键=值"以"#"相连 */
    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province + "#city=" + city
                + "#district=" + district + "#cityCode=" + cityCode + "#adCode=" + adCode + "#address=" + address
                + "#country=" + country + "#street=" + street + "#aoiName=" + aoiName + "#floor=" + floor
                + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
