/*
 * One page of browsing history: content holds the entries in the order the response lists them,
 * and has_next_page is an int that is kept as received. Each ContentBean stores one entry's server
 * fields as strings, plus islift, which the server data does not need to fill.
 */
package com.renteren.trafmarket.android.bean;

import java.util.List;

/**
 * 浏览记录的一页
 */
public class BrowsingHistorysBeans {
    /**
     * Never assigned in this class, so it stays null unless the response parser fills it; check it
     * before iterating.
     */
    private List<ContentBean> content;
    private int has_next_page;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getHas_next_page() {
        return has_next_page;
    }

    /**
     * 一条浏览记录：blpid 记录id，lpid 产品id，browsing_time 毫秒
     */
    public static class ContentBean {
        private String blpid;
        private String lpid;
        private String product_logo;
        private String product_name;
        /**
         * The limits are text and are shown as received; parse them before comparing.
         */
        private String min_limit;
        private String max_limit;
        /**
         * Text, so it must be parsed to a long before date formatting.
         */
        private String browsing_time;
        private String jump_url;
        /**
         * May be null when the response has no such list.
         */
        private List<String> footer_items;
        /**
         * 本地状态：编辑模式下显示选择框
         */
        public boolean islift;

        public String getBlpid() {
            return blpid;
        }

        public String getLpid() {
            return lpid;
        }

        public String getProduct_logo() {
            return product_logo;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getMin_limit() {
            return min_limit;
        }

        public String getMax_limit() {
            return max_limit;
        }

        public String getBrowsing_time() {
            return browsing_time;
        }

        public String getJump_url() {
            return jump_url;
        }

        public List<String> getFooter_items() {
            return footer_items;
        }
    }
}
