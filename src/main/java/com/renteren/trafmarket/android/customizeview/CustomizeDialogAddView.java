/*
 * A Dialog with a title, cancel and confirm buttons, and a LinearLayout in the middle that callers
 * fill with their own views. initView inflates and binds the layout in every constructor, so
 * setters can be called right after construction. Cancel dismisses the dialog. Confirm only calls
 * the listener and never dismisses, so the listener must call dismiss itself if the dialog should
 * close.
 */
package com.renteren.trafmarket.android.customizeview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renteren.trafmarket.android.R;

public class CustomizeDialogAddView extends Dialog {
    @InjectView(com.rennevik.R.id.title)
    TextView mTitle;
    @InjectView(R.id.exit_cancel)
    TextView mExitCancel;
    @InjectView(R.id.exit_sure)
    TextView mExitSure;
    /**
     * This container holds whatever setContentDialogView adds.
     */
    @InjectView(R.id.dialog_content_view)
    LinearLayout llContentView;
    private onExitTrueListenter mListenter;


    public CustomizeDialogAddView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CustomizeDialogAddView(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected CustomizeDialogAddView(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        View roots = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_dialog_customize_add_view, null);
        ButterKnife.inject(this, roots);
        setContentView(roots);
    }


    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    /**
     * addView appends, so each call adds one more child; Android throws IllegalStateException if
     * the view already has a parent.
     */
    public void setContentDialogView(View view) {
        llContentView.addView(view);
    }

    public void setExitTrueText(String exitText, onExitTrueListenter mListenter) {
        mExitSure.setText(exitText);
        this.mListenter = mListenter;
    }

    /**
     * Replaces only the callback, so the confirm label set in the layout stays.
     */
    public void setExitTrueText(onExitTrueListenter mListenter) {
        this.mListenter = mListenter;
    }

    /**
     * color is passed to setTextColor, so it must be a resolved color int such as 0xFF336699, not
     * a resource id.
     */
    public void setExitTrueText(String exitText, onExitTrueListenter mListenter, int color) {
        mExitSure.setText(exitText);
        this.mListenter = mListenter;
        mExitSure.setTextColor(color);
    }

    public void setExitCancelText(String exitText) {
        mExitCancel.setText(exitText);
    }

    public void setExitCancelText(String exitText,int color) {
        mExitCancel.setText(exitText);
        mExitCancel.setTextColor(color);
    }


    /**
     * The layout has no close icon here, so only these two ids are handled.
     */
    @OnClick({R.id.exit_sure, R.id.exit_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_sure:
                // Unlike the other dialogs, confirm leaves the dialog open after the callback.
                if (mListenter != null) {
                    mListenter.onClick();
                }
                break;
            case R.id.exit_cancel:
                dismiss();
                break;

        }
    }

    public interface onExitTrueListenter {
        void onClick();
    }
}
