/*
 * Binds BillFragment's header, list and empty-page views from its layout and wires three of them
 * to its click handler. inject looks up eight views by id in source and stores each one, cast to
 * its field type. For the calendar, asset-analysis and add-bill views it also installs a listener
 * that calls target.onViewClicked with the clicked view. reset nulls the same eight fields.
 */
package com.renteren.trafmarket.android.pager.appbill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class BillFragment$$ViewInjector {
  /**
   * target is final so the three anonymous listeners can capture it. They keep calling
   * onViewClicked on that fragment even after reset clears its fields.
   */
  public static void inject(ButterKnife.Finder finder, final BillFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bill_all, "field 'mTvBillAll'");
    target.mTvBillAll = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_bill_calendar, "field 'mLlBillCalendar' and method 'onViewClicked'");
    target.mLlBillCalendar = (LinearLayout) view;
    // onViewClicked tells the three sources apart by view id, so each listener only needs to pass
    // the view through.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_asset_analysis, "field 'mLlAssetAnalysis' and method 'onViewClicked'");
    target.mLlAssetAnalysis = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bill_list_count, "field 'mBillListCount'");
    target.mBillListCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_add_bill_one, "field 'mIvAddBillOne' and method 'onViewClicked'");
    target.mIvAddBillOne = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bill_recyle_view, "field 'mBillRecyleView'");
    target.mBillRecyleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rl_lable, "field 'mLLChose'");
    target.mLLChose = (RelativeLayout) view;
  }

  /**
   * Clears only the fields; the click listeners stay attached to the views.
   */
  public static void reset(BillFragment target) {
    target.mTvBillAll = null;
    target.mLlBillCalendar = null;
    target.mLlAssetAnalysis = null;
    target.mBillListCount = null;
    target.mIvEmpty = null;
    target.mIvAddBillOne = null;
    target.mBillRecyleView = null;
    target.mLLChose = null;
  }
}
