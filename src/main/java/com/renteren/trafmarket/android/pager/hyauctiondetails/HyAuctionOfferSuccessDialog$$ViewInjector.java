/*
 * Binds the dialog's coin text and exit button to their views by id, and forwards clicks on the
 * exit button to the dialog's onClick. reset sets both fields back to null. Each lookup is
 * required, so inject needs a source view whose layout holds both ids.
 */
package com.renteren.trafmarket.android.pager.hyauctiondetails;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class HyAuctionOfferSuccessDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HyAuctionOfferSuccessDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.got_coin, "field 'gotCoin'");
        target.gotCoin = (TextView) view;
        view = finder.findRequiredView(source, R.id.exit_sure, "field 'mExitSure' and method 'onClick'");
        target.mExitSure = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public static void reset(HyAuctionOfferSuccessDialog target) {
        target.gotCoin = null;
        target.mExitSure = null;
    }
}
