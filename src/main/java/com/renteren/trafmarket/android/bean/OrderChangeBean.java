/*
 * Carries a type code, defaulting to 11, and an item position.
 */
package com.renteren.trafmarket.android.bean;

//记录订单状态变化的bean
public class OrderChangeBean {

    public int type =11;

    //item的position
    public int postion;
}
