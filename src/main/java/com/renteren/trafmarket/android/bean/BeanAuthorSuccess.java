/*
 * Has three public text fields, all null until assigned. Nothing checks or formats them.
 */
package com.renteren.trafmarket.android.bean;

public class BeanAuthorSuccess {
    public String title; // 恭喜您，申请成功
    public String self;

    public String ono;

}
