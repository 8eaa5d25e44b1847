/*
 * Two parallel groups of type, num and lable fields, all kept as strings.
 */
package com.renteren.trafmarket.android.bean;

public class WealthValueBean {

    public String coin_type;
    public String coin_num;
    public String coin_lable;
    public String integral_type;
    public String integral_num;
    public String integral_lable;
}
