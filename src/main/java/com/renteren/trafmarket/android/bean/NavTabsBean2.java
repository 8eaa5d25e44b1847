/*
 * Tab variant built when value is "30", with string-to-string content.
 */
package com.renteren.trafmarket.android.bean;

import java.util.HashMap;

public class NavTabsBean2 extends  NavTabsBean {

     public HashMap<String, String> content;

}
