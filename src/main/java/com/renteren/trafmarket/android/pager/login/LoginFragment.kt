/*
 * Login screen with two modes, password or SMS code, where onClick dispatches every tap by view
 * id. Switching mode slides an indicator under the tabs and swaps between two ConstraintSet
 * snapshots of login_main. Both snapshots are taken in onActivityCreated, before any tab tap can
 * apply them. Login checks the phone first, then sends either the MD5 of the password or the raw
 * code, with login_type, to the presenter. The presenter calls startDown to start the get-code
 * countdown, and onStop sends a tracking event carrying the typed phone.
 */
package com.renteren.trafmarket.android.pager.login

import android.os.Bundle
import android.support.constraint.ConstraintSet
import android.support.transition.TransitionManager
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.RegexUtils
import android.trafmarket.renteren.com.projectlib.utils.ScreenUtil
import android.trafmarket.renteren.com.projectlib.utils.SecureUtil
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.utils.EventRequestUtils
import com.nineoldandroids.animation.ObjectAnimator
import kotlinx.android.synthetic.main.fragment_login.*

/**
 * @desc: 登录页面的fragment
 */
class LoginFragment : BaseFragment<LoginContract.Presenter>(), LoginContract.View, View.OnClickListener {
    // Changed only by changeEyeStatue; false means the next tap on the eye will reveal the
    // password.
    var isEyeOpen = false
    // Pixel distance the indicator moves to sit under the password tab; stays 0 until
    // onActivityCreated runs.
    var mWidth = 0f
    // Starts as a copy of the inflated layout and is edited on each switch to password mode; the
    // edits set fixed values, so repeated taps give the same state.
    private var applyConstraintSet = ConstraintSet()
    // Never edited after cloning; applying it returns the layout to code-login mode.
    private var resetConstraintSet = ConstraintSet()
    // 10：密码登录，20：验证码登录
    var login_type = 20
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext, R.layout.fragment_login, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tv_password_login.setOnClickListener(this)
        tv_code_login.setOnClickListener(this)
        // Cloning here captures the layout as inflated, which is the code-login state that
        // resetConstraintSet later restores.
        resetConstraintSet.clone(login_main)
        applyConstraintSet.clone(login_main)
        iv_login_eye.setOnClickListener(this)
        tv_get_code.setOnClickListener(this)
        tv_go_login.setOnClickListener(this)
        tv_go_registered.setOnClickListener(this)
        tv_login_forget_password.setOnClickListener(this)
        //小横条滑动的宽度
        var tabRowWidth = ScreenUtil.getScreenWidth(mContext.applicationContext) - ScreenUtil.dip2px(mContext.applicationContext, 94f)
        // Integer half of the screen width minus 94dp, e.g. a 1080px screen at density 3 gives
        // (1080 - 282) / 2 = 399f.
        mWidth = (tabRowWidth / 2).toFloat()
        // The markup only colors the agreement title, but the click listener below covers the
        // whole TextView.
        tv_registration_agreement.text = Html.fromHtml("温馨提示：未注册管你花账号的手机号，登录时将自动注册，且代表您已同意<font color='#ff5c4e'>《用户注册协议》")
        tv_registration_agreement.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //点击了切换到密码登录
            R.id.tv_password_login -> {
                // Set first, so any later login tap reads the password field.
                login_type = 10
                //ConstraintLayout上面的属性动画
                TransitionManager.beginDelayedTransition(login_main)
                tv_code_login.setTextColor(mContext.resources.getColor(R.color.color_login_tv_nochose))
                tv_password_login.setTextColor(mContext.resources.getColor(R.color.app_main_color))
                //控制小横条的移动
                val animator = ObjectAnimator.ofFloat(tv_instruction, "translationX", mWidth)
                animator.duration = 200
                animator.start()
                applyConstraintSet.setVisibility(R.id.tv_login_forget_password, View.VISIBLE)
                applyConstraintSet.setVisibility(R.id.tv_registration_agreement, View.GONE)
                tv_login_forget_password.isEnabled = true
                // A start margin of one full screen width pushes the code input row out of view;
                // beginDelayedTransition above animates the move.
                applyConstraintSet.setMargin(R.id.ll_input_code, ConstraintSet.START, ScreenUtil.getScreenWidth(mContext))
                applyConstraintSet.applyTo(login_main)
            }
            //点击切换验证码登录
            R.id.tv_code_login -> {
                login_type = 20
                // Applying the untouched snapshot undoes every password-mode edit at once,
                // including the margin and both visibility changes.
                resetConstraintSet.applyTo(login_main)
                tv_login_forget_password.isEnabled = false
                tv_code_login.setTextColor(mContext.resources.getColor(R.color.app_main_color))
                tv_password_login.setTextColor(mContext.resources.getColor(R.color.color_login_tv_nochose))
                // A translationX of 0 puts the indicator back under the code tab.
                val animator = ObjectAnimator.ofFloat(tv_instruction, "translationX", 0f)
                animator.duration = 200
                animator.start()
            }
            //显示与隐藏密码
            R.id.iv_login_eye -> {
                changeEyeStatue()
            }
            //点击获取验证码
            R.id.tv_get_code -> {
                val phone = et_login_phone.getTexts()
                // Only a phone that passes RegexUtils.checkPhone reaches the presenter; anything
                // else just shows a toast.
                if (RegexUtils.checkPhone(phone)) {
                    mPresenter.getCode(phone)
                } else {
                    ToastUtils.showToast(mContext.applicationContext, getString(R.string.pelase_input_real_phone))
                }
            }
            //点击登录按钮
            R.id.tv_go_login -> {
                var phone = et_login_phone.getTexts()
                if (!RegexUtils.checkPhone(phone)) {
                    ToastUtils.showToast(mContext.applicationContext, getString(R.string.please_inpmort_phone))
                } else {
                    // login_type picks which field is read and is forwarded, so the presenter
                    // knows what the second argument holds.
                    if (login_type == 10) {
                        val password = et_login_password.text.toString().trim()
                        if (TextUtils.isEmpty(password)) {
                            ToastUtils.showToast(mContext.applicationContext, getString(R.string.please_inpmort_pass))
                        } else {
                            //将密码加密
                            val passwordMd5 = SecureUtil.md5(password)
                            // The trimmed password is sent as its SecureUtil.md5 value, while the
                            // code in the other branch is sent as typed.
                            mPresenter.goLoginDealth(phone, passwordMd5, login_type)
                        }
                    } else {
                        val code = et_login_code.text.toString().trim()
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.showToast(mContext.applicationContext, getString(R.string.please_inpmort_code))
                        } else {
                            mPresenter.goLoginDealth(phone, code, login_type)
                        }
                    }

                }
            }
            //点击跳转到注册页面
            R.id.tv_go_registered -> {
                mPresenter.goRegest()
            }
            //点击去找回密码的页面
            R.id.tv_login_forget_password -> {
                mPresenter.forgetPassword()
            }
            //查看注册管你花的协议
            R.id.tv_registration_agreement -> {
                mPresenter.goProtocol()
            }
        }
    }

    //密码显示与隐藏的切换
    fun changeEyeStatue() {
        if (isEyeOpen) {
            iv_login_eye.setImageResource(R.mipmap.login_eye_close)
            isEyeOpen = false
            // Changing inputType switches the same EditText between masked and plain display, with
            // no need to recreate it.
            et_login_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            iv_login_eye.setImageResource(R.mipmap.login_eye_open)
            isEyeOpen = true
            et_login_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
    }

    override fun startDown() {
        // Presenter callback from LoginContract.View; the countdown is tied to
        // mCompositeDisposable and gets the code button and the phone EditText.
        TimerUtils.Countdown(mCompositeDisposable, tv_get_code, et_login_phone.getEditText())
    }

    //回话的埋点数据
    override fun onStop() {
        // Runs each time the fragment stops, so the event goes out on every exit with whatever
        // phone text is present, even empty text.
        super.onStop()
        // Any failure while building or sending the event is caught here, so stopping the fragment
        // goes on regardless.
        try {
            var loginEvent = EventRequestUtils.UidLoginBean()
            loginEvent.event = "RenteRen_Login_Or_Register"
            var loginPhone = et_login_phone.getTexts()
            loginEvent.phone = loginPhone
            var gson = Gson()
            var json = gson.toJson(loginEvent)
            EventRequestUtils.eventRequest(mContext.applicationContext, json)
        } catch (e: Exception) {

        }
    }
}
