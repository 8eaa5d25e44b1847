/*
 * Binds the single income field of the income-only sub-form into a ViewHolder3, and reset clears
 * it.
 */
package com.renteren.trafmarket.android.pager.authentication;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class AuthenticationFragment$ViewHolder3$$ViewInjector {
  /**
   * Throws if et_ping_income is not found under source.
   */
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.pager.authentication.AuthenticationFragment.ViewHolder3 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_ping_income, "field 'mEtPingIncome'");
    target.mEtPingIncome = (EditText) view;
  }

  public static void reset(com.renteren.trafmarket.android.pager.authentication.AuthenticationFragment.ViewHolder3 target) {
    target.mEtPingIncome = null;
  }
}
