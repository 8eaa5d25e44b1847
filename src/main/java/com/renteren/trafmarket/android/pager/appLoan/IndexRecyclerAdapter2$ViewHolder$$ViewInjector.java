/*
 * Binds and unbinds the six views of an IndexRecyclerAdapter2.ViewHolder. inject finds each view
 * by id in the source and casts it into the holder field. reset sets all six fields to null.
 */
package com.renteren.trafmarket.android.pager.appLoan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;

public class IndexRecyclerAdapter2$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final IndexRecyclerAdapter2.ViewHolder target, Object source) {
        View view;
        // If the id is absent, findRequiredView fails with an error that names the field. Every id
        // below must exist in the row layout, and each view must be of its cast type.
        view = finder.findRequiredView(source, R.id.item_photo, "field 'mItemPhoto'");
        target.mItemPhoto = (SimpleDraweeView) view;
        // The product name id comes from the tubeyouspend package's R class, unlike the other ids.
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.tubeyouspend.R.id.tv_product_name, "field 'mItemTvName'");
        target.mItemTvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.item_tv_use_number, "field 'mItemTvUseNumber'");
        target.mItemTvUseNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.item_tv_use_care, "field 'mItemTvUseCare'");
        target.mItemTvUseCare = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_lables, "field 'mTvLables'");
        target.mTvLables = (TextView) view;
        // This is the footer container, which the adapter fills with one child view per footer
        // item.
        view = finder.findRequiredView(source, R.id.ll_lable_content, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
    }

    public static void reset(IndexRecyclerAdapter2.ViewHolder target) {
        target.mItemPhoto = null;
        target.mItemTvName = null;
        target.mItemTvUseNumber = null;
        target.mItemTvUseCare = null;
        target.mTvLables = null;
        target.mLinearLayout = null;
    }
}
