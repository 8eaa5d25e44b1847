/*
 * A dialog that cannot be cancelled and has two choices, pay_success and pay_fail. It reports the
 * tapped choice through its listener. It handles the clicks itself and never dismisses, so the
 * caller must close it from the callbacks.
 */
package com.renteren.trafmarket.android.customizeview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;

import com.renteren.trafmarket.android.R;

/**
 * The dialog is its own click listener for both choice views.
 */
public class CustomizePayDialog extends Dialog implements View.OnClickListener {
    /**
     * Null until setOnClickLisntetr is called; taps before that are ignored.
     */
    OnClickLisntetr mOnClickLisntetr;

    public CustomizePayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        // Back presses and outside taps cannot close it, so dismissal depends on the callbacks.
        setCancelable(false);
        View roots = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_pay_dialog_customize, null);
        // Plain findViewById here, with no ButterKnife injection; if an id is missing, the
        // setOnClickListener call below throws NullPointerException.
        View pay_success = roots.findViewById(R.id.pay_success);
        View pay_fail = roots.findViewById(R.id.pay_fail);
        pay_success.setOnClickListener(this);
        pay_fail.setOnClickListener(this);
        setContentView(roots);
    }

    @Override
    public void onClick(View v) {
        // Any id other than pay_success counts as failure; only the two views registered above can
        // reach this.
        if (v.getId() == R.id.pay_success) {
            if (mOnClickLisntetr != null) {
                mOnClickLisntetr.onSuccess();
            }
        } else {
            if (mOnClickLisntetr != null) {
                mOnClickLisntetr.onFial();
            }
        }
    }

    public void setOnClickLisntetr(OnClickLisntetr mOnClickLisntetr) {
        this.mOnClickLisntetr = mOnClickLisntetr;
    }

    public interface OnClickLisntetr {
        void onSuccess();

        void onFial();
    }
}
