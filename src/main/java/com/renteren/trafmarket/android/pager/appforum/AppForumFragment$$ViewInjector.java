/*
 * Binds the forum fragment's four views by id from the given source, casts each one to its widget
 * type and stores it in the matching fragment field, and sends clicks on the share icon to the
 * fragment's onViewClicked. reset sets the same four fields back to null, so the fragment keeps no
 * references to views that are gone.
 */
package com.renteren.trafmarket.android.pager.appforum;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.tubeyouspend.R;

public class AppForumFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.pager.appforum.AppForumFragment target, Object source) {
    View view;
    // The description string names the target field, and the method where there is one; the finder
    // uses it when the id cannot be found.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = (WebView) view;
  }

  public static void reset(com.renteren.trafmarket.android.pager.appforum.AppForumFragment target) {
    target.mIvBack = null;
    target.mIvShare = null;
    target.mTvTitle = null;
    target.mWebview = null;
  }
}
