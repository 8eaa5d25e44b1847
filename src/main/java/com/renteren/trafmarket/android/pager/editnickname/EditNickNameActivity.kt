/*
 * Hosts EditNameFragment and acts as its presenter: updataNickName sends the new name for the
 * current uid and, on success, writes it into the stored user bean and closes the screen.
 */
package com.renteren.trafmarket.android.pager.editnickname

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBaseApplication
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 *
- **描述** :  编辑别名界面
 */
class EditNickNameActivity :AppBasePresenterAcitivty<EditNameContract.View>(),EditNameContract.Presenter{


    override fun setContentFragment(): BaseFragment<*> {
        return EditNameFragment()
    }

    override fun updataNickName(name: String) {
        val uid = UserLoginUtils.getUid()
        val httpHelper = HttpHelper<String>(this,mCompositeDisposable,false)
        httpHelper.create(apis.updateNname(uid,name))

        httpHelper.setListenter(object :HttpHelper.HttpHelperListener<String>{
            override fun onNextCorrect(data: String?) {
                var userBean = UserLoginUtils.getUseBean()
                userBean.nname = name
                // Keeps the local user bean in step with the accepted name; if daoSession or its
                // dao is null, the write is skipped but finish still runs.
                AppBaseApplication.daoSession?.loginBeanDao?.insertOrReplace(userBean)

                finish()
            }
            // Failures and non-200 answers do nothing here, so the screen stays open with the
            // typed name.
            override fun onRequestError(e: Throwable?) {
            }

            override fun onNextDataNot200(data: String?) {
            }

        })

        httpHelper.startRequestData()
    }
}
