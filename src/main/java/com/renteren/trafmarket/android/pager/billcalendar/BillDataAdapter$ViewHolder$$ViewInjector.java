/*
 * Binds the five text views of a BillDataAdapter row holder to its inflated view, and reset clears
 * the same fields. inject has to run inside the holder's constructor, because BillDataAdapter's
 * getView reads these fields right after creating the holder.
 */
package com.renteren.trafmarket.android.pager.billcalendar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class BillDataAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BillDataAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_color, "field 'mTvTopColor'");
    target.mTvTopColor = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_repyment_day, "field 'mTvRepymentDay'");
    target.mTvRepymentDay = (TextView) view;
    // The product-name id comes from the tubeyouspend R class rather than the app's own R, so that
    // id must exist in the layout passed as source or the required lookup fails.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.tubeyouspend.R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_product_qain, "field 'mTvProductQain'");
    target.mTvProductQain = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_over_data, "field 'mTvOverData'");
    target.mTvOverData = (TextView) view;
  }

  public static void reset(BillDataAdapter.ViewHolder target) {
    target.mTvTopColor = null;
    target.mTvRepymentDay = null;
    target.mTvProductName = null;
    target.mTvProductQain = null;
    target.mTvOverData = null;
  }
}
