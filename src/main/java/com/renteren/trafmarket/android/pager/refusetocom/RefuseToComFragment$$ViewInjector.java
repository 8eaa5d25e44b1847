/*
 * Binds the four views that RefuseToComFragment uses to its fields by looking up each id in the
 * inflated layout. It also clears those fields again when the view is torn down.
 */
package com.renteren.trafmarket.android.pager.refusetocom;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.tubeyouspend.R;

public class RefuseToComFragment$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from source, so every id must exist in the layout
   * passed in. Each cast assumes the widget there has the matching type.
   */
  public static void inject(ButterKnife.Finder finder, final RefuseToComFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'");
    target.mIvShare = (ImageView) view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = (WebView) view;
  }

  /**
   * Reached from onDestroyView through ButterKnife.reset; until the next inject, all four fields
   * read as null.
   */
  public static void reset(RefuseToComFragment target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mWebview = null;
  }
}
