/*
 * Holds one auction item as five public text fields, including the price.
 */
package com.renteren.trafmarket.android.bean;

/**
 * Description:
 *
 * 用于拍卖信息
 */
public class AuctioningBean {
    public String tid;
    public String thumbnail_url;
    public String tname;
    public String current_price;
    public String action_alt;
}
