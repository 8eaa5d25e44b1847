/*
 * Acts as the presenter for the password screen and hosts UpdatePasswordFragment as its content.
 * start sends a code request at once. getCode and updataPassword each build a new HttpHelper on
 * mCompositeDisposable, then call create, setListenter and startRequestData in that order. If the
 * code request succeeds, the view starts its countdown; if the update succeeds, the activity
 * closes. These listeners do nothing on non-200 or error results.
 */
package com.renteren.trafmarket.android.pager.updatapass

import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.SecureUtil

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.RegisterBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.utils.UserLoginUtils

class UpdatePasswrodActivity : AppBasePresenterAcitivty<UpdatePasswordContract.View>(), UpdatePasswordContract.Presenter {

    /**
     * Fixed type values sent with each request; their meaning is set by the server.
     */
    private val UPDATE_TYPE: String = "20"
    private val CODE_TYPE: String = "106"

    override fun setContentFragment(): BaseFragment<*> {
        return UpdatePasswordFragment()
    }

    override fun start() {
        super.start()
        getCode()
    }

    override fun getCode() {
        val uid = UserLoginUtils.getUid()
        val httpHelper = HttpHelper<RegisterBean>(this, mCompositeDisposable)
        httpHelper.create(apis.getCheckCode("", CODE_TYPE, uid))
        httpHelper.setListenter(object : HttpHelper.HttpHelperListener<RegisterBean> {
            override fun onNextCorrect(data: RegisterBean?) {
                // A null body skips startDown, so no countdown or message appears.
                if (data != null){
                    // An exception from getUseBean().phone or from startDown is printed and
                    // ignored.
                    try {
                        mView.startDown(UserLoginUtils.getUseBean().phone)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNextDataNot200(data: RegisterBean?) {
            }

            override fun onRequestError(e: Throwable?) {
            }
        })
        httpHelper.startRequestData()
    }

    override fun updataPassword(code: String, password: String) {
        val uid = UserLoginUtils.getUid()
        // Only the result of SecureUtil.md5 is sent, never the typed password.
        val passwordMd5 = SecureUtil.md5(password);
        val httpHelper = HttpHelper<String>(this, mCompositeDisposable)
        httpHelper.create(apis.updataPassword(uid, passwordMd5, code, UPDATE_TYPE))
        httpHelper.setListenter(object : HttpHelper.HttpHelperListener<String> {
            override fun onNextCorrect(data: String?) {
                finish()
            }

            override fun onNextDataNot200(data: String?) {
            }

            override fun onRequestError(e: Throwable?) {
            }
        })
        httpHelper.startRequestData()
    }

}
