/*
 * Binds the eleven views that HyAuctionFragment marks with @InjectView, and later clears the same
 * eleven fields. inject looks up each view by resource id in the inflated layout and casts it to
 * the field's type. Butter Knife calls inject from ButterKnife.inject in onCreateView and reset
 * from ButterKnife.reset in onDestroyView, so the fields hold views only between those two calls.
 */
package com.renteren.trafmarket.android.pager.hyauction;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.tubeyouspend.R;
import com.youth.banner.Banner;

public class HyAuctionFragment$$ViewInjector {
  /**
   * Every lookup is required: findRequiredView throws when the id is missing from source, and the
   * quoted field name appears in that error. A view of a different type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.pager.hyauction.HyAuctionFragment target, Object source) {

    View view;
    // The first two ids come from the tubeyouspend R class and the rest from the app's own R
    // class, matching the fragment's annotations, so the inflated layout must hold views for both
    // sets.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.auction_banner, "field 'auctionBanner'");
    target.auctionBanner = (Banner) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.auction_mid_area, "field 'auctionMidLayout'");
    target.auctionMidLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.notice_icon, "field 'noticeIcon'");
    target.noticeIcon = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.auction_bulletin_view, "field 'auctionBulletin'");
    target.auctionBulletin = (AdapterViewFlipper) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.auction_tab, "field 'auctionTab'");
    target.auctionTab = (TabLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.goods_grid, "field 'goodsGrid'");
    target.goodsGrid = (com.renteren.trafmarket.android.pager.hyauction.MyGridView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.label_layout, "field 'labelLayout'");
    target.labelLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.line, "field 'line'");
    // line is kept as a plain View, so it needs no cast.
    target.line = view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set, so the fragment stops referencing the destroyed view
   * hierarchy.
   */
  public static void reset(com.renteren.trafmarket.android.pager.hyauction.HyAuctionFragment target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.auctionBanner = null;
    target.auctionMidLayout = null;
    target.noticeIcon = null;
    target.auctionBulletin = null;
    target.auctionTab = null;
    target.goodsGrid = null;
    target.labelLayout = null;
    target.line = null;
    target.noDataLayout = null;
  }
}
