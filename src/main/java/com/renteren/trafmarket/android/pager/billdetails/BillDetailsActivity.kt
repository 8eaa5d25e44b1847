/*
 * Loads the details of one bill and hands them to the fragment view, and posts a repayment for a
 * chosen schedule row. The bill id comes from the launching intent's "key_1" extra in onStart. A
 * successful load is kept in mData before mView.setData is called. updateStatue reads the row's
 * bdid from that kept bill, so it relies on an earlier successful load. On success it reloads the
 * bill so the view shows the new status. Every failure callback does nothing.
 */
package com.renteren.trafmarket.android.pager.billdetails

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.BillDetalsBean
import com.renteren.trafmarket.android.httputils.HttpHelper

class BillDetailsActivity : AppBasePresenterAcitivty<BillDetailsContract.View>(), BillDetailsContract.Presenter {

    var bid: String? = null
    /**
     * The last successfully loaded bill; updateStatue takes its schedule rows from here.
     */
    var mData: BillDetalsBean? = null
    override fun setContentFragment(): BaseFragment<*> {
        return BillDetailsFragment()
    }

    /**
     * onStart runs each time the activity becomes visible, so the bill is fetched again on every
     * return.
     */
    override fun onStart() {
        super.onStart()
        bid = intent.getStringExtra("key_1")
        getBillDetails()
    }

    fun getBillDetails() {
        val helper = HttpHelper<BillDetalsBean>(this, mCompositeDisposable)
        helper.create(apis.getBillDetails(bid))
        helper.setListenter(object : HttpHelper.HttpHelperListener<BillDetalsBean> {
            override fun onNextCorrect(data: BillDetalsBean?) {
                if (data != null) {
                    this@BillDetailsActivity.mData = data
                    mView.setData(data)
                }
            }

            override fun onNextDataNot200(data: BillDetalsBean?) {

            }

            override fun onRequestError(e: Throwable?) {


            }


        })
        helper.startRequestData()
    }

    override fun updateStatue(postition: Int) {
        // bdid is null when no bill has loaded yet, and it is passed to getRepayment as is.
        val bdid = mData?.repayment_schedule?.let {
            // postition indexes repayment_schedule of the last loaded bill, and an index outside
            // that list throws.
            return@let it[postition]
        }?.bdid
        val helper = HttpHelper<String>(this, mCompositeDisposable)
        helper.create(apis.getRepayment(bid, bdid))
        helper.setListenter(object : HttpHelper.HttpHelperListener<String> {
            override fun onNextCorrect(data: String?) {

                // Reloading after a successful repayment updates both mData and the view.
                getBillDetails()
            }

            override fun onNextDataNot200(data: String?) {


            }

            override fun onRequestError(e: Throwable?) {
            }


        }).startRequestData()
    }
}
