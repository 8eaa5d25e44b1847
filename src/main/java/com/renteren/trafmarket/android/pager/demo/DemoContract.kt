/*
 * Demo contract with one call each way: the view calls viewCall on the presenter, which answers
 * with pCall.
 */
package com.renteren.trafmarket.android.pager.demo

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class DemoContract{

    interface View:BaseView<Presenter>{

        fun pCall();
    }

    interface Presenter:BasePresenter{

        fun viewCall();
    }
}
