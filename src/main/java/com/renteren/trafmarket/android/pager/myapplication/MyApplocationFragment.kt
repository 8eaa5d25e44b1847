/*
 * Inflates the my-application layout and sets up its title bar with a back button; it holds no
 * data or listeners and leaves the empty-state display to the hosting activity.
 */
package com.renteren.trafmarket.android.pager.myapplication

import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renteren.trafmarket.android.R

class MyApplocationFragment : BaseFragment<MyApplicationContract.Presenter>(), MyApplicationContract.View {
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext, R.layout.layout_my_application, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView has returned the root, so requireView() can find the title
        // and back views in it.
        initTitleBar(true, getString(R.string.my_application), requireView().findViewById<TextView>(R.id.tv_title), requireView().findViewById<ImageView>(R.id.iv_back))
    }


}
