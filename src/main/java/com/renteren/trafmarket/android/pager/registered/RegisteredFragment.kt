/*
 * Drives a registration form. A single onClick routes taps to the presenter to send a code, open
 * the protocol, register, switch to login or go back. Two local flags hold UI state: isEyeOpen
 * toggles the password between hidden and visible, and isAgreeProtocol must be true before
 * registering. startDown is the view callback that starts the code countdown on the shared
 * mCompositeDisposable. Each onStop sends an analytics event that carries the entered phone when
 * there is one.
 */
package com.renteren.trafmarket.android.pager.registered

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.RegexUtils
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.utils.EventRequestUtils
import kotlinx.android.synthetic.main.fragment_registered.*

class RegisteredFragment : BaseFragment<RegisteredContract.Presenter>(), RegisteredContract.View, View.OnClickListener {
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext, R.layout.fragment_registered, null)
    }

    // Starts false, so the agreement row must be tapped once before registration gets past the
    // check in onClick.
    private var isAgreeProtocol = false
    // Tracks whether the password currently shows as plain text. changeEyeStatue flips it together
    // with the icon and the input type.
    var isEyeOpen = false
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tv_get_code_register.setOnClickListener(this)
        iv_login_eye_register.setOnClickListener(this)
        rl_is_agree_register.setOnClickListener(this)
        tv_protocol_content_register.setOnClickListener(this)
        tv_go_registered_register.setOnClickListener(this)
        tv_go_login_register.setOnClickListener(this)
        ll_login_back_register.setOnClickListener(this)
    }

    override fun startDown() {
        // Gives the countdown the fragment's shared disposable container, so its subscription is
        // held with the fragment's other subscriptions. The countdown also gets the code button
        // and the phone field's editText.
        TimerUtils.Countdown(mCompositeDisposable, tv_get_code_register, et_login_phone_register.editText)
    }

    override fun onClick(v: android.view.View?) {
        when (v?.id) {
            R.id.tv_get_code_register -> {
                // The phone is sent without any check here, unlike the register path.
                val phone = et_login_phone_register.texts
                mPresenter.getCode(phone)
            }
            R.id.iv_login_eye_register -> {
            //点击眼睛
                changeEyeStatue()
            }
            R.id.rl_is_agree_register -> {
                changeIsGreeProtocol()
            }
            R.id.tv_protocol_content_register -> {
                mPresenter.goProtocol()
            }
            R.id.tv_go_registered_register -> {
                val phone = et_login_phone_register.texts
                // Checks run in order: phone format, code, password, agreement. The first failure
                // shows its toast and returns, so goRegister only gets a phone accepted by
                // RegexUtils.checkPhone plus a non-blank code and password.
                if (!RegexUtils.checkPhone(phone)) {
                    ToastUtils.showToast(mContext.applicationContext, getString(R.string.please_inpmort_phone))
                    return
                }
                val code = et_login_code_register.text.toString().trim()
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(mContext.applicationContext, getString(R.string.please_inpmort_code))
                    return
                }
                // The password is trimmed like the code, so " abc " is sent as "abc".
                val password = et_login_password_register.text.toString().trim()
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(mContext.applicationContext, getString(R.string.please_inpmort_pass))
                    return
                }
                if (!isAgreeProtocol) {
                    ToastUtils.showToast(mContext.applicationContext, getString(R.string.please_read_and_agree_protocol))
                    return
                }
                mPresenter.goRegister(phone, code, password)
            }
            R.id.tv_go_login_register -> {
                mPresenter.goLogin()
            }
            R.id.ll_login_back_register -> {
                mPresenter.goBack()
            }
        }

    }

    /**
     * 改变密码眼睛的状态
     */
    fun changeEyeStatue() {
        // The icon, the flag and the input type switch together. TYPE_CLASS_TEXT is OR-ed with
        // each variation because a variation alone carries no input class.
        if (isEyeOpen) {
            iv_login_eye_register.setImageResource(R.mipmap.login_eye_close)
            isEyeOpen = false
            et_login_password_register.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        } else {
            iv_login_eye_register.setImageResource(R.mipmap.login_eye_open)
            isEyeOpen = true
            et_login_password_register.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        }
    }

    /**
     * 改变当前是否同意了协议
     */
    fun changeIsGreeProtocol() {
        // Each tap flips the flag and swaps the checkbox image, so two taps leave the protocol
        // unagreed.
        if (isAgreeProtocol) {
            isAgreeProtocol = false
            iv_is_agree_register.setImageResource(R.mipmap.protocol_normal)
        } else {
            isAgreeProtocol = true
            iv_is_agree_register.setImageResource(R.mipmap.protocol_press)
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every onStop, which includes the app going to the background, not only leaving
        // this screen.
        try {
            //埋点，当前是注册或者登录页面
            val uidLoginBean = EventRequestUtils.UidLoginBean()
            uidLoginBean.event = "RenteRen_Login_Or_Register"
            val loginPhone = et_login_phone_register.texts
            // The phone is set only when non-empty. Otherwise the bean's own default phone is what
            // Gson serializes.
            if (!TextUtils.isEmpty(loginPhone)) {
                uidLoginBean.phone = loginPhone
            }
            val gson = Gson()
            val eventInfo = gson.toJson(uidLoginBean)
            EventRequestUtils.eventRequest(mContext.applicationContext, eventInfo)
        } catch (e: Exception) {
        }

    }
}
