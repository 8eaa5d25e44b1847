/*
 * Acts as the presenter for the first bank-card step and hosts AddBandCard1Fragment as the view.
 * start hands the logged-in user's data to the view. getCradType asks the card-type API about the
 * entered number. On success it opens AddBandCard2Activity with the result and closes this
 * activity.
 */
package com.renteren.trafmarket.android.pager.addbandcard1

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.CardTypeBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.addbandcard2.AddBandCard2Activity
import com.renteren.trafmarket.android.utils.UserLoginUtils

class AddBandCard1Activity : AppBasePresenterAcitivty<AddBandCard1Contract.View>(), AddBandCard1Contract.Presenter {
    override fun start() {
        super.start()
        mView.setPagerData(UserLoginUtils.getUseBean())
    }

    override fun getCradType(cardNumber: String) {
        val helper = HttpHelper<CardTypeBean>(this, mCompositeDisposable,true)
        helper.create(apis.getCardType(cardNumber))
        helper.setListenter(object :HttpHelper.HttpHelperListener<CardTypeBean>{
            // Non-200 replies and request errors keep the user on this page; the helper toasts
            // the server's message or the failure.
            override fun onNextDataNot200(data: CardTypeBean?) {

            }

            override fun onRequestError(e: Throwable?) {

            }

            override fun onNextCorrect(data: CardTypeBean?) {
                val intent = Intent(this@AddBandCard1Activity, AddBandCard2Activity::class.java)

                 // The receiving screen reads the three extras as key_1 card type, key_2 issuers
                 // and key_3 card number. If data is null, each extra is put as null.
                 intent.putExtra("key_1",data?.card_type)
                intent.putExtra("key_2",data?.issuers)
                intent.putExtra("key_3",data?.card_no)
                startActivity(intent)
                // Finishing removes this step from the back stack, so going back from the second
                // step does not return here.
                finish()
            }

        })
        // The request starts only after the listener is attached, so the reply always has a
        // handler.
        helper.startRequestData()
    }

    override fun setContentFragment(): BaseFragment<*> {
        return AddBandCard1Fragment()
    }
}
