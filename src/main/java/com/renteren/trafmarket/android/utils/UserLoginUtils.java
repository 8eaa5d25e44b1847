/*
 * Answers login questions from the first LoginBean row in the DAO session. A user counts as logged
 * in only when that row exists and has a non-empty uid. The getters return "" when no row can be
 * read. checkLoginAndGoLogin opens LoginActivity when the check fails.
 */
package com.renteren.trafmarket.android.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renteren.trafmarket.android.base.AppBaseApplication;
import com.renteren.trafmarket.android.bean.LoginBean;
import com.renteren.trafmarket.android.pager.login.LoginActivity;

public class UserLoginUtils {
    public static boolean checkLogin(){
        boolean flag = false;
        try {
            // An empty table makes get(0) throw, and the catch turns that into false.
            LoginBean loginBean = AppBaseApplication.Companion.getDaoSession().getLoginBeanDao().loadAll().get(0);
            String uid = loginBean.getUid();
            if(!TextUtils.isEmpty(uid)){
                flag = true;
            }
        }catch(Exception e){
            flag = false;
        }
        return flag;
    }
    public static boolean checkLoginAndGoLogin(Context context){
        if(checkLogin()){
            return true;
        }else{
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK lets the activity start from a non-Activity Context, such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Returns false right after starting the login screen, without waiting for its
            // outcome.
            return false;
        }
    }
    public static String getUid(){
        String uid = "";
        try {
            LoginBean loginBean = AppBaseApplication.Companion.getDaoSession().getLoginBeanDao().loadAll().get(0);
            // A row whose uid is null returns null here, not "".
            uid = loginBean.getUid();
        }catch (Exception e){

        }
        return uid;
    }
    public static String getNName(){
        String nname = "";
        try {
            LoginBean loginBean = AppBaseApplication.Companion.getDaoSession().getLoginBeanDao().loadAll().get(0);
            nname = loginBean.getNname();
        }catch (Exception e){

        }
        return nname ;
    }
    public static String getCity(){
        String city = "";
        try {
            LoginBean loginBean = AppBaseApplication.Companion.getDaoSession().getLoginBeanDao().loadAll().get(0);
            city = loginBean.getCity();
        }catch (Exception e){

        }
        return city ;
    }
    public static LoginBean getUseBean(){
        LoginBean uBean = null;
        try {
             uBean = AppBaseApplication.Companion.getDaoSession().getLoginBeanDao().loadAll().get(0);
        }catch (Exception e){
            // When no row can be read, a fresh LoginBean is returned instead of null.
            uBean = new LoginBean();
        }
        return uBean ;
    }
}
