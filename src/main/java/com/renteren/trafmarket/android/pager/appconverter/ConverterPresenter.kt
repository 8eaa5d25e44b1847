/*
 * Presenter for the ConverterContract screen that adds nothing beyond its base class apart from
 * the fragment hook.
 */
package com.renteren.trafmarket.android.pager.appconverter

import android.content.Context
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.base.BasePresenterImpl

class ConverterPresenter(context: Context, view: ConverterContract.View) : BasePresenterImpl<ConverterContract.View>(context, view), ConverterContract.Presenter {

    /**
     * Returns null, so this presenter supplies no content fragment.
     */
    override fun setContentFragment(): BaseFragment<*>? {
       return null
    }
}
