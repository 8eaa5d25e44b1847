/*
 * Presenter activity for the paged browsing history: it loads pages by index, opens a product when
 * an item is clicked, and deletes selected entries. start asks for page 1, and later indexes come
 * from the view. Each page goes to mView.setPagerData together with its index, so the view can
 * tell the first page from the pages after it. A delete sends the joined blpids, and the view is
 * told to drop the rows only after the server confirms.
 */
package com.renteren.trafmarket.android.pager.browsinghistory

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseActivity
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.View

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.BrowsingHistorysBeans
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.productdetails.ProductDetalisActivity
import com.renteren.trafmarket.android.utils.UserLoginUtils

class BrowsingHistoryActivity : AppBasePresenterAcitivty<BrowsingHistoryContract.View>(), BrowsingHistoryContract.Presenter {

    override fun start() {
        super.start()
        // The first page loads as soon as the presenter starts.
        getProductList(1)
    }

    override fun getViewDataEmpty(): View {
        return View.inflate(this, R.layout.no_browsing_history, null)
    }

    override fun setContentFragment(): BaseFragment<*> {
        return BrowsingHistoryFragment()
    }

    override fun getProductList(index: Int) {

        // The page index is sent as a string, so page 2 becomes "2".
        val uid = UserLoginUtils.getUid()
        val helper = HttpHelper<BrowsingHistorysBeans>(this, mCompositeDisposable, false)
        helper.create(apis.getBrowsingHistory(uid, "" + index))
        helper.setListenter(object : HttpHelper.HttpHelperListener<BrowsingHistorysBeans> {

            override fun onNextCorrect(data: BrowsingHistorysBeans?) {
                // A success with a null payload neither sets data nor reports a failure, so the
                // view stays as it was.
                if (data != null) {
                    mView.setPagerData(index, data)
                }
            }

            override fun onNextDataNot200(data: BrowsingHistorysBeans?) {
                // Only a failed first page swaps in the no-data view. A later page failing keeps
                // the rows already shown.
                if (index == 1) {
                    setShowType(true, BaseActivity.TYPE_NO_DATA)
                    showViewByType(BaseActivity.TYPE_NO_DATA)
                }
                // Every non-200 reply on any page reports a load failure to the view.
                mView.setLoadFail()
            }

            override fun onRequestError(e: Throwable?) {
                // Request errors never swap in the no-data view, even on page 1; only the view is
                // told.
                mView.setLoadFail()
            }

        })
        helper.startRequestData()
    }

    override fun onItemClick(bean: BrowsingHistorysBeans.ContentBean) {
        // ProductDetalisActivity receives the jump url under "key_1", the name under "key_2" and
        // lpid as a string under "key_3".
        val intent = Intent(this, ProductDetalisActivity::class.java)
        intent.putExtra("key_2", bean.product_name)
        intent.putExtra("key_1", bean.jump_url)
        intent.putExtra("key_3", "" + bean.lpid)
        startActivity(intent)
    }

    override fun delItem(postition: Int, datas: List<BrowsingHistorysBeans.ContentBean>) {
        // Joins every blpid with commas, e.g. blpids 7 and 9 give "7,9". The substring drops the
        // trailing comma; with nothing selected there is nothing to send.
        if (datas.isEmpty()) return
        var bids: String = ""
        for (i in 0 until datas.size) {
            bids = bids + datas.get(i).blpid + ","
        }

        bids = bids.substring(0, bids.length - 1);
        val uid = UserLoginUtils.getUid()
        val helper = HttpHelper<String>(this, mCompositeDisposable, false)
        helper.create(apis.delBrowsingHistory(uid, bids))
        helper.setListenter(object : HttpHelper.HttpHelperListener<String> {
            override fun onNextCorrect(data: String?) {
                // postition and the same datas list are passed back unchanged once the delete
                // succeeds.
                mView.delPagerData(postition, datas)
            }

            // A failed delete leaves the list and the view as they are.
            override fun onNextDataNot200(data: String?) {

            }

            override fun onRequestError(e: Throwable?) {
            }

        })
        helper.startRequestData()


    }

}
