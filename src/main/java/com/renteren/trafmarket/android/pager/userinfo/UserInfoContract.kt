/*
 * Pairs the user-info presenter actions, which UserInfoActivity implements, with the view callback
 * that receives the LoginBean to display.
 */
package com.renteren.trafmarket.android.pager.userinfo

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.LoginBean

class UserInfoContract {

    interface Presenter: BasePresenter{
        fun setNickName()
        fun goRealName()
        fun getPhotoByCamera()
        fun getPhotoByAlbum()
        fun goMyAddress()
    }
    interface View: BaseView<Presenter>{
        /**
         * The presenter calls this with the stored user from start and again after an avatar
         * upload succeeds.
         */
        fun setUserInfoData(loginBean: LoginBean)
    }
}
