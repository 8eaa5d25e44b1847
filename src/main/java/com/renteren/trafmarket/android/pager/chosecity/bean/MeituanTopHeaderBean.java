/*
 * Wraps one line of text that is set at construction and can be replaced later through setTxt.
 */
package com.renteren.trafmarket.android.pager.chosecity.bean;

/**
 * 列表最上面一行：定位状态或定位到的城市
 */
public class MeituanTopHeaderBean {
    private String txt;

    public MeituanTopHeaderBean(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
