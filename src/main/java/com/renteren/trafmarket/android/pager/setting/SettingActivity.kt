/*
 * Presenter behind the settings screen. It hosts SettingFragment and handles its actions: clearing
 * the cache, opening the password and phone screens, rating the app, checking for updates, logging
 * out and toggling push notifications. start fills the view with the cache size, the version name
 * and the login state. Clearing the cache calls setCaheSize again so the shown size stays current.
 * Logout deletes the stored login records, then either restarts at LoginActivity or just closes,
 * depending on the forced_login config flag.
 */
package com.renteren.trafmarket.android.pager.setting

import android.content.Intent
import android.net.Uri
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.DataCleanManager
import android.trafmarket.renteren.com.projectlib.utils.LogUtil
import android.trafmarket.renteren.com.projectlib.utils.VersonUtils
import android.widget.Toast

import com.allenliu.versionchecklib.core.AllenChecker
import com.allenliu.versionchecklib.core.VersionParams
import com.allenliu.versionchecklib.core.http.HttpParams
import com.allenliu.versionchecklib.core.http.HttpRequestMethod
import com.allenliu.versionchecklib.utils.FileHelper
import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.base.AppBaseApplication
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.checkversion.CustomVersionDialogActivity
import com.renteren.trafmarket.android.checkversion.DemoService
import com.renteren.trafmarket.android.customizeview.CustomizeClearCacheDialog
import com.renteren.trafmarket.android.customizeview.CustomizeDialog
import com.renteren.trafmarket.android.httputils.AddPublicParame
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.login.LoginActivity
import com.renteren.trafmarket.android.pager.updatapass.UpdatePasswrodActivity
import com.renteren.trafmarket.android.pager.updataphone.UpdataPhoneActivity
import com.renteren.trafmarket.android.utils.AppConfigUtils
import com.renteren.trafmarket.android.utils.JudgmentUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

class SettingActivity : AppBasePresenterAcitivty<SettingContract.View>(), SettingContract.Presenter {
    /**
     * Values sent as the push type by isAllowPush: true becomes "1" and false becomes "0".
     */
    private val IS_ALLOW = "1"
    private val IS_NO_ALLOW = "0"
    override fun clearCache() {

        // The cache is cleared only when the dialog's confirm listener fires. setCaheSize then
        // rereads the size so the screen shows the new total.
        var dialog = CustomizeClearCacheDialog(this@SettingActivity, R.style.MyDialogStyle)
        dialog.setExitTrueText(object : CustomizeClearCacheDialog.onExitTrueListenter {
            override fun onClick() {

                DataCleanManager.clearAllCache(applicationContext)
                setCaheSize()
            }
        })
        dialog.show()
    }

    /**
     * 跳转修改密码界面
     */
    override fun updataPassword() {

        val intent = Intent(this@SettingActivity, UpdatePasswrodActivity::class.java)
        startActivity(intent)

    }

    /**
     * 跳转修改手机号码界面
     */
    override fun updataPhone() {
        val intent = Intent(this@SettingActivity, UpdataPhoneActivity::class.java)
        startActivity(intent)
    }

