/*
 * Hosts the forum details screen: the activity acts as its own presenter and supplies a
 * ForumDetailsFragment as its content.
 */
package com.renteren.trafmarket.android.pager.forumdetails

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty

class ForumDetailsActivity : AppBasePresenterAcitivty<ForumDetailsContract.View>(),ForumDetailsContract.Presenter {

    override fun setContentFragment(): BaseFragment<*> {
        return ForumDetailsFragment()
    }

}
