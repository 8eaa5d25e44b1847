/*
 * Hosts HyAuctionOrderDetailsFragment and acts as its presenter for one auction order: loading its
 * details, confirming receipt, editing the delivery address and moving on to payment. Network
 * calls follow the same create, setListenter, startRequestData sequence on an HttpHelper tied to
 * mCompositeDisposable, and only successful replies reach mView. Address editing runs through
 * AddAddressActivity with request code 3 and returns through onActivityResult, while payment hands
 * the order's fields to PayOrderActivity and closes this page.
 */
package com.renteren.trafmarket.android.pager.hyauctionorderdetail

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.AuctionOrderDetailBean
import com.renteren.trafmarket.android.bean.AuctionOrderReceiveBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.addaddress.AddAddressActivity
import com.renteren.trafmarket.android.pager.payorder.PayOrderActivity
import com.renteren.trafmarket.android.utils.AppConfigUtils

class HyAuctionOrderDetailActivity : AppBasePresenterAcitivty<HyAuctionOrderDetailsContract.View>(), HyAuctionOrderDetailsContract.Presenter {
    /**
     * Requests the order's details along with the configured loan_module and passes the detail
     * bean straight to setDetailsPageData.
     */
    override fun loadAuctionOrderDetails(ono: String) {
        val helper = HttpHelper<Any>(this@HyAuctionOrderDetailActivity,mCompositeDisposable,false)
        val configBean = AppConfigUtils.getConfigBean(applicationContext)
        helper.create(apis.loadAuctionOrderDetails(ono,configBean.loan_module))
        helper.setListenter(object : HttpHelper.HttpHelperListener<AuctionOrderDetailBean> {
            override fun onNextCorrect(detailsData: AuctionOrderDetailBean) {
               mView.setDetailsPageData(detailsData)
            }

            override fun onRequestError(e: Throwable?) {

            }

            override fun onNextDataNot200(data: AuctionOrderDetailBean) {

            }

        })
        helper.startRequestData()
    }

    /**
     * Prefills the address screen with the current name, contact, province, city, district, street
     * detail and order number, each under a key equal to its parameter name, and waits for a
     * result under request code 3.
     */
    override fun toAddAddressPage(useName: String, contact: String, mProv: String, mCity: String, mDistrict: String, addressDetail: String, ono: String) {
        val addAddressIntent: Intent = Intent(this@HyAuctionOrderDetailActivity, AddAddressActivity::class.java)
        addAddressIntent.putExtra("useName", useName)
        addAddressIntent.putExtra("contact", contact)
        addAddressIntent.putExtra("mProv", mProv)
        addAddressIntent.putExtra("mCity", mCity)
        addAddressIntent.putExtra("mDistrict", mDistrict)
        addAddressIntent.putExtra("addressDetail", addressDetail)
        addAddressIntent.putExtra("ono", ono)
        startActivityForResult(addAddressIntent, 3)
    }

    override fun setContentFragment(): BaseFragment<*> {
        return HyAuctionOrderDetailsFragment()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 3 that comes with returned data is handed to the view;
        // cancellations and other codes are dropped.
        if(resultCode == 3 && data != null){
            mView.setAddressData(data)
        }

    }

    override fun orderReceive(ono: String) {
        val helper = HttpHelper<Any>(this@HyAuctionOrderDetailActivity,mCompositeDisposable,false)
        helper.create(apis.orderReceive(ono))
        helper.setListenter(object : HttpHelper.HttpHelperListener<AuctionOrderReceiveBean> {
            override fun onNextCorrect(data: AuctionOrderReceiveBean?) {
                // Signals the view that the order changed; the response bean itself is not read.
                mView.chengeOrder()
            }

            override fun onRequestError(e: Throwable?) {

            }

            override fun onNextDataNot200(data: AuctionOrderReceiveBean?) {

            }

        })
        helper.startRequestData()
    }

    override fun finishPage() {
        this.finish()
    }

    /**
     * The nine values go out by position as key_1 through key_9 in parameter order, so whatever
     * reads these extras has to use the same numbering.
     */
    override fun toPay(ono: String, imageUrl: String, proudctName: String, dealPrice: String, marketPrice: String, count: String, amount: String, payType: String, payInfo: String) {
        val intent = Intent(this@HyAuctionOrderDetailActivity, PayOrderActivity::class.java)
        intent.putExtra("key_1", ono)
        intent.putExtra("key_2", imageUrl)
        intent.putExtra("key_3", proudctName)
        intent.putExtra("key_4", dealPrice)
        intent.putExtra("key_5", marketPrice)
        intent.putExtra("key_6", count)
        intent.putExtra("key_7", amount)
        intent.putExtra("key_8", payType)
        intent.putExtra("key_9", payInfo)
        startActivity(intent)
        // Finishing the detail page after launching payment removes it from the back stack, so
        // Back from the payment screen does not return here.
        this.finish()
    }

}
