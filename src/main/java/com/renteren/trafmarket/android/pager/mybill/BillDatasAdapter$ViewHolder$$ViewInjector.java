/*
 * Binds the ten view fields of a bill list row holder to the views found by id in the given
 * source, and clears them again. `inject` must run before any of those fields is read. `reset`
 * sets every one back to null, so the holder stops referring to the row's views.
 */
package com.renteren.trafmarket.android.pager.mybill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;

public class BillDatasAdapter$ViewHolder$$ViewInjector {
  /**
   * Each `findRequiredView` call fails, rather than returning null, when the id is absent, and
   * names the quoted field in its message. The cast that follows throws if the layout puts a
   * different view type under that id.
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
    // `itemV` is the row container: the adapter attaches its click listener and the position tag
    // to this view.
    view = finder.findRequiredView(source, R.id.itemView, "field 'itemV'");
    target.itemV = (LinearLayout) view;
  }

  /**
   * Clears all ten fields; order does not matter, and any field read after this gives null.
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
