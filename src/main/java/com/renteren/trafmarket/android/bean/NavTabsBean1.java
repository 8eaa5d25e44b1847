/*
 * Tab variant built when value is "10", whose content is parsed from a JSON array into entries of
 * six strings.
 */
package com.renteren.trafmarket.android.bean;

import java.util.ArrayList;

public class NavTabsBean1 extends NavTabsBean {
    public ArrayList<ContentBean> content;

    public static class ContentBean {

        public String action;
        public String alt;
        public String high;
        public String iid;
        public String img_url;
        public String wide;
    }
}
