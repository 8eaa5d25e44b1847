// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK; see AMapLocationClient): a fix with
// its address, or an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** The app holds no location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** The device knows no location. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_NETWORK = 2;

    int errorCode;
    String errorInfo = "success";
    int locationType;
    String country = "", province = "", city = "", cityCode = "", district = "", adCode = "", street = "",
            streetNum = "", address = "", aoiName = "", buildingId = "", floor = "";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public int getLocationType() { return locationType; }

    public String getCountry() { return country; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getCityCode() { return cityCode; }

    public String getDistrict() { return district; }

    public String getAdCode() { return adCode; }

    public String getStreet() { return street; }

    public String getStreetNum() { return streetNum; }

    public String getAddress() { return address; }

    public String getAoiName() { return aoiName; }

    public String getBuildingId() { return buildingId; }

    public String getFloor() { return floor; }
}
