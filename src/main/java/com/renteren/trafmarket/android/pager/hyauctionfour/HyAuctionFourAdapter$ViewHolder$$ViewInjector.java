/*
 * Binds the five views of one grid item, found by id in the item view, onto an adapter ViewHolder,
 * and reset nulls the same five fields. Every lookup is required, so an item layout missing any of
 * these ids fails while the holder is created.
 */
package com.renteren.trafmarket.android.pager.hyauctionfour;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;

public class HyAuctionFourAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, HyAuctionFourAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.auction_goods_image, "field 'auctionGoodsImage'");
        target.auctionGoodsImage = (SimpleDraweeView) view;
        view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
        target.goodsPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.goods_info, "field 'goodsInfo'");
        target.goodsInfo = (TextView) view;
        view = finder.findRequiredView(source, R.id.join_auction, "field 'joinAuction'");
        target.joinAuction = (Button) view;
        // itemLayout is the view the adapter uses as the whole-item click target, so it must be
        // bound before onCreateViewHolder registers the listener on it.
        view = finder.findRequiredView(source, R.id.itemlayout, "field 'itemLayout'");
        target.itemLayout = (LinearLayout) view;
    }

    public static void reset(HyAuctionFourAdapter.ViewHolder target) {
        target.auctionGoodsImage = null;
        target.goodsPrice = null;
        target.goodsInfo = null;
        target.joinAuction = null;
        target.itemLayout = null;
    }
}
