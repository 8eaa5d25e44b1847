/*
 * Binds the three views of an AssetAnalysisDetailTopAdapter row holder to a source view and clears
 * them again. inject looks each view up by id and casts it to its field's type, and reset sets the
 * same three fields back to null.
 */
package com.renteren.trafmarket.android.pager.assetanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class AssetAnalysisDetailTopAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so an id missing from the source fails with the quoted field name;
   * each cast assumes the layout declares that exact widget type.
   */
  public static void inject(ButterKnife.Finder finder, final AssetAnalysisDetailTopAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_arc_image, "field 'mIvArcImage'");
    target.mIvArcImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_kinds, "field 'mTvKinds'");
    target.mTvKinds = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting'");
    target.mLlSetting = (RelativeLayout) view;
  }

  public static void reset(AssetAnalysisDetailTopAdapter.ViewHolder target) {
    target.mIvArcImage = null;
    target.mTvKinds = null;
    target.mLlSetting = null;
  }
}
