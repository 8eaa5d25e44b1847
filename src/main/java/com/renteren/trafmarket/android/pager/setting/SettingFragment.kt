/*
 * The settings screen's view forwards each row tap to its presenter, and shows the cache size,
 * version and login state that the presenter hands back. The layout is inflated and the presenter
 * started before any listener is attached. A logout tap first notifies the presenter and then
 * posts a JSON event with the current uid. The push switch stores the choice through the
 * presenter, and it offers a permission dialog when system notifications are off. The phone number
 * is re-read on every resume.
 */
package com.renteren.trafmarket.android.pager.setting

import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ch.ielse.view.SwitchView

import com.google.gson.Gson
import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.customizeview.CustomizeDialog
import com.renteren.trafmarket.android.utils.EventRequestUtils
import com.renteren.trafmarket.android.utils.NotificationsUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

import kotlinx.android.synthetic.main.fragment_setting.*

class SettingFragment: BaseFragment<SettingContract.Presenter>(),SettingContract.View,View.OnClickListener, SwitchView.OnStateChangedListener{

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null root, the layout's own root layout params are not applied against the
        // container.
        return View.inflate(mContext, R.layout.fragment_setting,null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mPresenter.start()

        initTitleBar(true, getString(R.string.setting_text),
                tv_title, iv_back)
        // Every row shares this fragment as its listener, and onClick tells them apart by view id.
        rl_clear_cache.setOnClickListener(this)
        rl_updata_password.setOnClickListener(this)
        rl_updata_phone.setOnClickListener(this)
        rl_go_evaluation.setOnClickListener(this)
        rl_verrsion_number.setOnClickListener(this)
        login_out.setOnClickListener(this)
        switch_view.setOnStateChangedListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_clear_cache -> mPresenter.clearCache()
            R.id.rl_updata_password -> mPresenter.updataPassword()
            R.id.rl_updata_phone -> mPresenter.updataPhone()
            R.id.rl_go_evaluation -> mPresenter.goEvaluation()
            R.id.rl_verrsion_number -> mPresenter.checkVersion()
            // The presenter is told about the logout before the event is built, so the logout flow
            // does not depend on the event report.
            R.id.login_out -> {
                mPresenter.goLogOut()
                // Any exception from building or posting the event stays inside this block and
                // never leaves onClick.
                try {
                    val logoutEvent=EventRequestUtils.UidBean()
                    logoutEvent.event="RenteRen_Login_Out"
                    val checkLogin=UserLoginUtils.checkLogin()
                    // The uid comes from the stored user bean only while checkLogin is true;
                    // otherwise it is sent as an empty string.
                    if (checkLogin){
                        val useBean=UserLoginUtils.getUseBean()
                        logoutEvent.uid=useBean.uid
                    } else {
                        logoutEvent.uid=""
                    }
                    val gson=Gson()
                    val json=gson.toJson(logoutEvent)
                    // The application context outlives this fragment, so the request is not tied
                    // to the fragment's lifetime.
                    EventRequestUtils.eventRequest(mContext.applicationContext,json)
                }catch (e: Exception) {
                }
            }
        }
    }

    override fun setCasheText(total: String) {
        tv_cache.text=total
    }


    override fun setVersion(version: String) {
        tv_rl_verrsion_number.text=version
    }


    override fun onResume() {
        super.onResume()
        // Reading the number again on each resume shows changes made while the fragment was
        // paused.
        setPhone()
    }

    /**
     * 设置手机号码
     */
    private fun setPhone() {
        try {
            // If reading the user bean throws, the trace is printed and the phone text keeps its
            // previous value.
            var bean=UserLoginUtils.getUseBean()
            tv_phone.setText(bean.phone)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun isLogin(isLogin: Boolean) {
        // Only false changes anything here, by hiding the three login-only rows; true leaves
        // visibility as the layout defines it.
        if (!isLogin){
            rl_updata_password.visibility=View.GONE
            rl_updata_phone.visibility=View.GONE
            login_out.visibility=View.GONE
        }
    }

    override fun toggleToOn(view: SwitchView?) {
        view?.toggleSwitch(true)
        // The push preference is switched on whatever the system setting is, and the dialog below
        // only follows when system notifications are disabled.
        mPresenter.isAllowPush(true)
        val notificationEnabled = NotificationsUtils.isNotificationEnabled(mContext)
        if (!notificationEnabled){
            var dialog= CustomizeDialog(mContext,R.style.MyDialogStyle)
            dialog.setContentText(getString(R.string.is_open_message))
            dialog.setExitTrueText(getString(R.string.sure_text),object :CustomizeDialog.onExitTrueListenter{
                override fun onClick() {
                    NotificationsUtils.requestPermission(mContext,100)
                }
            })
            dialog.show()
        }
    }

    override fun toggleToOff(view: SwitchView?) {
        view?.toggleSwitch(false)
        // Switching push off needs no permission check, so only the switch state and the presenter
        // are updated.
        mPresenter.isAllowPush(false)
    }
}
