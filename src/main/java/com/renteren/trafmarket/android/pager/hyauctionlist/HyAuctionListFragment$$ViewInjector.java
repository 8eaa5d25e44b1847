/*
 * Binds the fragment's back button, title, list, tab strip and empty-state layout from its view,
 * and reset nulls them. The back button and title ids come from the tubeyouspend R class, and the
 * other three come from the app's own R, so each id must exist in the inflated layout.
 */
package com.renteren.trafmarket.android.pager.hyauctionlist;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.tubeyouspend.R;

// Generated code from Butter Knife. Do not modify!
public class HyAuctionListFragment$$ViewInjector {
  /**
   * Every lookup is required, so an id missing from the layout fails at inject time.
   */
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.pager.hyauctionlist.HyAuctionListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.list, "field 'listRecycler'");
    target.listRecycler = (RecyclerView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.list_tab, "field 'listTab'");
    target.listTab = (TabLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = (LinearLayout) view;
  }

  public static void reset(com.renteren.trafmarket.android.pager.hyauctionlist.HyAuctionListFragment target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.listRecycler = null;
    target.listTab = null;
    target.noDataLayout = null;
  }
}
