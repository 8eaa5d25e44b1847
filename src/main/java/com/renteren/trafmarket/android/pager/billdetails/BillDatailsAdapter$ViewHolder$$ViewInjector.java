/*
 * Binds the five text views of a BillDatailsAdapter row holder to a source view by id, casting
 * each one to TextView. reset sets the same five fields back to null.
 */
package com.renteren.trafmarket.android.pager.billdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class BillDatailsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BillDatailsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_about_qi, "field 'mTvAboutQi'");
    target.mTvAboutQi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_repyment_day, "field 'mTvRepymentDay'");
    target.mTvRepymentDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_repyment_every_number, "field 'mTvRepymentEveryNumber'");
    target.mTvRepymentEveryNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reyment_statue, "field 'mTvReymentStatue'");
    target.mTvReymentStatue = (TextView) view;
    // mark_read is bound like the other fields, and BillDatailsAdapter's getView then attaches a
    // click listener to it on every bind.
    view = finder.findRequiredView(source, R.id.mark_read, "field 'mMarkRead'");
    target.mMarkRead = (TextView) view;
  }

  public static void reset(BillDatailsAdapter.ViewHolder target) {
    target.mTvAboutQi = null;
    target.mTvRepymentDay = null;
    target.mTvRepymentEveryNumber = null;
    target.mTvReymentStatue = null;
    target.mMarkRead = null;
  }
}
