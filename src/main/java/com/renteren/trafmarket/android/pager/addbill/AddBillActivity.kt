/*
 * Acts as the presenter for adding a bill. It hosts AddBillFragment and offers two goAddBill
 * overloads, each of which sends the logged-in uid and its arguments to an apis.addBill call
 * through HttpHelper tied to mCompositeDisposable. The short form carries a platform, a total, a
 * number of periods and a repayment day. The long form carries a product pid and seven more bill
 * fields. Either request closes the activity once it succeeds.
 */
package com.renteren.trafmarket.android.pager.addbill

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 * @desc 添加我的账单
 */
class AddBillActivity : AppBasePresenterAcitivty<AddBillContract.View>(), AddBillContract.Presenter {

    override fun setContentFragment(): BaseFragment<*> {
        return AddBillFragment()
    }

    /**
     * @param brorrowPlatform 平台
     * @param totalRepayment 还款总额
     * @param totalNumberOfPeriods 总期数
     * @param repaymentDay 还款日
     */
    override fun goAddBill(brorrowPlatform: String, totalRepayment: String, totalNumberOfPeriods: String, repaymentDay: String) {
        val uid = UserLoginUtils.getUid()

        HttpHelper<String>(this, mCompositeDisposable).apply {
            // Maps the four user fields onto the six-argument addBill call, with an empty string
            // fixed right after the uid.
            create(apis.addBill(uid, "", brorrowPlatform, totalRepayment, totalNumberOfPeriods, repaymentDay))
            setListenter(object : HttpHelper.HttpHelperListener<String> {
                override fun onNextCorrect(data: String?) {
                    // finish() runs only on a correct reply, so a non-200 reply or a request error
                    // keeps the form open.
                    finish()
                }

                override fun onNextDataNot200(data: String?) {

                }

                override fun onRequestError(e: Throwable?) {

                }
            })
            startRequestData()
        }
    }

    override fun goAddBill(pid: String, product_name: String, repayment_type: String, repayment_amount: String, repayment_date: String, repayment_day: String, bill_nper: String, loan_date: String) {
        val uid = UserLoginUtils.getUid()

        HttpHelper<String>(this, mCompositeDisposable).apply {
            // All eight arguments pass through after the uid in the order received, unchanged and
            // unvalidated.
            create(apis.addBill(uid, pid, product_name, repayment_type, repayment_amount, repayment_date, repayment_day, bill_nper, loan_date))
            setListenter(object : HttpHelper.HttpHelperListener<String> {
                override fun onNextCorrect(data: String?) {
                    finish()
                }

                override fun onNextDataNot200(data: String?) {

                }

                override fun onRequestError(e: Throwable?) {

                }
            })
            startRequestData()
        }
    }


}
