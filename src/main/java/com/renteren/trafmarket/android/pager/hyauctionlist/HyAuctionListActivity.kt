/*
 * Acts as both the host activity and the presenter for the auction list screen: it supplies
 * HyAuctionListFragment as content and answers that fragment's calls through mView. Each request
 * builds an HttpHelper tied to mCompositeDisposable, attaches a listener, then calls
 * startRequestData, so the listener is in place before the request starts. A loaded list goes to
 * setListData, a confirmed receipt triggers setChangeContent, and opening a row starts
 * HyAuctionOrderDetailActivity.
 */
package com.renteren.trafmarket.android.pager.hyauctionlist

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.AuctionListBean
import com.renteren.trafmarket.android.bean.AuctionOrderReceiveBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.hyauctionorderdetail.HyAuctionOrderDetailActivity
import com.renteren.trafmarket.android.utils.AppConfigUtils

class HyAuctionListActivity : AppBasePresenterAcitivty<HyAuctionListContract.View>(), HyAuctionListContract.Presenter {
    override fun setContentFragment(): BaseFragment<*> {
        return HyAuctionListFragment()
    }
    /**
     * Sends uid together with loan_module from the app config bean; a null list is skipped, so
     * setListData only ever gets non-null data, while errors and non-200 replies leave the view as
     * it was.
     */
    override fun getAuctionListData(uid: String) {
        val helper = HttpHelper<Any>(this@HyAuctionListActivity,mCompositeDisposable,false)
        val configBean = AppConfigUtils.getConfigBean(applicationContext)
        helper.create(apis.getAuctionListData(uid,configBean.loan_module))
        helper.setListenter(object : HttpHelper.HttpHelperListener<List<AuctionListBean>> {
            override fun onRequestError(e: Throwable?) {

            }

            override fun onNextDataNot200(data: List<AuctionListBean>?) {

            }

            override fun onNextCorrect(data: List<AuctionListBean>?) {
               if(null != data){
                   mView.setListData(data)
               }
            }
        })
        helper.startRequestData()
    }

    override fun toDetailPage(ono: String, postion: Int) {
        val intent:Intent = Intent(this,HyAuctionOrderDetailActivity::class.java)
        // The order number goes under the "ono" key and the row position under "postion".
        intent.putExtra("ono",ono)
        intent.putExtra("postion",postion)
        startActivity(intent)
    }

    override fun orderReceive(ono: String) {

        val helper = HttpHelper<Any>(this@HyAuctionListActivity,mCompositeDisposable,false)
        helper.create(apis.orderReceive(ono))
        helper.setListenter(object : HttpHelper.HttpHelperListener<AuctionOrderReceiveBean> {
            override fun onRequestError(e: Throwable?) {

            }

            override fun onNextDataNot200(data: AuctionOrderReceiveBean?) {

            }

            override fun onNextCorrect(data: AuctionOrderReceiveBean?) {
                // The view is refreshed without reading the response bean, so a null body still
                // triggers the change.
                mView.setChangeContent()
            }
        })
        helper.startRequestData()
    }


}
