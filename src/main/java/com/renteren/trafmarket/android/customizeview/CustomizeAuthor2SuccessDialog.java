/*
 * A dialog that renders an HTML string as its message and forwards taps on two areas to a
 * listener. The btn view calls onClick and the ll_other layout calls onOtherClick. The dialog has
 * no dismiss call of its own, so the listener decides whether to close it.
 */
package com.renteren.trafmarket.android.customizeview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;

public class CustomizeAuthor2SuccessDialog extends Dialog implements View.OnClickListener{

    private String str;
    private onExitTrueListenter mListenter;
    private  Context mContext;

    public CustomizeAuthor2SuccessDialog(@NonNull Context context,String str) {
        super(context);
        this.str = str;
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_author_success2_customize, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView btn = (TextView) view.findViewById(com.renteren.trafmarket.android.tubeyouspend.R.id.btn);
        LinearLayout llOther = (LinearLayout) view.findViewById(R.id.ll_other);
        // Html.fromHtml interprets markup in str, so tags such as <b> show as formatting rather
        // than as text.
        content.setText(Html.fromHtml(str));
        btn.setOnClickListener(this);
        llOther.setOnClickListener(this);
        setContentView(view);
    }

    /**
     * onClick reads this field on each tap, so the listener can be set or replaced at any time
     * after construction.
     */
    public void setExitTrueText(onExitTrueListenter listenter) {
        this.mListenter = listenter;
    }

    @Override
    public void onClick(View v) {
        // Both views share this handler, so the view id decides which callback runs; with no
        // listener set, a tap does nothing.
        int id = v.getId();
        switch (id) {
            case com.renteren.trafmarket.android.tubeyouspend.R.id.btn:
                if (mListenter != null) {
                    mListenter.onClick();
                }
                break;
            case R.id.ll_other:
                if (mListenter != null) {
                    mListenter.onOtherClick();
                }
                break;
            default:
                break;

        }
    }

    public interface onExitTrueListenter {
        void onClick();
        void onOtherClick();
    }
}
