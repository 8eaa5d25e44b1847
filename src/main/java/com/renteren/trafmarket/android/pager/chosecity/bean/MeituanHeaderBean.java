/*
 * Holds a list of city names behind a getter; the field starts out null.
 */
package com.renteren.trafmarket.android.pager.chosecity.bean;

import java.util.List;

/**
 * 列表头部的一组城市（如热门城市）
 */
public class MeituanHeaderBean {
    private List<String> cityList;

    public List<String> getCityList() {
        return cityList;
    }
}
