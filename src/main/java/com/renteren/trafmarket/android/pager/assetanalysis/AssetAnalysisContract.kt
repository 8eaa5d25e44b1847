package com.renteren.trafmarket.android.pager.assetanalysis

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView
import com.renteren.trafmarket.android.bean.AssetAnlyBean

/**
 * The presenter needs only start; the view receives one AssetAnlyBean per load.
 */
public class AssetAnalysisContract {
    interface Presenter : BasePresenter
    interface View : BaseView<Presenter> {
        /**设置数据*/
        fun setData(data: AssetAnlyBean)
    }
}
