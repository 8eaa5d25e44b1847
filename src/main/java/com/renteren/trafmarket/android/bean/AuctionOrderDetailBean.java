/*
 * Describes a single auction order using the same field names as AuctionListBean.ContentBean. The
 * fields are public, and the order has its own nested address and button types.
 */
package com.renteren.trafmarket.android.bean;

import java.util.List;

/**
 * Description:
 * <p>
 * -拍卖流程
 * <p>
 */
public class AuctionOrderDetailBean {

    public String thumbnail_url;
    public String transaction_price;
    public String market_price;
    public String pay_info;
    public String ono;
    public String wait_surplus_time;
    public UserAddrBean user_addr;
    public String logistics_no;
    public String logistics_company;
    public String logistics_progress;
    public String oname;
    public String create_time;
    public String order_progress;
    public String progress_idx;
    /**
     * Buttons are typed here, unlike in AuctionOrderReceiveBean, where btns is a wildcard list.
     */
    public List<BtnsBean> btns;
    public List<String> progress_lables;
    public List<String> more_infos;

    /**
     * All eight fields are strings, including flag, so any check on flag compares text.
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
        /**
         * title : 支付保证金
         * value : pay_deposit
         */

        public String title;
        public String value;
    }
}
