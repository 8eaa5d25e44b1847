/*
 * Holds one home banner entry behind getters and setters. Every String getter except
 * getBanner_category turns null into an empty string, so callers can use the text without null
 * checks.
 */
package com.renteren.trafmarket.android.bean;

/**
 * 首页轮播图Bean
 */
public class BannerAndBulletBean {
    private String showInBrowser;
    private String lpid;
    private String url;
    private String title;
    private String product_name;
    private String img_path; // 图片

    /**
     * banner_type is an int, so it reads 0 until it is set.
     */
    private int banner_type;
    private String banner_category;

    public String getShowInBrowser() {
        // For example, a null showInBrowser comes back as "", while a stored "1" is returned
        // unchanged.
        return showInBrowser == null ? "" : showInBrowser;
    }

    /**
     * The setter stores null as given; only the getter maps it to an empty string.
     */
    public void setShowInBrowser(String showInBrowser) {
        this.showInBrowser = showInBrowser;
    }

    public String getLpid() {
        return lpid == null ? "" : lpid;
    }

    public void setLpid(String lpid) {
        this.lpid = lpid;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProduct_name() {
        return product_name == null ? "" : product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getImg_path() {
        return img_path == null ? "" : img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public int getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(int banner_type) {
        this.banner_type = banner_type;
    }

    /**
     * Returns the stored value unchanged, so this is the one String getter that can yield null.
     */
    public String getBanner_category() {
        return banner_category;
    }

    public void setBanner_category(String banner_category) {
        this.banner_category = banner_category;
    }
}
