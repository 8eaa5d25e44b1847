/*
 * Holds a user's basic information as String fields in two groups. The first group covers name, ID
 * card, education, profession, a status and a credit figure. The second covers vehicle, housing,
 * social security, income and working history. Every value has a plain getter and setter with no
 * validation, so each getter returns null until its setter runs, and callers must parse any
 * numeric item themselves.
 */
package com.renteren.trafmarket.android.bean;

public class BaseInfoAuthBean {
    private String uname;//姓名
    private String idcard;// 身份证号
    private String educational;//学历
    private String profession; //职业
    /**
     * The status is a String, so any check on it compares text rather than a boolean or a numeric
     * code.
     */
    private String real_name;//认证状态
    /**
     * This amount is stored as text, so arithmetic needs a parse step that copes with null or
     * non-numeric text.
     */
    private String month_max_repay_amount;//初步授信额度


    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getEducational() {
        return educational;
    }

    public void setEducational(String educational) {
        this.educational = educational;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMonth_max_repay_amount() {
        return month_max_repay_amount;
    }

    public void setMonth_max_repay_amount(String month_max_repay_amount) {
        this.month_max_repay_amount = month_max_repay_amount;
    }


    /**
     * The second field group is declared after the first group's accessors. None of these fields
     * has an initialiser, so declaration order changes nothing, and all of them start as null.
     */
    private String vehicle_state; //车辆状况
    /**
     * Each state field has a matching note field, and setting one leaves the other untouched.
     */
    private String vehicle_state_note;//车辆状况说明

    private String house_state;//房产状况
    private String house_state_note;//房产状况说明

    /**
     * These five items are counts, amounts and durations held as strings, so no unit or range is
     * enforced here.
     */
    private String social_security;//社保数量
    private String running_income;//职业流水
    private String operating_life;//经营年限
    private String month_income;//月收入
    private String working_life;//工作年限


    public String getVehicle_state() {
        return vehicle_state;
    }

    public void setVehicle_state(String vehicle_state) {
        this.vehicle_state = vehicle_state;
    }

    public String getVehicle_state_note() {
        return vehicle_state_note;
    }

    public void setVehicle_state_note(String vehicle_state_note) {
        this.vehicle_state_note = vehicle_state_note;
    }

    public String getHouse_state() {
        return house_state;
    }

    public void setHouse_state(String house_state) {
        this.house_state = house_state;
    }

    public String getHouse_state_note() {
        return house_state_note;
    }

    public void setHouse_state_note(String house_state_note) {
        this.house_state_note = house_state_note;
    }

    public String getSocial_security() {
        return social_security;
    }

    public void setSocial_security(String social_security) {
        this.social_security = social_security;
    }

    public String getRunning_income() {
        return running_income;
    }

    public void setRunning_income(String running_income) {
        this.running_income = running_income;
    }

    public String getOperating_life() {
        return operating_life;
    }

    public void setOperating_life(String operating_life) {
        this.operating_life = operating_life;
    }

    public String getMonth_income() {
        return month_income;
    }

    public void setMonth_income(String month_income) {
        this.month_income = month_income;
    }

    public String getWorking_life() {
        return working_life;
    }

    public void setWorking_life(String working_life) {
        this.working_life = working_life;
    }
}
