/*
 * Binds the six view fields of ShareDialog from an inflated layout and routes clicks on the three
 * share buttons to ShareDialog.onClick. ButterKnife.inject calls inject with the dialog and its
 * root view, and reset clears the same fields again.
 */
package com.renteren.trafmarket.android.pager.sharePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class ShareDialog$$ViewInjector {
  /**
   * Each id must exist in the source view; the quoted text names the field or method and is used
   * to describe a missing view. The casts assume the layout uses the widget types the fields
   * declare.
   */
  public static void inject(ButterKnife.Finder finder, final ShareDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_code_view, "field 'shareCodeView'");
    target.shareCodeView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.wx_view, "field 'wxView' and method 'onClick'");
    target.wxView = (TextView) view;
    // All three buttons forward to the same target.onClick, which tells them apart by view id, so
    // one listener per button is enough.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.circle_view, "field 'circleView' and method 'onClick'");
    target.circleView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qq_view, "field 'qqView' and method 'onClick'");
    target.qqView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout'");
    target.shareLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = (LinearLayout) view;
  }

  /**
   * Nulls every bound field so the dialog holds no views after reset; inject must run again before
   * the fields are used.
   */
  public static void reset(ShareDialog target) {
    target.shareCodeView = null;
    target.wxView = null;
    target.circleView = null;
    target.qqView = null;
    target.shareLayout = null;
    target.contentLayout = null;
  }
}
