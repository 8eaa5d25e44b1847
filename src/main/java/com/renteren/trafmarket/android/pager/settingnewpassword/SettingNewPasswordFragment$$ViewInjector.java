/*
 * Binds the seven views of SettingNewPasswordFragment to its fields. Taps on the two eye icons and
 * the confirm button all go to the fragment's single onClick, which tells them apart by view id.
 * reset clears all seven fields once the view tree is destroyed.
 */
package com.renteren.trafmarket.android.pager.settingnewpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.tubeyouspend.R;

public class SettingNewPasswordFragment$$ViewInjector {
  /**
   * source is the view inflated in onCreateView. Each lookup requires its id to be present there,
   * and a missing id throws instead of leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final SettingNewPasswordFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_setting_new_passs_password, "field 'mEtSettingNewPasssPassword'");
    target.mEtSettingNewPasssPassword = (EditText) view;
    // The listener below forwards the tapped view unchanged, so onClick acts on it only through
    // the matching case in its switch.
    view = finder.findRequiredView(source, R.id.iv_setting_new_passs_eye, "field 'mIvSettingNewPasssEye' and method 'onClick'");
    target.mIvSettingNewPasssEye = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The text fields get no listener; their contents are read only when the confirm button is
    // tapped.
    view = finder.findRequiredView(source, R.id.et_setting_new_passs_password_agein, "field 'mEtSetingNewPasssPasswordAgein'");
    target.mEtSetingNewPasssPasswordAgein = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_setting_new_passs_eye_agein, "field 'mIvSettingNewPasssEyeAgein' and method 'onClick'");
    target.mIvSettingNewPasssEyeAgein = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_setting_new_pass_sure, "field 'mTvSettingPassWordSure' and method 'onClick'");
    target.mTvSettingPassWordSure = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; the listeners set in inject stay attached to the old views.
   */
  public static void reset(SettingNewPasswordFragment target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEtSettingNewPasssPassword = null;
    target.mIvSettingNewPasssEye = null;
    target.mEtSetingNewPasssPasswordAgein = null;
    target.mIvSettingNewPasssEyeAgein = null;
    target.mTvSettingPassWordSure = null;
  }
}
