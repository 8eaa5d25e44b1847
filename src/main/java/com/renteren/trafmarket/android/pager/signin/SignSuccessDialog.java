/*
 * Sign-in success dialog that inflates its own layout and binds its two views in every
 * constructor. Callers then set the message and the confirm button's text and action.
 * setGotCointext renders the message as HTML. Pressing confirm runs the action passed to
 * setExitTrueText and then closes the dialog. If no action was set, pressing confirm does nothing
 * and the dialog stays open.
 */
package com.renteren.trafmarket.android.pager.signin;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.customizeview.CustomizeDialog;

public class SignSuccessDialog extends Dialog {
    @InjectView(R.id.exit_sure)
    TextView mExitSure;
    @InjectView(R.id.got_coin)
    TextView gotCoin;


    public SignSuccessDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public SignSuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }


    protected SignSuccessDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * The views are bound before the layout becomes the content view, so both setters work as soon
     * as a constructor returns.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sign_success_dialog, null);
        ButterKnife.inject(SignSuccessDialog.this, view);
        setContentView(view);
    }

    /**
     * Uses the onExitTrueListenter type from CustomizeDialog, which is what SignInFragment passes
     * in.
     */
    private CustomizeDialog.onExitTrueListenter mListenter;
    //设置按钮的title
    public void setExitTrueText(String msg,CustomizeDialog.onExitTrueListenter listenter) {
        mExitSure.setText(msg);
        this.mListenter = listenter;
    }

    //设置中间的文字
    public void setGotCointext(String msg) {
        // Html.fromHtml turns markup in the message, such as font or bold tags, into styled text.
        gotCoin.setText(Html.fromHtml(msg));
    }

    public interface onExitTrueListenter {
        void onClick();
    }

    @OnClick({R.id.exit_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_sure:
                // The dialog is dismissed only after a listener has run.
                if (mListenter != null) {
                    mListenter.onClick();
                    dismiss();
                }
                break;
        }
    }
}
