/*
 * Drives the auction home screen by fetching its data and opening related screens. Each of the
 * three loaders builds an HttpHelper on the shared disposable container and gives it an API call
 * built from the uid and the configured loan_module. It then attaches a listener and starts the
 * request, and only a non-null successful body reaches the view. Non-200 replies and request
 * errors are dropped. Navigation methods start activities from mContext, and the detail and
 * recharge pages are gated by the login check.
 */
package com.renteren.trafmarket.android.pager.hyauction

import android.content.Context
import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterImp
import com.renteren.trafmarket.android.bean.AuctionPageBean
import com.renteren.trafmarket.android.bean.AuctioningBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.httputils.HttpHelper.HttpHelperListener
import com.renteren.trafmarket.android.pager.hyauctiondetails.HyAuctionDetailsActivity
import com.renteren.trafmarket.android.pager.hyauctionfour.HyAuctionFourActivity
import com.renteren.trafmarket.android.pager.hyauctionlist.HyAuctionListActivity
import com.renteren.trafmarket.android.pager.hyrecharge.ReChargeActivity
import com.renteren.trafmarket.android.utils.AppConfigUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

class HyAuctionPresenter : AppBasePresenterImp<HyAuctionContract.View>,HyAuctionContract.Presenter{

    constructor(context: Context,view:HyAuctionContract.View):super(context,view){

    }

    /**
     * No fragment is supplied; this class serves only as the presenter.
     */
    override fun setContentFragment(): BaseFragment<*> ?{
        return null
    }

    override fun loadAuction(uid: String) {
        val helper = HttpHelper<Any>(mContext,mCompositeDisposable)
        val configBean = AppConfigUtils.getConfigBean(mContext.applicationContext)
        // loan_module is read from the stored config on each call, so a config change applies to
        // the next load.
        helper.create(apis.loadAuctionHomePage(uid,configBean.loan_module))
        helper.setListenter(object : HttpHelperListener<AuctionPageBean> {
            override fun onNextCorrect(data: AuctionPageBean?) {
                if(data != null){
                    // Only this loader wraps the view call in a try, so an exception from
                    // setAuctionData is printed rather than thrown.
                    try {
                        mView.setAuctionData(data)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }

            // Replies without a 200 code and failed requests leave the view unchanged, here and in
            // the other two loaders.
            override fun onNextDataNot200(data: AuctionPageBean?) {

            }

            override fun onRequestError(e: Throwable?) {

            }

        })
        helper.startRequestData()
    }

    /**
     * The tid is sent as "goodTid". Details open only if the login check passes.
     */
    override fun toDetailPage(tid: String) {
        if(UserLoginUtils.checkLoginAndGoLogin(mContext.applicationContext)){
            var intent = Intent(mContext,HyAuctionDetailsActivity::class.java)
            intent.putExtra("goodTid",tid)
            mContext.startActivity(intent)
        }
    }

    /**
     * Unlike the detail and recharge pages, this one has no login check; the type string is passed
     * as the "type" extra.
     */
    override fun toFourPage(type: String) {
        var intent = Intent(mContext, HyAuctionFourActivity::class.java)
        intent.putExtra("type",type)
        mContext.startActivity(intent)
    }

    /**
     * The uid is forwarded as the "uid" extra.
     */
    override fun toAuctionList(uid: String) {
        var intent = Intent(mContext, HyAuctionListActivity::class.java)
        intent.putExtra("uid",uid)
        mContext.startActivity(intent)
    }

    override fun getAuctioningData(uid: String) {
        // This helper gets a third argument of false, unlike the other two loaders.
        val helper = HttpHelper<Any>(mContext,mCompositeDisposable,false)
        val configBean = AppConfigUtils.getConfigBean(mContext.applicationContext)
        helper.create(apis.getAuctioning(uid, configBean.loan_module))
        helper.setListenter(object : HttpHelperListener<List<AuctioningBean>> {
            override fun onNextCorrect(data: List<AuctioningBean>?) {
                if(data != null){
                    mView.setAuctioning(data)
                }
            }

            override fun onNextDataNot200(data: List<AuctioningBean>?) {

            }

            override fun onRequestError(e: Throwable?) {

            }

        })
        helper.startRequestData()
    }

    override fun getLikeData(uid: String) {
        val helper = HttpHelper<Any>(mContext,mCompositeDisposable)
        val configBean = AppConfigUtils.getConfigBean(mContext.applicationContext)
        helper.create(apis.getLikeData(uid, configBean.loan_module))
        helper.setListenter(object : HttpHelperListener<List<AuctioningBean>> {
            override fun onNextCorrect(data: List<AuctioningBean>?) {
                if(data != null){
                    mView.setLikeData(data)
                }
            }

            override fun onNextDataNot200(data: List<AuctioningBean>?) {

            }

            override fun onRequestError(e: Throwable?) {

            }

        })
        helper.startRequestData()
    }

    override fun goRecharge(url: String) {
        if(UserLoginUtils.checkLoginAndGoLogin(mContext.applicationContext)){
            // The URL travels as "key_1", the same extra key the forum details fragment reads as
            // its page URL.
            var intent = Intent(mContext,ReChargeActivity::class.java).putExtra("key_1",url)
            mContext.startActivity(intent)
        }
    }
}
