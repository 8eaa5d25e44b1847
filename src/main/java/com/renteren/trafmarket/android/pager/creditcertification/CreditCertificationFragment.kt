/*
 * Shows a credit quota screen: a segmented percentage bar with the total quota in its center, a
 * grid of segment labels, and a list of certification steps. onActivityCreated sets the title, the
 * help click and the bottom list's layout, and onResume calls the presenter's start.
 * setCreditData, called through the View contract, stores the bean in mData and rebuilds the bar
 * and both lists. onItemClick later reads mData and the bottom adapter to pick a presenter route.
 * enable_operator_auth chooses between a two-step layout and a three-step layout.
 */
package com.renteren.trafmarket.android.pager.creditcertification

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.bean.CreditBean
import com.nineoldandroids.animation.ValueAnimator
import com.rennevik.PercentageBean
import com.rennevik.PercentageProgressBar
import kotlinx.android.synthetic.main.fragment_ascension_quota.*

class CreditCertificationFragment : BaseFragment<CreditCertificationContract.Presenter>(), CreditCertificationContract.View ,View.OnClickListener,AscensionQuotaButtemAdapter.OnItemClickListener {

    var mTopAdapter: AscensionQuotaTopAdapter? = null
    var mButtomAdapter: AscensionQuotaButtemAdapter? = null

    // Segment labels in the order the items' entries are read, passed to the top grid adapter.
    var mDataStr: MutableList<String>? = null
    // Segment colors indexed by item position, so every entry of one item shares a color.
    var mDataColor: MutableList<Int>? = null

    // Last bean received; onItemClick reads its auth flags to choose a route.
    var mData: CreditBean? = null

    // Inflates with no parent; the synthetic view references used below resolve against this
    // returned view.
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        return View.inflate(mContext, R.layout.fragment_ascension_quota ,null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar(true, getString(R.string.increase_the_amount), tv_title, iv_back)
        iv_help.setOnClickListener(this)
        initRecyleView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the presenter can refresh the data each
        // time the screen returns.
        mPresenter.start()
    }

    private fun showToast(){
        ToastUtils.showToast(mContext.applicationContext, getString(R.string.top_is_not_certification));
    }

    fun initRecyleView(){
        // Only the layout manager is set here; the adapter is attached once setCreditData builds
        // the step list.
        buttom_recyle_view.layoutManager = LinearLayoutManager(mContext)
    }


    // Example: credit_quota 1000 with items [{A:400},{B:600}] gives labels [A,B], fractions 0.4
    // and 0.6, and the colors at index 0 and 1.
    override fun setCreditData(data: CreditBean) {
        mData = data
        try {
            //是否支持运营商， 1=支持
            if(data.enable_operator_auth == 0){
                mDataColor = ArrayList<Int>()
                mDataColor?.add(resources.getColor(R.color.base_info_color));
                mDataColor?.add(resources.getColor(R.color.app_main_color));

                val percentageBeanlList: MutableList<PercentageBean> = ArrayList<PercentageBean>()
                mDataStr = ArrayList<String>()
                val totalQuota = data.credit_quota.toFloat()
                percentage_bar.setCenterText("" + data.credit_quota)
                val items = data.items


                // A zero quota skips segments and animation, avoiding division by zero, and leaves
                // the label grid empty.
                if (totalQuota != 0f){

                    for (i in 0 until items.size) {
                        val item = items[i]
                        for ((label, amount) in item) {
                            mDataStr?.add(label)
                            val percentage = amount / totalQuota
                            // The color is picked by item index, so more items than colors throws,
                            // which the outer catch swallows before the lists are built.
                            val color = mDataColor!!.get(i)
                            val percentageBean: PercentageBean = PercentageBean(percentage, color)
                            percentageBeanlList.add(percentageBean)
                        }
                    }

                    percentage_bar.setPercentageBean(percentageBeanlList as ArrayList<PercentageBean>)
                    // Animates from 0 to 1 over 500 ms, passing each frame's value to the bar so
                    // the segments grow in.
                    val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
                    valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            // The synthetic lookup can yield null once the fragment's view is gone
                            // while the animator still runs.
                            if(percentage_bar != null){
                                percentage_bar.setAnimationValue(animation.getAnimatedValue() as Float)
                            }
                        }
                    })
                    valueAnimator.duration = 500
                    valueAnimator.start()
                }

                top_recyle_view.layoutManager = GridLayoutManager(mContext, 2)
                // The cast holds because mDataStr was just created as an ArrayList above.
                mTopAdapter = AscensionQuotaTopAdapter(mContext, mDataStr as ArrayList<String>)
                top_recyle_view.adapter = (mTopAdapter)

