/*
 * Contract for the settings screen: the view shows the cache size, version and login state, and
 * the presenter handles the settings actions that the fragment triggers.
 */
package com.renteren.trafmarket.android.pager.setting

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class SettingContract {
    interface View :BaseView<Presenter>{
        fun setCasheText(total: String)
        fun setVersion(version: String)
        fun isLogin(isLogin: Boolean)

    }
    interface Presenter : BasePresenter {

        fun clearCache()
        fun updataPassword()
        fun updataPhone()
        fun goEvaluation()
        fun checkVersion()
        fun goLogOut()
        fun isAllowPush(isAllow: Boolean)

    }
}
