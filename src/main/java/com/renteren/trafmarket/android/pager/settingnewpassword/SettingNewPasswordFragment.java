/*
 * Lets the user type a new password twice and submits it through the presenter once checkPassword
 * accepts the pair. Each input has its own eye icon, and a tap on it flips a flag, swaps the icon
 * and switches the field between masked and visible input. All three clickable views route into
 * onClick, which picks the action by view id. Failed checks are reported as toasts, and nothing is
 * sent in that case.
 */
package com.renteren.trafmarket.android.pager.settingnewpassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.RegexUtils;
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renteren.trafmarket.android.tubeyouspend.R;

public class SettingNewPasswordFragment extends BaseFragment<SettingNewPasswordContract.Presenter> implements SettingNewPasswordContract.View {


    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.et_setting_new_passs_password)
    EditText mEtSettingNewPasssPassword;
    @InjectView(R.id.iv_setting_new_passs_eye)
    ImageView mIvSettingNewPasssEye;
    @InjectView(R.id.et_setting_new_passs_password_agein)
    EditText mEtSetingNewPasssPasswordAgein;
    @InjectView(R.id.iv_setting_new_passs_eye_agein)
    ImageView mIvSettingNewPasssEyeAgein;
    @InjectView(R.id.tv_setting_new_pass_sure)
    TextView mTvSettingPassWordSure;
    /**
     * 眼睛,是否打开
     */
    boolean isEyeNewOpen, isEyeNewOpenAgain;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mContext, com.renteren.trafmarket.android.R.layout.setting_new_password_fragment, null);
        ButterKnife.inject(this, view);
        // The title text comes from a string resource, and the title bar is set up only after
        // inject has bound mTvTitle and mIvBack.
        initTitleBar(true, getString(com.renteren.trafmarket.android.R.string.setting_new_password), mTvTitle, mIvBack);
        return view;
    }

    /**
     * Builds the fragment with no arguments bundle attached.
     */
    public static SettingNewPasswordFragment newInstance() {
        return new SettingNewPasswordFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.iv_setting_new_passs_eye, R.id.iv_setting_new_passs_eye_agein, R.id.tv_setting_new_pass_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_new_passs_eye:
                changeNewSettingPasswordEye();
                break;
            case R.id.iv_setting_new_passs_eye_agein:
                changeNewSettingPasswordEyeAgain();
                break;
            case R.id.tv_setting_new_pass_sure:
                // Both entries are trimmed before checking, so "  ab12" and "ab12" compare equal
                // and outer spaces never reach the presenter.
                String settingPassword = mEtSettingNewPasssPassword.getText().toString().trim();
                String passwordAgain = mEtSetingNewPasssPasswordAgein.getText().toString().trim();
                if (checkPassword(settingPassword, passwordAgain)) {
                    // passwordAgain equals settingPassword at this point, so either value could be
                    // sent.
                    mPresenter.setNewPassWord(passwordAgain);
                }

                break;
        }
    }

    /**
     * 验证mima
     *
     * @param settingPassword
     * @param passwordAgain
     */
    public boolean checkPassword(String settingPassword, String passwordAgain) {
        // Checks run in order and only the first failure is shown: empty, then mismatch, then
        // format. For example, "abc" and "abd" report a mismatch without reaching the format
        // check.
        boolean isSuccess = false;
        // TextUtils.isEmpty is true for null or zero length, and after trimming, a field of spaces
        // alone counts as empty.
        if (TextUtils.isEmpty(settingPassword) || TextUtils.isEmpty(passwordAgain)) {
            ToastUtils.showToast(mContext.getApplicationContext(), getString(com.renteren.trafmarket.android.R.string.password_not_empty));
        } else if (!settingPassword.equals(passwordAgain)) {
            ToastUtils.showToast(mContext.getApplicationContext(), getString(com.renteren.trafmarket.android.R.string.password_not_samile));
        } else if (!RegexUtils.checkPassword(passwordAgain)) {
            ToastUtils.showToast(mContext.getApplicationContext(), getString(com.renteren.trafmarket.android.R.string.password_not_conform_to_the_format));
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 重新定义输入框的眼睛状态
     */
    public void changeNewSettingPasswordEye() {
        // A true flag means the text is currently visible, so this tap masks it and shows the
        // closed eye; otherwise the tap reveals the text.
        if (isEyeNewOpen) {
            mIvSettingNewPasssEye.setImageResource(com.renteren.trafmarket.android.R.mipmap.login_eye_close);
            isEyeNewOpen = false;
            // The password variation masks the characters, while the VISIBLE_PASSWORD variation in
            // the other branch shows them as typed.
            mEtSettingNewPasssPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mIvSettingNewPasssEye.setImageResource(com.renteren.trafmarket.android.R.mipmap.login_eye_open);
            isEyeNewOpen = true;
            mEtSettingNewPasssPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    /**
     * 重新输入
     */
    public void changeNewSettingPasswordEyeAgain() {
        // Same toggle as changeNewSettingPasswordEye but with its own flag, so each field's
        // visibility changes independently of the other.
        if (isEyeNewOpenAgain) {
            mIvSettingNewPasssEyeAgein.setImageResource(com.renteren.trafmarket.android.R.mipmap.login_eye_close);
            isEyeNewOpenAgain = false;
            mEtSetingNewPasssPasswordAgein.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mIvSettingNewPasssEyeAgein.setImageResource(com.renteren.trafmarket.android.R.mipmap.login_eye_open);
            isEyeNewOpenAgain = true;
            mEtSetingNewPasssPasswordAgein.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }


}
