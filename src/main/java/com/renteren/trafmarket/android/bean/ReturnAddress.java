/*
 * Eight public string fields with no logic; flag and uaid are also kept as text.
 */
package com.renteren.trafmarket.android.bean;

/**
 * 退货地址参数bean
 */
public class ReturnAddress {

    public String uaid;
    public String flag;
    public String contact;
    public String mobile;
    public String prov;
    public String city;
    public String area;
    public String addr;
}
