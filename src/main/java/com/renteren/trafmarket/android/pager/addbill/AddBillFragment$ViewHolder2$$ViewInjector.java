/*
 * Binds the four widgets of the ViewHolder2 section (an input field and the repayment date text,
 * image and row) from its inflated view into the holder, and clears them in reset.
 */
package com.renteren.trafmarket.android.pager.addbill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class AddBillFragment$ViewHolder2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddBillFragment.ViewHolder2 target, Object source) {
    View view;
    // ViewHolder1 uses the same id, but this lookup is resolved within this holder's own view
    // only.
    view = finder.findRequiredView(source, R.id.et_total_number_of_periods, "field 'mEtTotalNumberOfPeriods'");
    target.mEtTotalNumberOfPeriods = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_repayment_date, "field 'mTvRepaymentDate'");
    target.mTvRepaymentDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_repayment_date, "field 'mIvRepaymentDate'");
    target.mIvRepaymentDate = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_repayment_date, "field 'mRlRepaymentDate'");
    target.mRlRepaymentDate = (RelativeLayout) view;
  }

  public static void reset(AddBillFragment.ViewHolder2 target) {
    target.mEtTotalNumberOfPeriods = null;
    target.mTvRepaymentDate = null;
    target.mIvRepaymentDate = null;
    target.mRlRepaymentDate = null;
  }
}
