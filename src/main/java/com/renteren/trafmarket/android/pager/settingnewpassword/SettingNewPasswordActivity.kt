/*
 * This activity hosts the new-password fragment and acts as its presenter. It hashes the new
 * password with MD5, sends it together with the stored uid, and on success opens the home screen
 * and closes itself.
 */
package com.renteren.trafmarket.android.pager.settingnewpassword

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.SecureUtil

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity
import com.renteren.trafmarket.android.utils.UserLoginUtils

class SettingNewPasswordActivity :
        AppBasePresenterAcitivty<SettingNewPasswordContract.View>(),SettingNewPasswordContract.Presenter {


    override fun setContentFragment(): BaseFragment<*> {
        return SettingNewPasswordFragment()
    }





    override fun setNewPassWord(passwordNew: String) {
        val uid=UserLoginUtils.getUid()
        // Only the MD5 hash of the password leaves the device; the plain text is not sent.
        var newPasswordMD5=SecureUtil.md5(passwordNew)

        var httpHelper=HttpHelper<String>(this,mCompositeDisposable)
        httpHelper.create(
                apis.updataPassword(uid,newPasswordMD5,"","10")
        )

        // The listener is assigned before startRequestData, so it is in place when the response
        // arrives.
        httpHelper.listenter=object :HttpHelper.HttpHelperListener<String>{
            override fun onNextCorrect(data: String?) {
                var intent= Intent(this@SettingNewPasswordActivity, AppHomeActivity::class.java)
                // The home screen starts in a new task, and finish() removes this screen so Back
                // does not return to it.
                intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }

            // Non-200 replies and request errors leave the user on this screen with no feedback.
            override fun onNextDataNot200(data: String?) {

            }

            override fun onRequestError(e: Throwable?) {

            }

        }
        httpHelper.startRequestData()

    }
}
