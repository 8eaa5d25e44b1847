/*
 * Runs the auction detail screen as its presenter and uses HyAuctionDetailsFragment as the view.
 * It loads the item's details and places bids over HTTP, and it follows the item over
 * SocketConnectService. onCreate builds the API client, binds the service and registers itself as
 * the service's static data callback. The binder reaches myBind later, in conn, so the calls that
 * subscribe to or drop the item work only after that step. Every socket step and the detail
 * request use the item id from the "goodTid" launch extra, which the list screen puts there.
 */
package com.renteren.trafmarket.android.pager.hyauctiondetails

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.httputils.RetrofitUtils

import com.google.gson.GsonBuilder
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.AuctionDetailsBean
import com.renteren.trafmarket.android.bean.BeanAuthor
import com.renteren.trafmarket.android.bean.BeanAuthorSuccess
import com.renteren.trafmarket.android.bean.NavTabsBean
import com.renteren.trafmarket.android.bean.NavTabsBean1
import com.renteren.trafmarket.android.bean.NavTabsBean2
import com.renteren.trafmarket.android.bean.NavTabsBeanAdapter
import com.renteren.trafmarket.android.bean.TenderOfferBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.httputils.RenterenApis
import com.renteren.trafmarket.android.pager.hyauctionorderdetail.HyAuctionOrderDetailActivity
import com.renteren.trafmarket.android.socket.SocketConnectService
import com.renteren.trafmarket.android.utils.AppConfigUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 *
 * @描述: 拍卖模块 拍卖 详情 Activity
 */
class HyAuctionDetailsActivity : AppBasePresenterAcitivty<HyAuctionDetailsContract.View>(), HyAuctionDetailsContract.Presenter,SocketConnectService.OnDataCallBack {
    /**
     * Stays null until conn's onServiceConnected runs, and every use is guarded, so socket steps
     * asked for before the service connects are skipped without notice.
     */
    private var myBind: SocketConnectService.MyBind? = null
    /**
     * Drops the subscription for this item, then subscribes again. Both frames go out in this
     * order on the socket thread, so the calling thread does not wait between them.
     */
    override fun reStore() {
        // The login check is made again before each step, and myBind is read each time.
        if (UserLoginUtils.checkLogin() && myBind != null) {
            myBind?.goUnAttention(intent.getStringExtra("goodTid"))
        }
        if (UserLoginUtils.checkLogin() && myBind != null) {
            myBind?.goAttention(intent.getStringExtra("goodTid"))
        }
    }

    override fun finsihPager() {
        finish()
    }

    /**
     * Drops the item's subscription before passing the result on, without the login check that
     * reStore makes. If myBind is still null, only the view call happens.
     */
    override fun onFinishCallBack(beanAuthorSuccess: BeanAuthorSuccess?) {
        if (myBind != null) {
            myBind?.goUnAttention(intent.getStringExtra("goodTid"))
        }
        mView?.onFinishCallBack(beanAuthorSuccess)

    }

    /**
     * Socket data goes to the view unchanged. mView is not null-checked here, unlike elsewhere.
     */
    override fun onAuctionDetailCallBack(data: MutableList<BeanAuthor>?) {
        mView.setAuctionDetailCallBack(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The date pattern quotes the 'T', 'Z' and separators as literals. The casts in
        // loadAuctionDetails rely on NavTabsBeanAdapter producing NavTabsBean1 and NavTabsBean2
        // entries for nav_tabs.
        val gson = GsonBuilder()
                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .registerTypeAdapter(NavTabsBean::class.java, NavTabsBeanAdapter())
                .create()
        // apis must be set here before loadAuctionDetails or tenderOffer can run.
        apis = RetrofitUtils.createApi(applicationContext, RenterenApis::class.java, gson)
        var serviceIntent = Intent(this, SocketConnectService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later
        // through conn, not during this call.
        bindService(serviceIntent, conn, Context.BIND_AUTO_CREATE)
        // The callback is a single static slot, so the most recently created detail screen
        // receives the data. onDestroy clears the slot only while it still points here.
        SocketConnectService.setOnDataCallBack(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The service and the data callback are let go with the screen that took them.
        unbindService(conn)
        if (SocketConnectService.mOnDataCallBack === this) {
            SocketConnectService.setOnDataCallBack(null)
        }
    }

    override fun setContentFragment(): BaseFragment<*> {
        return HyAuctionDetailsFragment()
    }

    override fun loadAuctionDetails(tid: String) {
        val helper = HttpHelper<AuctionDetailsBean>(this@HyAuctionDetailsActivity, mCompositeDisposable, false)
        val configBean = AppConfigUtils.getConfigBean(applicationContext)
        // The request carries the item id and loan_module from the stored app config.
        helper.create(apis.getAuctionDetails(tid, configBean.loan_module))
        helper.setListenter(object : HttpHelper.HttpHelperListener<AuctionDetailsBean> {
            override fun onNextCorrect(detailsData: AuctionDetailsBean?) {
                mView?.setDetailsPageData(detailsData)
                // Expects nav_tabs to hold at least two entries, with a NavTabsBean1 first and a
                // NavTabsBean2 second. A null or shorter list makes the cast throw.
                val navTabsBean1 = detailsData?.nav_tabs?.get(0) as NavTabsBean1
                navTabsBean1.content.size
                val navTabsBean2 = detailsData?.nav_tabs?.get(1) as NavTabsBean2
                mView?.initProduceIntroduce(detailsData, navTabsBean1, navTabsBean2)
            }

            override fun onNextDataNot200(data: AuctionDetailsBean?) {

            }

            override fun onRequestError(e: Throwable?) {
            }
        })
        helper.startRequestData();
    }

    override fun tenderOffer(tid: String, uid: String, coin_num: String, nickname: String, city: String) {
        val helper = HttpHelper<TenderOfferBean>(this@HyAuctionDetailsActivity, mCompositeDisposable)
        val configBean = AppConfigUtils.getConfigBean(applicationContext)
        // The bid sends the item, the user, the coin amount, the nickname, the city and the
        // config's loan_module.
        helper.create(apis.tenderOffer(tid, uid, coin_num, nickname, city, configBean.loan_module))
        helper.setListenter(object : HttpHelper.HttpHelperListener<TenderOfferBean> {
            override fun onNextCorrect(data: TenderOfferBean?) {
                // Only a correct reply shows the fixed success text.
                mView?.showTenderOfferSuccess("出价成功")
            }

            override fun onNextDataNot200(data: TenderOfferBean?) {

            }

            override fun onRequestError(e: Throwable?) {
            }
        })
        helper.startRequestData();
    }

    override fun toAuctionOrderDetail(ono: String) {
        var intent = Intent(this@HyAuctionDetailsActivity, HyAuctionOrderDetailActivity::class.java)
        // "ono" is the extra key the order detail screen receives.
        intent.putExtra("ono", ono);
        startActivity(intent)
    }

    var conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
        }

        // When logged in, the user id is bound first, then the item is subscribed to; the socket
        // thread sends the frames in that order. Here intent is the activity's launch intent,
        // which carries "goodTid".
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            myBind = service as SocketConnectService.MyBind
            if (UserLoginUtils.checkLogin() && myBind != null) {
                myBind?.bindUid(UserLoginUtils.getUid())
            }
            if (UserLoginUtils.checkLogin() && myBind != null) {
                myBind?.goAttention(intent.getStringExtra("goodTid"))
            }
        }
    }
}
