/*
 * Hosts the bill list and implements its presenter. start fetches bills for the uid from
 * UserLoginUtils through HttpHelper and passes a non-null result to the fragment's setListData.
 * addBill opens the add-bill screen, and onItemClick opens bill details with the bill's bid as the
 * key_1 extra.
 */
package com.renteren.trafmarket.android.pager.mybill

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.BillListBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.addbill.AddBillActivity
import com.renteren.trafmarket.android.pager.billdetails.BillDetailsActivity
import com.renteren.trafmarket.android.utils.UserLoginUtils

class MyBillActivity : AppBasePresenterAcitivty<MyBillContract.View>(), MyBillContract.Presenter {
    override fun addBill() {
        val intent = Intent(this, AddBillActivity::class.java)
        startActivity(intent)
    }

    override fun setContentFragment(): BaseFragment<*> {
        return MyBillFragment()
    }

    override fun start() {
        super.start()
        // The helper shares the activity's mCompositeDisposable, so the request's subscription is
        // held with the activity's other disposables.
        val helper = HttpHelper<List<BillListBean>>(this, mCompositeDisposable)
        helper.create(apis.getbillLlist(UserLoginUtils.getUid()))
        helper.setListenter(object :HttpHelper.HttpHelperListener<List<BillListBean>>{
            override fun onNextCorrect(data: List<BillListBean>?) {
                if (data!=null){
                    mView.setListData(data)
                }
            }

            // Non-200 responses and request errors change nothing, so the list stays without an
            // adapter.
            override fun onNextDataNot200(data: List<BillListBean>?) {
            }

            override fun onRequestError(e: Throwable?) {
            }

        })
        // The listener is set before the request starts so that its callbacks are in place when
        // results arrive.
        helper.startRequestData()
    }

    override fun onItemClick(bean: BillListBean) {
        val intent = Intent(this,BillDetailsActivity::class.java)
        intent.putExtra("key_1",bean.bid)
        startActivity(intent)
    }
}
