/*
 * Inflates the collection screen's layout and, once the activity exists, sets up its title bar
 * with the my-collection title and a back button.
 */
package com.renteren.trafmarket.android.pager.mycollection

import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.LayoutInflater
import android.view.ViewGroup

import com.renteren.trafmarket.android.R

class MyCollectionFragment:BaseFragment<MyCollectionContract.Presenter>(),MyCollectionContract.View {
    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        return android.view.View.inflate(mContext, R.layout.fragment_my_collection, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view is non-null here because onActivityCreated runs after onCreateView has returned the
        // inflated layout; the !! calls throw if that stops holding.
        initTitleBar(
            true, getString(R.string.user_my_collection),
            view!!.findViewById(R.id.tv_title),
            view!!.findViewById(R.id.iv_back)
        )
    }
}
