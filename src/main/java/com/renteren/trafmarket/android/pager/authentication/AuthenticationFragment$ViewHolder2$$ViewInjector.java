/*
 * Binds the income and work-year sub-form's four widgets into a ViewHolder2, and reset nulls them.
 * The fragment adds the work-year picker listener itself after the holder is constructed.
 */
package com.renteren.trafmarket.android.pager.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class AuthenticationFragment$ViewHolder2$$ViewInjector {
  /**
   * Every id is required; a missing one throws and leaves the fields after it unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.pager.authentication.AuthenticationFragment.ViewHolder2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_my_income, "field 'mEtMyIncome'");
    target.mEtMyIncome = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_work_year, "field 'mTvWorkYear'");
    target.mTvWorkYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_chose_work_year, "field 'mIvChoseWorkYear'");
    target.mIvChoseWorkYear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_chose_work_year, "field 'mRlChoseWorkYear'");
    target.mRlChoseWorkYear = (RelativeLayout) view;
  }

  /**
   * Clears only this holder; changeView drops the holder reference itself when the sub-form is
   * swapped.
   */
  public static void reset(com.renteren.trafmarket.android.pager.authentication.AuthenticationFragment.ViewHolder2 target) {
    target.mEtMyIncome = null;
    target.mTvWorkYear = null;
    target.mIvChoseWorkYear = null;
    target.mRlChoseWorkYear = null;
  }
}
