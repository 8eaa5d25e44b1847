/*
 * Keeps total, page_num, page_size, have_next_page and total_page as strings rather than numbers,
 * so callers parse them; content holds entries of four strings each.
 */
package com.renteren.trafmarket.android.bean;

import java.util.List;

public class MyWealthBean {

    public String total;
    public String page_num;
    public String page_size;
    public String have_next_page;
    public String total_page;

    public List<ContentBean> content;

    public static class ContentBean {
        public String asset_type_lable;
        public String remark;
        public String trade_date;
        public String trade_amount;
    }
}
