/*
 * Holds one city row together with its cid, pid and pname, and hands the city name to the index
 * base class as its target text.
 */
package com.renteren.trafmarket.android.pager.chosecity.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 城市列表的一项，按城市名的拼音排序、建索引
 */
public class MeiTuanBean extends BaseIndexPinyinBean {
    private String city;
    private String cid;
    private String pid;
    private String pname;

    @Override
    public String getTarget() {
        return city;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
