/*
 * Holds one bill's details plus its repayment schedule. The outer class carries product identity,
 * the bill's amounts, its status code and label, and the current figures. Each
 * RepaymentScheduleBean in the list describes one row with its own amounts, day, status and id.
 * All values, including amounts, are Strings behind unchecked getters and setters, so callers
 * parse them and handle null.
 */
package com.renteren.trafmarket.android.bean;

import java.util.List;

/**
 * Description:
 * <p>
 * 对应账单详情
 * <p>
 */
public class BillDetalsBean {

    private String bid;
    private String lpid;
    private String product_name;
    private String product_logo;
    private String bill_nper;
    /**
     * bill_amount, surplus_repayment_amount and the two current_ amounts are separate fields.
     * Nothing here keeps them consistent, so setting one does not recompute another.
     */
    private String bill_amount;
    private String repayment_date;
    private String surplus_repayment_amount;
    /**
     * The status code and its label are set independently. A caller that changes the code should
     * set the matching label too, because no method ties them together.
     */
    private String bill_status;
    private String bill_status_label;
    private String current_repayment_amount;
    private String current_surplus_repayment_amount;
    /**
     * bill_nper and current_nper are both text. If they hold numbers, comparing them as strings
     * puts "10" before "9", so parse them first.
     */
    private String current_nper;
    /**
     * Held as text, so a value such as "3" must be parsed before it can be compared or counted
     * down.
     */
    private String surplus_days;
    /**
     * The list is stored and returned by reference, so later changes a caller makes to it show
     * through this bean. It is null until it is set.
     */
    private List<RepaymentScheduleBean> repayment_schedule;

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

    public List<RepaymentScheduleBean> getRepayment_schedule() {
        return repayment_schedule;
    }

    public void setRepayment_schedule(List<RepaymentScheduleBean> repayment_schedule) {
        this.repayment_schedule = repayment_schedule;
    }

    /**
     * One row of the schedule. The class is static, so rows can be created without an outer bean
     * instance.
     */
    public static class RepaymentScheduleBean {

        private String nper;
        /**
         * repayment_amount and surplus_repayment_amount are both text. The remaining amount is not
         * derived from the total, so both must be set.
         */
        private String repayment_amount;
        private String surplus_repayment_amount;
        private String repayment_day;
        /**
         * As in the outer class, the status code and label are stored separately, and whoever sets
         * them must keep them in step.
         */
        private String repayment_status;
        private String repayment_status_label;
        /**
         * Each row keeps its own id, distinct from the outer bid and lpid fields.
         */
        private String bdid;

        public String getBdid() {
            return bdid;
        }

        public void setBdid(String bdid) {
            this.bdid = bdid;
        }

        public String getNper() {
            return nper;
        }

        public void setNper(String nper) {
            this.nper = nper;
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

        public String getRepayment_day() {
            return repayment_day;
        }

        public void setRepayment_day(String repayment_day) {
            this.repayment_day = repayment_day;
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
