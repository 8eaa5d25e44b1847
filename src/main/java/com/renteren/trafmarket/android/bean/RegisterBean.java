/*
 * Response data of getCheckCode, holding only the uid string.
 */
package com.renteren.trafmarket.android.bean;

/**
 * 获取验证码接口的data：手机号对应的用户（未注册为""）
 */
public class RegisterBean {
    public String uid;
}
