/*
 * Supplies BillCalendarFragment as the view and acts as its presenter. It fetches the repayment
 * calendar one month at a time and passes each successful, non-null result back together with the
 * year and month that were requested.
 */
package com.renteren.trafmarket.android.pager.billcalendar

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.RepymentCalenderBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.utils.UserLoginUtils

import java.text.DecimalFormat

class BillCalendarActivity : AppBasePresenterAcitivty<BillCalendarContract.View>(), BillCalendarContract.Presenter {


    override fun setContentFragment(): BaseFragment<*> {
        return BillCalendarFragment()
    }

    override fun getRepymentCalander(year: Int,month: Int){
        val uid = UserLoginUtils.getUid()
        val df = DecimalFormat("00")
        // Pads the month to two digits, so 3 becomes "03" and 12 stays "12". The year is sent as
        // its plain decimal string.
        val paddedMonth = df.format(month)
        val helper = HttpHelper<RepymentCalenderBean>(this, mCompositeDisposable,false)
        helper.create(apis.getEepaymentCalendar(uid,"$year",paddedMonth))
        helper.setListenter(object :HttpHelper.HttpHelperListener<RepymentCalenderBean>{
            override fun onNextDataNot200(data: RepymentCalenderBean?) {
            }

            override fun onRequestError(e: Throwable?) {
            }

            override fun onNextCorrect(data: RepymentCalenderBean?) {
                if (data!=null){
                    // The requested year and month are passed back with the data so the view can
                    // date the days it contains.
                    mView.setData(data,year,month)
                }
            }
        })
        helper.startRequestData()
    }

}
