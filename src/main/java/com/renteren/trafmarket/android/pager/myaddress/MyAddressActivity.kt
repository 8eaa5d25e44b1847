/*
 * Hosts the address-list screen: it supplies MyAddressFragment as its content and implements the
 * presenter contract that this fragment calls. When the fragment reports a tap on its add control,
 * it opens AddAddressActivity.
 */
package com.renteren.trafmarket.android.pager.myaddress

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.base.BasePresenterActivity
import com.renteren.trafmarket.android.pager.addaddress.AddAddressActivity

class MyAddressActivity : BasePresenterActivity<MyAddressContract.View>(),
        MyAddressContract.Presenter {
    override fun setContentFragment(): BaseFragment<*> {
        return MyAddressFragment()
    }

    override fun goAddAddress() {
        val intent = Intent(this, AddAddressActivity::class.java)
        startActivity(intent)
    }
}
