/*
 * Entity for the POSTITION_BEAN table with city and pid fields, keyed by id.
 */
package com.renteren.trafmarket.android.bean;

/**
 * 选中的城市
 */
public class PostitionBean {

    /** 本地只存一行，主键固定为1 */
    transient Long id = 1L;
    public String city;
    public String pid;
}
