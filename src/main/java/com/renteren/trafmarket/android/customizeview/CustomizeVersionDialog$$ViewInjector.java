/*
 * Binds CustomizeVersionDialog's content text, confirm button and close icon, forwarding clicks on
 * the last two to the dialog's onClick. reset nulls the three fields.
 */
package com.renteren.trafmarket.android.customizeview;

import android.view.View;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class CustomizeVersionDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.customizeview.CustomizeVersionDialog target, Object source) {
    View view;
    // Unlike the other injectors, every id here comes from the app's R.
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.exit_sure, "field 'mExitSure' and method 'onClick'");
    target.mExitSure = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvCannle' and method 'onClick'");
    // The close view is an ImageView, and its listener is attached even if the dialog later hides
    // it.
    target.mIvCannle = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.renteren.trafmarket.android.customizeview.CustomizeVersionDialog target) {
    target.mContent = null;
    target.mExitSure = null;
    target.mIvCannle = null;
  }
}
