/*
 * Presenter for the new-phone screen. It hosts SettingPhoneFragment and handles that fragment's
 * two calls. getCode requests a check code and, when the reply is correct, tells the view to start
 * its countdown. updataNewPhone sends the user id, the new number and the code; once the server
 * accepts them, it writes the number into the stored login record and closes. Both requests run
 * through HttpHelper bound to mCompositeDisposable.
 */
package com.renteren.trafmarket.android.pager.setphone

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBaseApplication
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.RegisterBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.utils.UserLoginUtils

class SettingPhoneActivity :AppBasePresenterAcitivty<SettingPhoneContract.View>() ,SettingPhoneContract.Presenter{


   /**
    * Fixed type value passed as the second argument of getCheckCode on every code request from
    * this screen.
    */
   private val VERIFY_TYPE ="100"

    override fun setContentFragment(): BaseFragment<*> {
        return SettingPhoneFragment()
    }

    override fun getCode(phone: String) {
        val helper=HttpHelper<RegisterBean>(this,mCompositeDisposable)
        helper.create(apis.getCheckCode(phone,VERIFY_TYPE,""))
        helper.setListenter(object :HttpHelper.HttpHelperListener<RegisterBean>{
            override fun onNextCorrect(data: RegisterBean?) {
                mView.startDown()
            }

            override fun onRequestError(e: Throwable?) {
            }

            override fun onNextDataNot200(data: RegisterBean?) {
            }

        })
        helper.startRequestData()

    }

    override fun updataNewPhone(phone: String, code: String) {
        val uid= UserLoginUtils.getUid()
        val helper= HttpHelper<String>(this,mCompositeDisposable)
        helper.create(apis.updataPhoneNumber(uid,phone,code))
        helper.setListenter(object :HttpHelper.HttpHelperListener<String>{
            override fun onNextCorrect(data: String?) {
                try {

                    // The stored login record changes only after the server accepts the new
                    // number, so a rejected code leaves the saved phone untouched. If saving
                    // throws, the error is printed and the activity stays open.
                    val bean=UserLoginUtils.getUseBean()
                    bean.setPhone(phone)
                    AppBaseApplication.daoSession?.loginBeanDao?.insertOrReplace(bean)
                    finish()

                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onRequestError(e: Throwable?) {
            }

            override fun onNextDataNot200(data: String?) {
            }

        })
        helper.startRequestData()

    }

}
