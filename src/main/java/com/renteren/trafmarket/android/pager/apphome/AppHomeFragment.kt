/*
 * Builds the bottom tab bar and swaps the page under it. Each tab position maps to one page
 * fragment, which is created on first selection, cached in pages, and afterwards only hidden or
 * shown, so a page keeps its state while other tabs are in front.
 */
package com.renteren.trafmarket.android.pager.apphome

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.pager.appLoan.LoanFragment
import com.renteren.trafmarket.android.pager.appbill.BillFragment
import com.renteren.trafmarket.android.pager.appforum.AppForumFragment
import com.renteren.trafmarket.android.pager.appuser.UserFragment
import com.renteren.trafmarket.android.pager.hyauction.HyAuctionFragment
import com.renteren.trafmarket.android.pager.appuser.UserSempleFragment
import com.renteren.trafmarket.android.utils.AppConfigUtils
import com.renteren.trafmarket.android.utils.JudgmentUtils
import kotlinx.android.synthetic.main.fragment_app_home.*

/**
 * 首页的view：底部标签切换各个页面
 */
class AppHomeFragment : BaseFragment<AppHomeContract.Presenter>(), AppHomeContract.View, TabLayout.OnTabSelectedListener {

    private val titles = intArrayOf(R.string.tab_loan, R.string.tab_bill, R.string.tab_forum, R.string.tab_auction, R.string.tab_me)
    // Indexed by tab position and kept the same size as titles; an entry is null until that tab is
    // first selected.
    private val pages = arrayOfNulls<Fragment>(titles.size)

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_app_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is added before the tabs so that the first addTab, which TabLayout selects
        // automatically, already runs onTabSelected and puts the loan page on screen.
        home_tabs.addOnTabSelectedListener(this)
        for (title in titles) {
            home_tabs.addTab(home_tabs.newTab().setText(title))
        }
    }

    /**
     * 每个标签的页面，第一次选中时创建
     */
    private fun createPage(position: Int): Fragment? = when (position) {
        // The choice for position 4 is read from config only at its first selection, because the
        // result is then cached in pages.
        0 -> LoanFragment()
        1 -> BillFragment()
        2 -> AppForumFragment()
        3 -> HyAuctionFragment()
        // 配置的个人中心模块打开时是完整的“我的”，否则是简洁模式
        4 -> if (JudgmentUtils.is1(AppConfigUtils.getConfigBean(mContext.applicationContext).personal_module)) UserFragment() else UserSempleFragment()
        else -> null
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val transaction = childFragmentManager.beginTransaction()
        // Every created page is hidden first, so at most one is visible after commit.
        pages.filterNotNull().forEach { transaction.hide(it) }
        val position = tab.position
        // A new page is added to home_content only once; an unknown position yields null and
        // leaves all pages hidden.
        val page = pages[position] ?: createPage(position)?.also {
            pages[position] = it
            transaction.add(R.id.home_content, it)
        }
        page?.let { transaction.show(it) }
        transaction.commit()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * 没有“必过”标签页，停在当前标签
     */
    override fun changeIndexMustPass() {
    }
}
