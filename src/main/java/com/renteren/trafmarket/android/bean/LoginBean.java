/*
 * Entity for the logged-in user. It is stored in LOGIN_BEAN and is also the data type that goLogin
 * and goRegister return in RenterenApis, so one parsed response can be saved directly. Getters and
 * setters cover every field except id.
 */
package com.renteren.trafmarket.android.bean;

/**
 * 登录用户（登录、注册接口的data），存在本地数据库
 */
public class LoginBean {

    /** 本地只存一行，主键固定为1 */
    private transient Long id = 1L;
    /**
     * Same name as the uid field that most RenterenApis calls send.
     */
    private String uid;
    private String nname;
    private String phone;
    private String portait;
    private String real_name;
    private String uname;
    /**
     * Stored as text like every other non-key field; LoginBeanDao gives it the column
     * empty_passwd.
     */
    private String empty_passwd;
    /**
     * The last column, at ordinal 8 in LoginBeanDao.
     */
    private String city;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNname() {
        return nname;
    }

    public void setNname(String nname) {
        this.nname = nname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPortait() {
        return portait;
    }

    public void setPortait(String portait) {
        this.portait = portait;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getEmpty_passwd() {
        return empty_passwd;
    }

    public void setEmpty_passwd(String empty_passwd) {
        this.empty_passwd = empty_passwd;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
