/*
 * Runs the forgot-password screen: the user enters a phone number, requests a verification code,
 * types a new password twice and submits. Taps on the code button, the two eye icons and the
 * submit button all reach onClick. onClick either reads the text fields and hands a request to
 * mPresenter or toggles password visibility locally. Views are bound in onCreateView and released
 * in onDestroyView, so clicks and startCountdown only work between those two calls.
 */
package com.renteren.trafmarket.android.pager.forgetpassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils;
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renteren.trafmarket.android.R;

/**
 * Description: 忘记密码
 */
public class ForgetPasswordFragment extends BaseFragment<ForgetPasswordContract.Presenter> implements ForgetPasswordContract.View {
    /**
     * Most ids come from the tubeyouspend R class; et_check_code_phone, code_image, ll_code and
     * ll_password use the app's R class.
     */
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.et_check_code_phone)
    EditText mEtCheckCodePhone;
    @InjectView(R.id.code_image)
    ImageView codeImage;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.et_check_code)
    EditText mEtCheckCode;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_get_code)
    TextView mTvGetCode;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.et_setting_new_passs_password)
    EditText mEtSettingNewPasssPassword;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_setting_new_passs_eye)
    ImageView mIvSettingNewPasssEye;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.et_setting_new_passs_password_agein)
    EditText mEtSettingNewPasssPasswordAgein;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_setting_new_passs_eye_agein)
    ImageView mIvSettingNewPasssEyeAgein;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_setting_new_pass_sure)
    TextView mTvSettingNewPassSure;
    @InjectView(R.id.ll_code)
    LinearLayout llCode;
    @InjectView(R.id.ll_password)
    LinearLayout llPasswrod;


    /**
     * Both start false, so the first tap on either eye shows that field's text in plain form and a
     * second tap hides it again.
     */
    boolean isEyeNewOpen;// 设置新密码中的眼睛
    boolean isEyeNewOpenAgain;// 设置新密码中的确认眼睛


    public static ForgetPasswordFragment newInstance() {
        return new ForgetPasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so layout parameters on the root of the layout are not applied.
        View view = View.inflate(mContext, R.layout.forget_password_fragment, null);
        ButterKnife.inject(this, view);
        initTitleBar(true, getString(R.string.tv_forget_passwords), mTvTitle, mIvBack);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the injected view references once the view hierarchy is gone; onCreateView binds
        // fresh ones if the view is created again.
        ButterKnife.reset(this);
    }

    /**
     * A click only does something if its id is listed here and also has a case in the switch
     * below.
     */
    @OnClick({com.renteren.trafmarket.android.tubeyouspend.R.id.tv_get_code,
            com.renteren.trafmarket.android.tubeyouspend.R.id.iv_setting_new_passs_eye,
            com.renteren.trafmarket.android.tubeyouspend.R.id.iv_setting_new_passs_eye_agein,
            com.renteren.trafmarket.android.tubeyouspend.R.id.tv_setting_new_pass_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.renteren.trafmarket.android.tubeyouspend.R.id.tv_get_code://点击获取验证码
                // Unlike the submit branch, there is no empty check here; the trimmed phone,
                // possibly empty, goes straight to getCode.
                String phone = mEtCheckCodePhone.getText().toString().trim();
                mPresenter.getCode(phone);
                break;
            case com.renteren.trafmarket.android.tubeyouspend.R.id.iv_setting_new_passs_eye://设置新密码 睁闭眼
                changeNewSettingPasswordEye();
                break;
            case com.renteren.trafmarket.android.tubeyouspend.R.id.iv_setting_new_passs_eye_agein://设置新密码 睁闭眼 确认
                changeNewSettingPasswordEyeAgain();
                break;
            case com.renteren.trafmarket.android.tubeyouspend.R.id.tv_setting_new_pass_sure://设置新密码 确认修改提交
                String checkCode = mEtCheckCode.getText().toString().trim();
                String phones = mEtCheckCodePhone.getText().toString().trim();
                // Phone and code must both be non-empty after trimming; the two passwords are not
                // checked here and reach resetPassword with only surrounding spaces removed.
                if (TextUtils.isEmpty(phones) || TextUtils.isEmpty(checkCode)) {
                    ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.please_input_code_phone));
                    return;
                }
                String passwordAgain = mEtSettingNewPasssPasswordAgein.getText().toString().trim();
                String newpassword = mEtSettingNewPasssPassword.getText().toString().trim();
                mPresenter.resetPassword(phones, checkCode, newpassword, passwordAgain);
                // The title switches right after the request is sent, before any result comes
                // back.
                initTitleBar(true, getString(R.string.tv_setting_new_password), mTvTitle, mIvBack);
                break;
        }
    }


    /**
     * 设置新密码 睁闭眼
     */
    public void changeNewSettingPasswordEye() {
        // Hiding sets the text class plus the password variation; showing sets the text class
        // plus the visible-password variation.
        if (isEyeNewOpen) {
            // Closed eye: the field goes back to masked input.
            mIvSettingNewPasssEye.setImageResource(R.mipmap.login_eye_close);
            isEyeNewOpen = false;
            mEtSettingNewPasssPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mIvSettingNewPasssEye.setImageResource(R.mipmap.login_eye_open);
            isEyeNewOpen = true;
            mEtSettingNewPasssPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    /**
     * 设置新密码 睁闭眼 again
     */
    public void changeNewSettingPasswordEyeAgain() {
        // Same toggle as above, but for the confirmation field and its own flag, so the two fields
        // are shown or hidden independently.
        if (isEyeNewOpenAgain) {
            mIvSettingNewPasssEyeAgein.setImageResource(R.mipmap.login_eye_close);
            isEyeNewOpenAgain = false;
            mEtSettingNewPasssPasswordAgein.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mIvSettingNewPasssEyeAgein.setImageResource(R.mipmap.login_eye_open);
            isEyeNewOpenAgain = true;
            mEtSettingNewPasssPasswordAgein.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }


    @Override
    public void startCountdown() {
        // Hands the code button and the fragment's mCompositeDisposable to TimerUtils.Countdown;
        // this only works while the view is bound, since mTvGetCode is null after onDestroyView.
        TimerUtils.Countdown(mCompositeDisposable, mTvGetCode);
    }
}
