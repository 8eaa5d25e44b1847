/*
 * Binds the three views of one adapter row into a ViewHolder's fields and clears them again.
 */
package com.renteren.trafmarket.android.pager.creditcertification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class AscensionQuotaButtemAdapter$ViewHolder$$ViewInjector {
  /**
   * Looks up each id under source and casts it to its field's type; the quoted text names the
   * field in ButterKnife's error when a view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final AscensionQuotaButtemAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_image, "field 'mIvItemImage'");
    target.mIvItemImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_text, "field 'mItemText'");
    target.mItemText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ascension, "field 'mTvAscension'");
    target.mTvAscension = (TextView) view;
  }

  /**
   * Only drops the field references; the views themselves are left untouched.
   */
  public static void reset(AscensionQuotaButtemAdapter.ViewHolder target) {
    target.mIvItemImage = null;
    target.mItemText = null;
    target.mTvAscension = null;
  }
}
