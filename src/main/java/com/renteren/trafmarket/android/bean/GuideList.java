package com.renteren.trafmarket.android.bean;

/**
 * 新手指引列表
 */
public class GuideList {
    /*
        "title": "新手详情介绍",
        "img_path": "guide/lpx5etg1.jpg",
        "show_status_label": 1
     */
    public String title;
    public String img_path;
    /**
     * Held as text, although the sample above shows the number 1.
     */
    public String show_status_label;
}
