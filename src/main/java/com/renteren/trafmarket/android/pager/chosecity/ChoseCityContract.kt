/*
 * Declares the city chooser's contracts: the view receives location start, failure and success
 * events plus the city list, and the presenter takes the located city name through
 * setLoactionBean.
 */
package com.renteren.trafmarket.android.pager.chosecity

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.LoactionBean
import com.renteren.trafmarket.android.pager.chosecity.bean.MeiTuanBean

class ChoseCityContract{
interface View:BaseView<Presenter>{
    fun loactionFailure()
    fun loactionSuccess(bean:LoactionBean)
    fun initDatas(value: ArrayList<MeiTuanBean>)
    fun startLoacting()
}
interface Presenter:BasePresenter {
    fun setLoactionBean(city:String)
}
}
