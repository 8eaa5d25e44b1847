/*
 * Customer service screen: its view comes from a layout, and its title bar and call button are set
 * up once the activity exists. Taps on the call button go to the presenter's callCustomerPhone.
 */
package com.renteren.trafmarket.android.pager.customerservice

import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renteren.trafmarket.android.R

/**
 * Description :客户服务界面

 */
class CustomerServiceFragment : BaseFragment<CustomerServiceContract.Presenter>(), CustomerServiceContract.View, View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with no parent, so it is not attached here; the returned view
        // becomes the fragment's view, which onActivityCreated then searches by id.
        return View.inflate(mContext, R.layout.fragment_customer_service, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //设置拨打电话的点击事件
        view.findViewById<TextView>(R.id.tv_btn_call_phone).setOnClickListener(this)

        //设置titile
        initTitleBar(true, getString(R.string.call_customer_service), view.findViewById<TextView>(R.id.tv_title),
                view.findViewById<ImageView>(R.id.iv_back))
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        // v is not checked, so any view using this listener triggers the call.
        mPresenter.callCustomerPhone()
    }


}
