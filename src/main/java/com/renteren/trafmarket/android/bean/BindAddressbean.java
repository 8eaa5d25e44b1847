/*
 * Holds an order with the same public field names as AuctionOrderDetailBean, with its own typed
 * button and address nested classes.
 */
package com.renteren.trafmarket.android.bean;

import java.util.List;

/**
 * Description:
 * <p>
 * -地址信息Bean
 * <p>
 */
public class BindAddressbean {

    public String thumbnail_url;//页面顶部配图
    public String transaction_price;//成交底价
    public String market_price;//市场价
    public String pay_info;//支付信息
    public String ono;//拍卖订单编号
    public String wait_surplus_time;//支付剩余时间
    public UserAddrBean user_addr;//用户地址信息
    public String logistics_no;// 快递单号
    public String logistics_company;//快递公司
    public String logistics_progress;//快递进度
    public String oname;
    public String create_time;//创建时间
    public String order_progress;//订单状态
    public String progress_idx;//流程进度
    /**
     * Typed as BtnsBean, so each element exposes title and value text without casting.
     */
    public List<BtnsBean> btns;
    public List<String> progress_lables;
    public List<String> more_infos;

    /**
     * A separate address type, so values from another bean's UserAddrBean must be copied field by
     * field.
     */
    public static class UserAddrBean {
        public String uaid;
        public String contact;
        public String mobile;
        public String city;
        public String addr;
        public String flag;
        public String prov;
        public String area;
    }

    public static class BtnsBean {
        public String title;
        public String value;
    }

}
