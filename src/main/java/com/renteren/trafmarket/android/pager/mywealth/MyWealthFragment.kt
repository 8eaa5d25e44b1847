/*
 * Drives the wealth screen: a header with coin and integral values, two asset tabs, income and
 * expenses filters and a paged list of records. Each click sets asset_type, trade_type and
 * current_pager = 1, then getListData asks the presenter for that page. setListData rebuilds the
 * list for page 1 or appends to it for later pages. Load-more from RefreshWrapperAdapter bumps
 * current_pager before asking again, and setLoadFail undoes that bump. The header values are
 * fetched once, when the activity is created.
 */
package com.renteren.trafmarket.android.pager.mywealth

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.view.RefreshWrapperAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.bean.MyWealthBean
import com.renteren.trafmarket.android.bean.WealthValueBean
import com.renteren.trafmarket.android.customizeview.DividerItemOnedoDecoration

/**
 * @Package com.renteren.trafmarket.android.pager.mywealth
 * @Description: 我的財富
 */
class MyWealthFragment: BaseFragment<MyWealthContract.Presenter>(),MyWealthContract.View , View.OnClickListener{
    /**
     * Trade filter sent with each request: 20 when income is selected, 10 for expenses. It starts
     * at 20 to match the income selection.
     */
    var trade_type = 20
    /**
     * Asset filter: 10 for the coin tab, 20 for the integral tab. The default matches the coin
     * tab.
     */
    var asset_type = 10
    /**
     * Page the next answer belongs to. When it is 1, setListData rebuilds the list instead of
     * appending.
     */
    private var current_pager = 1
    /**
     * Holds the first page's content; later pages are appended to it.
     */
    private var mData: MutableList<MyWealthBean.ContentBean>? = null
    private var adapter: MyWealthAdapter? =null
    /**
     * Null until the first page arrives, which is why the later calls check it before use.
     */
    private var refreshAdapter: RefreshWrapperAdapter<MyWealthAdapter>? = null

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        return android.view.View.inflate(mContext, R.layout.fragment_my_wealth, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (initTitleBar(
            true, getString(R.string.my_wealth),
            view!!.findViewById(R.id.tv_title),
            view!!.findViewById(R.id.iv_back)
        ))
        view!!.findViewById<ConstraintLayout>(R.id.cl_coin).setOnClickListener(this)
        view!!.findViewById<ConstraintLayout>(R.id.cl_integral).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.ll_income).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.ll_expenses).setOnClickListener(this)
        // Sets up the list, then asks for page 1 with the default coin/income filters and for the
        // header values.
        initRecyleView()
        getListData()
        mPresenter.getWealthValue()

    }

    private fun initRecyleView() {
        view!!.findViewById<RecyclerView>(R.id.rl_my_wealth).layoutManager = LinearLayoutManager(mContext.applicationContext)
        val decor = DividerItemOnedoDecoration(mContext, RecyclerView.VERTICAL)
        view!!.findViewById<RecyclerView>(R.id.rl_my_wealth).addItemDecoration(decor)
    }

    /**
     * Every branch resets current_pager to 1 before reloading, so the answer replaces the list
     * rather than adding to the old filter's records.
     */
    override fun onClick(v: android.view.View?) {
        when (v?.id) {
            R.id.cl_coin -> {
                // move the indicator arrow under the coin tab
                val angleParams = view!!.findViewById<ImageView>(R.id.iv_wealth_angle).layoutParams as ConstraintLayout.LayoutParams
                // A bias of 0.25 places the arrow a quarter of the way across its constraints,
                // under the coin tab; the integral tab uses 0.75.
                angleParams.horizontalBias = 0.25F
                view!!.findViewById<ImageView>(R.id.iv_wealth_angle).layoutParams = angleParams
                // Switching the asset tab also reselects income, which is why trade_type goes back
                // to 20 below.
                view!!.findViewById<TextView>(R.id.tv_income).setTextColor(mContext.resources.getColor(R.color.app_main_color));
                view!!.findViewById<TextView>(R.id.line_tv_income).visibility = android.view.View.VISIBLE;
                view!!.findViewById<TextView>(R.id.tv_expenses).setTextColor(mContext.resources.getColor(R.color.color_333333));
                view!!.findViewById<TextView>(R.id.line_expenses).visibility = android.view.View.GONE;
                this.trade_type = 20;
                this.asset_type = 10;
                this.current_pager = 1;
                getListData();
            }
            R.id.cl_integral -> {
                // move the indicator arrow under the integral tab
                val angleParams = view!!.findViewById<ImageView>(R.id.iv_wealth_angle).layoutParams as ConstraintLayout.LayoutParams
                angleParams.horizontalBias = 0.75F
                view!!.findViewById<ImageView>(R.id.iv_wealth_angle).layoutParams = angleParams
                view!!.findViewById<TextView>(R.id.tv_income).setTextColor(mContext.resources.getColor(R.color.app_main_color));
                view!!.findViewById<TextView>(R.id.line_tv_income).visibility = android.view.View.VISIBLE;
                view!!.findViewById<TextView>(R.id.tv_expenses).setTextColor(mContext.resources.getColor(R.color.color_333333));
                view!!.findViewById<TextView>(R.id.line_expenses).visibility = android.view.View.GONE;
                this.trade_type = 20;
                this.asset_type = 20;
                this.current_pager = 1;
                getListData();
            }
            R.id.ll_income -> {
                view!!.findViewById<TextView>(R.id.tv_income).setTextColor(mContext.resources.getColor(R.color.app_main_color));
                view!!.findViewById<TextView>(R.id.line_tv_income).visibility = android.view.View.VISIBLE;
                view!!.findViewById<TextView>(R.id.tv_expenses).setTextColor(mContext.resources.getColor(R.color.color_333333));
                view!!.findViewById<TextView>(R.id.line_expenses).visibility = android.view.View.GONE;
                this.trade_type = 20;
                // asset_type is kept, so income records are shown for whichever tab is selected.
                this.current_pager = 1;
                getListData();
            }
            R.id.ll_expenses -> {
                view!!.findViewById<TextView>(R.id.tv_income).setTextColor(mContext.resources.getColor(R.color.color_333333));
                view!!.findViewById<TextView>(R.id.line_tv_income).visibility = android.view.View.GONE;
                view!!.findViewById<TextView>(R.id.tv_expenses).setTextColor(mContext.resources.getColor(R.color.app_main_color));
                view!!.findViewById<TextView>(R.id.line_expenses).visibility = android.view.View.VISIBLE;
                // Only trade_type changes; the selected asset tab stays as it was.
                this.trade_type = 10;
                this.current_pager = 1;
                getListData();
            }

        }
    }
   /**
    * Every list request goes through here with the current filters and page. The answer lands in
    * setListData or setLoadFail.
    */
   fun getListData(){
       mPresenter.getMyWealthData(asset_type,trade_type, current_pager)
   }

    override fun setListData(bean: MyWealthBean) {
        // Page 1 replaces the data and builds a new adapter and wrapper. For example, after a tab
        // click current_pager is 1, so the previous tab's records are dropped.
        if (current_pager == 1) {
            mData = bean.content
            adapter = MyWealthAdapter(mContext, mData)
            refreshAdapter = RefreshWrapperAdapter<MyWealthAdapter>(adapter!!, view!!.findViewById(R.id.rl_my_wealth), mContext,
                object : RefreshWrapperAdapter.LoadMoreListener {
                override fun requestLoadMore() {
                    // Increments before requesting: with page 1 shown it asks for 2, and if that
                    // fails setLoadFail puts it back to 1.
                    current_pager++
                    getListData()
                }
            })
            view!!.findViewById<RecyclerView>(R.id.rl_my_wealth).adapter = refreshAdapter
        } else {
            // For a later page the content is appended, then the wrapper is told to refresh.
            if (mData != null) {
                mData!!.addAll(bean.content)
            }
            if (refreshAdapter != null) {
                refreshAdapter!!.updateData()
            }
        }
        // Runs after both branches, so the load state is reset whether the list was rebuilt or
        // extended.
        if (refreshAdapter != null) {
            refreshAdapter!!.resetLoadState()
        }
        // The server marks more pages with the string "1". Any other value, null included, is
        // taken as the end of the list.
        if ("1" == bean.have_next_page) {
            if (refreshAdapter != null) {
                refreshAdapter!!.setNoMoreData(false)
            }
        } else {
            if (refreshAdapter != null) {
                refreshAdapter!!.setNoMoreData(true)
            }
        }
    }

    override fun setLoadFail() {
        // A later page was asked for: the next load-more asks for it again.
        if (current_pager > 1) {
            current_pager--
        }
        // If the first page fails, nothing is undone; refreshAdapter may still be null then, hence
        // the safe call.
        refreshAdapter?.resetLoadState()
    }

    /**
     * Copies the response fields into the header texts as they are, with no formatting.
     */
    override fun setWealthValue(data: WealthValueBean) {
        view!!.findViewById<TextView>(R.id.tv_coin).text = data.coin_num
        view!!.findViewById<TextView>(R.id.tv_integral).text = data.integral_num
    }

}
