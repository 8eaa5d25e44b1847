/*
 * Holds one bill list entry with the same fields as BillDetalsBean, plus repayment_nper and a
 * public islift flag, but with the schedule typed as a wildcard list. Values are Strings behind
 * plain accessors with no checks. islift is a boolean read and written directly, and it starts as
 * false.
 */
package com.renteren.trafmarket.android.bean;

import java.util.List;

/**
 * Description:
 * <p>
 * 账单 展示同借款列表  实体对照和其相同
 */
public class BillListBean {
    private String bid;
    private String lpid;
    private String product_name;
    private String product_logo;
    //当前应还期次
    private String bill_nper;

    /**
     * These accessors sit above the field they use. Java allows this, because field order only
     * matters for initialisers.
     */
    public String getRepayment_nper() {
        return repayment_nper;
    }

    public void setRepayment_nper(String repayment_nper) {
        this.repayment_nper = repayment_nper;
    }

    /**
     * This field is separate from bill_nper and current_nper, and setting it changes neither of
     * them.
     */
    private String repayment_nper;

    private String bill_amount;
    private String repayment_date;
    private String surplus_repayment_amount;
    /**
     * The code and label are stored separately, so callers must keep them in step.
     */
    private String bill_status;
    private String bill_status_label;
    //期次应还款总金额
    private String current_repayment_amount;
    // 期次应还款 剩余应还金额(当期剩余待还)
    private String current_surplus_repayment_amount;
    /**
     * Like the other text fields holding counts, this should be parsed before any numeric
     * comparison so that "10" does not sort before "9".
     */
    private String current_nper;
    private String surplus_days;
    /**
     * Because of the wildcard type, elements come out as Object. Code reading them must cast, for
     * example to BillDetalsBean.RepaymentScheduleBean if that is what was stored; otherwise a
     * ClassCastException follows.
     */
    private List<?> repayment_schedule;


    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getLpid() {
        return lpid;
    }

    public void setLpid(String lpid) {
        this.lpid = lpid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_logo() {
        return product_logo;
    }

    public void setProduct_logo(String product_logo) {
        this.product_logo = product_logo;
    }

    public String getBill_nper() {
        return bill_nper;
    }

    public void setBill_nper(String bill_nper) {
        this.bill_nper = bill_nper;
    }

    public String getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(String bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getRepayment_date() {
        return repayment_date;
    }

    public void setRepayment_date(String repayment_date) {
        this.repayment_date = repayment_date;
    }

    public String getSurplus_repayment_amount() {
        return surplus_repayment_amount;
    }

    public void setSurplus_repayment_amount(String surplus_repayment_amount) {
        this.surplus_repayment_amount = surplus_repayment_amount;
    }

    public String getBill_status() {
        return bill_status;
    }

    public void setBill_status(String bill_status) {
        this.bill_status = bill_status;
    }

    public String getBill_status_label() {
        return bill_status_label;
    }

    public void setBill_status_label(String bill_status_label) {
        this.bill_status_label = bill_status_label;
    }

    public String getCurrent_repayment_amount() {
        return current_repayment_amount;
    }

    public void setCurrent_repayment_amount(String current_repayment_amount) {
        this.current_repayment_amount = current_repayment_amount;
    }

    public String getCurrent_surplus_repayment_amount() {
        return current_surplus_repayment_amount;
    }

    public void setCurrent_surplus_repayment_amount(String current_surplus_repayment_amount) {
        this.current_surplus_repayment_amount = current_surplus_repayment_amount;
    }

    public String getCurrent_nper() {
        return current_nper;
    }

    public void setCurrent_nper(String current_nper) {
        this.current_nper = current_nper;
    }

    public String getSurplus_days() {
        return surplus_days;
    }

    public void setSurplus_days(String surplus_days) {
        this.surplus_days = surplus_days;
    }

    /**
     * Returns the stored list itself, or null if the setter never ran.
     */
    public List<?> getRepayment_schedule() {
        return repayment_schedule;
    }

    public void setRepayment_schedule(List<?> repayment_schedule) {
        this.repayment_schedule = repayment_schedule;
    }

    /**
     * This public field has no accessor, unlike the getter and setter style above. It defaults to
     * false, and no method in this class sets it.
     */
    public boolean islift;
}
