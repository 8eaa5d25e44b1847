/*
 * Copies four views of one row into HyLikeAdapter.ViewHolder by resource id, and reset sets those
 * fields back to null. Lookups go through the ButterKnife finder, which reports the quoted field
 * name when an id is not found in the source.
 */
package com.renteren.trafmarket.android.pager.hyauction;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;

public class HyLikeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HyLikeAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auction_goods_image, "field 'auctionGoodsImage'");
    // Each cast throws if the layout uses another widget class for that id.
    target.auctionGoodsImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.goods_info, "field 'goodsInfo'");
    target.goodsInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.join_auction, "field 'joinAuction'");
    target.joinAuction = (Button) view;
  }

  public static void reset(HyLikeAdapter.ViewHolder target) {
    target.auctionGoodsImage = null;
    target.goodsPrice = null;
    target.goodsInfo = null;
    target.joinAuction = null;
  }
}
