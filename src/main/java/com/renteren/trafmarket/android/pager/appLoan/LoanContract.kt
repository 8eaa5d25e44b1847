/*
 * Declares the View and Presenter pair for a screen of banners, labels and product lists. The view
 * only receives data, while the presenter handles item clicks, navigation and the banner and
 * product list requests.
 */
package com.renteren.trafmarket.android.pager.appLoan

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.BannerAndBulletBean
import com.renteren.trafmarket.android.bean.ProductListBean
import com.renteren.trafmarket.android.bean.RequestBannerBean

object LoanContract {
    interface View : BaseView<Presenter> {
        fun setBannerData(data: RequestBannerBean)
        fun setLablData(labls: List<String>)
        /**
         * The index travels with the product data so the view can tell which list the data belongs
         * to.
         */
        fun setIndexData(data: ProductListBean,index:Int)
    }

    interface Presenter : BasePresenter {
        fun onItemClick(postition: Int, bean: ProductListBean.LoanProductListBean)
        /**
         * Overload for banner items; the product overload also takes the tapped position.
         */
        fun onItemClick(bean: BannerAndBulletBean)
        fun goChoseCity()
        fun goSignInPage()
        fun goAuth()
        fun getRefrishProductList(lable: String, page: Int)
        fun toRefusePage(url:String)
        fun getBannerList()
    }
}
