package com.renteren.trafmarket.android.pager.assetanalysis

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.bean.AssetAnlyBean
import com.nineoldandroids.animation.ValueAnimator
import com.rennevik.PercentageBean
import com.rennevik.PercentageProgressBar
import kotlinx.android.synthetic.main.fragment_asset_analysis.*

class AssetAnalysisFragment : BaseFragment<AssetAnalysisContract.Presenter>(), AssetAnalysisContract.View {
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's layout params are not applied.
        return View.inflate(mContext, R.layout.fragment_asset_analysis, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar(true, getString(R.string.asset_analysis), tv_title, iv_back)
        /**初始化颜色数据*/
        this.colorData = arrayListOf()
        // Nine colours, indexed by distribution position, so at most nine slices get a colour.
        colorData?.let {
            it.add(resources.getColor(R.color.color_a_1))
            it.add(resources.getColor(R.color.color_a_2))
            it.add(resources.getColor(R.color.color_a_3))
            it.add(resources.getColor(R.color.color_a_4))
            it.add(resources.getColor(R.color.color_a_5))
            it.add(resources.getColor(R.color.color_a_6))
            it.add(resources.getColor(R.color.color_a_7))
            it.add(resources.getColor(R.color.color_a_8))
            it.add(resources.getColor(R.color.color_a_9))
        }

        rv_assany.layoutManager = GridLayoutManager(mContext, 3)
        // colorData must be filled before start, since setData indexes into it.
        mPresenter.start()
    }

    override fun setData(data: AssetAnlyBean) {
        tv_you_will_repyment.text = data.nearly_30_days_repayment_amount.toString() + getString(R.string.yuan_tv)
        all_repyment.text = data.assets_amount.toString() + getString(R.string.yuan_tv)

        val distribution = data.distribution
        val strData = ArrayList<String>()
        try {
            val barList = ArrayList<PercentageBean>()
            var count = 0f

            // abs keeps a negative total from flipping the sign of every share; a zero total skips
            // the bar, which would otherwise get infinite or NaN shares.
            val totalCount = Math.abs(data.assets_amount)
            percentage_progress_bar.setCenterText("")

            /**设置百分比*/
            if (totalCount != 0) {

                val size = distribution.size
                for (index in 0 until size) {
                    var value = 0

                    val map = distribution[index]
                    // Every key goes to strData, but value keeps only the last entry's amount, so
                    // each map is expected to hold one entry.
                    for (entry in map) {
                        val key =  entry.key
                        val amount = entry.value
                        strData.add(key)

                        value = amount
                    }


                    // Share of the total, e.g. 250 of 1000 gives 0.25.
                    val scale = value.toFloat() / totalCount

                    if (index <= distribution.size - 1) {
                        val color = colorData!![index]
                        val bean = PercentageBean(scale, color)
                        count += scale
                        barList.add(bean)
                    } else {
                        val color = colorData!![index]
                        val bean = PercentageBean(1 - count, color)
                        barList.add(bean)
                    }

                }
                percentage_progress_bar.setPercentageBean(barList)
                val valueAnimator = ValueAnimator.ofFloat(0F, 1F)
                // Grows the bar from 0 to 1 over 500 ms; the null check skips frames once the
                // fragment's view is gone.
                valueAnimator.addUpdateListener { animation ->
                    if (percentage_progress_bar != null) {
                        percentage_progress_bar.setAnimationValue(animation.animatedValue as Float)
                    }
                }
                valueAnimator.setDuration(500)
                valueAnimator.start()

            }
        } catch (e: Exception) {

        }

        // Runs even when the total is zero, leaving an empty label list.
        val detailTopAdapter = AssetAnalysisDetailTopAdapter(mContext, strData, colorData as ArrayList<Int>?)
        rv_assany.adapter = detailTopAdapter
    }

    var colorData: MutableList<Int>? = null


}
