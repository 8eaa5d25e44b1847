/*
 * Shows a form for a name and a people number, and passes both to the presenter's realName once
 * neither is blank. The view is inflated in onCreateView. Click handling and the custom keyboard
 * are wired in onActivityCreated, after the view exists.
 */
package com.renteren.trafmarket.android.pager.realname

import android.os.Bundle
import android.text.TextUtils
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.draravan.customkeyboard.KeyboardIdentity
import com.draravan.customkeyboard.KeyboardUtils
import com.renteren.trafmarket.android.R
import kotlinx.android.synthetic.main.fragment_real_name.*

class RealNameFragment : BaseFragment<RealNameContract.Presenter>(), RealNameContract.View,View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with no parent, so no layout params from the container are applied. The
        // fragment framework attaches the returned root.
        return View.inflate(mContext, R.layout.fragment_real_name, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar(true, getString(R.string.real_names), tv_title, iv_back)
        tv_go_certification.setOnClickListener(this)
        // Any exception from creating or binding the keyboard is printed and swallowed, so the
        // screen still opens if that setup fails.
        try {
            val keyboardIdentity = KeyboardIdentity(mContext)
            KeyboardUtils.bindEditTextEvent(keyboardIdentity, et_people_numebr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_go_certification -> {
                // Both values are trimmed first, so input of only spaces counts as empty. The name
                // is checked before the number, so only the first missing field gets a toast.
                val name = et_real_name.text.toString().trim()
                val peopleNumber = et_people_numebr.text.toString().trim()
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(mContext.applicationContext, getString(R.string.please_input_you_name))
                    return
                }
                if (TextUtils.isEmpty(peopleNumber)) {
                    ToastUtils.showToast(mContext.applicationContext, getString(R.string.please_input_peopel_number))
                    return
                }
                // Reached only when both trimmed fields are non-empty. The number's format is not
                // checked here.
                mPresenter.realName(name, peopleNumber)
            }
        }
    }
}
