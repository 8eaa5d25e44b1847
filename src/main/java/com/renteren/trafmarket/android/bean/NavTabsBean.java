/*
 * Shared base that the adapter fills with active, title and value before content.
 */
package com.renteren.trafmarket.android.bean;

public class NavTabsBean {

    public String active;
    public String title;
    public String value;

}
