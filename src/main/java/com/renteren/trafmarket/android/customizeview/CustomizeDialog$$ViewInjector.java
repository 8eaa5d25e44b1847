/*
 * Binds CustomizeDialog's widget fields to views in an inflated layout and sends clicks on the
 * cancel, confirm and close views to the dialog's single onClick method. inject looks up each id
 * in source through the Finder, casts the view to the field's widget type, and gives the clickable
 * ones a listener that forwards the clicked view. reset sets the same five fields back to null.
 * The target parameter is final so the anonymous listeners can capture it.
 */
package com.renteren.trafmarket.android.customizeview;

import android.view.View;

import butterknife.ButterKnife;

import com.rennevik.R;

public class CustomizeDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.customizeview.CustomizeDialog target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted text names
    // the field in that error. The title id comes from com.rennevik.R and the rest from the app's R.
    view = finder.findRequiredView(source, com.rennevik.R.id.title, "field 'mTitle'");
    // The cast throws ClassCastException if the view under this id is not a TextView.
    target.mTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.content, "field 'mContent'");
    target.mContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.exit_cancel, "field 'mExitCancel' and method 'onClick'");
    target.mExitCancel = (android.widget.TextView) view;
    // All three listeners pass the clicked view on unchanged, so one onClick can tell the buttons
    // apart by id.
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
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.iv_close, "field 'mIvCannle' and method 'onClick'");
    // This view is cast to ImageView, unlike the TextViews before it.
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

  /**
   * Only the dialog's references are cleared; the click listeners stay on the views.
   */
  public static void reset(com.renteren.trafmarket.android.customizeview.CustomizeDialog target) {
    target.mTitle = null;
    target.mContent = null;
    target.mExitCancel = null;
    target.mExitSure = null;
    target.mIvCannle = null;
  }
}
