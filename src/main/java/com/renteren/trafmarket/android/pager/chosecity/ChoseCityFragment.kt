/*
 * Runs a city picker: a RecyclerView lists cities sorted and grouped for an index bar, inside a
 * header wrapper whose top header shows the current location state. Setup in onActivityCreated
 * builds the adapters, decoration and index bar on empty lists, then calls mPresenter.start(). The
 * presenter answers through the location callbacks, which only rewrite the top header text, and
 * through initDatas, which fills the shared lists. Tapping a row, a header grid cell or the
 * current-location text writes city and pid through PostitionUtils and passes the city to the
 * presenter.
 */
package com.renteren.trafmarket.android.pager.chosecity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.trafmarket.renteren.com.projectlib.base.BaseApplication
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.bean.LoactionBean
import com.renteren.trafmarket.android.pager.chosecity.bean.MeiTuanBean
import com.renteren.trafmarket.android.pager.chosecity.bean.MeituanHeaderBean
import com.renteren.trafmarket.android.pager.chosecity.bean.MeituanTopHeaderBean
import com.renteren.trafmarket.android.utils.PostitionUtils
import com.renteren.trafmarket.android.utils.indexview.CommonAdapter
import com.renteren.trafmarket.android.utils.indexview.HeaderRecyclerAndFooterWrapperAdapter
import com.renteren.trafmarket.android.utils.indexview.OnItemClickListener
import com.renteren.trafmarket.android.utils.indexview.ViewHolder
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import kotlinx.android.synthetic.main.fragment_positioning.*

class ChoseCityFragment : BaseFragment<ChoseCityContract.Presenter>(), ChoseCityContract.View {
    // headerBean is the same object registered at header position 0, so changing its text and
    // notifying the wrapper is enough to make the header rebind with the new text.
    override fun loactionSuccess(bean: LoactionBean) {
        headerBean.setTxt(bean.city)
        mHeaderAdapter?.notifyDataSetChanged()
    }

    override fun loactionFailure() {
        headerBean.setTxt("定位失败")
        mHeaderAdapter?.notifyDataSetChanged()
    }

    override fun startLoacting() {
        headerBean.setTxt("定位中....")
        mHeaderAdapter?.notifyDataSetChanged()
    }

    // Both lists are only appended to, never cleared, so a second call would add every city again.
    // The data is sorted before it reaches the adapter and before it is copied into mSourceDatas,
    // so rows, section titles and index letters follow one order.
    override fun initDatas(data: ArrayList<MeiTuanBean>) {
        mBodyDatas.addAll(data)
        indexBar.getDataHelper().sortSourceDatas(mBodyDatas)
        mAdapter?.setDatas(mBodyDatas)
        mHeaderAdapter?.notifyDataSetChanged()
        mSourceDatas.addAll(mBodyDatas)
        indexBar.setmSourceDatas(mSourceDatas).invalidate()
        mDecoration?.setmDatas(mSourceDatas)
        mHeaderAdapter?.notifyItemRangeChanged(1, 3)
    }

