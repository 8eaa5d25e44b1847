/*
 * Binds SignSuccessDialog's message view and confirm button, and routes the button's clicks to the
 * dialog's onClick. reset nulls both fields.
 */
package com.renteren.trafmarket.android.pager.signin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class SignSuccessDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SignSuccessDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.got_coin, "field 'gotCoin'");
    target.gotCoin = (TextView) view;
    view = finder.findRequiredView(source, R.id.exit_sure, "field 'mExitSure' and method 'onClick'");
    target.mExitSure = (TextView) view;
    // The confirm button's only action is to forward to target.onClick, which checks the view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(SignSuccessDialog target) {
    target.gotCoin = null;
    target.mExitSure = null;
  }
}
