/*
 * Shows the user's profile screen with a title bar, avatar, nickname and phone number, and three
 * tappable rows. The fragment is the view side of a presenter contract. It calls the presenter's
 * start on each resume, and setUserInfoData fills the views from a LoginBean. Taps on the nickname
 * and address rows go to the presenter. The avatar row opens a bottom popup whose items choose the
 * album or the camera as the photo source.
 */
package com.renteren.trafmarket.android.pager.userinfo

import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils
import android.trafmarket.renteren.com.projectlib.view.BottomPopupOption
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.bean.LoginBean

import kotlinx.android.synthetic.main.fragment_user_info.*

class UserInfoFragment : BaseFragment<UserInfoContract.Presenter>(), UserInfoContract.View, View.OnClickListener {

    // Built lazily by popMenuChose and then kept, so its item texts and click listener are set
    // only once.
    private var bottomPopupOption: BottomPopupOption? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so layout params on the XML root are not applied against
        // the container.
        return View.inflate(mContext, R.layout.fragment_user_info, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views are wired here rather than in onCreateView, because the synthetic view properties
        // look up views in the fragment's view, which exists only after onCreateView returns.
        initTitleBar(true, getString(R.string.user_info), tv_title, iv_back)
        rl_account_image.setOnClickListener(this)
        ll_nick_name.setOnClickListener(this)
        rl_my_address.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the fragment comes back into view, not only on first creation.
        mPresenter.start()
    }

    override fun setUserInfoData(loginBean:LoginBean) {
        ImageLoaddingUtils.loadImage(loginBean.portait,  iv_account_image)
        tv_nick_name.text = loginBean.nname
        tv_phone_number.text = loginBean.phone
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            com.renteren.trafmarket.android.tubeyouspend.R.id.rl_account_image -> {
                popMenuChose()
            }
            com.renteren.trafmarket.android.tubeyouspend.R.id.ll_nick_name -> {
                mPresenter.setNickName()
            }
            com.renteren.trafmarket.android.tubeyouspend.R.id.rl_my_address -> {
                mPresenter.goMyAddress()
            }
        }
    }

    // Creates the photo source popup on first use, later just shows it again
    private fun popMenuChose(){
        if (bottomPopupOption == null) {
            bottomPopupOption = BottomPopupOption(mContext)
            var strings = resources.getStringArray(R.array.array_chose_photo)
            bottomPopupOption?.setItemText(*strings)
            bottomPopupOption?.showPopupWindow()
            bottomPopupOption?.setItemClickListener(object : BottomPopupOption.onPopupWindowItemClickListener {
                override fun onItemClick(position: Int) {
                    // Position 0 picks the album and 1 the camera; any other position only
                    // dismisses the popup.
                    when (position) {
                        0 -> {
                            mPresenter.getPhotoByAlbum()
                        }
                        1 -> {
                            mPresenter.getPhotoByCamera()
                        }
                    }
                    bottomPopupOption?.dismiss()
                }
            })
        } else {
            bottomPopupOption?.showPopupWindow()
        }
    }

}
