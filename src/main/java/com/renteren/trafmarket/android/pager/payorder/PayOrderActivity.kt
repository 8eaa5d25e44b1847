/*
 * Runs the payment of an order. addOrder posts the order with the configured loan module, opens
 * the returned url in an external viewer and shows a confirm dialog. Confirming calls checkPaid,
 * which loads the order details for the same order number and module and finishes the screen
 * unless progress is still "10". Declining only shows a toast. PayOrderFragment supplies the
 * screen content.
 */
package com.renteren.trafmarket.android.pager.payorder

import android.content.Intent
import android.net.Uri
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.AuctionOrderDetailBean
import com.renteren.trafmarket.android.bean.OrderBean
import com.renteren.trafmarket.android.customizeview.CustomizePayDialog
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.utils.AppConfigUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 * 支付订单：下单后交给支付页，回来由CustomizePayDialog确认，再以订单状态告诉用户是否已付
 */
class PayOrderActivity : AppBasePresenterAcitivty<PayOrderContract.View>(), PayOrderContract.Presenter {

    override fun setContentFragment(): BaseFragment<*> {
        return PayOrderFragment()
    }

    override fun addOrder(type: String, productType: String, amount: String, orderNo: String, payInfo: String) {
        val helper = HttpHelper<OrderBean>(this, mCompositeDisposable)
        // Read once and passed on to showPayDialog and checkPaid, so the details query targets the
        // same module as the order.
        val loanModule = AppConfigUtils.getConfigBean(applicationContext).loan_module
        helper.create(apis.addOrder(UserLoginUtils.getUid(), type, productType, amount, orderNo, payInfo, loanModule))
        helper.setListenter(object : HttpHelper.HttpHelperListener<OrderBean> {
            override fun onNextCorrect(data: OrderBean?) {
                // The dialog opens right after the pay page is launched, so it is waiting when the
                // user returns to this screen.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data!!.url)))
                showPayDialog(orderNo, loanModule)
            }

            // Non-200 answers and errors start no pay page and show no dialog.
            override fun onNextDataNot200(data: OrderBean?) {
            }

            override fun onRequestError(e: Throwable?) {
            }
        })
        helper.startRequestData()
    }

    private fun showPayDialog(ono: String, loanModule: String?) {
        val dialog = CustomizePayDialog(this, R.style.MyDialogStyle)
        dialog.setOnClickLisntetr(object : CustomizePayDialog.OnClickLisntetr {
            override fun onSuccess() {
                // Dismissed before the query so the dialog does not stay over the toast or the
                // finish.
                dialog.dismiss()
                checkPaid(ono, loanModule)
            }

            // A decline only toasts; the screen stays open and the order is not queried.
            override fun onFial() {
                dialog.dismiss()
                ToastUtils.showToast(this@PayOrderActivity, "支付未完成")
            }
        })
        dialog.show()
    }

    /**
     * 已付的订单不再是待付款（"10"）
     */
    private fun checkPaid(ono: String, loanModule: String?) {
        val helper = HttpHelper<AuctionOrderDetailBean>(this, mCompositeDisposable)
        helper.create(apis.loadAuctionOrderDetails(ono, loanModule))
        helper.setListenter(object : HttpHelper.HttpHelperListener<AuctionOrderDetailBean> {
            override fun onNextCorrect(data: AuctionOrderDetailBean?) {
                // "10" is written on the left of the comparison, so a progress of exactly "10"
                // keeps the screen open. Any other value, say "20", shows 支付成功 and finishes.
                if ("10" == data?.order_progress) {
                    ToastUtils.showToast(this@PayOrderActivity, "订单尚未支付")
                } else {
                    ToastUtils.showToast(this@PayOrderActivity, "支付成功")
                    finish()
                }
            }

            // Non-200 answers and errors show no toast and leave the screen open, so the user can
            // try again.
            override fun onNextDataNot200(data: AuctionOrderDetailBean?) {
            }

            override fun onRequestError(e: Throwable?) {
            }
        })
        helper.startRequestData()
    }
}
