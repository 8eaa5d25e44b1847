/*
 * A Dialog showing a content text with a confirm button and a close icon that can be hidden. Every
 * constructor inflates and binds the layout, so setters work right after construction. Close
 * always dismisses. Confirm calls the listener and dismisses only when a listener is set.
 */
package com.renteren.trafmarket.android.customizeview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renteren.trafmarket.android.R;

public class CustomizeVersionDialog extends Dialog {
    @InjectView(R.id.content)
    TextView mContent;
    @InjectView(R.id.exit_sure)
    TextView mExitSure;
    @InjectView(R.id.iv_close)
    ImageView mIvCannle;
    /**
     * Null until setExitTrueText provides a callback.
     */
    private onExitTrueListenter mListenter;

    public CustomizeVersionDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public CustomizeVersionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected CustomizeVersionDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        View roots = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_version_dialog_customize, null);
        ButterKnife.inject(this, roots);
        setContentView(roots);
    }

    public void setContentText(String contentText) {
        mContent.setText(contentText);
    }

    public void setExitTrueText(String exitText, onExitTrueListenter mListenter) {
        mExitSure.setText(exitText);
        this.mListenter = mListenter;
    }


    /**
     * GONE rather than INVISIBLE, so the hidden icon also gives up its layout space.
     */
    public void setCloseVisisble(boolean isVisible) {
        if (isVisible) {
            mIvCannle.setVisibility(View.VISIBLE);
        } else {
            // With the icon gone, only confirm with a listener, or the Dialog's default back-key
            // cancel, can close the dialog.
            mIvCannle.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.exit_sure, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            // Without a listener this case neither calls back nor dismisses.
            case R.id.exit_sure:
                if (mListenter != null) {
                    mListenter.onClick();
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;

        }
    }

    public interface onExitTrueListenter {
        void onClick();
    }
}
