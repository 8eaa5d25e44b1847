/*
 * A Dialog showing a title, a content text, cancel and confirm buttons and a close icon. Each
 * constructor calls initView, which inflates the layout, has ButterKnife fill the annotated fields
 * and installs the view as content. The text setters need those fields, so they only work after
 * construction. Cancel and close dismiss the dialog. Confirm calls the stored listener and then
 * dismisses, but if no listener has been set it does nothing.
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

public class CustomizeDialog extends Dialog {
    /**
     * These ids must match the ones the generated injector looks up, or inject throws while the
     * dialog is being constructed.
     */
    @InjectView(com.rennevik.R.id.title)
    TextView mTitle;
    @InjectView(R.id.content)
    TextView mContent;
    @InjectView(R.id.exit_cancel)
    TextView mExitCancel;
    @InjectView(R.id.exit_sure)
    TextView mExitSure;
    @InjectView(R.id.iv_close)
    ImageView mIvCannle;
    /**
     * Set only through setExitTrueText, so it is null until that method runs.
     */
    private onExitTrueListenter mListenter;

    public CustomizeDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public CustomizeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected CustomizeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the layout root's own width and height attributes are
        // not applied.
        View roots = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_dialog_customize, null);
        // Binding must happen before setContentView and before any setter, because until then
        // every injected field is null.
        ButterKnife.inject(this, roots);
        setContentView(roots);
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setContentText(String contentText) {
        mContent.setText(contentText);
    }

    /**
     * Sets the confirm label and the confirm callback in one call; passing null keeps the confirm
     * button inert.
     */
    public void setExitTrueText(String exitText, onExitTrueListenter mListenter) {
        mExitSure.setText(exitText);
        this.mListenter = mListenter;
    }

    public void setExitCancelText(String exitText) {
        mExitCancel.setText(exitText);
    }


    @OnClick({R.id.exit_sure, R.id.iv_close, R.id.exit_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_sure:
                // dismiss runs after the listener returns, so the callback still sees the dialog
                // as showing.
                if (mListenter != null) {
                    mListenter.onClick();
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.exit_cancel:
                dismiss();
                break;
        }
    }

    /**
     * A no-argument callback fired when confirm is pressed.
     */
    public interface onExitTrueListenter {
        void onClick();
    }
}
