/*
 * Declares the credit certification contracts: the view receives the queried credit data, and the
 * presenter offers the tip dialog and the navigation actions. goInformationAuthentication takes a
 * flag that is passed on to the next screen.
 */
package com.renteren.trafmarket.android.pager.creditcertification

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.CreditBean

class CreditCertificationContract {
interface View:BaseView<Presenter>{
    fun setCreditData(data: CreditBean)
}
interface Presenter:BasePresenter{
    fun showTip()
    fun goBankCardCertification()
    fun goCardInfo()
    fun goInformationAuthentication(isAuth: Boolean)
    fun goOperatorCertification()
    fun goOther()
}
}
