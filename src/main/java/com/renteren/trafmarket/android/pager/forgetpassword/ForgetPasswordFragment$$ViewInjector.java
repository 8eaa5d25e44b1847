/*
 * Wires ForgetPasswordFragment's thirteen view fields to views under a source and hooks four of
 * those views to the fragment's onClick. inject looks up every id, casts the view to its field's
 * type and assigns it. It must therefore run after the layout is inflated and before the fragment
 * touches any of these fields. reset later sets the same fields back to null.
 */
package com.renteren.trafmarket.android.pager.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.tubeyouspend.R;

public class ForgetPasswordFragment$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it; they forward every click to
   * the one onClick, which tells the views apart by id.
   */
  public static void inject(ButterKnife.Finder finder, final ForgetPasswordFragment target, Object source) {
    View view;
    // Each lookup fails through ButterKnife if the id is absent under source, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    // This id, code_image, ll_code and ll_password come from the app's own R class, while the rest
    // come from the tubeyouspend R class, matching the fragment's annotations; an id that moves
    // between the two must change in both files.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.et_check_code_phone, "field 'mEtCheckCodePhone'");
    target.mEtCheckCodePhone = (EditText) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.code_image, "field 'codeImage'");
    target.codeImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_check_code, "field 'mEtCheckCode'");
    target.mEtCheckCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_setting_new_passs_password, "field 'mEtSettingNewPasssPassword'");
    target.mEtSettingNewPasssPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_setting_new_passs_eye, "field 'mIvSettingNewPasssEye' and method 'onClick'");
    target.mIvSettingNewPasssEye = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_setting_new_passs_password_agein, "field 'mEtSettingNewPasssPasswordAgein'");
    target.mEtSettingNewPasssPasswordAgein = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_setting_new_passs_eye_agein, "field 'mIvSettingNewPasssEyeAgein' and method 'onClick'");
    target.mIvSettingNewPasssEyeAgein = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_setting_new_pass_sure, "field 'mTvSettingNewPassSure' and method 'onClick'");
    target.mTvSettingNewPassSure = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ll_code, "field 'llCode'");
    target.llCode = (LinearLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ll_password, "field 'llPasswrod'");
    target.llPasswrod = (LinearLayout) view;
  }

  /**
   * Clears the fields only; the click listeners set in inject stay on the views and still hold the
   * fragment.
   */
  public static void reset(ForgetPasswordFragment target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEtCheckCodePhone = null;
    target.codeImage = null;
    target.mEtCheckCode = null;
    target.mTvGetCode = null;
    target.mEtSettingNewPasssPassword = null;
    target.mIvSettingNewPasssEye = null;
    target.mEtSettingNewPasssPasswordAgein = null;
    target.mIvSettingNewPasssEyeAgein = null;
    target.mTvSettingNewPassSure = null;
    target.llCode = null;
    target.llPasswrod = null;
  }
}
