/*
 * Shows the address-list layout under a title bar with a back button, and sends taps on its
 * add-address text to the presenter, which the hosting activity implements.
 */
package com.renteren.trafmarket.android.pager.myaddress

import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renteren.trafmarket.android.R

class MyAddressFragment : BaseFragment<MyAddressContract.Presenter>(), MyAddressContract.View, View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent, so no container applies layout params to its
        // root.
        return View.inflate(mContext, R.layout.fragment_my_address, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar(true, getString(R.string.my_address_title), requireView().findViewById<TextView>(R.id.tv_title), requireView().findViewById<ImageView>(R.id.iv_back))
        requireView().findViewById<TextView>(R.id.id_add_adress).setOnClickListener(this)
    }

    override fun onClick(v: android.view.View?) {
        // Only the add-address text registers this listener, so every click here means adding an
        // address.
        mPresenter.goAddAddress()
    }
}
