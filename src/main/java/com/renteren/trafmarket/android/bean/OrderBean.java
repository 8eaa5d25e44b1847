/*
 * Plain holder of nine string fields; nothing here checks, formats or signs any of them.
 */
package com.renteren.trafmarket.android.bean;

/**
 * 支付提交订单后，相关信息bean
 */
public class OrderBean {

    public String appId;
    public String paySign;
    public String timeStamp;
    public String nonceStr;
    public String signType;
    public String url;
    public String htmlText;
    public String orderNo;
    public String prepay_Id;
}
