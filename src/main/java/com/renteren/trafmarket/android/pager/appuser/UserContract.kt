package com.renteren.trafmarket.android.pager.appuser

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

/**
 * Entry points of the personal centre; the view declares no callbacks, so every action ends in the
 * presenter.
 */
class UserContract {
    interface Presenter : BasePresenter {
        //跳转详情界面
        fun goUserInfo()
        //跳转分享界面
        fun goShare()
        //跳转证件界面
        fun goRealName()
        //跳转我的申请界面
        fun goMyAppLicatuion()
        //跳转我的账单列表
        fun goOrderList()
        //跳转我的收藏列表
        fun goCollection()
        //跳转浏览记录界面
        fun goMyRecording()
        //跳转关于我们h5
        fun aboutUs()
        //跳转设置界面
        fun goSetting()

        //联系客服
        fun callCoustomService()

        //跳转我的消息
        fun goMessage()

        //进入我有多少信用(我的财富)界面
        fun getMyWeath()

        //跳转我的资产
        fun toMyAsset(assetUrl: String)

        //跳转我的竞拍
        fun toAuctionList(uid : String)
    }

    interface View : BaseView<Presenter>{
    }
}
