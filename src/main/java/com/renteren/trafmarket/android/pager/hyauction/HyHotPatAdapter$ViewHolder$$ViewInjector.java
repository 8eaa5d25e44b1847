/*
 * Fills the four view fields of HyHotPatAdapter.ViewHolder from a row by resource id, and clears
 * them again in reset. Each lookup goes through the ButterKnife finder, which reports the quoted
 * field name if the id is missing from the source.
 */
package com.renteren.trafmarket.android.pager.hyauction;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;

public class HyHotPatAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HyHotPatAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auction_goods_image, "field 'auctionGoodsImage'");
    // The cast throws if the layout holds a different widget type under this id.
    target.auctionGoodsImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.goods_info, "field 'goodsInfo'");
    target.goodsInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.join_auction, "field 'joinAuction'");
    target.joinAuction = (Button) view;
  }

  public static void reset(HyHotPatAdapter.ViewHolder target) {
    target.auctionGoodsImage = null;
    target.goodsPrice = null;
    target.goodsInfo = null;
    target.joinAuction = null;
  }
}
