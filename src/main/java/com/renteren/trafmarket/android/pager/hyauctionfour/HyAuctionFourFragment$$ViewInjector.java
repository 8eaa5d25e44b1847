/*
 * Binds the fragment's back icon, title, grid list and empty-state layout from its inflated view,
 * and reset nulls the four fields. The first two ids come from the tubeyouspend R class and the
 * other two from the app's main R class, matching the ids used in the fragment's own annotations.
 */
package com.renteren.trafmarket.android.pager.hyauctionfour;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.tubeyouspend.R;

public class HyAuctionFourFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, HyAuctionFourFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.list_recycler, "field 'listRecycler'");
        target.listRecycler = (RecyclerView) view;
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.no_data_layout, "field 'noDataLayout'");
        target.noDataLayout = (LinearLayout) view;
    }

    public static void reset(HyAuctionFourFragment target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.listRecycler = null;
        target.noDataLayout = null;
    }
}
