/*
 * Lets the user confirm their identity either by password or by a verification code, switching
 * between the two modes with a pair of tabs. Two ConstraintSets are cloned from the same untouched
 * layout once the activity is created: one is replayed to restore the password mode, and the other
 * is changed to slide the password block out of view for code mode. The mode is stored in
 * login_type, which decides which field tv_check reads. The field's trimmed input, with the
 * password turned into an MD5 digest first, is passed to the presenter's goCheck. The presenter is
 * started on every resume and calls back into setOldPhoneNumber and startDown.
 */
package com.renteren.trafmarket.android.pager.updataphone

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.transition.TransitionManager
import android.text.InputType
import android.text.TextUtils
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.ScreenUtil
import android.trafmarket.renteren.com.projectlib.utils.SecureUtil
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.renteren.trafmarket.android.R

class UpdatePhoneFragment: BaseFragment<UpdatePhoneContract.Presenter>(),
                            UpdatePhoneContract.View, View.OnClickListener{

    /**
     * The layout is inflated with no parent, so every later lookup goes through the fragment's
     * view!!, which is only non-null after this returns.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext, R.layout.fragment_update_phone, null)
    }

    /**
     * Starts false, so the first tap on the eye icon switches the field to visible text.
     */
    var isEyeOpen = false
    /**
     * 10 means password mode and 20 means code mode; it is passed as goCheck's first argument and
     * picks which EditText tv_check reads.
     */
    var login_type = 10
    /**
     * Cloned in onActivityCreated and changed on each switch to code mode, while
     * resetConstraintSet keeps the original constraints.
     */
    private var applyConstraintSet = ConstraintSet()
    private var resetConstraintSet = ConstraintSet()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initTitleBar(
            true, getString(R.string.message_check),
            view!!.findViewById(R.id.tv_title),
            view!!.findViewById(R.id.iv_back)
        )

        // Both clones must be taken before any tab click changes the layout; otherwise the reset
        // copy would capture the shifted state.
        resetConstraintSet.clone(view!!.findViewById<ConstraintLayout>(R.id.updata_phone))
        applyConstraintSet.clone(view!!.findViewById<ConstraintLayout>(R.id.updata_phone))

        view!!.findViewById<TextView>(R.id.tv_password_check).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_code_check).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_check).setOnClickListener(this)

        view!!.findViewById<ImageView>(R.id.iv_setting_new_passs_eye_agein).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_get_code).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_password_check ->{
                view!!.findViewById<TextView>(R.id.tv_password_check)
                    .setBackgroundResource(R.drawable.shape_updata_phone_lift_chose)
                view!!.findViewById<TextView>(R.id.tv_password_check)
                    .setTextColor(resources.getColor(R.color.colorWhite))

                view!!.findViewById<TextView>(R.id.tv_code_check)
                    .setBackgroundResource(R.drawable.shape_updata_phone_right_normal)
                view!!.findViewById<TextView>(R.id.tv_code_check)
                    .setTextColor(resources.getColor(R.color.app_main_color))

                // Applied without beginDelayedTransition, so going back to password mode jumps at
                // once instead of animating.
                login_type = 10
                resetConstraintSet.applyTo(view!!.findViewById<ConstraintLayout>(R.id.updata_phone))
            }
            R.id.tv_code_check ->{
                login_type = 20
                // Must run before applyTo so the constraint change below animates rather than
                // snapping.
                TransitionManager.beginDelayedTransition(view!!.findViewById<ConstraintLayout>(R.id.updata_phone))

                view!!.findViewById<TextView>(R.id.tv_password_check)
                    .setBackgroundResource(R.drawable.shape_updata_phone_lift_normal)
                view!!.findViewById<TextView>(R.id.tv_password_check)
                    .setTextColor(resources.getColor(R.color.app_main_color))

                view!!.findViewById<TextView>(R.id.tv_code_check)
                    .setBackgroundResource(R.drawable.shape_updata_phone_right_chose)
                view!!.findViewById<TextView>(R.id.tv_code_check)
                    .setTextColor(resources.getColor(R.color.colorWhite))

                // A start margin equal to the full screen width pushes ll_password one screen past
                // its start edge and out of view; repeated clicks set the same value again.
                applyConstraintSet.setMargin(
                    R.id.ll_password,
                    ConstraintSet.START, ScreenUtil.getScreenWidth(mContext)
                )
                applyConstraintSet.applyTo(view!!.findViewById<ConstraintLayout>(R.id.updata_phone))
            }
            R.id.iv_setting_new_passs_eye_agein -> {
                changePassWordEye()
            }
            R.id.tv_get_code -> {
                mPresenter.getCode()
            }
            R.id.tv_check -> {
                // Empty input stops here with a toast, and the presenter is not called.
                if (login_type == 20) {
                    // 校验接口
                    val code =
                        view!!.findViewById<EditText>(R.id.et_check_code).getText().toString()
                            .trim()
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showToast(
                            mContext.applicationContext,
                            getString(R.string.please_inpmort_code)
                        )
                    } else {
                        mPresenter.goCheck(login_type, code)
                    }
                }else{
                    //密码校验
                    val password =
                        view!!.findViewById<EditText>(R.id.et_setting_new_passs_password_agein).getText()
                            .toString().trim()
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showToast(
                            mContext.applicationContext,
                            getString(R.string.please_inpmort_pass)
                        )
                    } else {
                        // The text is trimmed before hashing, so " abc " and "abc" give the same
                        // digest; only the digest reaches the presenter.
                        val passwordMd5 = SecureUtil.md5(password)
                        mPresenter.goCheck(login_type, passwordMd5)
                    }
                }
            }
        }
    }

    /**
     * Each tap flips isEyeOpen and swaps both the icon and the input type; the TYPE_CLASS_TEXT
     * class is kept in either state, so only the visible or hidden variation changes.
     */
    fun changePassWordEye() {
        if (isEyeOpen) {
            view!!.findViewById<ImageView>(R.id.iv_setting_new_passs_eye_agein).setImageResource(R.mipmap.login_eye_close)
            isEyeOpen = false
            view!!.findViewById<EditText>(R.id.et_setting_new_passs_password_agein).setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
        } else {
            view!!.findViewById<ImageView>(R.id.iv_setting_new_passs_eye_agein).setImageResource(R.mipmap.login_eye_open)
            isEyeOpen = true
            view!!.findViewById<EditText>(R.id.et_setting_new_passs_password_agein).setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)

        }
    }

    //验证码获取成功 开始倒计时
    override fun startDown() {
        // Passes the get-code button and the fragment's mCompositeDisposable to
        // TimerUtils.Countdown, which runs the countdown on that button.
        TimerUtils.Countdown(mCompositeDisposable, view!!.findViewById<TextView>(R.id.tv_get_code))
    }

    /**
     * Fills tv_old_number with the phone string the presenter supplies.
     */
    override fun setOldPhoneNumber(phone: String) {
        view!!.findViewById<TextView>(R.id.tv_old_number).setText(phone)
    }

    override fun onResume() {
        super.onResume()
        // The presenter restarts on every resume, not only the first time, so returning to this
        // screen triggers start() again.
        mPresenter.start()
    }
}
