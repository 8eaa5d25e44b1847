/*
 * Fragment view for entering a new phone number. It inflates its layout and sends both button
 * clicks to onClick, which checks the input locally before passing valid values to the presenter.
 * startDown is the presenter's callback after a code request succeeds; it runs a countdown on the
 * get-code button tied to the fragment's disposables. Both fields are read fresh on each click, so
 * editing the number after requesting a code sends the edited number.
 */
package com.renteren.trafmarket.android.pager.setphone

import android.os.Bundle
import android.text.TextUtils
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.RegexUtils
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renteren.trafmarket.android.R
import kotlinx.android.synthetic.main.fragment_setting_phone.*

class SettingPhoneFragment:BaseFragment<SettingPhoneContract.Presenter>() ,SettingPhoneContract.View,View.OnClickListener{

     override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {



        return View.inflate(mContext, R.layout.fragment_setting_phone,null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The synthetic view properties need the layout returned by onCreateView, so the title bar
        // and click listeners are set up here rather than there.
        initTitleBar(true,getString(R.string.setting_new_phone),tv_title,iv_back)

        tv_get_code.setOnClickListener(this)
        tv_check.setOnClickListener(this)

    }

    override fun onClick(v: View?) {

        when(v?.id){

            com.renteren.trafmarket.android.tubeyouspend.R.id.tv_get_code->{

                val phone=et_my_new_phone.text.toString().trim()

                // A code is requested only for a number that RegexUtils.checkPhone accepts.
                // Otherwise a toast asks for a phone number and nothing is sent.
                if (RegexUtils.checkPhone(phone)){

                    mPresenter.getCode(phone)

                }else{
                    ToastUtils.showToast(mContext.applicationContext,getString(R.string.please_inpmort_phone))

                }


            }

            com.renteren.trafmarket.android.tubeyouspend.R.id.tv_check->{

                val check_code=et_check_code.text.toString().trim()
                val phone=et_my_new_phone.text.toString().trim()

                // The phone is checked before the code, so if both are missing only the phone
                // toast appears. A code that is blank after trimming is also rejected before any
                // request.
                if (!RegexUtils.checkPhone(phone)){

                    ToastUtils.showToast(mContext.applicationContext,getString(R.string.please_inpmort_phone))
                    return

                }
                if (TextUtils.isEmpty(check_code)){

                    ToastUtils.showToast(mContext.applicationContext,getString(R.string.please_inpmort_code))
                    return

                }

            mPresenter.updataNewPhone(phone, check_code)


            }

        }



    }

    override fun startDown() {
        TimerUtils.Countdown(mCompositeDisposable, tv_get_code)
    }
}
