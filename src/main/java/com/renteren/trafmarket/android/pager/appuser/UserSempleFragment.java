/*
 * Simplified account page: a header that switches between a logged-in and a logged-out layout,
 * plus rows for bills, messages, about and settings. onCreateView inflates user_semple_fragment,
 * binds the views, creates a UserPresenter, and shows the message row only when the cached config
 * enables it. onResume calls getData, which rebuilds the header from the current login state. Taps
 * go to onClick, which mostly delegates navigation to the presenter. Bindings are cleared in
 * onDestroyView, so the view fields can only be used between onCreateView and onDestroyView.
 */
package com.renteren.trafmarket.android.pager.appuser;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.LoginBean;
import com.renteren.trafmarket.android.bean.VersonInfoBean;
import com.renteren.trafmarket.android.utils.AppConfigUtils;
import com.renteren.trafmarket.android.utils.JudgmentUtils;
import com.renteren.trafmarket.android.utils.UserLoginUtils;

/**
 * 简洁模式
 */
public class UserSempleFragment extends BaseFragment<UserContract.Presenter> implements UserContract.View {

    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.user_top_bg)
    LinearLayout mUserTopBg;
    @InjectView(R.id.user_photo)
    SimpleDraweeView mUserPhoto;
    @InjectView(R.id.user_phone_number)
    TextView mUserPhoneNumber;
    @InjectView(R.id.user_is_real_name)
    TextView mUserIsRealName;
    @InjectView(R.id.ll_login)
    LinearLayout mLlLogin;
    @InjectView(R.id.go_more)
    ImageView mGoMore;
    @InjectView(R.id.ll_no_login)
    LinearLayout mLlNoLogin;
    @InjectView(R.id.rl_my_mybill)
    RelativeLayout mLlMyMybill;
    @InjectView(R.id.rl_my_message)
    RelativeLayout mRlMyMessage;
    @InjectView(R.id.ll_about_us)
    RelativeLayout mLlAboutUs;
    @InjectView(R.id.ll_setting)
    RelativeLayout mLlSetting;
    @InjectView(R.id.tv_line_message)
    TextView mTvMessageLine;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mContext, R.layout.user_semple_fragment, null);
        // Must come before any use of the @InjectView fields below, including the visibility
        // changes from config.
        ButterKnife.inject(this, view);
        mPresenter = new UserPresenter(mContext, this);
        initTitleBar(false, getString(R.string.my_account), mTvTitle, mIvBack);

        VersonInfoBean.DataBean configBean = AppConfigUtils.getConfigBean(mContext.getApplicationContext());
        // The message row and its divider follow enable_station_msg as judged by
        // JudgmentUtils.is1; when it is not accepted, both are hidden.
        boolean showMessage = JudgmentUtils.is1(configBean.enable_station_msg);
        if (showMessage) {
            mTvMessageLine.setVisibility(View.VISIBLE);
            mRlMyMessage.setVisibility(View.VISIBLE);
        } else {
            mTvMessageLine.setVisibility(View.GONE);
            mRlMyMessage.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the header picks up a login, logout or profile change made on
        // another screen.
        getData();
    }

    /**
     * Needs the bound views, so it works only between onCreateView and onDestroyView; after reset,
     * its setVisibility calls would hit null fields.
     */
    public void getData() {
        if (UserLoginUtils.checkLogin()) {
            LoginBean data = UserLoginUtils.getUseBean();
            mLlLogin.setVisibility(View.VISIBLE);
            mLlNoLogin.setVisibility(View.GONE);
            mUserPhoneNumber.setText(data.getNname());
            String real_name = data.getReal_name();
            // A real_name of "0" shows the prompt to verify. Any other value shows the verified
            // label, including null, since "0".equals(null) is false.
            if ("0".equals(real_name)) {
                mUserIsRealName.setText(getString(R.string.go_real_name));
            }else {
                mUserIsRealName.setText(getString(R.string.real_name));
            }
            ImageLoaddingUtils.loadUserImage(data.getPortait(), mUserPhoto);
        } else {
            // Logged out: the two header layouts swap, so only the logged-out one is visible.
            mLlLogin.setVisibility(View.GONE);
            mLlNoLogin.setVisibility(View.VISIBLE);
            ImageLoaddingUtils.loadUserImage("sdgdfh", mUserPhoto);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @OnClick({R.id.ll_setting, R.id.ll_about_us, R.id.user_photo, R.id.user_phone_number, R.id.ll_login, R.id.go_more, R.id.user_is_real_name,R.id.rl_my_mybill, R.id.rl_my_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_photo:
                mPresenter.goUserInfo();
                break;
            case R.id.rl_my_mybill:
                mPresenter.goOrderList();
                break;
            case R.id.rl_my_message:
                mPresenter.goMessage();
                break;
            // The phone-number text and the go_more arrow open user info, the same as tapping the
            // photo.
            case R.id.user_phone_number:
            case R.id.go_more:
                mPresenter.goUserInfo();
                break;
            case R.id.ll_about_us:
                mPresenter.aboutUs();
                break;
            case R.id.ll_setting:
                mPresenter.goSetting();
                break;
            case R.id.ll_login:
                // The boolean result is not used. ll_login is visible only when getData found a
                // login, so this normally runs for a logged-in user.
                UserLoginUtils.checkLoginAndGoLogin(mContext.getApplicationContext());
                break;
            case R.id.user_is_real_name:
                //去实名
                mPresenter.goRealName();
                break;

        }
    }

}
