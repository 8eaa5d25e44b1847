/*
 * Forgot-password flow acting as presenter for ForgetPasswordFragment: getCode requests a
 * verification code and stores the returned RegisterBean, then resetPassword validates the form
 * and sends the hashed new password with that bean's uid. The two calls share mData, so getCode
 * must succeed before a reset carries a uid.
 */
package com.renteren.trafmarket.android.pager.forgetpassword

import android.text.TextUtils
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.RegexUtils
import android.trafmarket.renteren.com.projectlib.utils.SecureUtil
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.RegisterBean
import com.renteren.trafmarket.android.httputils.HttpHelper

/**
 * Description :忘记密码界面
 */
class ForgetPasswordActivity : AppBasePresenterAcitivty<ForgetPasswordContract.View>(), ForgetPasswordContract.Presenter {

    /**
     * Set only by a successful getCode; its uid identifies the account in resetPassword.
     */
    var mData: RegisterBean? = null

    //忘记密码
    private val FORGET_TYPE = "104"

    // 修改密码的type
    private val UPDATE_TYPE = "20"

    override fun setContentFragment(): BaseFragment<*> {
        return ForgetPasswordFragment()
    }


    /**
     * 重置密码  忘记密码
     */

    override fun resetPassword(phone: String, code: String, newPassword: String, newPasswordAgain: String) {

        // Checks run in this order and only the first failure is shown; equality is tested before
        // emptiness, so an empty password with a non-empty repeat reports a mismatch, while two
        // empty fields reach the empty-password message.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(applicationContext, getString(R.string.phone_not_null_erro))
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(applicationContext, getString(R.string.code_not_null))
        }else if (!newPassword.equals(newPasswordAgain)) {
            //密码是否一样
            ToastUtils.showToast(applicationContext, getString(R.string.password_not_samile))
        }else if ( TextUtils.isEmpty(newPassword) ){
            //密码是否为空
            ToastUtils.showToast(applicationContext, getString(R.string.password_not_empty))

        }else if (!RegexUtils.checkPassword(newPassword)) {
            //密码是否符合格式
            ToastUtils.showToast(applicationContext, getString(R.string.password_not_conform_to_the_format))
        } else {

            var uid =""
            // The request carries the MD5 digest of the new password rather than the plain text.
            var password = SecureUtil.md5(newPassword)

            // Without an earlier successful getCode, uid stays an empty string.
            if (mData != null) {
                uid = mData?.uid!!
            }

            //创建请求
            val helper = HttpHelper<String>(this, mCompositeDisposable)
            helper.create(apis.updataPassword(uid, password, code, UPDATE_TYPE))
            helper.listenter = object : HttpHelper.HttpHelperListener<String> {
                override fun onNextCorrect(data: String?) {
                    // Only success closes the screen; errors and non-200 answers leave it open.
                    finish()
                }

                override fun onRequestError(e: Throwable?) {
                }

                override fun onNextDataNot200(data: String?) {
                }
            }

            //开始请求
            helper.startRequestData()
        }
    }

    /**
     * 获取验证码
     */
    override fun getCode(phone: String) {
        val helper = HttpHelper<RegisterBean>(this, mCompositeDisposable)
        // The code request uses FORGET_TYPE, while the reset request uses UPDATE_TYPE.
        helper.create(apis.getCheckCode(phone, FORGET_TYPE, ""))

        helper.listenter = object : HttpHelper.HttpHelperListener<RegisterBean> {
            override fun onNextCorrect(data: RegisterBean?) {
                // Kept for resetPassword, and only then does the view start its resend countdown.
                mData = data;
                mView.startCountdown()
            }

            override fun onRequestError(e: Throwable?) {

            }

            override fun onNextDataNot200(data: RegisterBean?) {

            }

        }

        //开始请求
        helper.startRequestData();
    }

}
