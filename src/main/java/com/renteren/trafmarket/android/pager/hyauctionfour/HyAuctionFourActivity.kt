/*
 * Presenter for a list of auctioned items that uses HyAuctionFourFragment as its view. getFourData
 * fetches the list for a user and target type and hands it to the view. toDetailPage opens the
 * detail screen for one item, passing its id under "goodTid" and doing so only when the user is
 * logged in.
 */
package com.renteren.trafmarket.android.pager.hyauctionfour

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.AuctioningBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.hyauctiondetails.HyAuctionDetailsActivity
import com.renteren.trafmarket.android.utils.AppConfigUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 *
 * @描述: 拍卖拍卖 中  3  Activity
 */
class HyAuctionFourActivity : AppBasePresenterAcitivty<HyAuctionFourContract.View>(),HyAuctionFourContract.Presenter{
    override fun setContentFragment(): BaseFragment<*> {
        return HyAuctionFourFragment()
    }

    override fun getFourData(uid: String, target_type: String) {
        // The third HttpHelper argument is false here, as in the detail screen's detail request.
        val helper = HttpHelper<List<AuctioningBean>>(this@HyAuctionFourActivity, mCompositeDisposable, false)
        val configBean = AppConfigUtils.getConfigBean(applicationContext)
        // Sends the user id and target type together with the config's loan_module.
        helper.create(apis.getFourData(uid, target_type, configBean.loan_module))
        helper.setListenter(object : HttpHelper.HttpHelperListener<List<AuctioningBean>> {
            override fun onNextCorrect(data: List<AuctioningBean>?) {
                // A null list is dropped, so the view keeps what it showed before. An empty list
                // is still passed on.
                if (data != null) {
                    mView?.setFourData(data);
                }

            }

            override fun onNextDataNot200(data: List<AuctioningBean>?) {

            }

            override fun onRequestError(e: Throwable?) {
            }
        })
        helper.startRequestData();
    }

    override fun toDetailPage(tid: String) {
        // Nothing is opened unless checkLoginAndGoLogin returns true.
        if (UserLoginUtils.checkLoginAndGoLogin(applicationContext)) {
            val intent = Intent(this@HyAuctionFourActivity, HyAuctionDetailsActivity::class.java)
            // "goodTid" is the key HyAuctionDetailsActivity reads for its requests and socket
            // subscriptions.
            intent.putExtra("goodTid", tid)
            startActivity(intent)
        }
    }
}
