/*
 * Shows the user's bills in a vertical RecyclerView with dividers. When the activity is created,
 * it configures the list, asks the presenter to start loading and wires the add-bill row. The
 * presenter later calls setListData, which builds an adapter and registers this fragment for item
 * clicks. The list is kept in mData so that a tapped position maps back to its bean for the
 * presenter.
 */
package com.renteren.trafmarket.android.pager.mybill

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.bean.BillListBean
import com.renteren.trafmarket.android.customizeview.DividerItem10Decoration
import com.renteren.trafmarket.android.utils.EventRequestUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

class MyBillFragment : BaseFragment<MyBillContract.Presenter>(), MyBillContract.View, BillDatasAdapter.OnItemClickListener, View.OnClickListener {
    var adapter: BillDatasAdapter? = null
    /**
     * This is the same list given to the adapter, so a click position indexes the bean shown in
     * that row; it stays null until setListData runs.
     */
    var mData: List<BillListBean>? = null
    /**
     * Navigation is requested first. Then an event named for importing bills is sent through
     * EventRequestUtils with the user's uid, or an empty uid when not logged in. Any exception
     * while building or sending the event is swallowed.
     */
    override fun onClick(v: View?) {
        mPresenter.addBill()
        try {
            var eventBean = EventRequestUtils.UidBean()
            eventBean.event = "RenteRen_Import_Bills"
            val login = UserLoginUtils.checkLogin()
            if (login) {
                val useBean = UserLoginUtils.getUseBean()
                eventBean.uid = useBean.uid
            } else {
                eventBean.uid = ""
            }
            val gson = Gson()
            val json = gson.toJson(eventBean)
            EventRequestUtils.eventRequest(mContext.applicationContext, json)
        } catch (e: Exception) {

        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext, R.layout.fragment_my_bill, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar(true, getString(R.string.wait_repayment), requireView().findViewById<TextView>(R.id.tv_title), requireView().findViewById<ImageView>(R.id.iv_back))
        requireView().findViewById<RecyclerView>(R.id.list_bill).layoutManager = LinearLayoutManager(mContext.applicationContext)
        val decor = DividerItem10Decoration(mContext, LinearLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.list_bill).addItemDecoration(decor)
        // Loading starts only after the layout manager and divider are set, so setListData fills a
        // list that is already configured.
        mPresenter.start()
        requireView().findViewById<LinearLayout>(R.id.ll_add_bill).setOnClickListener(this)

    }

    override fun setListData(data: List<BillListBean>) {
        this.mData = data
        // Each call builds a new adapter and registers the click listener again, replacing any
        // list already shown.
        adapter = BillDatasAdapter(mContext, data)
        requireView().findViewById<RecyclerView>(R.id.list_bill).adapter = adapter
        adapter?.setOnItemClickListener(this)

    }

    override fun onItemClick(view: View?, position: Int) {
        try {
            // A null mData or an out-of-range position is caught and printed instead of ending the
            // click with an exception.
            mPresenter.onItemClick(this.mData!!.get(position))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
