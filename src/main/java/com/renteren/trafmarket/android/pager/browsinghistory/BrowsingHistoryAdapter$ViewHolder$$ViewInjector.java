/*
 * Binds each view of a browsing-history row to its field in BrowsingHistoryAdapter.ViewHolder by
 * resource id, and clears those fields again. inject looks up twelve ids through the finder and
 * casts each result to the field's declared type. reset nulls the same twelve fields, so the
 * holder stops referencing views once the row is released. The two methods must cover the same
 * field list, so a field added to the holder needs an entry in both.
 */
package com.renteren.trafmarket.android.pager.browsinghistory;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;

// Generated code from Butter Knife. Do not modify!
public class BrowsingHistoryAdapter$ViewHolder$$ViewInjector
{
    /**
     * Each lookup is required, so a missing id raises an error naming the field given in the
     * description string. A view whose class differs from the field's type fails at the cast with
     * a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final BrowsingHistoryAdapter.ViewHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.iv_chose, "field 'mIvChose'");
        target.mIvChose = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_chose, "field 'mLlChose'");
        target.mLlChose = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.item_photo, "field 'mItmemPhoto'");
        target.mItmemPhoto = (SimpleDraweeView) view;
        view = finder.findRequiredView(source, R.id.item_product_name, "field 'mItemProductName'");
        target.mItemProductName = (TextView) view;
        view = finder.findRequiredView(source, R.id.quota_number, "field 'mQuotaNumber'");
        target.mQuotaNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.quota_range, "field 'mQuotaRange'");
        target.mQuotaRange = (TextView) view;
        view = finder.findRequiredView(source, R.id.item_collection_time, "field 'mItemCollectionTime'");
        target.mItemCollectionTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.item_info, "field 'mItemInfo'");
        target.mItemInfo = (TextView) view;
        view = finder.findRequiredView(source, R.id.btnDelete, "field 'mBtnDelete'");
        target.mBtnDelete = (Button) view;
        view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
        target.mLlContent = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.item_ll, "field 'nenuLayout'");
        target.nenuLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.item_cover, "field 'llItemCover'");
        target.llItemCover = (LinearLayout) view;
    }

    /**
     * Only clears references and touches no views, so it can run after the layout is gone.
     */
    public static void reset(BrowsingHistoryAdapter.ViewHolder target)
    {
        target.mIvChose = null;
        target.mLlChose = null;
        target.mItmemPhoto = null;
        target.mItemProductName = null;
        target.mQuotaNumber = null;
        target.mQuotaRange = null;
        target.mItemCollectionTime = null;
        target.mItemInfo = null;
        target.mBtnDelete = null;
        target.mLlContent = null;
        target.nenuLayout = null;
        target.llItemCover = null;
    }
}
