/*
 * Drives a basic-information authentication screen. The activity acts as presenter, supplies
 * AuthenticationFragment as its view, and talks to the server through HttpHelper. On creation it
 * reads three intent extras into fields, then loads existing data with queryBaseInfoAuth and
 * pushes a successful result to the view. Submitting the form through
 * goBasicInformationAuthentication uses those same fields to pick which screen, if any, opens next
 * before the activity finishes. On destroy it reports how long the page stayed open as a JSON
 * event.
 */
package com.renteren.trafmarket.android.pager.authentication

import android.content.Intent
import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.google.gson.Gson
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.BaseInfoAuthBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.addbandcard1.AddBandCard1Activity
import com.renteren.trafmarket.android.pager.creditcertification.CreditCertificationActivity
import com.renteren.trafmarket.android.pager.operato.OperatoActivity
import com.renteren.trafmarket.android.pager.webview.WebViewActivity
import com.renteren.trafmarket.android.utils.EventRequestUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

class AuthenticationActivity : AppBasePresenterAcitivty<AuthenticationContract.View>() ,AuthenticationContract.Presenter{

    /**
     * These three fields are read from intent extras in onCreate and consulted only after a
     * successful submission. Missing extras leave 0 and false.
     */
    private var isAuth:Boolean=false
    private var isOperate:Boolean=false
    private var mType:Int = 0
    /**
     * Set when the content fragment is created, and used in onDestroy as the start of the
     * stay-time measurement.
     */
    var startTime=0L

    override fun setContentFragment(): BaseFragment<*> {
        startTime=System.currentTimeMillis()
        return AuthenticationFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startIntent = intent
        this.mType = startIntent.getIntExtra("key_1", 0)
        this.isOperate = startIntent.getBooleanExtra("key_2", false)
        this.isAuth = startIntent.getBooleanExtra("key_3", false)

        // Runs after the extras are stored, so the routing fields are already set before any
        // submission can use them.
        queryBaseInfoAuth()

    }

    override fun goBasicInformationAuthentication(uid: String, uname: String, idcard: String, month_max_repay_amount: String, educational: String, vehicle_state: String, vehicle_state_note: String, house_state: String, house_state_note: String, social_security: String, profession: String, running_income: String, operating_life: String?, month_income: String, working_life: String?) {
        val loginUid = UserLoginUtils.getUid()
        val helper = HttpHelper<String>(this, mCompositeDisposable,false)
        helper.create(apis.goBasicInformationAuthentication(loginUid, uname, idcard, month_max_repay_amount, educational, vehicle_state, vehicle_state_note, house_state, house_state_note, social_security, profession, running_income, operating_life, month_income, working_life))
        helper.setListenter(object :HttpHelper.HttpHelperListener<String>{
            override fun onNextDataNot200(data: String?) {
            }

            override fun onRequestError(e: Throwable?) {
            }

            override fun onNextCorrect(data: String?) {
                // Only a successful response gets here. Example: with mType equal to
                // TYPE_INCREASE_THE_AMOUNT, isOperate false and isAuth false, AddBandCard1Activity
                // opens. With isOperate true, OperatoActivity opens instead, and mType and
                // isOperate are passed on under the same keys this activity read them from.
                if (mType == CreditCertificationActivity.TYPE_INCREASE_THE_AMOUNT){//为升额认证
                    if (isOperate){
                        //跳转运营商认证
                        val intent = Intent(this@AuthenticationActivity, OperatoActivity::class.java)
                        intent.putExtra("key_1",mType)
                        intent.putExtra("key_2",isOperate)
                        startActivity(intent)
                    }else{
                        if (!isAuth){
                            val intent = Intent(this@AuthenticationActivity, AddBandCard1Activity::class.java)
                            startActivity(intent)
                        }
                    }
                }else if (mType == CreditCertificationActivity.TYPE_MESSAGE_CERTIFICATION){//信用认证

                    if (isOperate){
                        //跳转运营商认证
                        val intent = Intent(this@AuthenticationActivity, OperatoActivity::class.java)
                        intent.putExtra("key_1",mType)
                        intent.putExtra("key_2",isOperate)
                        startActivity(intent)
                    }
                }
                // Reached on every successful response whichever branch ran, so this screen closes
                // after any next screen has been started.
                finish()
            }
        })
        helper.startRequestData()

    }

    override fun queryBaseInfoAuth() {
        val uid = UserLoginUtils.getUid()
        val helper = HttpHelper<BaseInfoAuthBean>(this, mCompositeDisposable,false)
        helper.create(apis.queryBaseInfoAuth(uid))
        helper.setListenter(object :HttpHelper.HttpHelperListener<BaseInfoAuthBean>{
            override fun onNextDataNot200(data: BaseInfoAuthBean?) {
            }

            override fun onRequestError(e: Throwable?) {
            }

            // Null data is ignored, so the view keeps whatever it showed before.
            override fun onNextCorrect(data: BaseInfoAuthBean?) {
                if (data!=null){
                    mView.setPagerData(data)
                }
            }
        })
        helper.startRequestData()
    }

    /**
     * Opens WebViewActivity, passing USER_KNOWLEDGE under "key_1".
     */
    override fun seeProtol() {
        val intent=Intent(this,WebViewActivity::class.java)
        intent.putExtra("key_1",WebViewActivity.USER_KNOWLEDGE)
        startActivity(intent)

    }


    override fun onDestroy() {
        super.onDestroy()
        //上报本页停留时长
        try {
            // This is the elapsed milliseconds since startTime, sent as a string in stay_time. For
            // example, a startTime of 1000 and a current time of 6500 gives "5500".
            var stayTime=System.currentTimeMillis()-startTime
            val stayEvent=EventRequestUtils.UidStayBean()
            stayEvent.event="RenteRen_Update_Basic_Info_Stay"
            val bean = UserLoginUtils.getUseBean()
            val uid = bean.uid
            stayEvent.uid=uid
            stayEvent.stay_time=stayTime.toString()
            var gson=Gson()
            val json = gson.toJson(stayEvent)
            EventRequestUtils.eventRequest(applicationContext,json)
        }catch (e:Exception){

        }
    }
}
