/*
 * Acts as the presenter behind the login screen and hosts LoginFragment as its content; the view
 * side calls getCode, goLoginDealth and the navigation methods here. A login goes through three
 * steps: goLoginDealth posts the phone and code/password, stores the returned LoginBean through
 * the DAO session, then calls uploadId. uploadId sends the JPush registration ID, and each of its
 * three callbacks reads empty_passwd to choose between loginSuess and goSettingPassWordPager.
 * loginSuess opens the home screen only when the config's forced_login passes is1; in every case
 * this screen finishes. All requests are added to the shared mCompositeDisposable.
 */
package com.renteren.trafmarket.android.pager.login

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.httputils.RetrofitUtils

import cn.jpush.android.api.JPushInterface

import com.renteren.trafmarket.android.base.AppBaseApplication
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.LoginBean
import com.renteren.trafmarket.android.bean.RegisterBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.httputils.RenterenApis
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity
import com.renteren.trafmarket.android.pager.forgetpassword.ForgetPasswordActivity
import com.renteren.trafmarket.android.pager.registered.RegisteredActivity
import com.renteren.trafmarket.android.pager.settingnewpassword.SettingNewPasswordActivity
import com.renteren.trafmarket.android.pager.webview.WebViewActivity
import com.renteren.trafmarket.android.utils.AppConfigUtils
import com.renteren.trafmarket.android.utils.JudgmentUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 *Fun：登陆框
 */
class LoginActivity : AppBasePresenterAcitivty<LoginContract.View>(), LoginContract.Presenter {
    /**
     * 登陆验证码
     */
    private val LOGIN_CODE = "102";

    /**
     * 获取验证码
     */
    override fun getCode(phone: String) {
        //发送请求
        val httpHelper = HttpHelper<Any>(this, mCompositeDisposable)
        //请求体
        httpHelper.create(apis.getCheckCode(phone, LOGIN_CODE, ""));
        //设置监听
        httpHelper.setListenter(object : HttpHelper.HttpHelperListener<RegisterBean> {
            // Non-200 and error replies are ignored, so the view's countdown starts only after a
            // correct reply.
            override fun onNextDataNot200(data: RegisterBean?) {
            }

            override fun onNextCorrect(data: RegisterBean?) {
                mView.startDown();
            }

            override fun onRequestError(e: Throwable?) {
            }
        });
        //开始请求
        httpHelper.startRequestData();
    }

    /**
     * 忘记密码
     */
    override fun forgetPassword() {
        // Unlike goRegest, this leaves the login screen on the stack, so pressing back returns to
        // it.
        var intent = Intent(this, ForgetPasswordActivity::class.java);
        startActivity(intent);
    }

    /**
     * 显示注册的界面
     */
    override fun goRegest() {
        var intent = Intent(this, RegisteredActivity::class.java);
        startActivity(intent);
        //关闭当前主界面
        finish();
    }

    override fun setContentFragment(): BaseFragment<*> {
        return LoginFragment();
    }

    /**
     * 登陆
     */
    override fun goLoginDealth(phone: String, code_password: String, login_type: Int) {
        //发送请求
        var httpHelper: HttpHelper<LoginBean> = HttpHelper<LoginBean>(this, mCompositeDisposable)
        //请求体
        httpHelper.create(apis.goLogin(phone, login_type.toString(), code_password))
        //设置监听
        httpHelper.setListenter(object : HttpHelper.HttpHelperListener<LoginBean> {
            // Non-200 and failed logins leave the screen open with nothing stored.
            override fun onNextDataNot200(data: LoginBean?) {
            }

            override fun onNextCorrect(data: LoginBean?) {
                try {
                    // If data is null, the code falls through to finish() and closes the screen
                    // without saving or navigating.
                    if (data != null) {
                        //保存到数据库
                        val daoSession = AppBaseApplication.getDaoSession();
                        val loginBeanDao = daoSession?.getLoginBeanDao();
                        // insertOrReplace overwrites a stored row with the same key, so logging in
                        // again replaces it instead of failing. If the session is null nothing is
                        // saved, but uploadId still runs.
                        loginBeanDao?.insertOrReplace(data);
                        //上传极光id，它的回调决定去首页还是设置密码，再关闭本界面
                        uploadId();
                        // Returning here skips the finish() below; the screen stays open until
                        // uploadId's callback navigates.
                        return
                    }
                } catch (e: Exception) {
                    // If saving throws, the finish() after the catch closes the screen without
                    // going home or to password setup.
                    e.printStackTrace();
                }
                finish();
            }

            override fun onRequestError(e: Throwable?) {
            }
        });
        //开始请求
        httpHelper.startRequestData();
    }