                // Step states in display order: basic info, then bank card, matching positions 0
                // and 1 in onItemClick.
                val mDataAsc = ArrayList<Boolean>()
                mDataAsc.add(data.basic_auth  == 1)
                mDataAsc.add(data.bank_card_auth == 1)
                mButtomAdapter = AscensionQuotaButtemAdapter(mContext, mDataAsc , false)
                mButtomAdapter?.setOnItemClickListener(this)
                buttom_recyle_view.adapter = (mButtomAdapter)


            }else{
                mDataColor = ArrayList<Int>()
                mDataColor?.add(resources.getColor(R.color.base_info_color));
                mDataColor?.add(resources.getColor(R.color.opertae_info_color));
                mDataColor?.add(resources.getColor(R.color.app_main_color));

                val percentageBeanlList: MutableList<PercentageBean> = ArrayList<PercentageBean>()
                mDataStr = ArrayList<String>()
                val totalQuota = data.credit_quota.toFloat()
                percentage_bar.setCenterText("" + data.credit_quota)
                if ( totalQuota != 0f){
                    val items = data.items
                    for(c in 0 until items.size){
                        for (entry in items[c]) {

                            val label = entry.key
                            val amount = entry.value
                            mDataStr?.add(label)
                            val percentage:Float = amount / totalQuota
                            val color = mDataColor!!.get(c)
                            val percentageBean: PercentageBean = PercentageBean(percentage, color)
                            percentageBeanlList.add(percentageBean)
                        }
                    }

                    percentage_bar.setPercentageBean(percentageBeanlList as ArrayList<PercentageBean>)
                    val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
                    valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            if(percentage_bar != null){
                                percentage_bar.setAnimationValue(animation.getAnimatedValue() as Float)
                            }
                        }
                    })
                    valueAnimator.duration = 500
                    valueAnimator.start()
                }


                // Three columns to fit the three labels of this layout.
                top_recyle_view.layoutManager = GridLayoutManager(mContext, 3)
                top_recyle_view.adapter = (AscensionQuotaTopAdapter(mContext, mDataStr as ArrayList<String>))

                // Order is basic info, operator, bank card, matching positions 0, 1 and 2 in
                // onItemClick.
                val mDataAsc = ArrayList<Boolean>()
                mDataAsc.add(data.basic_auth == 1)
                mDataAsc.add(data.operator_auth == 1)
                mDataAsc.add(data.bank_card_auth == 1)
                mButtomAdapter = AscensionQuotaButtemAdapter(mContext, mDataAsc, true)
                mButtomAdapter?.setOnItemClickListener(this)
                buttom_recyle_view.adapter = (mButtomAdapter)


            }
        }catch (e:Exception){
            // Any failure is only logged, which can leave the bar or lists partly built.
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        // Only the help icon registers this listener, so every click here opens the tip.
        mPresenter.showTip()
    }


    override fun onItemClick(view: View?, position: Int) {
        try {
            // Null when no step list has been built yet; the !! below then throws, and the catch
            // swallows it, so the click does nothing.
            val topCertified = mButtomAdapter?.getTopIsCertification(position)
            if(topCertified!!){//是否认证过顶部
                // Two-step routing applies whenever enable_operator_auth is anything but 1.
                if(mData?.enable_operator_auth !=1){// 是否有运营商认证
                    if(position == 0){
                        // Tells the information screen whether the bank card is already certified.
                        if(mData !=null && mData?.bank_card_auth == 1){
                            mPresenter.goInformationAuthentication(true)
                        }else{
                            mPresenter.goInformationAuthentication(false)
                        }
                    }else if(position == 1){
                        if(mData !=null && mData?.bank_card_auth == 1){
                            // An already certified bank card shows a message instead of opening
                            // certification again.
                            ToastUtils.showToast(mContext.applicationContext, getString(R.string.no_input_bank_card))
                        }else{
                            mPresenter.goBankCardCertification()
                        }
                    }
                }else{
                    // Three-step routing: positions 0, 1 and 2 map to information, operator and
                    // bank card, and information always gets false here.
                    if(position == 0){
                        mPresenter.goInformationAuthentication(false)
                    }else if(position == 1){
                        mPresenter.goOperatorCertification()
                    }else if(position == 2){
                        mPresenter.goBankCardCertification()
                    }
                }
            }else{
                // When the adapter reports the top as not certified, no route is opened and only
                // the toast is shown.
                showToast()
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

}
