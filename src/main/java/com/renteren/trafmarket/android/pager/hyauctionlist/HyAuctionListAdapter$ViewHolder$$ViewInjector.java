/*
 * Binds the eight row views of an auction list item to the adapter ViewHolder's fields, and clears
 * them again. inject looks up each id in source through the Finder and casts the view to the
 * field's type. reset nulls the same eight fields, so the two methods must change together when a
 * field is added or removed.
 */
package com.renteren.trafmarket.android.pager.hyauctionlist;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;

// Generated code from Butter Knife. Do not modify!
public class HyAuctionListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout that lacks any of these ids fails here instead of leaving
   * a null field. A view of another class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.pager.hyauctionlist.HyAuctionListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_image, "field 'detail_image'");
    target.detail_image = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.product, "field 'product'");
    target.product = (TextView) view;
    view = finder.findRequiredView(source, R.id.deal_price, "field 'deal_price'");
    target.deal_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.market_price, "field 'market_price'");
    target.market_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_info, "field 'bottom_info'");
    target.bottom_info = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_time, "field 'pay_time'");
    target.pay_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.itemView, "field 'itemView'");
    target.itemView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = (Button) view;
  }

  public static void reset(com.renteren.trafmarket.android.pager.hyauctionlist.HyAuctionListAdapter.ViewHolder target) {
    target.detail_image = null;
    target.product = null;
    target.deal_price = null;
    target.market_price = null;
    target.bottom_info = null;
    target.pay_time = null;
    target.itemView = null;
    target.button = null;
  }
}
