/*
 * Saves a delivery address on the server and hands it back to the caller as a result. addAddress
 * posts the form with the user id and the configured loan module. When ono is empty, the saved
 * address is returned at once; otherwise bindAddress first attaches the new address id to that
 * order and returns only after that call succeeds. backWithAddress is the one exit on success: it
 * copies the server's address fields into the result extras and finishes with result code 3.
 */
package com.renteren.trafmarket.android.pager.addaddress

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.BindAddressbean
import com.renteren.trafmarket.android.bean.ReturnAddress
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.utils.AppConfigUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 * 添加/修改收货地址；保存后以结果码3返回订单详情读取的键
 */
class AddAddressActivity : AppBasePresenterAcitivty<AddAddressContract.View>(), AddAddressContract.Presenter {

    override fun setContentFragment(): BaseFragment<*> {
        return AddAddressFragment()
    }

    override fun addAddress(useName: String, contact: String, prov: String, city: String, district: String, addressDetail: String, ono: String) {
        val helper = HttpHelper<ReturnAddress>(this, mCompositeDisposable)
        // Read once and passed to both the save call and the bind call, so both go to the same
        // module.
        val loanModule = AppConfigUtils.getConfigBean(applicationContext).loan_module
        helper.create(apis.saveAddress(UserLoginUtils.getUid(), useName, contact, prov, city, district, addressDetail, loanModule))
        helper.setListenter(object : HttpHelper.HttpHelperListener<ReturnAddress> {
            override fun onNextCorrect(address: ReturnAddress?) {
                // Empty ono means there is no order to attach: ono "" returns straight away, while
                // any non-empty ono is bound first.
                if (ono.isEmpty()) {
                    backWithAddress(address!!, ono)
                } else {
                    bindAddress(address!!, ono, loanModule)
                }
            }

            // A non-200 reply or a request error sets no result and leaves the activity open.
            override fun onNextDataNot200(data: ReturnAddress?) {
            }

            override fun onRequestError(e: Throwable?) {
            }
        })
        helper.startRequestData()
    }

    private fun bindAddress(address: ReturnAddress, ono: String, loanModule: String?) {
        val helper = HttpHelper<BindAddressbean>(this, mCompositeDisposable)
        helper.create(apis.bindAddress(UserLoginUtils.getUid(), ono, address.uaid, loanModule))
        helper.setListenter(object : HttpHelper.HttpHelperListener<BindAddressbean> {
            override fun onNextCorrect(data: BindAddressbean?) {
                backWithAddress(address, ono)
            }

            override fun onNextDataNot200(data: BindAddressbean?) {
            }

            override fun onRequestError(e: Throwable?) {
            }
        })
        helper.startRequestData()
    }

    private fun backWithAddress(address: ReturnAddress, ono: String) {
        val data = Intent()
        // The extras come from the server's reply rather than from the typed form, and ono is
        // passed back unchanged.
        data.putExtra("usename", address.contact)
        data.putExtra("phone", address.mobile)
        data.putExtra("prov", address.prov)
        data.putExtra("city", address.city)
        data.putExtra("district", address.area)
        data.putExtra("addressDetails", address.addr)
        data.putExtra("ono", ono)
        setResult(3, data)
        finish()
    }
}
