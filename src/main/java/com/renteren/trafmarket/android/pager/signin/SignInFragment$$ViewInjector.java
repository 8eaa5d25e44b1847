/*
 * Binds the eight view fields of SignInFragment from its inflated layout; no click listeners are
 * attached here. The back and title ids are read from the tubeyouspend R class and the others from
 * the app's own R class, matching the annotations on the fragment. reset nulls the same eight
 * fields.
 */
package com.renteren.trafmarket.android.pager.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.tubeyouspend.R;

public class SignInFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SignInFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_sign_year_month, "field 'tv_sign_year_month'");
    target.tv_sign_year_month = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.sign_click_layout, "field 'signClickLayout'");
    target.signClickLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.sign_btn_1, "field 'signBtn1'");
    target.signBtn1 = (ImageView) view;
    // The sc_main view must be a MySignDemoDateView, or the cast fails during injection.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.sc_main, "field 'calendar'");
    target.calendar = (MySignDemoDateView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.sign_in_rule_text, "field 'signInRuleText'");
    target.signInRuleText = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.get_coin_text, "field 'getCoinText'");
    target.getCoinText = (TextView) view;
  }

  /**
   * Clears every bound field; the fragment must inject again before it touches any view.
   */
  public static void reset(SignInFragment target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.tv_sign_year_month = null;
    target.signClickLayout = null;
    target.signBtn1 = null;
    target.calendar = null;
    target.signInRuleText = null;
    target.getCoinText = null;
  }
}
