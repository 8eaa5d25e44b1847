/*
 * Drives a change-password screen that needs a verification code. When the activity is created, it
 * sets up the title bar, starts the presenter and routes four views' clicks to onClick. After a
 * code request succeeds, the presenter calls startDown, which starts a countdown on the get-code
 * view and shows the phone number. Pressing confirm checks the code and the two password fields
 * before the presenter gets the code and the password. Each eye icon switches its own password
 * field between hidden and visible text, tracked by its own flag.
 */
package com.renteren.trafmarket.android.pager.updatapass

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renteren.trafmarket.android.R
import kotlinx.android.synthetic.main.fragment_update_password.*
import kotlinx.android.synthetic.main.fragment_update_password.view.*

class UpdatePasswordFragment : BaseFragment<UpdatePasswordContract.Presenter>(), UpdatePasswordContract.View, View.OnClickListener {

    // True while the repeat-password field shows plain text; it starts false, so the first tap
    // makes the text visible.
    var isEyeNewOpenAgain: Boolean = false
    // Same flag for the new-password field, toggled by changeNewSettingPasswordEye.
    var isEyeNewOpen: Boolean = false

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The parent is null, so the root view's layout parameters are not resolved against the
        // container.
        return View.inflate(mContext, R.layout.fragment_update_password, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar(true, getString(R.string.updata_password), getView()!!.findViewById(R.id.tv_title), getView()!!.findViewById(R.id.iv_back))
        // Presenter start runs before the listeners are attached; in UpdatePasswrodActivity it
        // already sends the first code request.
        mPresenter.start()
        getView()!!.tv_get_code.setOnClickListener(this)
        getView()!!.iv_setting_new_passs_eye.setOnClickListener(this)
        getView()!!.iv_setting_new_passs_eye_again.setOnClickListener(this)
        getView()!!.tv_setting_new_pass_sure.setOnClickListener(this)
    }


    override fun startDown(phone: String) {
        TimerUtils.Countdown(mCompositeDisposable, getView()!!.tv_get_code)
        // The phone sits between two string resources, with no separators added.
        getView()!!.tv_message.text = getString(R.string.you_are_updata1)+phone + getString(R.string.password)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_get_code -> mPresenter.getCode()
            R.id.iv_setting_new_passs_eye -> changeNewSettingPasswordEye()
            R.id.iv_setting_new_passs_eye_again -> changeNewSettingPasswordEyeAgain()
            R.id.tv_setting_new_pass_sure -> {
                val code = et_check_code.text.toString().trim()
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(mContext.applicationContext, getString(R.string.please_inpmort_code))
                    return
                }
                val password = et_setting_new_passs_password.text.toString().trim()
                val passwordAgain = et_setting_password_again.text.toString().trim()
                // Mismatch is checked first: "abc" against "" gives the mismatch toast. Equal
                // strings reach the empty check, so testing only passwordAgain covers both fields
                // being empty.
                if (!password.equals(passwordAgain)) {
                    ToastUtils.showToast(mContext.applicationContext, getString(R.string.password_two_no_same))
                } else if (TextUtils.isEmpty(passwordAgain)) {
                    ToastUtils.showToast(mContext.applicationContext, getString(R.string.please_inpmort_pass))
                } else {
                    // Both values are trimmed, so leading or trailing spaces in the password are
                    // never sent.
                    mPresenter.updataPassword(code, password)
                }

            }
        }
    }

    // Sets the repeat-password field's icon and input type to match the new flag value.
    fun changeNewSettingPasswordEyeAgain() {
        if (isEyeNewOpenAgain) {
            isEyeNewOpenAgain = false
            getView()!!.iv_setting_new_passs_eye_again.setImageResource(R.mipmap.login_eye_close)
            getView()!!.et_setting_password_again.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            isEyeNewOpenAgain = true
            getView()!!.iv_setting_new_passs_eye_again.setImageResource(R.mipmap.login_eye_open)
            getView()!!.et_setting_password_again.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
    }

    fun changeNewSettingPasswordEye() {
        if (isEyeNewOpen) {
            isEyeNewOpen = false
            getView()!!.iv_setting_new_passs_eye.setImageResource(R.mipmap.login_eye_close)
            getView()!!.et_setting_new_passs_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            isEyeNewOpen = true
            getView()!!.iv_setting_new_passs_eye.setImageResource(R.mipmap.login_eye_open)
            getView()!!.et_setting_new_passs_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

        }
    }
}
