/*
 * Holds one asset amount, kept as a String so its text reaches callers exactly as it was set.
 */
package com.renteren.trafmarket.android.bean;

public class AssetsBean {
    private String assets_amount;

    public String getAssets_amount() {
        return assets_amount;
    }

    public void setAssets_amount(String assets_amount) {
        this.assets_amount = assets_amount;
    }
}
