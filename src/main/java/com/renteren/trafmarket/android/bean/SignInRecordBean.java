/*
 * sign_record is a string-to-string map; rule and reward_prompt are plain strings.
 */
package com.renteren.trafmarket.android.bean;

import java.util.HashMap;

//签到信息
public class SignInRecordBean {

    public HashMap<String,String> sign_record;
    public String rule;
    public String reward_prompt;

}
