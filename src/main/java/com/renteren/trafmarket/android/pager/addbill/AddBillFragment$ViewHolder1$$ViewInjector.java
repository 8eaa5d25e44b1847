/*
 * Binds the eleven widgets of the ViewHolder1 section (loan date, borrowing period and repayment
 * day rows, an input field and a label) from its inflated view into the holder, and clears them in
 * reset. Each lookup is required and cast to the field's widget type. No listeners are set here,
 * because the fragment attaches them after building the holder.
 */
package com.renteren.trafmarket.android.pager.addbill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class AddBillFragment$ViewHolder1$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddBillFragment.ViewHolder1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loan_date, "field 'mTvLoanDate'");
    target.mTvLoanDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_loan_date, "field 'mIvLoanDate'");
    target.mIvLoanDate = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_loan_date, "field 'mRlLoanDate'");
    target.mRlLoanDate = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rl_borrowing_period, "field 'mTvRlBorrowingPeriod'");
    target.mTvRlBorrowingPeriod = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_rl_borrowing_period, "field 'mIvRlBorrowingPeriod'");
    target.mIvRlBorrowingPeriod = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_borrowing_period, "field 'mRlBorrowingPeriod'");
    target.mRlBorrowingPeriod = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_repayment_day, "field 'mTvRepaymentDay'");
    target.mTvRepaymentDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_repayment_day, "field 'mIvRepaymentDay'");
    target.mIvRepaymentDay = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_repayment_day, "field 'mRlRepaymentDay'");
    target.mRlRepaymentDay = (RelativeLayout) view;
    // ViewHolder2 uses the same id, but each holder looks it up only within its own inflated view,
    // so the two fields stay distinct.
    view = finder.findRequiredView(source, R.id.et_total_number_of_periods, "field 'mEtTotalNumberOfPeriods'");
    target.mEtTotalNumberOfPeriods = (EditText) view;
    view = finder.findRequiredView(source, R.id.yuan_qi, "field 'mYuanQi'");
    target.mYuanQi = (TextView) view;
  }

  /**
   * Clears all eleven fields that inject set.
   */
  public static void reset(AddBillFragment.ViewHolder1 target) {
    target.mTvLoanDate = null;
    target.mIvLoanDate = null;
    target.mRlLoanDate = null;
    target.mTvRlBorrowingPeriod = null;
    target.mIvRlBorrowingPeriod = null;
    target.mRlBorrowingPeriod = null;
    target.mTvRepaymentDay = null;
    target.mIvRepaymentDay = null;
    target.mRlRepaymentDay = null;
    target.mEtTotalNumberOfPeriods = null;
    target.mYuanQi = null;
  }
}
