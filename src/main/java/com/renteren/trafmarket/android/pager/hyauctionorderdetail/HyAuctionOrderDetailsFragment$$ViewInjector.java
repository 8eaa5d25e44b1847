/*
 * Connects the fragment's view fields to its inflated layout. inject looks up each id in source
 * through the ButterKnife finder, casts the found view to the field's type and stores it on the
 * target, while reset sets those same sixteen fields back to null. inject must run before the
 * fragment reads any of these fields, and reset afterwards stops the fragment from holding on to
 * the views.
 */
package com.renteren.trafmarket.android.pager.hyauctionorderdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.tubeyouspend.R;

public class HyAuctionOrderDetailsFragment$$ViewInjector
{
  /**
   * source is the object the finder searches, here the inflated root view the fragment passes to
   * ButterKnife.inject; findRequiredView throws when no view has the id, and the quoted text names
   * the field in that error.
   */
  public static void inject(final ButterKnife.Finder finder, final HyAuctionOrderDetailsFragment target, Object source)
  {
    // The back icon and title ids come from the tubeyouspend R class, every other id below from
    // com.renteren.trafmarket.android.R; each id must match the one on the field's @InjectView in
    // the fragment.
    target.mIvBack = ((ImageView)finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"));
    target.mTvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"));
    target.stepLayout = ((LinearLayout)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.step_layout, "field 'stepLayout'"));
    target.detailAddAddress = ((LinearLayout)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.detail_add_address, "field 'detailAddAddress'"));
    target.addressLayout = ((LinearLayout)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.address_layout, "field 'addressLayout'"));
    target.receiveAddress = ((TextView)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.receive_address, "field 'receiveAddress'"));
    target.receivePerson = ((TextView)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.receive_person, "field 'receivePerson'"));
    target.detailImage = ((SimpleDraweeView)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.detail_image, "field 'detailImage'"));
    target.productText = ((TextView)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.product, "field 'productText'"));
    target.dealPrice = ((TextView)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.deal_price, "field 'dealPrice'"));
    target.marketPrice = ((TextView)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.market_price, "field 'marketPrice'"));
    target.logisticsProgress = ((TextView)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.logistics_progress, "field 'logisticsProgress'"));
    target.otherLayout = ((LinearLayout)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.other_layout, "field 'otherLayout'"));
    target.payBtn = ((Button)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.btn_pay, "field 'payBtn'"));
    target.btn_layout = ((RelativeLayout)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.btn_layout, "field 'btn_layout'"));
    // line is bound as a plain View, so any view type carrying this id is accepted without a
    // narrower cast.
    target.line = ((View)finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.line, "field 'line'"));
  }

  /**
   * Nulls exactly the fields inject set, in the same order; fragment code that touches them
   * afterwards gets a NullPointerException until inject runs again.
   */
  public static void reset(HyAuctionOrderDetailsFragment target)
  {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.stepLayout = null;
    target.detailAddAddress = null;
    target.addressLayout = null;
    target.receiveAddress = null;
    target.receivePerson = null;
    target.detailImage = null;
    target.productText = null;
    target.dealPrice = null;
    target.marketPrice = null;
    target.logisticsProgress = null;
    target.otherLayout = null;
    target.payBtn = null;
    target.btn_layout = null;
    target.line = null;
  }
}
