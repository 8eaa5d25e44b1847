/*
 * Binds ProductDetalisFragment's views from source through the ButterKnife finder and wires its
 * two click handlers; inject must run after inflation, and reset undoes the field binding.
 */
package com.renteren.trafmarket.android.pager.productdetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.tubeyouspend.R;

public class ProductDetalisFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductDetalisFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the binding in the
    // error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = (WebView) view;
    // The share view only gets a listener and is not stored in a field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(ProductDetalisFragment target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mWebview = null;
  }
}
