/*
 * Binds the bill row's child views onto a BillDatasAdapter.ViewHolder and clears them again.
 * inject looks up ten views by id in source, casts each to its field's type and stores it on
 * target. reset sets the same ten fields to null. The ViewHolder constructor's ButterKnife.inject
 * call is what reaches this class, so every field is filled before the adapter binds any data.
 */
package com.renteren.trafmarket.android.pager.appbill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;

public class BillDatasAdapter$ViewHolder$$ViewInjector {
  /**
   * Each id must exist in the inflated row and match the cast type. Otherwise findRequiredView
   * fails with the quoted field description, or the cast fails, when the holder is built. The last
   * view, itemView, is the one the adapter tags and listens on.
   */
  public static void inject(ButterKnife.Finder finder, final BillDatasAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_photo, "field 'mItemPhoto'");
    target.mItemPhoto = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'mItemTitle'");
    target.mItemTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label_repaid, "field 'mIvLabelRepaid'");
    target.mIvLabelRepaid = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_repaid_number, "field 'mTvRepaidNumber'");
    target.mTvRepaidNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_product_statue, "field 'mItemProductStatue'");
    target.mItemProductStatue = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_yuan, "field 'mItemYuan'");
    target.mItemYuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_tip, "field 'mTvTip'");
    target.mTvTip = (TextView) view;
    view = finder.findRequiredView(source, R.id.repayment_day, "field 'mTvRepaymentDay'");
    target.mTvRepaymentDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_loan_again, "field 'mTvLoanAgain'");
    target.mTvLoanAgain = (TextView) view;
    view = finder.findRequiredView(source, R.id.itemView, "field 'itemV'");
    target.itemV = (LinearLayout) view;
  }

  /**
   * Undoes inject field by field; the view objects themselves are left as they are.
   */
  public static void reset(BillDatasAdapter.ViewHolder target) {
    target.mItemPhoto = null;
    target.mItemTitle = null;
    target.mIvLabelRepaid = null;
    target.mTvRepaidNumber = null;
    target.mItemProductStatue = null;
    target.mItemYuan = null;
    target.mTvTip = null;
    target.mTvRepaymentDay = null;
    target.mTvLoanAgain = null;
    target.itemV = null;
  }
}
