/*
 * Shows an order summary for payment and submits it on a tap. onActivityCreated reads the order
 * number, image URL, name, current and old price, count, total, product type and pay info from the
 * host activity's intent extras key_1 to key_9. It formats the three money values and fills the
 * layout with them. The fields keep the raw strings so that onClick can pass them, with a fixed
 * payment type, to the presenter's addOrder.
 */
package com.renteren.trafmarket.android.pager.payorder

import android.graphics.Paint
import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.renteren.trafmarket.android.R

import java.text.DecimalFormat

class PayOrderFragment : BaseFragment<PayOrderContract.Presenter>(), PayOrderContract.View, View.OnClickListener {

    /**
     * Every field stays null until onActivityCreated fills it from the intent, and onClick unwraps
     * five of them.
     */
    var mImageUrl: String? = null
    var mProductName: String? = null
    var mPrice: String? = null
    var mOldPrice: String? = null
    var mCount: String? = null
    var mTotalAmount: String? = null
    var mType: String? = null
    var mPayInfo: String? = null
    var mPayType: String? = null
    var mOrderNumber: String? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext, R.layout.fragment_pay_order, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mOrderNumber = mContext.intent.getStringExtra("key_1")
        mImageUrl = mContext.intent.getStringExtra("key_2")
        mProductName = mContext.intent.getStringExtra("key_3")
        mPrice = mContext.intent.getStringExtra("key_4")
        mOldPrice = mContext.intent.getStringExtra("key_5")
        mCount = mContext.intent.getStringExtra("key_6")
        mTotalAmount = mContext.intent.getStringExtra("key_7")
        mType = mContext.intent.getStringExtra("key_8")
        mPayInfo = mContext.intent.getStringExtra("key_9")
        // The payment type is set here instead of read from the intent, and it becomes the first
        // argument to addOrder.
        mPayType ="weixinwap"
        val df = DecimalFormat("0.00")
        // Prices arrive in hundredths and are divided by 100, e.g. "1999" becomes 19.99, shown as
        // "19.99". A missing or non-numeric extra throws.
        val currPriceString = df.format(mPrice?.toFloat()?.div(100.0)!!)
        // The old price gets a currency prefix, so "2999" shows as "¥ 29.99".
        val marketPriceString = "¥ " + df.format(mOldPrice?.toFloat()?.div(100.0)!!)
        // The total uses Float.valueOf instead of toFloat, but it is divided by 100 in the same
        // way.
        val amountString = df
                .format(java.lang.Float.valueOf(mTotalAmount!!)!!.div(100.0))
        // Clicks on the submit button go to onClick below.
        view!!.findViewById<TextView>(R.id.tv_submit_order).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.order_number).text = mOrderNumber
        ImageLoaddingUtils.loadImage(mImageUrl, view!!.findViewById<SimpleDraweeView>(R.id.order_image))
        view!!.findViewById<TextView>(R.id.tv_final_price).text = currPriceString
        view!!.findViewById<TextView>(R.id.tv_product_nasme).text = mProductName
        view!!.findViewById<TextView>(R.id.tv_old_price).text = marketPriceString
        // OR-ing in STRIKE_THRU_TEXT_FLAG crosses out the old price and keeps the paint flags it
        // already has.
        view!!.findViewById<TextView>(R.id.tv_old_price).paintFlags = view!!.findViewById<TextView>(R.id.tv_old_price).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        view!!.findViewById<TextView>(R.id.tv_number).text = mCount
        view!!.findViewById<TextView>(R.id.tv_price).text = amountString
        initTitleBar(true, getString(R.string.pay_order), view!!.findViewById(R.id.tv_title), view!!.findViewById(R.id.iv_back))
    }

    override fun onClick(v: View?) {
        // This sends the raw total in hundredths, not the display amount. A null field
        // throws.
        mPresenter.addOrder(mPayType!!, mType!!, mTotalAmount!!, mOrderNumber!!, mPayInfo!!)
    }
}
