/*
 * Nickname editing screen: the stored user's current nickname is prefilled into a custom edit
 * field, and tapping save sends the field's text to the presenter's updataNickName. Views are
 * inflated in onCreateView and looked up by id in onActivityCreated, so setup depends on that
 * order.
 */
package com.renteren.trafmarket.android.pager.editnickname

import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.customizeview.MyEditText
import com.renteren.trafmarket.android.utils.UserLoginUtils

class EditNameFragment : BaseFragment<EditNameContract.Presenter>(), EditNameContract.View, View.OnClickListener {


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext, R.layout.fragment_edit_nick_name, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initTitleBar(true, getString(R.string.updata_nick_name), view.findViewById<TextView>(R.id.tv_title), view.findViewById<ImageView>(R.id.iv_back))
        var userbean = UserLoginUtils.getUseBean()
        // The text and gravity are set on the EditText inside MyEditText, not on the wrapper
        // itself.
        view.findViewById<MyEditText>(R.id.et_nick_name).editText.setText(userbean.nname)

        view.findViewById<MyEditText>(R.id.et_nick_name).editText.gravity = Gravity.CENTER_VERTICAL
        view.findViewById<TextView>(R.id.tv_save).setOnClickListener(this)
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        // The text is read on every click, so edits made after setup are what is sent; v is not
        // checked, so any view using this listener submits.
        var name = view.findViewById<MyEditText>(R.id.et_nick_name).texts;
        mPresenter.updataNickName(name)
    }

}
