/*
 * This activity hosts the sign-in fragment and acts as its presenter. In onCreate it rebuilds apis
 * with a Gson whose SignInRecordAdapter parses SignInRecordBean, so every later request goes
 * through that parser. One request loads the sign-in record and passes it to the view. Another
 * submits the sign-in and forwards the returned text.
 */
package com.renteren.trafmarket.android.pager.signin

import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.httputils.RetrofitUtils

import com.google.gson.GsonBuilder
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.SignInRecordBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.httputils.RenterenApis
import com.renteren.trafmarket.android.utils.UserLoginUtils

class SignInActivity:AppBasePresenterAcitivty<SignInContract.View>(),
SignInContract.Presenter{

    override fun setContentFragment(): BaseFragment<*> {
        return SignInFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The date pattern expects millisecond timestamps ending in a literal Z, and every
        // SignInRecordBean reply is handed to SignInRecordAdapter instead of default reflection.
        val gson = GsonBuilder()
                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .registerTypeAdapter(SignInRecordBean::class.java,SignInRecordAdapter()).create()
        // This runs after super.onCreate, so the replacement only covers requests made from this
        // point on.
        apis = RetrofitUtils.createApi(applicationContext, RenterenApis::class.java
                , gson)
    }

    override fun getSignInRecordCalander(uid: String) {
        val uid=UserLoginUtils.getUid()

        var helper=HttpHelper<SignInRecordBean>(this,mCompositeDisposable,false)
        helper.create(
                apis.getSignInRecord(uid)
        )

        helper.listenter=object :HttpHelper.HttpHelperListener<SignInRecordBean>{
            // The parameter is non-null, so the record reaches the view without a null check.
            override fun onNextCorrect(recordBean: SignInRecordBean) {
                mView.setSignRecord(recordBean)
            }

            // Non-200 replies and errors are ignored, and the calendar keeps whatever it showed
            // before.
            override fun onNextDataNot200(data: SignInRecordBean?) {

            }

            override fun onRequestError(e: Throwable?) {

            }

        }
        helper.startRequestData()

    }

    override fun signIn(uid: String) {
        var signHelper=HttpHelper<String>(this,mCompositeDisposable,false)
        signHelper.create(
                apis.signIn(uid)
        )
        signHelper.listenter=object :HttpHelper.HttpHelperListener<String>{

            override fun onNextCorrect(data: String?) {
                // A successful reply with null data is dropped, so signSuccessData only ever gets
                // a real string.
                if (data!=null){
                    mView.signSuccessData(data)
                }
            }

            override fun onNextDataNot200(data: String?) {
            }

            override fun onRequestError(e: Throwable?) {
            }
        }
        signHelper.startRequestData()
    }


}
