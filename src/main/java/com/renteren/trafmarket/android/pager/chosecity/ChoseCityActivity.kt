/*
 * Acts as the presenter for the city chooser screen, passing location start, failure and success
 * events to the view, and the city list too when it is not null. Once a city name is located,
 * setLoactionBean turns `bean` into JSON, finds a city id in `value` and uploads both with the
 * user id. The screen closes only on a correct response. The flow starts with startL in onCreate.
 */
package com.renteren.trafmarket.android.pager.chosecity

import android.os.Bundle
import android.text.TextUtils
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.google.gson.Gson
import com.renteren.trafmarket.android.base.BasePostitionPresenterAcitivity
import com.renteren.trafmarket.android.bean.LoactionBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.chosecity.bean.MeiTuanBean
import com.renteren.trafmarket.android.utils.UserLoginUtils

class ChoseCityActivity : BasePostitionPresenterAcitivity<ChoseCityContract.View>(), ChoseCityContract.Presenter {
    override fun startLoacting() {
        mView.startLoacting()
    }

    override fun loactionFailure() {
        mView.loactionFailure()
    }

    /**
     * A null bean is reported to the view as a failure, so the view's success callback only ever
     * receives a non-null bean; any exception the view throws is printed and swallowed.
     */
    override fun loactionSuccess(bean: LoactionBean?) {
        try {
            if(bean == null){
                mView.loactionFailure()
            }else{
                mView.loactionSuccess(bean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null list is dropped without telling the view anything.
     */
    override fun initDatas(value: ArrayList<MeiTuanBean>?) {
        if (value != null) {
            mView.initDatas(value)
        }
    }

    override fun setContentFragment(): BaseFragment<*> {
        return ChoseCityFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // startL runs only after the base class has finished its own setup.
        startL()
    }

    /**
     * Nothing is sent when the city name is empty, when bean is null or when value is null; the
     * request is built only inside the value branch.
     */
    override fun setLoactionBean(city:String) {
        if(!TextUtils.isEmpty(city)){
            val uid = UserLoginUtils.getUid()
            if (bean != null) {
                val gson = Gson()
                val pJson = gson.toJson(bean)
                // Stays "0" when no entry matches: a located city of "Shanghai City" with entries
                // "Beijing" and "Shanghai" sends the id of "Shanghai", but with only "Beijing" it
                // sends "0".
                var cityId = "0"
                if(value!=null){
                    // Use the id of the first known city whose name appears in the located city
                    for(i in value!!.indices){
                        if(city.contains(value!!.get(i).city)){
                            cityId = value!!.get(i).cid
                            break
                        }
                    }
                    val helper = HttpHelper<String>(this, mCompositeDisposable, false)
                    helper.create(apis.upLoaction(uid,
                            pJson,
                            cityId))
                    // Only a correct response closes the screen; a non-200 result or a request
                    // error leaves it open and shows nothing.
                    helper.setListenter(object : HttpHelper.HttpHelperListener<String> {
                        override fun onNextDataNot200(data: String?) {
                        }

                        override fun onNextCorrect(data: String?) {
                            finish()
                        }

                        override fun onRequestError(e: Throwable?) {
                        }

                    })
                    helper.startRequestData()
                }
            }
        }
    }
}
