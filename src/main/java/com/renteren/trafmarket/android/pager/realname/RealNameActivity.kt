/*
 * Hosts the real-name fragment and acts as its presenter. The fragment passes a name and ID number
 * to realName, which sends them with the logged-in user's id. On a successful response the cached
 * login record is marked as verified, saved through the DAO session, and the screen closes.
 */
package com.renteren.trafmarket.android.pager.realname

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBaseApplication
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.utils.UserLoginUtils

class RealNameActivity : AppBasePresenterAcitivty<RealNameContract.View>(), RealNameContract.Presenter {

    override fun setContentFragment(): BaseFragment<*> {
        return RealNameFragment()
    }

    /**
     * Only the success callback acts here; the error and non-200 callbacks leave the screen as it
     * is.
     */
    override fun realName(name: String, peopleNumber: String) {
        val uId = UserLoginUtils.getUid()
        val httpHelper = HttpHelper<String>(this, mCompositeDisposable)
        httpHelper.create(apis.realName(uId, name, peopleNumber))
        httpHelper.setListenter(object : HttpHelper.HttpHelperListener<String> {
            override fun onNextCorrect(data: String?) {
                try {
                    val userBean = UserLoginUtils.getUseBean()
                    userBean.real_name = "1"
                    // 认证资料页在已实名时显示的是这个姓名
                    userBean.uname = name
                    // If daoSession is null, the safe calls skip the save but finish still runs.
                    // An exception from reading the user bean skips both and only prints its
                    // trace.
                    AppBaseApplication.daoSession?.loginBeanDao?.insertOrReplace(userBean)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onRequestError(e: Throwable?) {
            }

            override fun onNextDataNot200(data: String?) {
            }
        })
        httpHelper.startRequestData()
    }
}
