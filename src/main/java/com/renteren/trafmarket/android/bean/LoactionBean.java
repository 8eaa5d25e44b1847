/*
 * Entity for the LOACTION_BEAN table, with one public String per location attribute.
 * LoactionBeanDao maps each field to a column of the same name and uses id as the key.
 */
package com.renteren.trafmarket.android.bean;

/**
 * 最近一次定位结果，上传时转成json
 */
public class LoactionBean {

    /** 本地只存一行，主键固定为1 */
    transient Long id = 1L;
    public String gps_status;
    public String floor;
    public String building_id;
    public String aoi_name;
    public String ad_code;
    public String city_code;
    public String street_num;
    public String street;
    public String district;
    public String city;
    public String prov;
    public String country;
    public String address;
    public String accuracy;
    public String longitude;
    public String latitude;
    public String location_type;
}
