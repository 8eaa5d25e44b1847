/*
 * Acts as the presenter for the credit certification screen. On start it queries the user's quota,
 * hands any non-null result to the view and sets isOperate from enable_operator_auth. Each
 * navigation method first runs the login check, then opens the bank card, information or operator
 * screen, passing type and isOperate as extras. Because of this, those extras depend on whether
 * the quota response has arrived yet.
 */
package com.renteren.trafmarket.android.pager.creditcertification

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.CreditBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.addbandcard1.AddBandCard1Activity
import com.renteren.trafmarket.android.pager.authentication.AuthenticationActivity
import com.renteren.trafmarket.android.pager.operato.OperatoActivity
import com.renteren.trafmarket.android.utils.UserLoginUtils

class CreditCertificationActivity:AppBasePresenterAcitivty<CreditCertificationContract.View>(), CreditCertificationContract.Presenter{
    companion object {
        /**
         * 提高额度
         */
        val TYPE_INCREASE_THE_AMOUNT = 0
        /**
         * 消息认证
         */
        val TYPE_MESSAGE_CERTIFICATION = 1
    }

    /**
     * Sent to the next screens as extra "key_2"; it stays false until the quota response sets it,
     * so navigating earlier always passes false.
     */
    var isOperate = false
    protected var pId = ""
    /**
     * Not reassigned in this class, so "key_1" carries TYPE_INCREASE_THE_AMOUNT (0) unless a
     * subclass changes it.
     */
    protected var type = TYPE_INCREASE_THE_AMOUNT

    override fun setContentFragment(): BaseFragment<*> {
        return CreditCertificationFragment()
    }

    override fun start(){
        super.start()
        val userId = UserLoginUtils.getUid()
        val helper = HttpHelper<CreditBean>(this, mCompositeDisposable, false)
        helper.create(apis.queryQuota(userId))
        helper.setListenter(object : HttpHelper.HttpHelperListener<CreditBean> {
            // A non-200 result or a request error leaves both the view and isOperate unchanged.
            override fun onNextDataNot200(data: CreditBean?) {
            }

            override fun onRequestError(e: Throwable?) {
            }

            override fun onNextCorrect(data: CreditBean?) {
                if(data!=null){
                    mView.setCreditData(data)
                }
                // enable_operator_auth 0 gives false and 1 gives true; a null body also gives
                // true.
                if (data != null && data.enable_operator_auth == 0) {
                    isOperate = false
                } else {
                    isOperate = true
                }
            }
        })

        helper.startRequestData()
    }

    override fun showTip() {
        val intent = Intent(this, DialogActivity::class.java)
        startActivity(intent)
    }

    override fun goBankCardCertification() {
        // The bank card screen opens only when the login check returns true.
        if(UserLoginUtils.checkLoginAndGoLogin(this)){
            val intent = Intent(this, AddBandCard1Activity::class.java)
            startActivity(intent)
        }
    }

    override fun goInformationAuthentication(isAuth:Boolean) {
        if(UserLoginUtils.checkLoginAndGoLogin(applicationContext)){
            val intentData = Intent(this, AuthenticationActivity::class.java)
            // The receiving screen must read these same keys: "key_1" is type, "key_2" is
            // isOperate and "key_3" is isAuth.
            intentData.putExtra("key_1", type)
            intentData.putExtra("key_2", isOperate)
            intentData.putExtra("key_3", isAuth)
            startActivity(intentData)
        }
    }
    override fun goOperatorCertification() {
        if(UserLoginUtils.checkLoginAndGoLogin(applicationContext)){
            val intentData = Intent(this, OperatoActivity::class.java)
            intentData.putExtra("key_1", type)
            intentData.putExtra("key_2", isOperate)
            startActivity(intentData)
        }
    }

    override fun goCardInfo() {
    }

    /**
     * Only runs the login check; no screen is opened afterwards.
     */
    override fun goOther() {
        UserLoginUtils.checkLoginAndGoLogin(applicationContext)
    }

}
