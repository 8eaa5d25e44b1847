/*
 * Reads and writes the single stored location row through the app's DAO session and falls back to
 * a placeholder bean.
 */
package com.renteren.trafmarket.android.utils;

import com.renteren.trafmarket.android.base.AppBaseApplication;
import com.renteren.trafmarket.android.bean.LoactionBean;

public class LoactionUtils {
    public static LoactionBean getLoaction() {
        LoactionBean bean = null;
        try {
            // Only the first row counts; an empty table makes get(0) throw, and the catch returns
            // a placeholder with city "城市".
            bean = AppBaseApplication.Companion.getDaoSession().getLoactionBeanDao().loadAll().get(0);
            if (bean == null) {
                bean = new LoactionBean();
                bean.city = "城市";
            }
        } catch (Exception e) {
            bean = new LoactionBean();
            bean.city = "城市";
        }
        return bean;
    }

    public static void setLoaction(LoactionBean bean) {
        try {
            AppBaseApplication.Companion.getDaoSession().getLoactionBeanDao().insertOrReplace(bean);
        } catch (Exception e) {
        }
    }

}
