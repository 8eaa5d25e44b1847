/*
 * Opens a forum details page for a given URL, but only when the login check passes. The URL is
 * passed on unchanged as the key_1 extra.
 */
package com.renteren.trafmarket.android.pager.appforum

import android.content.Context
import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterImp
import com.renteren.trafmarket.android.pager.forumdetails.ForumDetailsActivity
import com.renteren.trafmarket.android.utils.UserLoginUtils

class AppForumPresenter(context:Context,view: AppForumContract.View): AppBasePresenterImp<AppForumContract.View>(context,view) ,AppForumContract.Presenter{

    override fun setContentFragment(): BaseFragment<*>? {
      return null
    }

    override fun goForumDetails(url: String) {
        // The login check gets the application context, while the details activity is started from
        // mContext itself.
        if (UserLoginUtils.checkLoginAndGoLogin(mContext.applicationContext)){
            val intent = Intent(mContext,ForumDetailsActivity::class.java).putExtra("key_1",url)
            mContext.startActivity(intent)
        }
    }
}
