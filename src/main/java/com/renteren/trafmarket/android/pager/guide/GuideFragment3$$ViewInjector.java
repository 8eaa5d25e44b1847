/*
 * Generated ButterKnife binder for GuideFragment3: inject looks up four required views by id in
 * the source, casts them into the fragment's fields and routes clicks on the start view to the
 * fragment's onClick, and reset nulls the same fields again.
 */
package com.renteren.trafmarket.android.pager.guide;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;

public class GuideFragment3$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuideFragment3 target, Object source) {
    View view;
    // The description string is what ButterKnife puts into its error when the id is not found in
    // the source.
    view = finder.findRequiredView(source, R.id.now_start, "field 'mNowStart' and method 'onClick'");
    target.mNowStart = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.img_grudie_photo, "field 'mImageView'");
    target.mImageView = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_guide_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guide_content, "field 'mTvContext'");
    target.mTvContext = (TextView) view;
  }

  /**
   * Called via ButterKnife.reset from onDestroyView, so the fragment stops referring to views of a
   * destroyed layout.
   */
  public static void reset(GuideFragment3 target) {
    target.mNowStart = null;
    target.mImageView = null;
    target.mTvTitle = null;
    target.mTvContext = null;
  }
}
