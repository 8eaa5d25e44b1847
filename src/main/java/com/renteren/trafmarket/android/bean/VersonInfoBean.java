/*
 * Wraps a response of result, message and a data object whose fields are all Strings except
 * guideList. Nothing here parses the flags, versions or URLs, so callers interpret the text
 * themselves.
 */
package com.renteren.trafmarket.android.bean;

import java.util.ArrayList;

public class VersonInfoBean {

    public DataBean data;
    public String result;
    public String message;

    /**
     * Entries such as forced_update, forced_login and the enable_ fields are text, so a check must
     * compare strings rather than test a boolean.
     */
    public static class DataBean {
        public String addressBookStatus;
        public String assets_url;
        public String loan_module;
        public String channel;
        public String data_protocol;
        public String channel_url;
        public String game_module;
        public String user_agreement_url;
        public String tag_version;
        public String enable_qq_login;
        public String rta_url;
        public String enable_weibo_login;
        public String about_us_url;
        public String familiar_deal;
        public String rta_module;
        public String forced_update;
        public String back_tips_label;
        public String api_url;
        public String version;
        public String news_url;
        public String guideStatus;
        public String enable_bank_card_ocr;
        public String bookkeeping_module;
        public String forced_login;
        public String enable_station_msg;
        public String bbsUrl;
        public String enable_converter;
        public String shareUrl;
        public String vsUrl;
        public String enable_wechat_login;
        public String personal_module;
        public String note;
        public String enable_news;
        public String todayPassUrl;
        /**
         * The only field that is not a String; it is null until assigned.
         */
        public ArrayList<GuideList> guideList;
    }
}
