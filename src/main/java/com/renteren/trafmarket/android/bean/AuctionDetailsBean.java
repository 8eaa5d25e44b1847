/*
 * Carries the data for one auction detail screen as public fields that callers read and write
 * directly. Scalar values are text, except the quote cycle, which is an int.
 */
package com.renteren.trafmarket.android.bean;

import java.util.List;

/**
 * Description: 拍卖详情页面的bean
 */
public class AuctionDetailsBean {

    public String tid;// 当前专场id
    public String tname;// 专场名称
    /**
     * As an int field, the quote cycle reads 0 until it is assigned, so a value that was never set
     * looks like zero.
     */
    public int quote_cycle;  //报价周期

    public String surplus_time;//剩余时间
    public String current_price;//当前价格
    public String price_range;//加价范围
    public String market_price;//市场价格

    public String current_price_img;
    public String offer_record_title;//出价记录
    public String rule;//拍卖规则
    public String action_alt;//立即出价按钮
    public String action_sub_alt;//提交保证金

    public String[] banner_imgs;//轮播数组
    public List<BasisAssuranceImgsBean> basis_assurance_imgs;// 图片标题列表
    public List<NavTabsBean> nav_tabs;//拍卖列表数据

    /**
     * Describes one image entry. Its width and height are strings, so any numeric use needs
     * parsing first.
     */
    public static class BasisAssuranceImgsBean {
        public String wide;
        public String action;
        public String img_url;
        public String high;
        public String alt;
        public String iid;
    }


}
