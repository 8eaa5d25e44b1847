package com.renteren.trafmarket.android.utils;

import com.renteren.trafmarket.android.base.AppBaseApplication;
import com.renteren.trafmarket.android.bean.LoactionBean;

public class LoactionUtils {
    /**
     * Uses only the first stored row. An empty table or a null row yields a new bean whose city is
     * "城市".
     */
    public static LoactionBean getLoaction() {
        LoactionBean obj = null;
        try {
            obj = AppBaseApplication.Companion.getDaoSession().getLoactionBeanDao().loadAll().get(0);
            if (obj == null) {
                obj = new LoactionBean();
                obj.city = "城市";
            }
        } catch (Exception e) {
            obj = new LoactionBean();
            obj.city = "城市";
        }
        return obj;
    }

    /**
     * Write failures are ignored without notice.
     */
    public static void setLoaction(LoactionBean obj) {
        try {
            AppBaseApplication.Companion.getDaoSession().getLoactionBeanDao().insertOrReplace(obj);
        } catch (Exception e) {
        }
    }

}