    // Inflating with a null root means the XML root's layout params are not resolved against
    // container.
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(mContext, R.layout.fragment_positioning, null)
    }

    var applicationContext: BaseApplication? = null


    // The decoration keeps the mSourceDatas reference it was built with, so initDatas fills that
    // same list instead of replacing it.
    var mDecoration: SuspensionDecoration? = null
    // Holds the same beans as mBodyDatas, typed as the index library's base bean for the index bar
    // and decoration.
    var mSourceDatas: MutableList<BaseIndexPinyinBean> = ArrayList()
    var mManager: LinearLayoutManager? = null
    var mAdapter: MeituanAdapter? = null
    var mHeaderAdapter: HeaderRecyclerAndFooterWrapperAdapter? = null
    // Stays empty here, so header count minus its size equals the full header count.
    var mHeaderDatas: List<MeituanHeaderBean>? = ArrayList()
    var mBodyDatas: MutableList<MeiTuanBean> = ArrayList()
    var headerBean = MeituanTopHeaderBean("")


    // The adapters capture mBodyDatas by reference before any data exists, so mPresenter.start()
    // has to come after they are built for later initDatas results to land in them.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mManager = LinearLayoutManager(mContext)
        rv.layoutManager = mManager
        applicationContext = mContext.applicationContext as BaseApplication

        //data
        mAdapter = MeituanAdapter(mContext, R.layout.meituan_item_select_city, mBodyDatas)

        //Header
        mHeaderAdapter = object : HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            // Chooses the binding by header layout id; o is the object registered together with
            // that header.
            override fun onBindHeaderHolder(holder: ViewHolder, headerPos: Int, layoutId: Int, o: Any) {
                when (layoutId) {

                    R.layout.meituan_item_header -> {
                        val bean = o as MeituanHeaderBean
                        val recyclerView = holder.getView(R.id.rvCity) as RecyclerView
                        // Each city string in the header bean becomes one grid cell, and the
                        // adapter is rebuilt on every bind.
                        recyclerView.adapter = object : CommonAdapter<String>(mContext, R.layout.meituan_item_header_item, bean.getCityList()) {
                            override fun convert(holder: ViewHolder, cityName: String) {
                                holder.setText(R.id.tvName, cityName)
                                holder.getConvertView().setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(it: View) {
                                        for (i in 0 until mBodyDatas.size) {
                                            val cityBean = mBodyDatas[i]
                                            // The match uses contains, not equality, so a header
                                            // text such as "X City" matches a body city "X". Every
                                            // matching entry is saved in turn: with several
                                            // matches the last one stays in PostitionUtils and
                                            // setLoactionBean runs once per match. With no match
                                            // nothing happens.
                                            if (cityName.contains(cityBean.getCity())) {
                                                val savedPosition = PostitionUtils.getPostition()
                                                savedPosition.city = cityBean.getCity()
                                                savedPosition.pid = cityBean.getPid()
                                                PostitionUtils.setPostition(savedPosition)
                                                mPresenter.setLoactionBean(cityBean.getCity())
                                            }
                                        }
                                    }
                                })
                            }
                        }
                        // Three columns per row.
                        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
                    }

                    R.layout.meituan_item_header_top -> {
                        val bean = o as MeituanTopHeaderBean
                        holder.setText(R.id.tvCurrent, bean.getTxt())
                        val tvCurrent = holder.getView(R.id.tvCurrent) as TextView

                        tvCurrent.setOnClickListener {
                            // The trim drops every char up to space, so control chars go as well
                            // as blanks. While the text is the in-progress or failure message, a
                            // tap does something only if that text contains a city name.
                            val cityName = tvCurrent.text.toString().trim { it <= ' ' }
                            for (i in 0 until mBodyDatas.size) {
                                val cityBean = mBodyDatas[i]
                                if (cityName.contains(cityBean.getCity())) {
                                    val savedPosition = PostitionUtils.getPostition()
                                    savedPosition.city = cityBean.getCity()
                                    savedPosition.pid = cityBean.getPid()
                                    PostitionUtils.setPostition(savedPosition)
                                    mPresenter.setLoactionBean(cityBean.getCity())
                                }
                            }
                        }
                    }
                }
            }
        }

        // Registered under key 0 with headerBean itself, which is why later setTxt calls show up
        // after a notify.
        mHeaderAdapter?.setHeaderView(0, R.layout.meituan_item_header_top, headerBean)
        rv.adapter = mHeaderAdapter


        //indexBar
        val decoration = SuspensionDecoration(mContext, mSourceDatas)
            .setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics).toInt())
            .setColorTitleBg(mContext.getResources().getColor(R.color.colorBgGray))
            .setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, resources.displayMetrics).toInt())
            .setColorTitleFont(mContext.getResources().getColor(R.color.color_9c_gray))



        // Decoration and index bar skip this many leading adapter positions. With one header, the
        // body city at index 0 sits at adapter position 1.
        rv.addItemDecoration(decoration.setHeaderViewCount(mHeaderAdapter!!.getHeaderViewCount() - mHeaderDatas!!.size))
        indexBar.setmPressedShowTextView(tvSideBarHint)
            .setNeedRealIndex(true)
            .setmLayoutManager(mManager)
            .setHeaderViewCount(mHeaderAdapter!!.getHeaderViewCount() - mHeaderDatas!!.size)
        mPresenter.start()
        // If reading the saved position throws, the title falls back to the string without a city.
        try {
            initTitleBar(true, getString(R.string.new_city_s) + PostitionUtils.getPostition().city, tv_title, iv_back)
        } catch (e: Exception) {
            initTitleBar(true, getString(R.string.new_city_s), tv_title, iv_back)
            e.printStackTrace()
        }


        mAdapter?.setOnItemClickListener(object : OnItemClickListener<Any> {
            override fun onItemLongClick(parent: ViewGroup?, view: View?, t: Any?, position: Int): Boolean {
                return false
            }

            // position indexes mBodyDatas directly, so unlike the header handlers this saves
            // exactly the tapped row and calls the presenter once.
            override fun onItemClick(parent: ViewGroup?, view: View?, t: Any?, position: Int) {
                val cityBean = mBodyDatas?.get(position)
                val savedPosition = PostitionUtils.getPostition()
                savedPosition.city = cityBean?.getCity()
                savedPosition.pid = cityBean?.pid
                PostitionUtils.setPostition(savedPosition)
                mPresenter.setLoactionBean(savedPosition.city)
            }
        })

    }

}
