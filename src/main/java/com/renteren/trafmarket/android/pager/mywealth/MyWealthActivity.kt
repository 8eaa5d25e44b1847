/*
 * Acts as presenter for the wealth screen: it hosts MyWealthFragment and turns the fragment's
 * requests into HTTP calls for the signed-in user's uid. Each call builds a fresh HttpHelper tied
 * to mCompositeDisposable, creates the request, sets a listener and only then starts it, so
 * results reach mView through that listener.
 */
package com.renteren.trafmarket.android.pager.mywealth

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.MyWealthBean
import com.renteren.trafmarket.android.bean.WealthValueBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 * @Description: 我的财富
 */
class MyWealthActivity:AppBasePresenterAcitivty<MyWealthContract.View>(),MyWealthContract.Presenter  {
    override fun setContentFragment(): BaseFragment<*> {
        return MyWealthFragment()
    }

    /**
     * Fetches one page of records for the asset and trade type. Only a successful, non-null body
     * reaches the view as data; a refusal or a failed request tells it the page did not come.
     */
    override fun getMyWealthData(asset_type:Int,trade_type: Int, page_num: Int) {
        val uid = UserLoginUtils.getUid()
        val helper = HttpHelper<Any>(this, mCompositeDisposable)
        // The page size is fixed at 10 records, so only page_num moves from one call to the next.
        helper.create(apis.getMyWealthData(uid,asset_type,trade_type, page_num, 10))
        helper.setListenter(object : HttpHelper.HttpHelperListener<MyWealthBean> {
            override fun onNextCorrect(data: MyWealthBean?) {
                if (data!=null){
                    mView.setListData(data)
                }
            }
            override fun onNextDataNot200(data: MyWealthBean?) {
                mView.setLoadFail()
            }
            override fun onRequestError(e: Throwable?) {
                mView.setLoadFail()
            }
        })
        helper.startRequestData()
    }
    /**
     * Fetches the coin and integral values for the header. Only a non-null success body is passed
     * on; a refusal or a request error is dropped and the view is not told.
     */
    override fun getWealthValue() {
        val uid = UserLoginUtils.getUid()
        val helper = HttpHelper<Any>(this, mCompositeDisposable)
        helper.create(apis.getMyWealthVale(uid))
        helper.setListenter(object : HttpHelper.HttpHelperListener<WealthValueBean> {
            override fun onNextCorrect(data: WealthValueBean?) {
                if (data!=null){
                    mView.setWealthValue(data)
                }
            }
            override fun onNextDataNot200(data: WealthValueBean?) {
            }
            override fun onRequestError(e: Throwable?) {
            }
        })
        helper.startRequestData()
    }

}
