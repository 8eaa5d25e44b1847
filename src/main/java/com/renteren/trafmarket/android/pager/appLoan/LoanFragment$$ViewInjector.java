/*
 * Binds LoanFragment's views: inject looks up each id in source through the ButterKnife finder,
 * casts the view into the matching fragment field, and gives three of them (ll_location,
 * tv_add_quota, sign_in_btn) a click listener that calls onViewClicked. reset nulls the same eight
 * fields. LoanFragment reaches both through ButterKnife.inject in onCreateView and
 * ButterKnife.reset in onDestroyView.
 */
package com.renteren.trafmarket.android.pager.appLoan;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class LoanFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoanFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in source, and the quoted text names the
    // field, and any method, in that failure.
    view = finder.findRequiredView(source, R.id.text_postition, "field 'mTextPostition'");
    target.mTextPostition = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'onViewClicked'");
    target.mLlLocation = (LinearLayout) view;
    // All three listeners forward the tapped view, so onViewClicked tells them apart only by view
    // id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_add_quota, "field 'mTvAddQuota' and method 'onViewClicked'");
    target.mTvAddQuota = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sign_in_btn, "field 'signInBtn' and method 'onViewClicked'");
    target.signInBtn = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_index_top, "field 'mLlIndexTop'");
    target.mLlIndexTop = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view_recyler_two, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_lable, "field 'mLable'");
    target.mLable = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.float_btn, "field 'floatBtn'");
    target.floatBtn = (TextView) view;
  }

  /**
   * Only the fields are cleared here; the listeners set in inject are not removed.
   */
  public static void reset(LoanFragment target) {
    target.mTextPostition = null;
    target.mLlLocation = null;
    target.mTvAddQuota = null;
    target.signInBtn = null;
    target.mLlIndexTop = null;
    target.mListView = null;
    target.mLable = null;
    target.floatBtn = null;
  }
}
