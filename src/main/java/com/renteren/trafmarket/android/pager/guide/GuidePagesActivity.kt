/*
 * Decides, once the app configuration step is over, whether to show the guide pages or go straight
 * to the home screen. onCreate subscribes to the RxBus TYPE_GO_NEXT event and then starts the
 * version check, whose service ends in that event. The first such event, observed on the main
 * thread, calls showGuide. showGuide reads the stored configuration and either sizes the page
 * indicator from guideList or leaves through goIndex. goIndex applies the forced-login rule before
 * finishing. While pages scroll, the indicator follows the pager position.
 */
package com.renteren.trafmarket.android.pager.guide

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.trafmarket.renteren.com.projectlib.base.BaseActivity
import android.trafmarket.renteren.com.projectlib.utils.RxBus
import com.allenliu.versionchecklib.core.AllenChecker
import com.allenliu.versionchecklib.core.VersionParams
import com.allenliu.versionchecklib.core.http.HttpParams
import com.allenliu.versionchecklib.core.http.HttpRequestMethod
import com.renteren.trafmarket.android.checkversion.CustomVersionDialogActivity
import com.renteren.trafmarket.android.checkversion.DemoService
import com.renteren.trafmarket.android.httputils.AddPublicParame
import io.reactivex.android.schedulers.AndroidSchedulers

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity
import com.renteren.trafmarket.android.utils.AppConfigUtils
import com.renteren.trafmarket.android.utils.JudgmentUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

import kotlinx.android.synthetic.main.activity_guide_pager.*

class GuidePagesActivity : BaseActivity(), ViewPager.OnPageChangeListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_pager)
        // 先取配置：DemoService存好配置（或失败）后发出TYPE_GO_NEXT，再决定引导页还是首页
        mCompositeDisposable.add(RxBus.get().toFlowable().filter { it == RxBus.TYPE_GO_NEXT }.take(1)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { showGuide() })
        // The check posts to server_url plus "wap/version" with the public parameters from
        // AddPublicParame and runs DemoService; take(1) on the subscription above lets only the
        // first TYPE_GO_NEXT reach showGuide.
        val builder = VersionParams.Builder()
                .setRequestMethod(HttpRequestMethod.POST)
                .setRequestParams(AddPublicParame.setParame(this, HttpParams()))
                .setPauseRequestTime(-1)
                .setRequestUrl(getString(R.string.server_url) + "wap/version")
                .setService(DemoService::class.java)
        // Update prompts for this check are shown through CustomVersionDialogActivity.
        builder.customDownloadActivityClass = CustomVersionDialogActivity::class.java
        AllenChecker.startVersionCheck(this, builder.build())
    }

    private fun showGuide() {
        val configBean = AppConfigUtils.getConfigBean(applicationContext)
        try {
            // A null or empty guideList skips the guides, and any exception thrown in this block,
            // such as one from reading the config, also leads to goIndex.
            if(configBean.guideList == null || configBean.guideList.size == 0){
                goIndex()
            }else{
                // The indicator gets one point per guide entry, e.g. three entries give three
                // points.
                guide_view.setmPointNumber(configBean.guideList.size)
            }
        }catch (e : Exception){
            goIndex()
        }
        // finish() does not end showGuide, so the adapter and listener are set up even after
        // goIndex().
        val adapter = GuideFragmentAdapter(this@GuidePagesActivity,supportFragmentManager)
        view_pager.adapter = adapter
        view_pager.addOnPageChangeListener(this)
    }

    fun goIndex(){
        val configBean = AppConfigUtils.getConfigBean(applicationContext)
        // When JudgmentUtils.is1 reports forced_login as set, home opens only if the login check
        // returns true; otherwise no home screen is started from here.
        if(JudgmentUtils.is1(configBean?.forced_login)){
            if(UserLoginUtils.checkLoginAndGoLogin(applicationContext)){
                var intent = Intent(this,AppHomeActivity::class.java)
                startActivity(intent)
            }
        }else{
            var intent = Intent(this,AppHomeActivity::class.java)
            startActivity(intent)
        }
        // The activity finishes on every path, whether or not home was started.
        finish()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // positionOffset is the 0 to 1 fraction toward the next page, e.g. position 1 with offset
        // 0.5 puts the indicator halfway between the second and third points.
        guide_view.setProgress(position,positionOffset)
    }

    override fun onPageSelected(position: Int) {

    }


}
