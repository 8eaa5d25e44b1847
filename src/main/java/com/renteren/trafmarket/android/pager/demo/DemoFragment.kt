/*
 * Demo screen where the presenter can show a toast, and a button logs the hours, minutes and
 * seconds between a fixed date and now. The click runs changeTime, which parses the date,
 * subtracts the current time and splits the difference with getHour, getMinute and getSecond.
 */
package com.renteren.trafmarket.android.pager.demo

import android.annotation.TargetApi
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.LogUtil
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.renteren.trafmarket.android.R

import java.text.ParseException

class DemoFragment : BaseFragment<DemoContract.Presenter>(), DemoContract.View,View.OnClickListener{


    override fun pCall() {
        ToastUtils.showToast(mContext.applicationContext,"p层调用View 层")
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext, R.layout.demo_fragment, null)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view.findViewById<Button>(R.id.btn)!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        changeTime();
    }

    /**
     * android.icu.text.SimpleDateFormat is only available from API 24, which this annotation
     * marks.
     */
    @TargetApi(Build.VERSION_CODES.N)
    internal fun changeTime(){
        var dateText = " 2018-03-12 19:33:25"
        var simpleDateFormat =SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var time = 0L;
        try {
            // On a ParseException, time stays 0, so the difference becomes minus the current time.
            time = simpleDateFormat.parse(dateText).time
        }catch (e: ParseException){
            e.printStackTrace()
        }

        // Positive when the date is in the future; for a past date every part comes out negative,
        // since % keeps the sign and toInt truncates toward zero.
        var between = time - System.currentTimeMillis()
        LogUtil.e("小时： "+ getHour(between) + "分钟："+ getMinute(between) + "秒："+getSecond(between))

    }


    /**
     * 获取小时
     */
    fun getHour(between:Long):Int{
        // For 5,025,000 ms, 5,025,000 / 3,600,000.0 = 1.39, truncated to 1 hour.
        return (between / (60 * 60 * 1000.0)).toInt()
    }


    /**
     * 获取分钟
     */
    fun getMinute(between:Long):Int{
        // Drops whole hours: 5,025,000 % 3,600,000 = 1,425,000, and / 60,000.0 gives 23.75, so 23.
        val other = (between % (60 * 60 * 1000)).toInt()
        return (other / (60 * 1000.0)).toInt()
    }

    /**
     * 获取秒
     */
    fun getSecond(between:Long):Int{
        // Drops whole minutes: 5,025,000 % 60,000 = 45,000, so 45.
        val other = (between % (60 * 1000)).toInt()

        return (other / (1000.0)).toInt()
    }
}
