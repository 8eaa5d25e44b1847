/*
 * Nickname editing contract: the view adds nothing to BaseView, and the presenter takes the
 * entered nickname to save.
 */
package com.renteren.trafmarket.android.pager.editnickname

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class EditNameContract{

    interface View : BaseView<Presenter>{

    }


    interface Presenter: BasePresenter{

        /**
         * 修改用户名
         */
        fun updataNickName(name: String)
    }
}
