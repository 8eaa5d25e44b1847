/*
 * Binds the views of a CustomizeClearCacheDialog. inject looks up the confirm text and the close
 * image in source, stores them in the dialog's fields and routes clicks on both to the dialog's
 * onClick. reset clears those fields again.
 */
package com.renteren.trafmarket.android.customizeview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class CustomizeClearCacheDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomizeClearCacheDialog target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and this string names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.exit_sure, "field 'mExitSure' and method 'onClick'");
    target.mExitSure = (TextView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvCannle' and method 'onClick'");
    target.mIvCannle = (ImageView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  public static void reset(CustomizeClearCacheDialog target) {
    target.mExitSure = null;
    target.mIvCannle = null;
  }
}
