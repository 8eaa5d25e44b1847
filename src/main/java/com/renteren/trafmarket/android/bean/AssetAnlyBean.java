/*
 * Holds an asset summary made of two integer amounts and a distribution given as a list of
 * string-to-integer maps. Each value has a plain getter and setter with no checks.
 */
package com.renteren.trafmarket.android.bean;

import java.util.HashMap;
import java.util.List;

public class AssetAnlyBean {

    private int assets_amount;

    private int nearly_30_days_repayment_amount;

    /**
     * Each map pairs String keys with Integer values. The getter returns the same list the setter
     * stored, and the field is null until it is set.
     */
    private List<HashMap<String, Integer>> distribution;

    public int getAssets_amount() {
        return assets_amount;
    }

    public void setAssets_amount(int assets_amount) {
        this.assets_amount = assets_amount;
    }

    public int getNearly_30_days_repayment_amount() {
        return nearly_30_days_repayment_amount;
    }

    public void setNearly_30_days_repayment_amount(int nearly_30_days_repayment_amount) {
        this.nearly_30_days_repayment_amount = nearly_30_days_repayment_amount;
    }


    public List<HashMap<String, Integer>> getDistribution() {
        return distribution;
    }

    public void setDistribution(List<HashMap<String, Integer>> distribution) {
        this.distribution = distribution;
    }
}
