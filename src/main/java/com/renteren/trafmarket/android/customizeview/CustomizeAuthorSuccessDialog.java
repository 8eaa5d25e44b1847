/*
 * A dialog that renders an HTML string as its message and reports taps on its single button
 * through the listener. It has no dismiss call of its own, leaving closing to the caller.
 */
package com.renteren.trafmarket.android.customizeview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;

public class CustomizeAuthorSuccessDialog extends Dialog implements View.OnClickListener{

    private String str;
    private onExitTrueListenter mListenter;
    private  Context mContext;

    public CustomizeAuthorSuccessDialog(@NonNull Context context,String str) {
        super(context);
        this.str = str;
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_author_success_customize, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView btn = (TextView) view.findViewById(com.renteren.trafmarket.android.tubeyouspend.R.id.btn);
        // The message is built once in the constructor, so showing different text needs a new
        // dialog.
        content.setText(Html.fromHtml(str));
        btn.setOnClickListener(this);
        setContentView(view);
    }

    public void setExitTrueText(onExitTrueListenter listenter) {
        this.mListenter = listenter;
    }

    @Override
    public void onClick(View v) {
        // Only the button is registered with this handler, so every call here comes from it; with
        // no listener set, the tap is ignored.
        if (mListenter != null) {
            mListenter.onClick();
        }
    }

    public interface onExitTrueListenter {
        void onClick();
    }
}
