/*
 * A confirmation dialog 80 percent as wide as the screen, with a confirm text and a close icon
 * bound through ButterKnife. A confirm tap calls the listener and then closes the dialog, while
 * the close icon only closes it. Every constructor calls initView, so the views are bound whatever
 * theme or cancel options are chosen.
 */
package com.renteren.trafmarket.android.customizeview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.trafmarket.renteren.com.projectlib.utils.ScreenUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renteren.trafmarket.android.R;

public class CustomizeClearCacheDialog extends Dialog {
    private onExitTrueListenter mListenter;
    @InjectView(R.id.exit_sure)
    TextView mExitSure;
    @InjectView(R.id.iv_close)
    ImageView mIvCannle;

    public CustomizeClearCacheDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public CustomizeClearCacheDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected CustomizeClearCacheDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_clear_cache_dialog_customize, null);
        // Injection runs against the inflated view before it becomes the content, which fills
        // mExitSure and mIvCannle and attaches their click handlers.
        ButterKnife.inject(this, view);
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        // The width is truncated to an int; a 1080 px wide screen, for example, gives 864 px. The
        // height follows the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (screenWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view, layoutParams);
    }

    public void setExitTrueText(onExitTrueListenter listenter) {
        this.mListenter = listenter;
    }


    @OnClick({R.id.exit_sure, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_sure:
                // With no listener set, a confirm tap neither calls anything nor closes the
                // dialog.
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
