/*
 * Holds the auction home page as public fields: a title and ad mark, navigation tabs that each
 * carry their own content list, a notice block with labels, and three lists of banners and footer
 * labels.
 */
package com.renteren.trafmarket.android.bean;

import java.util.List;

/**
 * Description: 拍卖主页的bean
 */
public class AuctionPageBean {

    public String title;//拍卖
    public String ad_mark;//广告标识
    public List<NavTabBean> nav_tab;//栏目文案  相当于tab 需要client 进行处理

    public NoticesBean notices;//拍卖规则

    public List<TabBannerBean> tab_banner;
    public List<BannerImgsBean> banner_imgs;//banner 图
    public List<BannerFootLabelsBean> banner_foot_labels;

    /**
     * The sample in this class shows keys that match the field names. Its empty content array
     * shows that a tab can arrive with no items, so callers should expect an empty list.
     */
    public static class NavTabBean {
        /*
                "content": [],
            "title": "限时拍卖",
            "active": "specials",
            "value": "t000001"


         */
        public String title;
        public String active;
        public String value;
        public List<ContentBean> content;

        public static class ContentBean {

            /**
             * Has the same five fields as AuctioningBean, but the two are separate types.
             */
            public String tid;
            public String thumbnail_url;
            public String tname;
            public String current_price;
            public String action_alt;
        }

    }

    public static class NoticesBean {
        public String img_url;
        public List<LabelBean> label;

        public static class LabelBean {

            public String title;
            public String action;
        }
    }

    /**
     * TabBannerBean and BannerImgsBean have identical string fields but remain distinct types, so
     * one cannot be assigned to the other.
     */
    public static class TabBannerBean {

        public String action;
        public String alt;
        public String high;
        public String iid;
        public String img_url;
        public String wide;
    }

    public static class BannerImgsBean {

        public String action;
        public String alt;
        public String high;
        public String iid;
        public String img_url;
        public String wide;
    }

    public static class BannerFootLabelsBean {
        /**
         * title : 安全保障
         * action : quit_upload
         */

        public String title;
        public String action;
    }
}
