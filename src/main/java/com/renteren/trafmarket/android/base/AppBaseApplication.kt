/*
 * Application that sets up the local database and the app-wide libraries in onCreate and fills in
 * the per-request values that BaseApplication declares. Each value getter turns a null from its
 * helper into an empty string. The three phone readers also turn a missing permission into an
 * empty string, so none of the getters returns null.
 */
package com.renteren.trafmarket.android.base

import android.trafmarket.renteren.com.projectlib.base.BaseApplication
import android.trafmarket.renteren.com.projectlib.utils.PhoneUtils
import android.trafmarket.renteren.com.projectlib.utils.VersonUtils
import android.trafmarket.renteren.com.projectlib.utils.WalleChannelUtils
import cn.jpush.android.api.JPushInterface
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.renteren.trafmarket.android.bean.DaoMaster
import com.renteren.trafmarket.android.bean.DaoSession
import com.github.moduth.blockcanary.BlockCanary
import com.renteren.trafmarket.android.utils.AppBlockCanaryContext
import com.renteren.trafmarket.android.utils.CrashMainHandler
import com.renteren.trafmarket.android.utils.UserLoginUtils
import com.wanjian.cockroach.Cockroach

/**
 * 应用入口：打开本地数据库，初始化图片加载，提供请求的公共参数
 */
class AppBaseApplication : BaseApplication() {

    companion object {
        @JvmField
        var daoSession: DaoSession? = null

        fun getDaoSession(): DaoSession? = daoSession
    }

    override fun onCreate() {
        super.onCreate()
        // Every DAO session comes from this one writable database, which is opened on the main
        // thread during startup.
        daoSession = DaoMaster(DaoMaster.OpenHelper(this, "renteren.db").writableDb).newSession()
        // 没有本地库目录（非设备上运行）时SoLoader无从加载，改用测试模式
        if (applicationInfo.nativeLibraryDir == null) {
            SoLoader.setInTestMode()
        }
        // Fresco must be initialized before any of its views are inflated.
        Fresco.initialize(this)
        JPushInterface.init(this)
        // 崩溃时上报错误信息，应用继续运行
        Cockroach.install(CrashMainHandler(this))
        BlockCanary.install(this, AppBlockCanaryContext()).start()
    }

    override fun getOsv(): String = PhoneUtils.getSystemVersion() ?: ""

    /**
     * A 1080 by 1920 screen gives "1080*1920".
     */
    override fun getScreenWH(): String = "${resources.displayMetrics.widthPixels}*${resources.displayMetrics.heightPixels}"

    override fun getPlatform(): String = PhoneUtils.getHandSetInfo() ?: ""

    override fun getSimInfo(): String = phoneInfo { PhoneUtils.getSimInfo(this) }

    override fun getImei(): String = phoneInfo { PhoneUtils.getIMEI(this) }

    override fun getImsi(): String = phoneInfo { PhoneUtils.getIMSI(this) }

    override fun getVersion(): String = VersonUtils.getVersionName(this) ?: ""

    override fun getChannel(): String = WalleChannelUtils.getChannel(this) ?: ""

    override fun getUid(): String = UserLoginUtils.getUid() ?: ""

    /**
     * 没有读取手机状态的权限时取不到，按空处理
     */
    private fun phoneInfo(read: () -> String?): String = try {
        // A null from the reader also becomes an empty string.
        read() ?: ""
    } catch (e: SecurityException) {
        ""
    }
}
