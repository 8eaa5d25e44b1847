/*
 * Shows a BillDetalsBean in two parts. The header texts come first, then the repayment_schedule
 * rows are listed through BillDatailsAdapter along with a current period number worked out here.
 * Once the activity exists the fragment starts the presenter. It registers itself as the adapter's
 * listener, so a row action reaches presenter.updateStatue through updata.
 */
package com.renteren.trafmarket.android.pager.billdetails

import android.os.Bundle
import android.text.TextUtils
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.bean.BillDetalsBean
import com.renteren.trafmarket.android.customizeview.MyScrollListView

class BillDetailsFragment : BaseFragment<BillDetailsContract.Presenter>(), BillDetailsContract.View,BillDatailsAdapter.OnUpdateStatueListenter {
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        return View.inflate(mContext, R.layout.fragment_bill_details, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar(true, getString(R.string.bill_details), view.findViewById(R.id.tv_title), view.findViewById(R.id.iv_back))
        mPresenter.start()
    }

    override fun setData(data: BillDetalsBean) {
        view.findViewById<TextView>(R.id.tv_product_name).text=data.product_name
        view.findViewById<TextView>(R.id.tv_bill_statue).text=data.bill_status_label
        // TextUtils.isEmpty is true for both null and "", so a missing amount is shown as "0".
        if (TextUtils.isEmpty(data.current_repayment_amount)){
            view.findViewById<TextView>(R.id.tv_repayment_number).text="0"
        }else{
            view.findViewById<TextView>(R.id.tv_repayment_number).text=data.current_repayment_amount
        }

        view.findViewById<TextView>(R.id.tv_last_repyment).text=data.surplus_repayment_amount
        view.findViewById<TextView>(R.id.tv_bill_all_number).text=data.bill_amount
        val repayment_schedule = data.repayment_schedule
        // Stays "1" when no row matches the rules below.
        var   current_nper="1"

        val size = repayment_schedule.size
        // Each match overwrites earlier ones. A "30" row followed by a non-"30" row takes the next
        // row's nper, and a "50" row takes its own. For example, statuses 30,50,10 with npers
        // 1,2,3 give "2", and statuses 30,30,10 give "3". An empty schedule gives the empty range
        // 0..-1.
        for (i in 0..size - 1) {

            if ("30".equals(repayment_schedule[i].repayment_status)) {
                if (i+1<repayment_schedule.size) {
                    if (!"30".equals(repayment_schedule[i+1].repayment_status))
                       current_nper=repayment_schedule[i + 1].nper

                }

            } else if ("50".equals(repayment_schedule[i].repayment_status)) {

                current_nper=repayment_schedule[i].nper
            }

        }

        // Stays true only if every row has status "30". An empty schedule also keeps it true, so
        // the period becomes "0".
        var isover: Boolean = true

        for (i in 0..repayment_schedule.size - 1) {
            if (!"30".equals(repayment_schedule[i].repayment_status)) {
                isover = false

            }

        }
        if (isover) {
            current_nper="0"

        }
        val adapter = BillDatailsAdapter(mContext, data.repayment_schedule,current_nper)
        view.findViewById<MyScrollListView>(R.id.list_view_data).adapter=adapter
        // The listener is set after the adapter is attached to the list.
        adapter.setOnUpdateStatueListenter(this)
    }

    override fun updata(postition: Int) {

        mPresenter.updateStatue(postition)

    }
}