    /**
     * 登陆成功
     */
    public fun loginSuess() {
        try {
            //判断是否强制登陆
            val configBean = AppConfigUtils.getConfigBean(getApplicationContext())
            // When is1 fails, for example when forced_login is "0", the screen just closes and
            // shows whatever lies beneath it.
            if (JudgmentUtils.is1(configBean?.forced_login)) {
                //跳转到首页
                var intent = Intent(this, AppHomeActivity::class.java);
                startActivity(intent);
                //关闭当前界面
                finish();
            } else {
                finish();
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 跳转到设置密码的界面
     */
    public fun goSettingPassWordPager() {
        var intent = Intent(this, SettingNewPasswordActivity::class.java);
        startActivity(intent);
        //关闭当前界面
        finish();
    }

    /**
     * 上传极光id
     */
    fun uploadId() {
        //极光id
        var jPushID = JPushInterface.getRegistrationID(getApplicationContext());
        //上传极光id
        var apis: RenterenApis = RetrofitUtils.createApi(getApplicationContext(), RenterenApis::class.java);
        // This builds its own RenterenApis from the application context instead of using the
        // inherited apis.
        val httpHelper = HttpHelper<Any>(this, mCompositeDisposable, false)
        httpHelper.create(apis.uploadId(jPushID));
        httpHelper.setListenter(object : HttpHelper.HttpHelperListener<String> {
            override fun onNextDataNot200(data: String?) {
                //如果为空密码  为０表示有密码　1表示没密码
                val empty_passwd = UserLoginUtils.getUseBean().empty_passwd
                // For example, empty_passwd "0" goes to loginSuess, while "1" opens the
                // new-password screen.
                if (JudgmentUtils.is0(empty_passwd)) {
                    loginSuess();
                } else {
                    goSettingPassWordPager();
                }
            }

            // A failed upload does not block the login; the same empty_passwd decision is made as
            // on success.
            override fun onRequestError(e: Throwable?) {
                //如果为空密码  为０表示有密码　1表示没密码
                val empty_passwd = UserLoginUtils.getUseBean().empty_passwd
                if (JudgmentUtils.is0(empty_passwd)) {
                    loginSuess();
                } else {
                    goSettingPassWordPager();
                }
            }

            // Read after goLoginDealth has stored the LoginBean, so it is assumed to reflect the
            // account just logged in.
            override fun onNextCorrect(data: String?) {
                //如果为空密码  为０表示有密码　1表示没密码
                val empty_passwd = UserLoginUtils.getUseBean().empty_passwd
                if (JudgmentUtils.is0(empty_passwd)) {
                    loginSuess();
                } else {
                    goSettingPassWordPager();
                }
            }
        });
        //开始请求
        httpHelper.startRequestData();
    }

    /**
     * "key_1" is the same extra name that ReChargeFragment reads its URL from; here it carries
     * KEY_USE_PROTOCOL.
     */
    override fun goProtocol() {
        var intent = Intent(this, WebViewActivity::class.java);
        intent.putExtra("key_1", WebViewActivity.KEY_USE_PROTOCOL);
        startActivity(intent);
    }

}
