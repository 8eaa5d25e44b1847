/*
 * Binds the four widgets of the operating-income sub-form into a ViewHolder1, and reset clears
 * them. No listeners are attached here; the fragment sets one MyClickListener on the image and the
 * row after building the holder.
 */
package com.renteren.trafmarket.android.pager.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class AuthenticationFragment$ViewHolder1$$ViewInjector {
  /**
   * source is the sub-form root given to the ViewHolder1 constructor. The first missing id throws
   * and leaves the remaining fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.pager.authentication.AuthenticationFragment.ViewHolder1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.operating_water, "field 'mEtOperatingWater'");
    target.mEtOperatingWater = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_operating_year, "field 'mTvOperatingYear'");
    target.mTvOperatingYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_chose_operating_year, "field 'mIvChoseOperatingYear'");
    target.mIvChoseOperatingYear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_chose_operating_year, "field 'mRlChoseOperatingYear'");
    target.mRlChoseOperatingYear = (RelativeLayout) view;
  }

  /**
   * The fragment's own reset does not call this, so these fields keep their views until the holder
   * is replaced.
   */
  public static void reset(com.renteren.trafmarket.android.pager.authentication.AuthenticationFragment.ViewHolder1 target) {
    target.mEtOperatingWater = null;
    target.mTvOperatingYear = null;
    target.mIvChoseOperatingYear = null;
    target.mRlChoseOperatingYear = null;
  }
}
