/*
 * Presenter and host for the registration screen. The fragment forwards its clicks here, and each
 * action either opens another activity or sends a request through HttpHelper. A successful code
 * request calls back into the view's startDown. Registration hashes the password first and, on
 * success, moves the user to the login screen and closes this one.
 */
package com.renteren.trafmarket.android.pager.registered

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.SecureUtil

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.LoginBean
import com.renteren.trafmarket.android.bean.RegisterBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.login.LoginActivity
import com.renteren.trafmarket.android.pager.webview.WebViewActivity

class RegisteredActivity : AppBasePresenterAcitivty<RegisteredContract.View>(), RegisteredContract.Presenter {
    /**
     * Type value sent with the code request made from this screen.
     */
    private val REGISTER_TYPE = "100"
    override fun goProtocol() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("key_1", WebViewActivity.KEY_USE_PROTOCOL)
        startActivity(intent)
    }

    override fun goLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        // Finishing after starting login keeps this screen out of the back stack, so pressing back
        // from login does not return here.
        finish()
    }

    override fun getCode(phone: String) {
        val httpUtils = HttpHelper<RegisterBean>(this, mCompositeDisposable)
        httpUtils.create(apis.getCheckCode(phone, REGISTER_TYPE, ""))
        httpUtils.setListenter(object : HttpHelper.HttpHelperListener<RegisterBean> {
            override fun onNextCorrect(data: RegisterBean?) {
                // The fragment's countdown starts only after the server accepts the request, not
                // when the button is tapped.
                mView.startDown()
            }

            override fun onNextDataNot200(data: RegisterBean?) {
            }

            override fun onRequestError(e: Throwable?) {
            }

        })
        httpUtils.startRequestData()
    }


    override fun goBack() {
        finish()
    }

    override fun setContentFragment(): BaseFragment<*> {
        return RegisteredFragment()
    }

    override fun goRegister(phone: String, code: String, password: String) {
        // The password arrives already trimmed by the fragment and is sent only as its MD5 digest
        // from SecureUtil.
        val passwordMd5 = SecureUtil.md5(password)
        val httpUtils = HttpHelper<LoginBean>(this, mCompositeDisposable)
        httpUtils.create(apis.goRegister(phone, code, passwordMd5, "1"))
        httpUtils.setListenter(object : HttpHelper.HttpHelperListener<LoginBean> {
            // The returned LoginBean is not read; success just opens login and closes this screen.
            override fun onNextCorrect(data: LoginBean?) {
                val intent = Intent(this@RegisteredActivity, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }

            override fun onNextDataNot200(data: LoginBean?) {
            }

            override fun onRequestError(e: Throwable?) {
            }

        })
        httpUtils.startRequestData()
    }
}
