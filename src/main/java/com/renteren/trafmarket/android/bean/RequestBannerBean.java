/*
 * Three lists of the same element type, told apart only by their field names.
 */
package com.renteren.trafmarket.android.bean;

import java.util.ArrayList;

public class RequestBannerBean {

    public ArrayList<BannerAndBulletBean> adList;//广告列表

    public ArrayList<BannerAndBulletBean> bannerList;//轮播图

    public ArrayList<BannerAndBulletBean> noticeList;//头条

}
