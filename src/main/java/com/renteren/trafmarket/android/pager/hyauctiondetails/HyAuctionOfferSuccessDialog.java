/*
 * Builds a one-button dialog that shows a coin message. Every constructor calls initView, which
 * inflates the layout, injects the two text views and only then sets the layout as content, so the
 * setters work right after construction. setExitTrueText stores the button text and the callback
 * together. A click on the button runs the callback and then dismisses the dialog, but with no
 * callback set the click does nothing.
 */
package com.renteren.trafmarket.android.pager.hyauctiondetails;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.customizeview.CustomizeDialog;

public class HyAuctionOfferSuccessDialog extends Dialog {

    @InjectView(R.id.got_coin)
    TextView gotCoin;
    @InjectView(R.id.exit_sure)
    TextView mExitSure;

    public HyAuctionOfferSuccessDialog(@NonNull Context context) {
        super(context);
        initView();

    }

    public HyAuctionOfferSuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected HyAuctionOfferSuccessDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.auction_offer_success_dialog_layout, null);
        ButterKnife.inject(this, inflate);
        setContentView(inflate);

    }

    /**
     * Typed with CustomizeDialog's listener interface, so callers of setExitTrueText pass that
     * type and not the nested one declared below.
     */
    private CustomizeDialog.onExitTrueListenter mListenter;

    public interface onExitTrueListenter {
        void onClick();
    }


    public void setExitTrueText(String btText, CustomizeDialog.onExitTrueListenter listener) {

        mExitSure.setText(btText);
        mListenter = listener;

    }

    public void setGotCointext(String text){
        gotCoin.setText(text);
    }

    @OnClick({R.id.exit_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_sure:
                // dismiss sits inside the null check, so this button cannot close the dialog until
                // a listener has been set.
                if (mListenter != null) {
                    mListenter.onClick();
                    this.dismiss();
                }
                break;
        }
    }
}
