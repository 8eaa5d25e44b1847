/*
 * Holds one repayment calendar payload: identifiers, year, month, two total amounts, a list of day
 * strings and a list of bills. Every getter returns its field unchanged and every setter stores
 * the argument as given, with no parsing, copying or null substitution.
 */
package com.renteren.trafmarket.android.bean;

import java.util.List;

public class RepymentCalenderBean {

    /**
     * All scalar values, including year, month and both amounts, are Strings; nothing here
     * validates them or keeps them consistent.
     */
    private String uid;
    private String year;
    private String month;
    private String repayment_amount;
    private String already_repayment_amount;

    /**
     * Lists are held by reference, so the getters and setters hand over the same list objects
     * rather than copies.
     */
    private List<String> repayment_days;
    private List<BillsBean> bills;

    /**
     * A value that was never set comes back null here, unlike ProductListBean.LoanProductListBean,
     * which returns "" instead.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getRepayment_amount() {
        return repayment_amount;
    }

    public void setRepayment_amount(String repayment_amount) {
        this.repayment_amount = repayment_amount;
    }

    /**
     * Stored apart from repayment_amount; no code here derives one amount from the other or checks
     * that the paid amount stays within the total.
     */
    public String getAlready_repayment_amount() {
        return already_repayment_amount;
    }

    public void setAlready_repayment_amount(String already_repayment_amount) {
        this.already_repayment_amount = already_repayment_amount;
    }

    public List<String> getRepayment_days() {
        return repayment_days;
    }

    public void setRepayment_days(List<String> repayment_days) {
        this.repayment_days = repayment_days;
    }

    /**
     * Returns the stored list itself; adding or removing bills through it changes this bean, and
     * it is null until set.
     */
    public List<BillsBean> getBills() {
        return bills;
    }

    /**
     * Keeps the caller's list as it is, so later changes to that list show up here.
     */
    public void setBills(List<BillsBean> bills) {
        this.bills = bills;
    }

    /**
     * Each bill carries bid and bdid with its date, product name and two amounts; nothing here
     * ties surplus_repayment_amount to repayment_amount.
     */
    public static class BillsBean {
        private String bid;
        private String bdid;
        private String repayment_date;
        private String product_name;
        private String repayment_amount;
        private String surplus_repayment_amount;
        /**
         * The status and its label are separate strings; setting one never updates the other.
         */
        private String repayment_status;
        private String repayment_status_label;

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getBdid() {
            return bdid;
        }

        public void setBdid(String bdid) {
            this.bdid = bdid;
        }

        public String getRepayment_date() {
            return repayment_date;
        }

        public void setRepayment_date(String repayment_date) {
            this.repayment_date = repayment_date;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getRepayment_amount() {
            return repayment_amount;
        }

        public void setRepayment_amount(String repayment_amount) {
            this.repayment_amount = repayment_amount;
        }

        public String getSurplus_repayment_amount() {
            return surplus_repayment_amount;
        }

        public void setSurplus_repayment_amount(String surplus_repayment_amount) {
            this.surplus_repayment_amount = surplus_repayment_amount;
        }

        public String getRepayment_status() {
            return repayment_status;
        }

        public void setRepayment_status(String repayment_status) {
            this.repayment_status = repayment_status;
        }

        public String getRepayment_status_label() {
            return repayment_status_label;
        }

        public void setRepayment_status_label(String repayment_status_label) {
            this.repayment_status_label = repayment_status_label;
        }
    }
}
