/*
 * Models one auction list tab: a title, a value, an active flag and the orders listed under it.
 * Each order carries its pricing, address, logistics, progress and action buttons as nested types
 * with public fields.
 */
package com.renteren.trafmarket.android.bean;

import java.util.List;

/**
 * 拍卖列表
 */
public class AuctionListBean {

    /**
     * title : 待支付保证金
     * value : notice1
     * active : false
     */

    public String title;
    public String value;
    /**
     * The active flag is a String, not a boolean, so callers must compare its text.
     */
    public String active;
    public List<ContentBean> content;

    public static class ContentBean {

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
        public List<BtnsBean> btns;
        public List<String> more_infos;
        public List<String> progress_lables;

        /**
         * This nested address type is separate from the matching UserAddrBean classes in
         * AuctionOrderDetailBean, AuctionOrderReceiveBean and BindAddressbean. An instance of one
         * cannot be assigned to another; the values must be copied field by field.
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
}
