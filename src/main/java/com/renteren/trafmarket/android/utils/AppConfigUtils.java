/*
 * Reads the version-info JSON saved in the "isFrist" preferences under the key "config" and
 * returns its data part, or an empty DataBean if reading fails.
 */
package com.renteren.trafmarket.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renteren.trafmarket.android.bean.VersonInfoBean;

public class AppConfigUtils {

    private static SharedPreferences sp;
    public static final String CONFIG = "config";

    public static VersonInfoBean.DataBean getConfigBean(Context context){
        try{
            sp = context.getSharedPreferences("isFrist", Context.MODE_PRIVATE);
            String response = sp.getString(CONFIG, "");
            Gson gson = new Gson();
            // If nothing is stored or the JSON does not parse, an exception is thrown here or on
            // the next line, and the catch returns a new DataBean.
            VersonInfoBean baseData = gson.fromJson(response, VersonInfoBean.class);
            return baseData.data;
        }catch (Exception e){
            e.printStackTrace();
            return new VersonInfoBean.DataBean();
        }

    }
}
