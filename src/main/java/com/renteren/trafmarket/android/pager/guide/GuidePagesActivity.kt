package com.renteren.trafmarket.android.pager.guide

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.trafmarket.renteren.com.projectlib.base.BaseActivity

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
        val configBean = AppConfigUtils.getConfigBean(applicationContext)
        try {
            // With no guide pages, or if reading the config throws, go straight to goIndex().
            if(configBean.guideList == null || configBean.guideList.size == 0){
                goIndex()
            }else{
                guide_view.setmPointNumber(configBean.guideList.size)
            }
        }catch (e : Exception){
            goIndex()
        }
        // finish() does not end onCreate, so the adapter and listener are set up even after
        // goIndex().
        val adapter = GuideFragmentAdapter(this@GuidePagesActivity,supportFragmentManager)
        view_pager.adapter = adapter
        view_pager.addOnPageChangeListener(this)
    }

    // With forced_login set, home opens only if the login check passes; this activity finishes
    // either way.
    fun goIndex(){
        val configBean = AppConfigUtils.getConfigBean(applicationContext)
        if(JudgmentUtils.is1(configBean?.forced_login)){
            if(UserLoginUtils.checkLoginAndGoLogin(applicationContext)){
                var intent = Intent(this,AppHomeActivity::class.java)
                startActivity(intent)
            }
        }else{
            var intent = Intent(this,AppHomeActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // positionOffset goes from 0 to 1 on the way to the next page, so the indicator tracks the
        // swipe smoothly.
        guide_view.setProgress(position,positionOffset)
    }

    override fun onPageSelected(position: Int) {

    }


}
