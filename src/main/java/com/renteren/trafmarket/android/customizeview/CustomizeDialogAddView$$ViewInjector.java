/*
 * Binds CustomizeDialogAddView's title, cancel, confirm and content container from the inflated
 * layout. Only cancel and confirm get listeners, and both forward to the dialog's onClick. reset
 * nulls all four fields.
 */
package com.renteren.trafmarket.android.customizeview;

import android.view.View;

import butterknife.ButterKnife;

import com.rennevik.R;

public class CustomizeDialogAddView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.customizeview.CustomizeDialogAddView target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.rennevik.R.id.title, "field 'mTitle'");
    target.mTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.exit_cancel, "field 'mExitCancel' and method 'onClick'");
    target.mExitCancel = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.exit_sure, "field 'mExitSure' and method 'onClick'");
    target.mExitSure = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The container only receives views the caller adds, so it gets no click listener.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.dialog_content_view, "field 'llContentView'");
    target.llContentView = (android.widget.LinearLayout) view;
  }

  /**
   * The listeners set in inject stay on their views after this runs.
   */
  public static void reset(com.renteren.trafmarket.android.customizeview.CustomizeDialogAddView target) {
    target.mTitle = null;
    target.mExitCancel = null;
    target.mExitSure = null;
    target.llContentView = null;
  }
}
