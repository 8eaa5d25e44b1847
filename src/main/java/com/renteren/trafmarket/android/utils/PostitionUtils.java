package com.renteren.trafmarket.android.utils;

import com.renteren.trafmarket.android.base.AppBaseApplication;
import com.renteren.trafmarket.android.bean.PostitionBean;

public class PostitionUtils {
    /**
     * Uses only the first stored row. An empty table or a null row yields a new bean whose city is
     * "城市".
     */
    public static PostitionBean getPostition(){
        PostitionBean obj = null;
        try{
            obj = AppBaseApplication.Companion.getDaoSession().getPostitionBeanDao().loadAll().get(0);
            if(obj==null){
                obj = new PostitionBean();
                obj.city = "城市";

            }
        }catch(Exception e){
            obj = new PostitionBean();
            obj.city = "城市";
        }
        return obj;
    }
    /**
     * Write failures are ignored without notice.
     */
    public static void setPostition(PostitionBean obj){
        try{
            AppBaseApplication.Companion.getDaoSession().getPostitionBeanDao().insertOrReplace(obj);
        }catch(Exception e){
        }
    }

}
