/*
 * Binds the auction details fragment's widgets to its fields and later clears them. inject looks
 * up each required id through the ButterKnife Finder, casts the result to the field's widget type
 * and stores it on the target. It also routes clicks on the back button to the fragment's
 * no-argument onClick. reset sets the same 25 fields back to null. It is the counterpart of inject
 * and only makes sense after inject has filled them.
 */
package com.renteren.trafmarket.android.pager.hyauctiondetails;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.customizeview.MyLinearyLayout;
import com.renteren.trafmarket.android.customizeview.MyScrollListView;
import com.renteren.trafmarket.android.tubeyouspend.R;
import com.youth.banner.Banner;

/**
 * Holds no state of its own, so each call works only on the target and source passed in.
 */
public class HyAuctionDetailsFragment$$ViewInjector {
  /**
   * source is whatever the finder searches; the fragment passes its freshly inflated root view
   * through ButterKnife.inject. Fields are filled in the order written, so if a lookup fails
   * part-way, the earlier fields stay set and the later ones remain untouched.
   */
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.pager.hyauctiondetails.HyAuctionDetailsFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method in the error message. The back button and title ids come from the
    // tubeyouspend R class, while every later id comes from the app's own R class, matching the
    // fragment's annotations.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // Each cast like this throws ClassCastException if the layout declares a different widget type
    // under that id.
    target.mIvBack = (ImageView) view;
    // The anonymous listener ignores the clicked view p0 and only forwards to the target, whose
    // onClick stops the countdown timer.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.detail_img_banner, "field 'detailsBanner'");
    target.detailsBanner = (Banner) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.current_price_img, "field 'currentPriceImg'");
    target.currentPriceImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.current_price_text, "field 'currentPriceText'");
    target.currentPriceText = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.market_price_text, "field 'marketPriceText'");
    target.marketPriceText = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.good_info, "field 'goodInfoText'");
    target.goodInfoText = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ann_info, "field 'annInfo'");
    target.annInfo = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.bassis_layout, "field 'bassisLayout'");
    target.bassisLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.introduce_layout, "field 'introduceLayout'");
    target.introduceLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.rule_layout, "field 'ruleLayout'");
    target.ruleLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.product_tab, "field 'productTab'");
    target.productTab = (TabLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.rule_text, "field 'ruleText'");
    target.ruleText = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.submit_layout, "field 'submitLayout'");
    target.submitLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.minus_btn, "field 'minusBtn'");
    target.minusBtn = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.plus_btn, "field 'plusBtn'");
    target.plusBtn = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.times_text, "field 'timesText'");
    target.timesText = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.offer_range_text, "field 'offerRangeText'");
    target.offerRangeText = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_frist_author, "field 'tvFristAuthor'");
    target.tvFristAuthor = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.countDownTimerView, "field 'countDownTimerView'");
    // CountDownTimerView is not imported, so it resolves to the class of that name in this
    // package.
    target.countDownTimerView = (CountDownTimerView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.author_listview, "field 'authorListView'");
    target.authorListView = (MyScrollListView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.author_layout, "field 'authorLayout'");
    target.authorLayout = (MyLinearyLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.jilu_layout, "field 'jiluLayout'");
    target.jiluLayout = (LinearLayout) view;
  }

  /**
   * Only the field references are cleared. The views themselves are not changed, so the listener
   * attached in inject stays on the back button view.
   */
  public static void reset(com.renteren.trafmarket.android.pager.hyauctiondetails.HyAuctionDetailsFragment target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.detailsBanner = null;
    target.currentPriceImg = null;
    target.currentPriceText = null;
    target.marketPriceText = null;
    target.goodInfoText = null;
    target.annInfo = null;
    target.bassisLayout = null;
    target.introduceLayout = null;
    target.contentLayout = null;
    target.ruleLayout = null;
    target.productTab = null;
    target.ruleText = null;
    target.submitLayout = null;
    target.minusBtn = null;
    target.plusBtn = null;
    target.timesText = null;
    target.submitBtn = null;
    target.offerRangeText = null;
    target.tvFristAuthor = null;
    target.countDownTimerView = null;
    target.authorListView = null;
    target.authorLayout = null;
    target.jiluLayout = null;
  }
}
