/*
 * Acts as the presenter for the first step of changing the phone number. On start it shows the
 * currently stored number in the view. getCode requests a verification code for the user's uid and
 * starts the view's countdown when the reply is correct. goCheck sends the chosen check type with
 * the code or password the user entered. When the server accepts it, goCheck opens
 * SettingPhoneActivity and closes this screen. The failure callbacks are empty, so a rejected
 * check leaves the user on this screen with no message.
 */
package com.renteren.trafmarket.android.pager.updataphone

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.LogUtil

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.RegisterBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.setphone.SettingPhoneActivity
import com.renteren.trafmarket.android.utils.UserLoginUtils

class UpdataPhoneActivity : AppBasePresenterAcitivty<UpdatePhoneContract.View>(), UpdatePhoneContract.Presenter{

    /**
     * This is the same type value that the password screen sends as FORGET_TYPE.
     */
    val CODE_TYPE:String = "106"
    override fun getCode() {
        val uid = UserLoginUtils.getUid()
        val httpHelper = HttpHelper<RegisterBean>(this,mCompositeDisposable)
        httpHelper.create(apis.getCheckCode("",CODE_TYPE,uid))
        httpHelper.setListenter(object : HttpHelper.HttpHelperListener<RegisterBean> {
            override fun onNextCorrect(data: RegisterBean?) {
                // Unlike the password flow, the countdown starts without checking whether the
                // returned data is null.
                mView.startDown()
            }

            override fun onNextDataNot200(data: RegisterBean?) {
            }

            override fun onRequestError(e: Throwable?) {
            }

        })
        httpHelper.startRequestData()

    }

    override fun setContentFragment(): BaseFragment<*> {
        return UpdatePhoneFragment()
    }

    override fun goCheck(check_type: Int,code_and_password:String) {
        val uid = UserLoginUtils.getUid()
        val httpHelper = HttpHelper<String>(this,mCompositeDisposable)
        // The integer check type is turned into a string by concatenation, so 1 is sent as "1".
        httpHelper.create(apis.chekLoginAboutPhone(uid,"" + check_type,code_and_password))
        httpHelper.setListenter(object : HttpHelper.HttpHelperListener<String> {
            override fun onNextCorrect(data: String?) {
                LogUtil.e("验证成功，，可以继续修改手机号了")
                var intent = Intent(this@UpdataPhoneActivity,SettingPhoneActivity::class.java)
                startActivity(intent)
                // Calling finish means Back from SettingPhoneActivity does not return to this
                // check step.
                finish()
            }

            override fun onNextDataNot200(data: String?) {
            }

            override fun onRequestError(e: Throwable?) {
            }
        })
        httpHelper.startRequestData()
    }

    override fun start() {
        super.start()
        var useBean = UserLoginUtils.getUseBean()
        mView.setOldPhoneNumber(useBean.phone)
    }

}
