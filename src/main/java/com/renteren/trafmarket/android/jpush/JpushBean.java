/*
 * Holds the fields Gson fills from the JSON body of a custom push message.
 */
package com.renteren.trafmarket.android.jpush;

public class JpushBean {
    public String title;
    public String content;
    public String img_url;
    public String click_url;
    public String click_dir;
}
