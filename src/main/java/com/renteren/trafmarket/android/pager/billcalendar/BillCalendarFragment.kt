/*
 * Shows a month calendar with repayment days marked and that month's bills listed. On start it
 * sizes the layout from the screen width and requests the initial month's data. It requests again
 * whenever the calendar pages to another month. setData marks the days, replaces the bill list and
 * sets the total text.
 */
package com.renteren.trafmarket.android.pager.billcalendar

import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.ScreenUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.bean.RepymentCalenderBean
import kotlinx.android.synthetic.main.fragment_bill_calender.*

import java.util.ArrayList

class BillCalendarFragment : BaseFragment<BillCalendarContract.Presenter>(), BillCalendarContract.View,View.OnClickListener {



    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext, R.layout.fragment_bill_calender, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar(true,getString(R.string.bill_calender),tv_title,iv_back)
        initViews()
        iv_up_month.setOnClickListener(this)
        iv_next_month.setOnClickListener(this)
        title.setOnClickListener(this)
        tv_buttom.setOnClickListener(this)
    }

    private fun initViews() {
        // Sizes are fractions of the screen width. For a 1080-pixel width, the background becomes
        // 990 by 804 pixels and the chooser row becomes 990 by 138.
        val screenWidth = ScreenUtil.getScreenWidth(mContext)
        val layoutParams1 = rl_calender_bg.layoutParams
        layoutParams1.height= (0.7444444444444445*screenWidth).toInt()
        layoutParams1.width= (0.9166666666666666*screenWidth).toInt()
        rl_calender_bg.layoutParams=layoutParams1
        val layoutParams2 = chose_ll.layoutParams
        layoutParams2.height=(0.12777777777777777*screenWidth).toInt()
        layoutParams2.width=(0.9166666666666666*screenWidth).toInt()
        chose_ll.layoutParams=layoutParams2
        val layoutParams3 = ll_top.layoutParams
        // The top area's height is the chooser row height plus 7 dp converted to pixels.
        layoutParams3.height=ScreenUtil.dip2px(mContext,7f)+(0.12777777777777777*screenWidth).toInt()
        ll_top.layoutParams=layoutParams3

        calendar.init()
        // A no-op listener, so choosing a day does nothing here.
        calendar.setOnMonthItemChooseListener { _, _, _ -> }
        val d = calendar.dateInit

        // The label is the year, the character 年, the month, then 月, taken from the first two
        // values of the initial date's solar array.
        title.text= "" + d.solar[0] + "年" + d.solar[1] + "月"

        // Registered before the first request. Each page change updates the label and requests
        // that month's data.
        calendar.setOnPagerChangeListener { date ->
            title.text= "" + date[0] + "年" + date[1] + "月"

            mPresenter.getRepymentCalander(date[0],date[1])
        }
        mPresenter.getRepymentCalander( d.solar[0],d.solar[1])
    }

    override fun setData(bean: RepymentCalenderBean,year: Int, month: Int) {
        val bills = bean.bills
        val repayment_days = bean.repayment_days
        val data=ArrayList<IntArray>()
        for (day in repayment_days){
            // Each repayment day becomes a year, month, day triple for the calendar to mark.
            data.add(intArrayOf(year, month, day.toInt()))
        }
        calendar.addData(data)
        // With no bills, the top block is hidden and the total shows 0. The adapter is replaced in
        // both cases, so an empty month clears the previous list.
        if (bills.size>0){
            ll_top_ll.visibility=View.VISIBLE
            bill_list.adapter = BillDataAdapter(mContext, bills)
            tv_buttom.text = getString(R.string.bill_calender_buttom)+bean.repayment_amount
        }else{
            ll_top_ll.visibility=View.GONE
            bill_list.adapter = BillDataAdapter(mContext, bills)
            tv_buttom.text = getString(R.string.bill_calender_buttom)+"0"
        }

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_up_month ->{
                calendar.lastMonth()
            }
            R.id.iv_next_month ->{
                calendar.nextMonth()
            }
            // Tapping the month label jumps the calendar back to today.
            R.id.title ->{
                calendar.today()
            }
        }
    }
}
