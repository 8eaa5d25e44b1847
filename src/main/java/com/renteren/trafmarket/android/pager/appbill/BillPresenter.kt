/*
 * Drives the bill screen. On start it loads the bill list and asset total through HttpHelper for a
 * logged-in user, or shows an empty page with asset "0". Successful list responses are kept in
 * mData so a later tap can find that bill's bid. Each navigation method starts its activity only
 * when checkLoginAndGoLogin returns true, and adding a bill also posts a tracking event.
 */
package com.renteren.trafmarket.android.pager.appbill

import android.content.Context
import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.google.gson.Gson
import com.renteren.trafmarket.android.base.AppBasePresenterImp
import com.renteren.trafmarket.android.bean.AssetsBean
import com.renteren.trafmarket.android.bean.BillListBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.addbill.AddBillActivity
import com.renteren.trafmarket.android.pager.assetanalysis.AssetAnalysisActivity
import com.renteren.trafmarket.android.pager.billcalendar.BillCalendarActivity
import com.renteren.trafmarket.android.pager.billdetails.BillDetailsActivity
import com.renteren.trafmarket.android.utils.EventRequestUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

class BillPresenter(context: Context, view: BillContract.View) : AppBasePresenterImp<BillContract.View>(context, view), BillContract.Presenter {

    /**
     * When the login check fails, no activity is started here.
     */
    override fun goMyAsset() {
        if (UserLoginUtils.checkLoginAndGoLogin(mContext)){
            var intent = Intent(mContext, AssetAnalysisActivity::class.java)
            mContext!!.startActivity(intent)
        }
    }

    override fun goCalendar() {
        if (UserLoginUtils.checkLoginAndGoLogin(mContext)){
            var intent = Intent(mContext, BillCalendarActivity::class.java)
            mContext!!.startActivity(intent)
        }
    }

    override fun addBill() {
        if (UserLoginUtils.checkLoginAndGoLogin(mContext)){
            var intent = Intent(mContext, AddBillActivity::class.java)
            mContext!!.startActivity(intent)
            // The event is sent only after the add screen has started, and any exception is caught
            // so it cannot undo that navigation.
            try{
                val eventBean = EventRequestUtils.UidBean()
                eventBean.event = "RenteRen_Remember_A_Pen"
                val loggedIn = UserLoginUtils.checkLogin()
                if (loggedIn) {
                    val useBean = UserLoginUtils.getUseBean()
                    eventBean.uid = useBean.uid
                } else {
                    eventBean.uid =""
                }
                val gsonAdd = Gson()
                val jsonAdd = gsonAdd.toJson(eventBean)
                EventRequestUtils.eventRequest(mContext!!.applicationContext,jsonAdd)
            }catch (e:Exception){
            }
        }
    }

    override fun setContentFragment(): BaseFragment<*>? {
        return null
    }

    /**
     * The base start runs first. With a login, both requests start independently, so the list and
     * the asset may arrive in either order.
     */
    override fun start() {
        super.start()
        try {
            if (UserLoginUtils.checkLogin()) {
                requestListData()
                requestAssetsData()
            }else{
                mView.showEmptyPager()
                mView.setAsset("0")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the last non-null bill list and stays null until one arrives; setOnItemClick indexes
     * into it.
     */
    var mData: List<BillListBean>? = null

    fun requestAssetsData() {
        // Each call makes a new HttpHelper tied to mCompositeDisposable. Only a non-null
        // successful AssetsBean updates the view, so errors leave the shown asset as it was.
        var httpHelper = HttpHelper<AssetsBean>(mContext!!, mCompositeDisposable)
        httpHelper.create(apis.getAssets(UserLoginUtils.getUid()))
        httpHelper.setListenter(object: HttpHelper.HttpHelperListener<AssetsBean> {
            override fun onNextCorrect(data: AssetsBean?) {
                if (data != null ){
                    mView.setAsset(data.assets_amount)
                }
            }
            override fun onNextDataNot200(data: AssetsBean?) {}
            override fun onRequestError(e: Throwable?) {}
        })
        httpHelper.startRequestData()
    }

    fun requestListData() {
        // A non-null result is cached in mData before the view gets it, so tap positions match the
        // shown list.
        var httpHelper = HttpHelper<List<BillListBean>>(mContext,mCompositeDisposable)
        httpHelper.create(apis.getbillLlist(UserLoginUtils.getUid()))
        httpHelper.setListenter(object: HttpHelper.HttpHelperListener<List<BillListBean>> {
            override fun onNextCorrect(data: List<BillListBean>?) {
                if (data != null ){
                    mData = data
                    mView.setListData(data)
                }
            }
            override fun onNextDataNot200(data: List<BillListBean>?) {}
            override fun onRequestError(e: Throwable?) {}
        })
        httpHelper.startRequestData()
    }

    /**
     * The position must index the last loaded list. For example, with three bills, position 1
     * passes the second bill's bid under key_1. If mData is still null, the bid is null and the
     * screen still opens.
     */
    override fun setOnItemClick(postition: Int) {
        var intent = Intent(mContext, BillDetailsActivity::class.java)
        val bid = mData?.get(postition)?.bid
        intent.putExtra("key_1",bid)
        mContext!!.startActivity(intent)
    }
}
