/*
 * Binds the four views of one goods-grid cell into a HyAuctionGoodsAdapter.ViewHolder and clears
 * them again. inject is called through ButterKnife.inject from the holder's constructor.
 */
package com.renteren.trafmarket.android.pager.hyauction;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;

public class HyAuctionGoodsAdapter$ViewHolder$$ViewInjector {
  /**
   * Every id must exist in the cell layout, because findRequiredView throws when it is missing and
   * names the field in its message.
   */
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.pager.hyauction.HyAuctionGoodsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auction_goods_image, "field 'auctionGoodsImage'");
    target.auctionGoodsImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.goods_info, "field 'goodsInfo'");
    target.goodsInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.join_auction, "field 'joinAuction'");
    target.joinAuction = (Button) view;
  }

  /**
   * Drops the holder's references to the cell's views.
   */
  public static void reset(com.renteren.trafmarket.android.pager.hyauction.HyAuctionGoodsAdapter.ViewHolder target) {
    target.auctionGoodsImage = null;
    target.goodsPrice = null;
    target.goodsInfo = null;
    target.joinAuction = null;
  }
}
