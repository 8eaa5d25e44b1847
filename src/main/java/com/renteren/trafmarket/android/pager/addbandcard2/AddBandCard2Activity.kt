/*
 * Acts as the presenter for the second bank-card binding screen. It hosts AddBandCard2Fragment,
 * reads the card type, bank and number from the launching intent, and serves the fragment's calls
 * for a verification code, the binding request and the terms page. Both network calls go through
 * HttpHelper, which is tied to mCompositeDisposable. Both also compare the entered phone with the
 * logged-in user's saved phone and send an empty string when they match. A successful code request
 * starts the view's countdown, and a successful binding closes the activity.
 */
package com.renteren.trafmarket.android.pager.addbandcard2

import android.content.Intent
import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.RegisterBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.webview.WebViewActivity
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 * 绑定银行卡2
 */
class AddBandCard2Activity : AppBasePresenterAcitivty<AddBandCard2Contract.View>(), AddBandCard2Contract.Presenter {

    //储值卡 / 信用卡
    var cardType: String? = null
    var cardBankType: String? = null
    var cardNumber: String? = null
    //判断是信用卡还是储值卡,true 信用卡
    var booleanCreditCard: Boolean = false

    override fun setContentFragment(): BaseFragment<*> {
        return AddBandCard2Fragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read by the fixed keys "key_1" to "key_3", and any extra that is absent
        // leaves its field null.
        cardType = intent.getStringExtra("key_1")
        cardBankType = intent.getStringExtra("key_2")
        cardNumber = intent.getStringExtra("key_3")
        try {
            // A null cardType makes !! throw, and the catch keeps booleanCreditCard at its default
            // false. So only a type text containing 信用卡 marks the card as a credit card.
            booleanCreditCard = cardType!!.contains("信用卡")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getCode(phone: String) {
        val useBean = UserLoginUtils.getUseBean()
        // When the entered number equals the logged-in user's phone, an empty string is sent
        // instead. Otherwise the entered number goes to getCheckCode together with the user's uid.
        val userPhone: String = if (phone == useBean.phone) {
            ""
        } else {
            phone
        }
        HttpHelper<RegisterBean>(this, mCompositeDisposable).apply {
            create(apis.getCheckCode(userPhone, "112", useBean.uid))
            setListenter(object : HttpHelper.HttpHelperListener<RegisterBean> {
                override fun onNextCorrect(data: RegisterBean?) {
                    // The countdown starts only on a correct reply, so a non-200 reply or a
                    // request error leaves it unstarted.
                    mView.startDownTime()
                }

                override fun
                        onNextDataNot200(data: RegisterBean?) {

                }

                override fun onRequestError(e: Throwable?) {

                }
            })
            startRequestData()
        }
    }


    override fun goBankCardAuth(bank_card_no: String, bank_reserved_phone: String, due_date: String, issuers: String, card_type: String, verify_code: String, uname: String) {
        val uid = UserLoginUtils.getUid()

        val userBean = UserLoginUtils.getUseBean()
        //如果保存的手机和用户输入的一样就传"",
        val phone: String =
                if (userBean.phone.equals(bank_reserved_phone)) {
                    ""
                } else {
                    bank_reserved_phone

                }

        HttpHelper<String>(this, mCompositeDisposable).apply {
            // This call uses the uid from UserLoginUtils and the same empty-phone rule as getCode,
            // and it passes the other arguments unchanged.
            create(apis.goBankCardAuth(uid, bank_card_no, phone, due_date, issuers, card_type, verify_code, uname))
            setListenter(object : HttpHelper.HttpHelperListener<String> {
                override fun onNextCorrect(data: String?) {
                    finish()
                }

                override fun onNextDataNot200(data: String?) {

                }

                override fun onRequestError(e: Throwable?) {

                }
            })
            startRequestData()
        }

    }

    override fun getWebView() {
        val intent = Intent(this, WebViewActivity::class.java)
        // The terms-of-service constant is passed under "key_1", the same key this activity reads
        // its own card type from.
        intent.putExtra("key_1", WebViewActivity.TERMS_OF_SERVICE)
        startActivity(intent)
    }
}