    /**
     * 跳转应用市场
     */
    override fun goEvaluation() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // First tries a store app through the market scheme. If nothing resolves that, the
            // same intent is pointed at the Play Store web page for a browser; if that also fails,
            // a toast is shown. Checking resolveActivity first avoids calling startActivity with
            // no handler, which would throw ActivityNotFoundException.
            intent.data = Uri.parse("market://details?id=$packageName")
            if (intent.resolveActivity(packageManager) != null) { //可以接收
                startActivity(intent)
            } else { // 没有应用市场，通过浏览器跳转到Google Play
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                if (intent.resolveActivity(packageManager) != null) { //可以接收
                    startActivity(intent)
                } else { //连浏览器也没有

                    Toast.makeText(applicationContext, "天啊，您没安装应用市场，连浏览器也没有，您买个手机干啥？", Toast.LENGTH_SHORT).show()


                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查版本
     */
    override fun checkVersion() {
        var httpParams = HttpParams()
        // setParame returns the parameter map that is posted. The loop below logs this same map,
        // so the log shows exactly what the version request sends.
        httpParams = AddPublicParame.setParame(this, httpParams)

        var builder = VersionParams.Builder()
                .setRequestMethod(HttpRequestMethod.POST)
                .setRequestParams(httpParams)
                .setDownloadAPKPath(FileHelper.getDownloadApkCachePath())
                .setPauseRequestTime(-1)
                .setRequestUrl(getString(R.string.server_url) + "wap/version")
                .setService(DemoService::class.java)
        LogUtil.e(getString(R.string.server_url) + "wap/version")
            for (i in httpParams.entries) {
                LogUtil.e( "请求参数" + i.key + ",请求的值" + i.value)
            }

        CustomVersionDialogActivity.customVersionDialogIndex = 1
        // Downloads are not forced to restart, and the download screen is
        // CustomVersionDialogActivity instead of the library's default.
        builder.setForceRedownload(false)
        builder.customDownloadActivityClass = CustomVersionDialogActivity::class.java

        AllenChecker.startVersionCheck(this, builder.build())
    }

    /**
     * 跳转退出登录
     */
    override fun goLogOut() {


        var dialog = CustomizeDialog(this@SettingActivity, R.style.MyDialogStyle)
        dialog.setContentText(getString(R.string.is_sure_login_out))
        dialog.setExitTrueText(getString(R.string.dialog_sure), object : CustomizeDialog.onExitTrueListenter {
            override fun onClick() {

                try {

                    // The login records are deleted before the branch, so the user is logged out
                    // locally however the screen closes. When forced_login is set, clearTask runs
                    // and LoginActivity starts in a new task; otherwise the activity just
                    // finishes. An exception at any step is printed, and the steps after it are
                    // skipped.
                    AppBaseApplication.daoSession?.loginBeanDao?.deleteAll()
                    if (JudgmentUtils.is1(AppConfigUtils.getConfigBean(applicationContext).forced_login)) {
                        clearTask()
                        val intent = Intent(this@SettingActivity, LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    } else {
                        finish()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })


        dialog.show()


    }

    override fun setContentFragment(): BaseFragment<*> {
        return SettingFragment()

    }

    override fun start() {

        // super.start runs first. Then the cache size, the version name and the login state from
        // UserLoginUtils.checkLogin are pushed to the view each time start is called.
        super.start()
        setCaheSize()
        setVersion()
        mView.isLogin(UserLoginUtils.checkLogin())
    }

    /**
     * 设置版本号
     */
    fun setVersion() {

        var version = VersonUtils.getVersionName(applicationContext)
        mView.setVersion(version)

    }

    /**
     * 获取缓存大小
     */
    fun setCaheSize() {

        try {
            // If reading the size throws, the error is printed and the view keeps its previous
            // cache text.
            var total = DataCleanManager.getTotalCacheSize(applicationContext)
            mView.setCasheText(total)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置是否接受通知
     */
    override fun isAllowPush(isAllow: Boolean) {

        // Converts the switch state to the "1"/"0" type and sends it with the current user id from
        // UserLoginUtils.
        var type = if (isAllow) IS_ALLOW else IS_NO_ALLOW
        var uid = UserLoginUtils.getUid()
        val httpHelper = HttpHelper<String>(this, mCompositeDisposable)
        httpHelper.create(apis.isAllowPush(uid, type))
        httpHelper.setListenter(object : HttpHelper.HttpHelperListener<String> {
            override fun onNextCorrect(data: String?) {
            }

            override fun onRequestError(e: Throwable?) {
            }

            override fun onNextDataNot200(data: String?) {
            }

        })
        httpHelper.startRequestData()

    }

}
