/*
 * Wraps a single string field, data, with no parsing or checks.
 */
package com.renteren.trafmarket.android.bean;

public class TenderOfferBean {
    public String data;
}
