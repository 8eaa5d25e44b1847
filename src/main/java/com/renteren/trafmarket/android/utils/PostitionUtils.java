/*
 * Reads and writes the single stored position row through the app's DAO session and falls back to
 * a placeholder bean.
 */
package com.renteren.trafmarket.android.utils;

import com.renteren.trafmarket.android.base.AppBaseApplication;
import com.renteren.trafmarket.android.bean.PostitionBean;

public class PostitionUtils {
    public static PostitionBean getPostition(){
        PostitionBean bean = null;
        try{
            // Only the first row counts; an empty table makes get(0) throw, and the catch returns
            // a placeholder with city "城市".
            bean = AppBaseApplication.Companion.getDaoSession().getPostitionBeanDao().loadAll().get(0);
            if(bean==null){
                bean = new PostitionBean();
                bean.city = "城市";

            }
        }catch(Exception e){
            bean = new PostitionBean();
            bean.city = "城市";
        }
        return bean;
    }
    public static void setPostition(PostitionBean bean){
        try{
            AppBaseApplication.Companion.getDaoSession().getPostitionBeanDao().insertOrReplace(bean);
        }catch(Exception e){
        }
    }

}
