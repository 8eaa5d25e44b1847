/*
 * Holds credit figures: a maximum and a current quota as ints with a text unit, four int auth
 * fields, and a list of string-to-integer maps. All of them sit behind plain, unchecked getters
 * and setters.
 */
package com.renteren.trafmarket.android.bean;

import java.util.HashMap;
import java.util.List;

public class CreditBean {
    /**
     * The int fields read 0 until set, so an unset value cannot be told apart from a real zero.
     */
    private int max_quota;
    private int credit_quota;
    /**
     * The unit is kept apart from credit_quota. Showing the amount needs both, and nothing here
     * combines them.
     */
    private String credit_quota_unit;
    private int enable_operator_auth;
    private int basic_auth;
    private int operator_auth;
    private int bank_card_auth;
    /**
     * Each map holds Integer values, and get returns null for a missing key. Unboxing such a null
     * into an int throws NullPointerException.
     */
    private List<HashMap<String,Integer>> items;

    public int getMax_quota() {
        return max_quota;
    }

    public void setMax_quota(int max_quota) {
        this.max_quota = max_quota;
    }

    public int getCredit_quota() {
        return credit_quota;
    }

    public void setCredit_quota(int credit_quota) {
        this.credit_quota = credit_quota;
    }

    public String getCredit_quota_unit() {
        return credit_quota_unit;
    }

    public void setCredit_quota_unit(String credit_quota_unit) {
        this.credit_quota_unit = credit_quota_unit;
    }

    public int getEnable_operator_auth() {
        return enable_operator_auth;
    }

    public void setEnable_operator_auth(int enable_operator_auth) {
        this.enable_operator_auth = enable_operator_auth;
    }

    public int getBasic_auth() {
        return basic_auth;
    }

    public void setBasic_auth(int basic_auth) {
        this.basic_auth = basic_auth;
    }

    public int getOperator_auth() {
        return operator_auth;
    }

    public void setOperator_auth(int operator_auth) {
        this.operator_auth = operator_auth;
    }

    public int getBank_card_auth() {
        return bank_card_auth;
    }

    public void setBank_card_auth(int bank_card_auth) {
        this.bank_card_auth = bank_card_auth;
    }

    public List<HashMap<String, Integer>> getItems() {
        return items;
    }

    public void setItems(List<HashMap<String, Integer>> items) {
        this.items = items;
    }
}
