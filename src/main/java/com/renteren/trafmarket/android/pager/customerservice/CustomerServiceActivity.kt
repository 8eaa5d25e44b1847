/*
 * Hosts the customer service screen: it supplies CustomerServiceFragment as its content and acts
 * as its presenter, answering the fragment's call button in callCustomerPhone.
 */
package com.renteren.trafmarket.android.pager.customerservice

import android.content.Intent
import android.net.Uri
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty

/**
 * Description :  客户服务器界面

 */
class CustomerServiceActivity : AppBasePresenterAcitivty<CustomerServiceContract.View>(), CustomerServiceContract.Presenter{


    /**
     * 设置那个fragment
     */
    override fun setContentFragment(): BaseFragment<*> {
        return CustomerServiceFragment()
    }

    /**
     * 拨打客服电话
     */
    override fun callCustomerPhone() {
        // ACTION_DIAL only opens the dialer with this number filled in; the user still places the
        // call.
        val data = Uri.parse("tel:4000000000")
        val intent = Intent(Intent.ACTION_DIAL, data)
        startActivity(intent)

    }


}
