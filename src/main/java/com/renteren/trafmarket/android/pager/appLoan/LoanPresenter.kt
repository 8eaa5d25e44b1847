/*
 * Drives the loan tab: it fetches the product list and banners through HttpHelper, passes results
 * to the view, and opens the screens the tab links to. Each request builds its own HttpHelper tied
 * to mCompositeDisposable and does nothing on non-200 answers or errors. Product rows and banners
 * both end in openProduct. It picks the browser or the detail page from showInBrowser, writes the
 * product id into the host activity's intent, and then asks that activity to save browsing
 * history.
 */
package com.renteren.trafmarket.android.pager.appLoan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import com.renteren.trafmarket.android.base.AppBasePresenterImp
import com.renteren.trafmarket.android.bean.BannerAndBulletBean
import com.renteren.trafmarket.android.bean.ProductListBean
import com.renteren.trafmarket.android.bean.RequestBannerBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.apphome.AppHomeContract
import com.renteren.trafmarket.android.pager.chosecity.ChoseCityActivity
import com.renteren.trafmarket.android.pager.creditcertification.CreditCertificationActivity
import com.renteren.trafmarket.android.pager.productdetails.ProductDetalisActivity
import com.renteren.trafmarket.android.pager.refusetocom.RefuseToComActivity
import com.renteren.trafmarket.android.pager.signin.SignInActivity
import com.renteren.trafmarket.android.utils.JudgmentUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 * 借款首页：产品列表、轮播图/公告/广告，以及从首页打开的各个页面
 */
class LoanPresenter(context: Context, view: LoanContract.View) : AppBasePresenterImp<LoanContract.View>(context, view), LoanContract.Presenter {

    /**
     * Returns null because this presenter puts no fragment of its own on screen.
     */
    override fun setContentFragment(): BaseFragment<*>? {
        return null
    }

    /**
     * lable为空是全部产品；page是从1开始的页码
     */
    override fun getRefrishProductList(lable: String, page: Int) {
        val helper = HttpHelper<ProductListBean>(mContext, mCompositeDisposable, false)
        // The page goes to the api as a string, so page 3 is sent as "3".
        helper.create(apis.getProductList(UserLoginUtils.getUid(), lable, "" + page))
        helper.setListenter(object : HttpHelper.HttpHelperListener<ProductListBean> {
            override fun onNextCorrect(data: ProductListBean?) {
                if (data != null) {
                    // Labels are set only when the response carries them; a null body skips both
                    // view calls, so the view keeps what it showed.
                    data.labels?.let { mView.setLablData(it) }
                    mView.setIndexData(data, page)
                }
            }

            // Non-200 answers and request errors are left empty here, so the view is not told
            // about them.
            override fun onNextDataNot200(data: ProductListBean?) {
            }

            override fun onRequestError(e: Throwable?) {
            }
        })
        helper.startRequestData()
    }

    /**
     * Same request pattern as the product list; banner data reaches the view only when the body is
     * non-null.
     */
    override fun getBannerList() {
        val helper = HttpHelper<RequestBannerBean>(mContext, mCompositeDisposable, false)
        helper.create(apis.getBannerList(UserLoginUtils.getUid()))
        helper.setListenter(object : HttpHelper.HttpHelperListener<RequestBannerBean> {
            override fun onNextCorrect(data: RequestBannerBean?) {
                if (data != null) {
                    mView.setBannerData(data)
                }
            }

            override fun onNextDataNot200(data: RequestBannerBean?) {
            }

            override fun onRequestError(e: Throwable?) {
            }
        })
        helper.startRequestData()
    }

    override fun onItemClick(postition: Int, bean: ProductListBean.LoanProductListBean) {
        // List rows and banners share openProduct, so both follow the same browser-or-detail rule
        // and both record history.
        openProduct(bean.jump_url, bean.product_name, bean.lpid, bean.showInBrowser)
    }

    override fun onItemClick(bean: BannerAndBulletBean) {
        openProduct(bean.url, bean.product_name, bean.lpid, bean.showInBrowser)
    }

    /**
     * showInBrowser为1时用系统浏览器打开，否则用产品详情页；然后首页把这个产品记进浏览记录（首页intent的key_3是产品id）
     */
    private fun openProduct(url: String, name: String, lpid: String, showInBrowser: String) {
        // An empty url opens nothing and records no history.
        if (TextUtils.isEmpty(url)) {
            return
        }
        // When JudgmentUtils.is1 accepts the flag, the url opens in the system viewer. Otherwise
        // ProductDetalisActivity receives url, name and id as key_1, key_2 and key_3.
        if (JudgmentUtils.is1(showInBrowser)) {
            mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            mContext.startActivity(Intent(mContext, ProductDetalisActivity::class.java)
                    .putExtra("key_1", url).putExtra("key_2", name).putExtra("key_3", lpid))
        }
        (mContext as Activity).intent.putExtra("key_3", lpid)
        (mContext as? AppHomeContract.Presenter)?.saveBrowsingHistorys()
    }

    override fun goChoseCity() {
        mContext.startActivity(Intent(mContext, ChoseCityActivity::class.java))
    }

    override fun goSignInPage() {
        // The sign-in screen opens only when checkLoginAndGoLogin returns true; that check gets
        // the application context, not the activity.
        if (UserLoginUtils.checkLoginAndGoLogin(mContext.applicationContext)) {
            mContext.startActivity(Intent(mContext, SignInActivity::class.java))
        }
    }

    override fun goAuth() {
        // Same login gate as sign-in, in front of the credit certification screen.
        if (UserLoginUtils.checkLoginAndGoLogin(mContext.applicationContext)) {
            mContext.startActivity(Intent(mContext, CreditCertificationActivity::class.java))
        }
    }

    override fun toRefusePage(url: String) {
        // The refusal page receives its url under key_7.
        mContext.startActivity(Intent(mContext, RefuseToComActivity::class.java).putExtra("key_7", url))
    }
}
