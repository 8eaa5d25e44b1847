/*
 * Has four public fields. bid is the only int and reads 0 until it is set.
 */
package com.renteren.trafmarket.android.bean;

/**
 * Description: 授权签约返回
 */
public class BeanAuthor {
    public String status;
    public int bid;//贷款订单号
    public String city;
    public String uname;
}
