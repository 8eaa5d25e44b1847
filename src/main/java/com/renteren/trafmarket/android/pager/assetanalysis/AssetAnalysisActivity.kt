package com.renteren.trafmarket.android.pager.assetanalysis

import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.bean.AssetAnlyBean
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 * The activity is its own presenter; the fragment it hosts is the view.
 */
class AssetAnalysisActivity : AppBasePresenterAcitivty<AssetAnalysisContract.View>(), AssetAnalysisContract.Presenter {
    override fun setContentFragment(): BaseFragment<*> {
        return AssetAnalysisFragment()
    }

    /**
     * super.start runs before the request is made.
     */
    override fun start() {
        super.start()
        val uid = UserLoginUtils.getUid()

        // The request is registered with mCompositeDisposable.
        val httpHelper = HttpHelper<AssetAnlyBean>(this, mCompositeDisposable, false)
        httpHelper.create(apis.getAssetsAnalysis(uid))
        httpHelper.setListenter(object : HttpHelper.HttpHelperListener<AssetAnlyBean> {
            override fun onRequestError(e: Throwable?) {

            }

            // Only a non-null body reaches the view; errors and non-200 responses leave the screen
            // unchanged.
            override fun onNextCorrect(data: AssetAnlyBean?) {
                data?.run {
                   mView.setData(data)

                }
            }

            override fun onNextDataNot200(data: AssetAnlyBean?) {
            }
        })
        httpHelper.startRequestData()

    }
}
