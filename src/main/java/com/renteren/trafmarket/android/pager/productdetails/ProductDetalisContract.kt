/*
 * Declares the two sides of the product-detail screen: the View receives picked Uris through
 * setUri, and the Presenter offers loading state, closing and the four pickers.
 */
package com.renteren.trafmarket.android.pager.productdetails

import android.net.Uri
import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

/**
 * 产品详情：网页由fragment显示，加载状态、关闭页面和网页上传文件的选取由activity完成
 */
object ProductDetalisContract {
    interface View : BaseView<Presenter> {
        /**
         * 选好的文件交给网页；null表示取消
         */
        fun setUri(uri: Uri?)
    }

    interface Presenter : BasePresenter {
        fun showLoadding()
        fun loaddingFinished()
        fun finishPager()
        fun getPhotoByAlbum()
        fun getPhotoByCamera()
        fun getRecording()
        fun getFile()
    }
}
